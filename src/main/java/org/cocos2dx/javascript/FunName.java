/*
 * Holds fixed string names for a message box, three log levels, reward video start, success and
 * failure, native ad ready, load and hide, and a launch event, giving one shared value per name.
 */
package org.cocos2dx.javascript;

public class FunName {
    public static final String FUNC_MSG_BOX = "MsgBox";
    public static final String FUNC_LOG_INF = "PwLogInf";
    public static final String FUNC_LOG_ERR = "PwLogErr";
    public static final String FUNC_LOG_WARN = "PwLogWarn";
    public static final String FUNC_START_REWARD_VIDEO = "startRewardVideo";
    public static final String FUNC_SUCCESS_REWARD_VIDEO = "successRewardVideo";
    public static final String FUNC_FAILED_REWARD_VIDEO = "failedRewardVideo";
    public static final String FUNC_NATIVE_AD_LOAD_READY = "nativeAdLoadReady";
    public static final String FUNC_NATIVE_AD_LOAD = "nativeAdLoad";
    public static final String FUNC_NATIVE_AD_HIDE = "nativeAdHide";

    public static final String FUNC_ONLAUNCHED = "onLaunched";
}
