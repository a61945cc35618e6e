package unnamed;

import android.app.Application;
import android.content.Context;

/** The SDK's application context under the name some callers use: it answers what {@link SdkCore} holds. */
public class AppContext2 {
    public static Application getApp() {
        return SdkCore.getApp();
    }

    public static SdkCore.DataStore getDataStore() {
        return SdkCore.getDataStore();
    }

    public static String getDeviceUuid(Context context) {
        return SdkCore.getDeviceUuid(context);
    }

    public static AdSettings getHostConfig() {
        return SdkCore.getHostConfig();
    }

    public static boolean isDebugMode() {
        return SdkCore.isDebugMode();
    }
}
