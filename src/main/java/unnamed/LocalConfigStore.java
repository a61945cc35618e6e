package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Local key-value settings. */
public final class LocalConfigStore {
    private static final LocalConfigStore INSTANCE = new LocalConfigStore();

    public static LocalConfigStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        // The store is looked up on every call, so the application must be set before first use.
        // The "local_config" file is private to the app.
        return AppHelper.getApplication().getSharedPreferences("local_config", Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but a read right after it already sees the new
        // value.
        prefs().edit().putString(key, value).apply();
    }
}
