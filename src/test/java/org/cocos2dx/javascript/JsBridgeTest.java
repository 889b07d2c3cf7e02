/*
 * Checks the device and settings answers that JsBridge gives, with and without a bound activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class JsBridgeTest {
    @Test
    public void answersFromDeviceAndSettings() {
        // With no activity bound, DevOID is expected to answer "null_context".
        JsBridge.SetAppActivity(null);
        assertEquals("null_context", JsBridge.DevOID());

        // Creating the activity rebinds it through onCreate, so DevOID is then expected to return
        // the Android ID written below.
        AppActivity activity = Robolectric.setupActivity(AppActivity.class);
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        assertEquals("a1b2c3", JsBridge.DevOID());

        ShadowBuild.setManufacturer("Maker");
        ShadowBuild.setModel("Model 7");
        assertEquals("Maker Model 7", JsBridge.DeviceName());

        assertEquals(AppCfg.ReqUrl(), JsBridge.OpenUrl());
        assertTrue(JsBridge.ServerAddr().startsWith("http://localhost"));
    }
}
