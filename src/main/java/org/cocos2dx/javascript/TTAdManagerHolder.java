package org.cocos2dx.javascript;

import android.content.Context;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Sets the ad SDK up once per process and hands out its manager.
 */
public class TTAdManagerHolder {
    private static boolean sInit = false;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (!sInit) {
            TTAdSdk.init(context, AppCfg.TTSdk_AppID());
            sInit = true;
        }
    }
}
