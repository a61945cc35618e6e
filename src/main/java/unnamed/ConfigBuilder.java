package unnamed;

import android.text.TextUtils;

/** Log line format: tag, and whether thread info is shown; lines go to logcat. */
public class ConfigBuilder implements LogHandler {
    private boolean debug;
    private int mode;
    private int timeout;
    private String key;
    private final Logger3 printer = new LogcatPrinter();

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }

    public ConfigBuilder setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    public ConfigBuilder setMode(int mode) {
        this.mode = mode;
        return this;
    }

    public ConfigBuilder setTimeout(int timeout) {
        this.timeout = timeout;
        return this;
    }

    public ConfigBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public ConfigBuilder build() {
        return this;
    }

    @Override
    public void onLog(int logLevel, String tag, String msg) {
        // An empty tag uses the key alone, an empty key uses the tag, otherwise "key-tag"; e.g.
        // key app and tag net give "app-net".
        String fullTag = TextUtils.isEmpty(tag) ? key : (TextUtils.isEmpty(key) ? tag : key + "-" + tag);
        // debug only adds the thread name here; it does not filter any lines.
        String line = debug ? "[" + Thread.currentThread().getName() + "] " + msg : msg;
        printer.log(logLevel, fullTag, line);
    }
}
