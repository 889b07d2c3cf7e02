// Stand-in for the ad SDK (an ad service, not rebuilt): an express ad drawn as a solid placeholder
// three times as wide as it is high, with a close button that stands for the dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import java.util.Collections;
import java.util.List;

public class TTNativeExpressAd {
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    // A landing page, not a download.
    private static final int INTERACTION_TYPE = 3;
    private static final float ASPECT_RATIO = 3;
    private static final FilterWord DISLIKE_REASON = new FilterWord("Not interested");

    private final Handler _main = new Handler(Looper.getMainLooper());
    private final FrameLayout _view;
    private final float _width;
    private ExpressAdInteractionListener _listener;
    private TTAdDislike.DislikeInteractionCallback _dislikeCallback;
    private Dialog _dislikeDialog;

    TTNativeExpressAd(Context context, float width) {
        _width = width;
        _view = new FrameLayout(context);
        _view.setBackgroundColor(Color.rgb(255, 193, 7));
        _view.setOnClickListener(v -> _listener.onAdClicked(v, INTERACTION_TYPE));
        Button close = new Button(context);
        close.setText("Close");
        close.setOnClickListener(v -> {
            if (_dislikeDialog != null) {
                _dislikeDialog.show();
            } else if (_dislikeCallback != null) {
                _dislikeCallback.onSelected(0, DISLIKE_REASON.getName());
            }
        });
        _view.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        _listener = listener;
    }

    // Renders at the accepted width (dp), then shows once the app has put the view in a parent.
    public void render() {
        _main.post(() -> {
            float height = _width / ASPECT_RATIO;
            float density = _view.getResources().getDisplayMetrics().density;
            _view.setLayoutParams(new FrameLayout.LayoutParams(Math.round(_width * density), Math.round(height * density)));
            _listener.onRenderSuccess(_view, _width, height);
            _main.post(() -> {
                if (_view.getParent() != null) {
                    _listener.onAdShow(_view, INTERACTION_TYPE);
                }
            });
        });
    }

    public int getInteractionType() {
        return INTERACTION_TYPE;
    }

    // The placeholder downloads nothing.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public List<FilterWord> getFilterWords() {
        return Collections.singletonList(DISLIKE_REASON);
    }

    public PersonalizationPrompt getPersonalizationPrompt() {
        return null;
    }

    public void setDislikeDialog(Dialog dialog) {
        _dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        _dislikeCallback = callback;
    }

    // The placeholder holds nothing to free.
    public void destroy() {
    }
}
