/*
 * Screen-size helpers in physical pixels, taken from the display's real metrics, plus a
 * pixel-to-dp conversion.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

public class TTUIUtils {
    // 屏幕真实宽度(px)
    public static float getRealWidth(Context context) {
        return getRealMetrics(context).widthPixels;
    }

    // 屏幕真实高度(px)
    public static float getRealHeight(Context context) {
        return getRealMetrics(context).heightPixels;
    }

    public static int px2dip(Context context, float pxValue) {
        // Adding 0.5 before the cast rounds half up for positive values: 301 px at density 2 gives
        // 150.5 + 0.5 = 151 dp.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static DisplayMetrics getRealMetrics(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealMetrics(dm);
        return dm;
    }
}
