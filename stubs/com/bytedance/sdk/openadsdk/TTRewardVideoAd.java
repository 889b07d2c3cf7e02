// Stand-in for the ad SDK (an ad service, not rebuilt): a reward video that plays at once to its end.
// The reward is verified where the slot carried a non-empty user id.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class TTRewardVideoAd {
    public interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onSkippedVideo();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errCode, String errMsg);
    }

    private final Handler _main = new Handler(Looper.getMainLooper());
    private final String _userId;
    private RewardAdInteractionListener _listener;

    TTRewardVideoAd(String userId) {
        _userId = userId;
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        _listener = listener;
    }

    // The placeholder downloads nothing.
    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scenes, String sceneName) {
        _main.post(() -> {
            _listener.onAdShow();
            _listener.onVideoComplete();
            if (_userId != null && !_userId.isEmpty()) {
                _listener.onRewardVerify(true, 1, "reward", 0, "");
            } else {
                _listener.onRewardVerify(false, 0, "reward", 40001, "no user id in the slot");
            }
            _listener.onAdClose();
        });
    }
}
