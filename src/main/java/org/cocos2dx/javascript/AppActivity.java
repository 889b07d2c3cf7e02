/*
 * Hosts the game page in a WebView and turns its requests into ad actions. CallNativeFuncWithName
 * maps a function name to a MsgOpenAd, and DoOpenAd then drives _adLoader on the main thread.
 * Answers go back through CallJsFuncWithName, which queues a MsgCallJs that DoCallJs evaluates in
 * the page. onCreate must run first, since it builds mFrameLayout and _adLoader and registers the
 * activity with JsBridge.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.json.JSONObject;

/**
 * The start of the app: a frame layout holds the game's WebView beneath the ad views. The page's calls
 * arrive on a background thread and, like calls into the page, go through _handler on the main looper.
 */
public class AppActivity extends Activity {
    static final String PW_LOG_TAG = "云游世界|AppActivity";

    private FrameLayout mFrameLayout = null;
    private TTAdLoader  _adLoader = null;
    private WebView     _webView = null;                                   // 游戏页面（SetGameUrl后才有值）
    private boolean     _openSplashAdOnOpenWebView = false;                // 打开页面时是否显示开屏广告

    // 主线程消息: MsgCallJs 调用JS, MsgOpenAd 打开广告
    private final Handler _handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Both message kinds are sent with what 0, so the type of obj alone picks the handler,
            // and any other obj is ignored.
            if (msg.obj instanceof MsgCallJs) {
                DoCallJs((MsgCallJs) msg.obj);
            } else if (msg.obj instanceof MsgOpenAd) {
                DoOpenAd((MsgOpenAd) msg.obj);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mFrameLayout = new FrameLayout(this);
        setContentView(mFrameLayout);
        JsBridge.SetAppActivity(this);
        _adLoader = TTAdLoader.Alloc(this);
    }

    public FrameLayout Get_mFrameLayout() {
        return mFrameLayout;
    }

    /**
     * Runs on the caller's thread and hands the id straight to the loader; _adLoader is null until
     * onCreate has run.
     */
    public void SetUserId(String openId) {
        _adLoader.LoadRewardAd(openId);
    }

    public void SetOpenSplashAdOnOpenWebView(boolean isAllow) {
        _openSplashAdOnOpenWebView = isAllow;
    }

    public void SetGameUrl(final String sGameUrl) {
        // The WebView must be created and loaded on the UI thread; runOnUiThread runs the block at
        // once when already there and posts it otherwise.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The WebView is made only once; later calls reuse it and just load the new URL,
                // so the page keeps its place beneath the ad views.
                if (null == _webView) {
                    _webView = new WebView(AppActivity.this);
                    _webView.getSettings().setJavaScriptEnabled(true);
                    _webView.addJavascriptInterface(AppActivity.this, "AppActivity");
                    // 置于广告之下
                    mFrameLayout.addView(_webView, 0);
                }
                _webView.loadUrl(sGameUrl);
                // The flag is read each time the block runs, so every URL load while it is true
                // starts another splash ad.
                if (_openSplashAdOnOpenWebView) {
                    _adLoader.LoadAdSplash();
                }
            }
        });
    }

    // JS调用原生: funcName 为 FunName 中的名称
    @JavascriptInterface
    public void CallNativeFuncWithName(String funcName, String params) {
        Log.d(PW_LOG_TAG, "CallNativeFuncWithName: " + funcName + ", " + params);
        if (FunName.FUNC_START_REWARD_VIDEO.equals(funcName)) {
            SendOpenAd(MsgOpenAd.AD_REWARD, params);
        } else if (FunName.FUNC_NATIVE_AD_LOAD.equals(funcName)) {
            SendOpenAd(MsgOpenAd.AD_NATIVE, params);
        } else if (FunName.FUNC_NATIVE_AD_HIDE.equals(funcName)) {
            // This and SendOpenAd both post to the main looper in call order, so a load followed
            // by a hide from the page runs the load first.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    _adLoader.DoCloseAdNative();
                }
            });
        }
    }

    private void SendOpenAd(int adType, String sJson) {
        MsgOpenAd msgOpenAd = new MsgOpenAd();
        msgOpenAd.adType = adType;
        msgOpenAd.sJson = sJson;
        _handler.sendMessage(_handler.obtainMessage(0, msgOpenAd));
    }

    private void DoOpenAd(MsgOpenAd msgOpenAd) {
        if (MsgOpenAd.AD_REWARD == msgOpenAd.adType) {
            // 视频未就绪，直接通知失败
            if (!_adLoader.OpenRewardVedio(msgOpenAd.sJson)) {
                // The page gets its own params back; for example, a request with "a" yields
                // failedRewardVideo("a").
                CallJsFuncWithName(FunName.FUNC_FAILED_REWARD_VIDEO, msgOpenAd.sJson);
            }
        } else if (MsgOpenAd.AD_NATIVE == msgOpenAd.adType) {
            _adLoader.LoadAdNative(msgOpenAd.sJson);
        }
    }

    // 原生调用JS: params 作为唯一的字符串参数
    public void CallJsFuncWithName(String funcName, String params) {
        MsgCallJs msgCallJs = new MsgCallJs();
        msgCallJs.funcName = funcName;
        msgCallJs.params = params;
        _handler.sendMessage(_handler.obtainMessage(0, msgCallJs));
    }

    private void DoCallJs(MsgCallJs msgCallJs) {
        // Calls made before SetGameUrl are logged and dropped, not kept for later.
        if (null == _webView) {
            Log.d(PW_LOG_TAG, "页面未打开, 未调用JS: " + msgCallJs.funcName + ", " + msgCallJs.params);
            return;
        }
        // With no json, the params string is quoted as a script string literal, so params {"n":1}
        // becomes "{\"n\":1}" and the page function receives a string, not an object.
        String arg = (null != msgCallJs.json) ? msgCallJs.json.toString() : JSONObject.quote(msgCallJs.params);
        _webView.evaluateJavascript(msgCallJs.funcName + "(" + arg + ")", null);
    }

    public void GameLogInfo(String msg) {
        Log.d(PW_LOG_TAG, msg);
        CallJsFuncWithName(FunName.FUNC_LOG_INF, msg);
    }

    public void GameLogErr(String msg) {
        Log.e(PW_LOG_TAG, msg);
        CallJsFuncWithName(FunName.FUNC_LOG_ERR, msg);
    }
}
