// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static void setPermissionReadDeviceID(boolean permit) {
    }

    public static void setPermissionStorage(boolean permit) {
    }

    public static void setPermissionLocation(boolean permit) {
    }

    public static void setPermissionAppList(boolean permit) {
    }
}
