package org.cocos2dx.javascript;

/**
 * The app's settings. The values are placeholders: the real ids and secret are set per release, and
 * the servers stand on this machine.
 */
public class AppCfg {
    public static String BuildVersion() { return "1.0.0"; }

    public static String AppID() { return "app_id"; }

    public static String GameID() { return "game_id"; }

    public static String Secret() { return "secret"; }

    public static String ServerAddr() { return "http://localhost:8080"; }

    public static String ReqUrl() { return "http://localhost:8080/game/index.html"; }

    // 穿山甲
    public static String TTSdk_AppID() { return "tt_app_id"; }

    public static String TTSdk_ID_SplashAd() { return "tt_splash_id"; }

    public static String TTSdk_ID_Native() { return "tt_native_id"; }

    public static String TTSdk_ID_RewardAd() { return "tt_reward_id"; }
}
