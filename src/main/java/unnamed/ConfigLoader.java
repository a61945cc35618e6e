/*
 * Decides whether one provider, looked up by key, may start loading, and records whether it
 * passed. Callers set minVersion and tag through chainable setters, then call load with a Context.
 * load reads the host settings from AppContext2, initialises AdSourceConfigManager and fetches the
 * BaseAdLoader from ProviderRegistry. It then rejects unusable providers and versions below the
 * minimum, and calls doLoad only when the provider is not yet active. isLoaded combines the loaded
 * flag that load sets with the provider's own active state, and validate can clear that flag.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public final class ConfigLoader {
    /**
     * Used as the lookup key in both ProviderRegistry and AdConfigManager, and included in the
     * error records.
     */
    private final String key;

    /**
     * Stays null until load reaches the registry lookup, and is replaced on every load call that
     * gets that far, even if a later check rejects it.
     */
    private BaseAdLoader loader;

    /**
     * Set to true only after load passes every check, and cleared by validate when it receives an
     * empty message.
     */
    private boolean loaded;
    /**
     * The Integer.MIN_VALUE default means the version check in load can never reject, because no
     * int is below it, until setMinVersion is called.
     */
    private int minVersion = Integer.MIN_VALUE;
    /**
     * Only used in the error record written when the version check fails.
     */
    private String tag;

    public ConfigLoader(String key) {
        this.key = key;
        loaded = false;
    }

    /**
     * 最小版本号
     */
    public ConfigLoader setMinVersion(int minVersion) {
        long startTime = System.currentTimeMillis();
        // Returns this so the setters can chain, e.g. new
        // ConfigLoader(k).setMinVersion(3).setTag(t).
        this.minVersion = minVersion;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public ConfigLoader setTag(String tag) {
        long startTime = System.currentTimeMillis();
        this.tag = tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void validate(String message, String key) {
        long startTime = System.currentTimeMillis();
        // A null or empty message records an error under the key argument, not the field. It also
        // clears loaded, so isLoaded stays false until load succeeds again; a non-empty message
        // changes nothing.
        if (TextUtils.isEmpty(message)) {
            LogUtil.recordError(key);
            loaded = false;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean isLoaded() {
        long startTime = System.currentTimeMillis();
        boolean result = false;
        // Both the loaded flag and a non-null loader are needed, and even then the result is the
        // provider's getActive. A successful load whose provider is still starting therefore
        // reports false.
        if (loaded && null != loader) {
            result = loader.getActive();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Looks up the provider for this key and starts loading it if it is not active yet.
     *
     * @param context context
     */
    public void load(Context context) {
        long startTime = System.currentTimeMillis();
        AdSettings adSettings = AppContext2.getHostConfig();
        // A null context returns without an error record and leaves loader and loaded as they
        // were.
        if (null == context) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (null == adSettings) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Initialisation must happen before the registry lookup that follows.
        AdSourceConfigManager.init(context);
        loader = ProviderRegistry.getInstance(adSettings).getProvider(key);

        if (null == loader) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Providers of these two types are rejected with an error record and never loaded.
        if (loader instanceof BaseCheckImpl || loader instanceof AdUnitTracker) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null config skips the version check. Otherwise, with minVersion 5, a versionCode of 4
        // is rejected and 5 passes.
        AdConfigManager.VersionConfig pangolinConfig = AdConfigManager.loadConfig(key);
        // skip when the configured version is below the required minimum
        if (null != pangolinConfig && pangolinConfig.getVersionCode() < minVersion) {
            LogUtil.recordError(StringDecoder.decode(new byte[]{}, new byte[]{}) + key +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + tag);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Set before the active check, so a provider that is already active still counts as
        // loaded.
        loaded = true;

        // already active, nothing to load
        if (loader.getActive()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725633L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // doLoad receives the same settings object that was used to look the provider up.
        loader.doLoad(context, adSettings);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725633L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
