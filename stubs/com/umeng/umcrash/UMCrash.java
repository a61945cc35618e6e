// Stand-in for the Umeng crash SDK (com.umeng.umcrash), not served by any registry. Nothing is sent.
package com.umeng.umcrash;

public class UMCrash {
    private static UMCrashCallback callback;

    public static void setAppVersion(String version, String subVersion, String buildId) {
    }

    public static void registerUMCrashCallback(UMCrashCallback crashCallback) {
        callback = crashCallback;
    }
}
