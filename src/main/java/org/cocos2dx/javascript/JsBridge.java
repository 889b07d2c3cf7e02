/*
 * Exposes static methods that return device, build and configuration strings and forward user ID,
 * game URL and splash-ad settings to the activity. Configuration values come from AppCfg and the
 * device name from GtUtils, with no setup needed. SetAppActivity must run first for the
 * activity-bound calls; until then they do nothing and DevOID returns a placeholder.
 */
package org.cocos2dx.javascript;

import android.util.Log;

public class JsBridge {
    static final String PW_LOG_TAG = "云游世界|JsBridge";
    /**
     * Shared by every static method and null until SetAppActivity stores it.
     */
    private static AppActivity _appActivity = null;

    public static void SetAppActivity(AppActivity appActivity){
        _appActivity = appActivity;
    }

    public static String DevOID() {
        String deviceID = "null_context";


        if (_appActivity != null) {
            deviceID = GtUtils.getOnlyID(_appActivity);
        }
        Log.d(PW_LOG_TAG, "设备ID:"+deviceID);
        return  deviceID;
    }

    public static String DeviceName() {
        return GtUtils.getDeviceName();
    }

    public static String BuildVersion() {
        return AppCfg.BuildVersion();
    }

    public static String AppID() {
        return AppCfg.AppID();
    }

    public static String GameID() { return AppCfg.GameID(); }

    public static String Secret() {
        return AppCfg.Secret();
    }

    public static void PrintLog(String str) {
        Log.d(PW_LOG_TAG, str);

    }


    public static void SetUserID(String openId)
    {
        if (_appActivity != null) {
            _appActivity.SetUserId(openId);
        }
    }


    public static void SetGameUrl(String sGameUrl)
    {
        if (_appActivity != null) {
            _appActivity.SetGameUrl(sGameUrl);
        }
    }

    public static void SetAllowOpenSplashAd(String sAllow)
    {
        if (_appActivity != null) {
            // Matched case-insensitively: "T" or "True" gives true; anything else, such as "yes"
            // or "1", gives false.
            boolean isAllow = (sAllow.toLowerCase().equals("t") || sAllow.toLowerCase().equals("true"));
            _appActivity.SetOpenSplashAdOnOpenWebView(isAllow);
        }
    }

    public static String ServerAddr(){
        return AppCfg.ServerAddr();
    }

    public static String OpenUrl(){return AppCfg.ReqUrl();}
}
