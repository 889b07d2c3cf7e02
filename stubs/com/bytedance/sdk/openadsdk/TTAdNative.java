// Stand-in for the ad SDK (an ad service, not rebuilt): loads placeholder ads. Each request is answered
// later on the main thread, never inside the call.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface NativeExpressAdListener {
        void onError(int code, String message);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface SplashAdListener {
        void onError(int code, String message);
        void onTimeout();
        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);
        void onRewardVideoAdLoad(TTRewardVideoAd ad);
        void onRewardVideoCached();
    }

    private final Context _context;
    private final Handler _main = new Handler(Looper.getMainLooper());

    TTAdNative(Context context) {
        _context = context;
    }

    // The placeholder is at hand at once, so the time-out never falls due.
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeOut) {
        _main.post(() -> listener.onSplashAdLoad(new TTSplashAd(_context)));
    }

    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        _main.post(() -> {
            if (slot.expressViewWidth <= 0) {
                listener.onError(40000, "express view width must be positive");
                return;
            }
            List<TTNativeExpressAd> ads = new ArrayList<>();
            for (int i = 0; i < slot.adCount; i++) {
                ads.add(new TTNativeExpressAd(_context, slot.expressViewWidth));
            }
            listener.onNativeExpressAdLoad(ads);
        });
    }

    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        _main.post(() -> {
            listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot.userId));
            listener.onRewardVideoCached();
        });
    }
}
