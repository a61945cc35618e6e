package unnamed;

import androidx.annotation.Nullable;

/** A request with its config, told when it fails (true: the failure is handled). */
public abstract class ResponseCallback {
    private final ConfigBuilder config;

    public ResponseCallback(ConfigBuilder config) {
        this.config = config;
    }

    public ConfigBuilder getConfig() {
        return config;
    }

    /**
     * Return true when the failure is handled. message may be null.
     */
    public abstract boolean onFailure(int code, @Nullable String message);
}
