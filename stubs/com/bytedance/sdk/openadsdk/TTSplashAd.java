// Stand-in for the ad SDK (an ad service, not rebuilt): a splash ad whose view is a solid placeholder
// with a skip button. Once its listener is set it shows, and its display time is over after
// DISPLAY_TIME ms unless the user skips it first.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

public class TTSplashAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    static final long DISPLAY_TIME = 3000;

    private final Handler _main = new Handler(Looper.getMainLooper());
    private final FrameLayout _view;
    private final Button _skip;

    TTSplashAd(Context context) {
        _view = new FrameLayout(context);
        _view.setBackgroundColor(Color.rgb(21, 101, 192));
        _skip = new Button(context);
        _skip.setText("Skip");
        _view.addView(_skip, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public View getSplashView() {
        return _view;
    }

    public void setSplashInteractionListener(AdInteractionListener listener) {
        Runnable timeOver = listener::onAdTimeOver;
        _skip.setOnClickListener(v -> {
            _main.removeCallbacks(timeOver);
            listener.onAdSkip();
        });
        _main.post(() -> listener.onAdShow(_view, 0));
        _main.postDelayed(timeOver, DISPLAY_TIME);
    }
}
