package unnamed;

import android.content.Context;
import android.provider.Settings;

/** Reads a named value from the system: settings first, then the secure settings, then a system property. */
public final class SystemPropertyReader {

    private SystemPropertyReader() {
    }

    public static String readPrimary(Context context, String key) {
        try {
            return Settings.System.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readSecondary(Context context, String key) {
        try {
            return Settings.Secure.getString(context.getContentResolver(), key);
        } catch (Exception e) {
            return null;
        }
    }

    public static String readFallback(Context context, String key) {
        try {
            Class<?> props = Class.forName("android.os.SystemProperties");
            return (String) props.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
