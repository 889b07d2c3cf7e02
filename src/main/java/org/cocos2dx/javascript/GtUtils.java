/*
 * Static device lookups: the Android ID from secure settings, and a name joining manufacturer and
 * model with a space, such as "Maker Model 7".
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

public class GtUtils {
    // 设备ID
    public static String getOnlyID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    // 厂商及型号
    public static String getDeviceName() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
