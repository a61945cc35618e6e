// Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), not served by any registry. Nobody is signed in.
package com.umeng.socialize.utils;

import android.content.Context;

public class DeviceConfig {
    public static String getDeviceId(Context context) {
        return "";
    }

    public static String getMac(Context context) {
        return "";
    }
}
