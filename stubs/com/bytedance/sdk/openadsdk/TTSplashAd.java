// Stand-in for the ad SDK (an ad service, not rebuilt): a splash ad whose view is a solid placeholder.
// Once its listener is set it shows, and its display time is over after DISPLAY_TIME ms.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    static final long DISPLAY_TIME = 3000;

    private final Handler _main = new Handler(Looper.getMainLooper());
    private final View _view;

    TTSplashAd(Context context) {
        _view = new View(context);
        _view.setBackgroundColor(Color.rgb(21, 101, 192));
    }

    public View getSplashView() {
        return _view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        _main.post(() -> listener.onAdShow(_view, 0));
        _main.postDelayed(listener::onAdTimeOver, DISPLAY_TIME);
    }
}
