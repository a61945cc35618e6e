package unnamed;

import android.content.Context;

/** Resolves the user tag that marks a config as resolved; no tag source is wired, so none is found. */
public final class ConfigLoader2 {
    private static final ConfigLoader2 INSTANCE = new ConfigLoader2();

    /** Receives the resolved tag ("" when there is none). */
    public interface IdCallback {
        void onResult(String id);
    }

    public static ConfigLoader2 getInstance() {
        return INSTANCE;
    }

    public void load(Context context, IdCallback callback) {
        // Answers at once on the calling thread with an empty id; a null callback is ignored.
        if (callback != null) callback.onResult("");
    }

    public void load(Context context, ResultCallback4<String> callback) {
        if (callback != null) callback.onResult("");
    }
}
