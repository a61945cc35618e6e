package unnamed;

import android.app.Application;

/** The device's token: the random id the app keeps ({@link SdkCore#getDeviceUuid}). */
public final class TokenProvider {

    private TokenProvider() {
    }

    public static String getToken(Application application) {
        // The same id SdkCore keeps for the device, passed on unchanged.
        return SdkCore.getDeviceUuid(application);
    }
}
