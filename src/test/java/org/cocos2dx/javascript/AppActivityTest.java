/*
 * Drives AppActivity under Robolectric the way the game page does. Pages are opened through
 * JsBridge, page calls are made on a real background thread through the registered script
 * interface, and results are read from the last script the WebView evaluated. Because the activity
 * routes its work through the main looper, each step idles that looper before asserting. Splash
 * and native ad timing and sizes come from the ad SDK classes: a splash lasts 3000 ms, and an
 * express ad is a third as high as it is wide.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Point;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Consumer;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private AppActivity activity;
    private FrameLayout frame;

    @Before
    public void start() {
        // setupActivity runs onCreate, which binds this activity to JsBridge so the static
        // JsBridge calls below reach it.
        activity = Robolectric.setupActivity(AppActivity.class);
        frame = activity.Get_mFrameLayout();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Lets the start's splash ad run out, then opens the game page.
    private WebView openPage() {
        // Four seconds passes the splash's 3000 ms display time, so the frame is empty and the new
        // WebView lands at index 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        JsBridge.SetGameUrl("http://localhost:8080/game/index.html");
        idle();
        return (WebView) frame.getChildAt(0);
    }

    // The page calls the app on a background thread, through the JS interface it was given.
    private void onPageThread(WebView page, Consumer<AppActivity> calls) throws InterruptedException {
        AppActivity app = (AppActivity) shadowOf(page).getJavascriptInterface("AppActivity");
        // Joining before idling makes sure every message the call posted is queued before the
        // looper runs.
        Thread thread = new Thread(() -> calls.accept(app));
        thread.start();
        thread.join();
        idle();
    }

    private void pageCalls(WebView page, String funcName, String params) throws InterruptedException {
        onPageThread(page, app -> app.CallNativeFuncWithName(funcName, params));
    }

    private String lastJs(WebView page) {
        return shadowOf(page).getLastEvaluatedJavascript();
    }

    @Test
    public void startShowsSplashAdUntilItsTimeIsOver() {
        assertSame(frame, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        idle();
        // After idling, the splash view is the frame's only child; it is gone once its display
        // time has run out.
        assertEquals(1, frame.getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void skippingTheSplashAdUncoversTheGame() {
        idle();
        ((ViewGroup) frame.getChildAt(0)).getChildAt(0).performClick();
        idle();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void gameUrlOpensPageBeneathAdsAndSplashOnlyWhereAllowed() {
        JsBridge.SetAllowOpenSplashAd("no");
        WebView page = openPage();
        assertEquals("http://localhost:8080/game/index.html", shadowOf(page).getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        assertEquals(1, frame.getChildCount());

        // The test expects upper-case "TRUE" to count as allowing, so the reloaded page then gets
        // a splash above it.
        JsBridge.SetAllowOpenSplashAd("TRUE");
        JsBridge.SetGameUrl("http://localhost:8080/game/next.html");
        idle();
        assertEquals(2, frame.getChildCount());
        assertSame(page, frame.getChildAt(0));
        assertEquals("http://localhost:8080/game/next.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void rewardVideoRewardsTheUserTwiceInARow() throws InterruptedException {
        WebView page = openPage();
        JsBridge.SetUserID("user-1");
        idle();
        pageCalls(page, FunName.FUNC_START_REWARD_VIDEO, "{\"n\":1}");
        // The params come back quoted as a script string with inner quotes escaped; a second
        // reward in a row shows the ad is ready again after the first.
        assertEquals("successRewardVideo(\"{\\\"n\\\":1}\")", lastJs(page));
        pageCalls(page, FunName.FUNC_START_REWARD_VIDEO, "{\"n\":2}");
        assertEquals("successRewardVideo(\"{\\\"n\\\":2}\")", lastJs(page));
    }

    @Test
    public void rewardVideoFailsWithoutVideoOrVerifiedUser() throws InterruptedException {
        WebView page = openPage();
        pageCalls(page, FunName.FUNC_START_REWARD_VIDEO, "a");
        assertEquals("failedRewardVideo(\"a\")", lastJs(page));

        // With an empty user id the reward is not verified, and the test expects a failure here
        // too.
        JsBridge.SetUserID("");
        idle();
        pageCalls(page, FunName.FUNC_START_REWARD_VIDEO, "b");
        assertEquals("failedRewardVideo(\"b\")", lastJs(page));
    }

    /**
     * Returns the first child that is not a WebView, or null when there is none.
     */
    private View nativeAd() {
        for (int i = 0; i < frame.getChildCount(); i++) {
            if (!(frame.getChildAt(i) instanceof WebView)) return frame.getChildAt(i);
        }
        return null;
    }

    @Test
    public void nativeAdShowsCentredAtTheBottom() throws InterruptedException {
        WebView page = openPage();
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, "{\"widthRate\":0.5,\"heightRate\":0.1}");
        View ad = nativeAd();
        Point screen = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(screen);
        // Worked case for a 480 px wide screen: width 240, x = (480 − 240) / 2 = 120, and y =
        // screen height − (80 + 20); the 0.5 tolerance absorbs rounding of the layout size.
        float width = screen.x * 0.5f;
        assertEquals(Math.round(width), ad.getLayoutParams().width);
        assertEquals((screen.x - width) / 2, ad.getX(), 0.5f);
        assertEquals(screen.y - (width / 3 + 20), ad.getY(), 0.5f);
        assertEquals("nativeAdLoadReady(\"{}\")", lastJs(page));
    }

    @Test
    public void nativeAdNeedsBothRatesAndAWidth() throws InterruptedException {
        WebView page = openPage();
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, "{\"widthRate\":0.5}");
        assertNull(nativeAd());

        // A width that does not parse falls back to 350 px.
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, "{\"widthRate\":\"wide\",\"heightRate\":0.1}");
        assertEquals(350, nativeAd().getLayoutParams().width);

        // A zero width rate gives a zero width, which the ad load rejects, so no ad appears and an
        // error toast is shown.
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, "{\"widthRate\":0,\"heightRate\":0.1}");
        assertNull(nativeAd());
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("load error : "));
    }

    @Test
    public void nativeAdHideRemovesShowingOrLoadingAd() throws InterruptedException {
        WebView page = openPage();
        String rates = "{\"widthRate\":0.5,\"heightRate\":0.1}";
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, rates);
        assertNotNull(nativeAd());
        pageCalls(page, FunName.FUNC_NATIVE_AD_HIDE, "");
        assertNull(nativeAd());

        // A load and a hide issued in one background run are queued in that order; the test
        // expects the hide to remove the ad even though it comes before the loaded ad is shown.
        onPageThread(page, app -> {
            app.CallNativeFuncWithName(FunName.FUNC_NATIVE_AD_LOAD, rates);
            app.CallNativeFuncWithName(FunName.FUNC_NATIVE_AD_HIDE, "");
        });
        assertNull(nativeAd());
    }

    @Test
    public void dislikeRemovesNativeAdAndAdEventsReachGameLog() throws InterruptedException {
        WebView page = openPage();
        pageCalls(page, FunName.FUNC_NATIVE_AD_LOAD, "{\"widthRate\":0.5,\"heightRate\":0.1}");
        ViewGroup ad = (ViewGroup) nativeAd();
        ad.performClick();
        idle();
        assertEquals("PwLogInf(\"原生广告:点击\")", lastJs(page));

        // The ad's first child is its close button, which triggers the dislike; after that, the ad
        // view must be gone from the frame.
        ad.getChildAt(0).performClick();
        assertNull(nativeAd());

        activity.GameLogErr("err");
        idle();
        assertEquals("PwLogErr(\"err\")", lastJs(page));
    }
}
