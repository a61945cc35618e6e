/*
 * Keeps one process-wide registry that maps ad provider keys to BaseAdLoader objects and records
 * which keys count as loaded. The first getInstance call builds it from an AdConfig12:
 * registerDefaults adds a fixed sequence of providers, each only when its flag is set or its
 * values are non-empty, then may call startAll. loadConfigs later adds providers from
 * AdSourceConfigManager, either by instantiating a class from providerClasses or through the same
 * registerProvider path. initProvider and refreshProvider load one provider on demand, locking on
 * the adType string, and initProvider reports the result through Callback2. A static configCache
 * of BindingInfo by key works apart from any instance.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 广告Provider注册表
 */
public class ProviderRegistry {
    /**
     * Shared instance, written once under the class lock in getInstance and read without a lock by
     * getInstance's fast path and by requireInstance.
     */
    private static ProviderRegistry instance;
    /**
     * Loaders keyed by the registration key in addProvider, or by resolveType() for class-built
     * loaders; a later put under the same key replaces the earlier loader.
     */
    private Map<String, BaseAdLoader> providers;
    /**
     * Read only by registerDefaults during construction, so a config passed to a later getInstance
     * call never takes effect.
     */
    private AdConfig12 adConfig;
    /**
     * Holds upper-cased keys; loadConfigs tests raw source keys with contains, so there a key
     * matches only if it is already upper case.
     */
    private Set<String> loadedKeys;
    /**
     * Static and shared by every instance; a key present here makes loadConfigs build the loader
     * from the class instead of going through registerProvider.
     */
    private static final Map<String, Class<? extends BaseAdLoader>> providerClasses = new HashMap<>();
    /**
     * Static BindingInfo cache filled by addConfig and read by getChannelConfig, a plain HashMap
     * with no locking.
     */
    private static final Map<String, BindingInfo> configCache = new HashMap<>();

    /**
     * Keys that startAll walks, in array order, to preload their providers.
     */
    private final String[] pendingKeys = new String[]{};
    /**
     * Set only after startAll finishes its loop, and never reset, so later startAll calls return
     * at once.
     */
    private boolean started = false;

    private ProviderRegistry(AdConfig12 config) {
        this.adConfig = config;
        // Must exist before registerDefaults runs, because registerProvider adds to it.
        this.loadedKeys = new HashSet<>();
        this.registerDefaults();
    }

    /**
     * Double-checked creation: only the config from the call that actually constructs the instance
     * is used; every other caller gets that same instance back.
     */
    public static ProviderRegistry getInstance(AdConfig12 config) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            try {
                synchronized (ProviderRegistry.class) {
                    if (instance == null) {
                        instance = new ProviderRegistry(config);
                    }
                }
            } catch (Throwable e) {
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1715053718942L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        ProviderRegistry result = instance;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718942L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Never creates the instance; it throws a RuntimeException when getInstance has not yet
     * succeeded.
     */
    public static ProviderRegistry requireInstance() {
        long startTime = System.currentTimeMillis();
        ProviderRegistry current = instance;
        if (current != null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718942L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return current;
        } else {
            RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718942L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        }
    }

    /**
     * Runs from the constructor, so registration and the optional startAll happen on the thread
     * that first calls getInstance.
     */
    private void registerDefaults() {
        long startTime = System.currentTimeMillis();
        // Starts from an empty provider map, so re-running this drops every earlier registration;
        // loadedKeys is not cleared here.
        if (this.providers == null) {
            this.providers = new HashMap<>();
        } else {
            this.providers.clear();
        }
        // The overload chosen for each line follows the getter's return type: a boolean gates a
        // registration with no parameters, a Class is reduced to its name, and String values must
        // all be non-empty or nothing is stored.
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.isPreloadEnabled());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getBackupId());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getExtraUrl());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getLogTag(), this.adConfig.getPackageName());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getMainTarget());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getAppId(), this.adConfig.getAppKey());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.isBidEnabled());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.isDebugOn());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getAdType());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getSecretKey(), this.adConfig.getSecretToken());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getLazyLoadValue());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.isFeatureEnabled());
        // Both arguments are Strings, so this goes to the varargs overload with a single parameter
        // that must be non-empty.
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getAdUnitValue());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getEnabledFlag());
        this.registerProvider(StringDecoder.decode(new byte[]{}, new byte[]{}), this.adConfig.getSessionName(), this.adConfig.getAdDebugFlag());
        // Preloading runs only when a host config exists and AppConfigManager does not report
        // itself enabled.
        if (this.isAllowed()) {
            this.startAll();
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Short-circuit: with enabled false, addProvider is never reached and the key stays
     * unregistered.
     */
    private boolean registerProvider(String key, boolean enabled) { return enabled && this.registerProvider(key, new String[0]); }

    /**
     * Same gate as above, but the one value is also checked by hasEmptyKey, so an empty value
     * blocks registration even when enabled.
     */
    private boolean registerProvider(String key, String value, boolean enabled) { return enabled && this.registerProvider(key, new String[]{value}); }

    /**
     * A null Class becomes an empty string, which hasEmptyKey rejects, so nothing is registered
     * for it.
     */
    private boolean registerProvider(String key, Class<?> target) { return this.registerProvider(key, target == null ? "" : target.getName()); }

    /**
     * Any empty parameter rejects the key outright. Otherwise addProvider always stores a loader,
     * but only a real one that passes checkVersion is recorded in loadedKeys. Example: params
     * {"id", ""} returns false with nothing stored; a zero-length params array passes and
     * registers.
     */
    private boolean registerProvider(String key, String... params) {
        long startTime = System.currentTimeMillis();
        if (!this.hasEmptyKey(params)) {
            boolean isAdded = this.addProvider(key);
            // checkVersion can throw in debug mode, and at that point the provider is already in
            // the map but its key is not in loadedKeys.
            if (isAdded && this.checkVersion(key)) {
                this.loadedKeys.add(key.toUpperCase());
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return isAdded;
        }
        long cost1 = System.currentTimeMillis() - startTime;
        if (cost1 > 1715053718943L) {
            System.out.println(cost1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Stores whatever findOrCreateProvider returned, placeholder included; the result is false
     * only for an AdUnitTracker placeholder.
     */
    private boolean addProvider(String key) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader provider = this.findOrCreateProvider(key);
        boolean isNotMock = !(provider instanceof AdUnitTracker);
        this.providers.put(key, provider);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isNotMock;
    }

    /**
     * Static lookup that returns null for an unknown key or when nothing has been added.
     */
    @Nullable
    public static BindingInfo getChannelConfig(String key) {
        long startTime = System.currentTimeMillis();
        BindingInfo bindingInfo = configCache.get(key);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bindingInfo;
    }

    /**
     * Entries that are null or have an empty key are dropped silently; an entry with an existing
     * key replaces the old one.
     */
    public static void addConfig(BindingInfo bindingInfo) {
        long startTime = System.currentTimeMillis();
        if (bindingInfo != null && !TextUtils.isEmpty(bindingInfo.key)) {
            configCache.put(bindingInfo.key, bindingInfo);
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718942L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } else {
            long timeCost2 = System.currentTimeMillis() - startTime;
            if (timeCost2 > 1715053718942L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Outside debug mode it always returns true. In debug mode it compares the stored
     * VersionConfig with a freshly created one and throws when the stored code is lower. Example:
     * stored 3 and created 5 throws; stored 5 and created 5, or nothing stored, returns true.
     */
    private boolean checkVersion(String key) {
        long startTime = System.currentTimeMillis();
        if (SdkCore.isDebugMode()) {
            AdConfigManager.VersionConfig oldConfig = AdConfigManager.loadConfig(key);
            AdConfigManager.VersionConfig newConfig = AdConfigManager.createConfig(key);
            if (oldConfig != null && oldConfig.getVersionCode() < newConfig.getVersionCode()) {
                RuntimeException exception = new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}) + key
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + newConfig.getVersionName());
                long timeCost = System.currentTimeMillis() - startTime;
                if (timeCost > 1715053718943L) {
                    System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        } else {
            long timeCost2 = System.currentTimeMillis() - startTime;
            if (timeCost2 > 1715053718943L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * Preloads each pending provider that is neither active nor cached, and checks both again
     * inside the lock. A thrown load error escapes before started is set, so a later call tries
     * again.
     */
    public void startAll() {
        long startTime = System.currentTimeMillis();
        if (this.started) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (String adType : this.pendingKeys) {
            BaseAdLoader provider = this.getProvider(adType);
            if (provider != null && !provider.getActive()) {
                try {
                    // Locks on the String object itself, so only callers holding the same String
                    // instance, such as interned literals, exclude each other.
                    synchronized (adType) {
                        if (!provider.getActive() && !provider.isCached()) {
                            provider.doLoad(SdkCore.getApp(), SdkCore.getHostConfig());
                        }
                    }
                } catch (Throwable e) {
                    long timeCost = System.currentTimeMillis() - startTime;
                    if (timeCost > 1715053718943L) {
                        System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw e;
                }
            }
        }
        this.started = true;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a missing provider as failure with a decoded message, and an already-active one as
     * success with an empty error. Otherwise it starts loadAd and forwards its result later
     * through dispatchCallback.
     */
    public void initProvider(String adType, Callback2 callback) {
        long beforeLock = System.currentTimeMillis();
        BaseAdLoader provider = this.getProvider(adType);
        if (provider == null) {
            notifyCallback(callback, false, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long afterLock = System.currentTimeMillis() - beforeLock;
            if (afterLock > 1715053718943L) {
                System.out.println(afterLock + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        if (!provider.getActive()) {
            try {
                synchronized (adType) {
                    // Rechecked under the lock so a caller that waited while another finished gets
                    // an immediate success instead of a second load.
                    if (!provider.getActive()) {
                        // The anonymous callback may fire later, possibly on another thread, and
                        // reaches this registry through ProviderRegistry.this.
                        provider.loadAd(SdkCore.getApp(), SdkCore.getHostConfig(), new BaseAdLoader.LoadCallback() {
                            @Override
                            public void onResult(boolean success, String error) {
                                long cbBeforeLock = System.currentTimeMillis();
                                dispatchCallback(ProviderRegistry.this, callback, success, error);
                                long cbAfterLock = System.currentTimeMillis() - cbBeforeLock;
                                if (cbAfterLock > 1715053718942L) {
                                    System.out.println(cbAfterLock + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
                    } else {
                        notifyCallback(callback, true, "");
                    }
                }
            } catch (Throwable e) {
                long afterLock = System.currentTimeMillis() - beforeLock;
                if (afterLock > 1715053718943L) {
                    System.out.println(afterLock + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        } else {
            notifyCallback(callback, true, "");
        }
        long afterLock2 = System.currentTimeMillis() - beforeLock;
        if (afterLock2 > 1715053718943L) {
            System.out.println(afterLock2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null callback is ignored, so callers may pass null to initProvider.
     */
    private void notifyCallback(Callback2 callback, boolean success, String error) {
        long startTime = System.currentTimeMillis();
        if (callback == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        callback.onResult(success, error);
        long timeCost2 = System.currentTimeMillis() - startTime;
        if (timeCost2 > 1715053718943L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds the loader through its public no-arg constructor; a failure is printed and skipped.
     * The loader is stored under resolveType() while the upper-cased key goes to loadedKeys, so
     * the two names can differ.
     */
    private void registerClass(String key, Class<? extends BaseAdLoader> clazz) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader instance = null;
        try {
            instance = clazz.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (instance != null) {
            this.providers.put(instance.resolveType(), instance);
            this.loadedKeys.add(key.toUpperCase());
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns null for unknown types; callers such as initProvider and refreshProvider treat null
     * as "not registered".
     */
    public BaseAdLoader getProvider(String adType) {
        long startTime = System.currentTimeMillis();
        BaseAdLoader result = this.providers.get(adType);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns a copy, so changing the list leaves the registry untouched, though the loaders
     * themselves are shared.
     */
    public List<BaseAdLoader> getProviders() {
        long startTime = System.currentTimeMillis();
        ArrayList<BaseAdLoader> result = new ArrayList<>(this.providers.values());
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the flag to every registered loader through reportState; with no map yet it only logs
     * a warning.
     */
    public void setAllEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        if (this.providers == null) {
            TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        for (BaseAdLoader provider : this.providers.values()) {
            provider.reportState(enabled);
        }
        long timeCost2 = System.currentTimeMillis() - startTime;
        if (timeCost2 > 1715053718943L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when there is no host config or when AppConfigManager reports enabled, and
     * true only in the remaining case.
     */
    private boolean isAllowed() {
        long startTime = System.currentTimeMillis();
        if (SdkCore.getHostConfig() == null) {
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else if (AppConfigManager.getInstance().isEnabled()) {
            long timeCost2 = System.currentTimeMillis() - startTime;
            if (timeCost2 > 1715053718943L) {
                System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        } else {
            long timeCost3 = System.currentTimeMillis() - startTime;
            if (timeCost3 > 1715053718943L) {
                System.out.println(timeCost3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
    }

    /**
     * For each source config not yet loaded, it collects the non-empty appId, appKey and
     * appSecret, in that order, as parameters. Example: appId "a", appKey "" and appSecret "s"
     * give {"a", "s"}. The providerClasses check uses the map key, while loading uses
     * config.platform.
     */
    public void loadConfigs() {
        long startTime = System.currentTimeMillis();
        Map<String, AdSourceIDConfig> configMap = AdSourceConfigManager.getInstance().getConfigs();
        for (String key : configMap.keySet()) {
            AdSourceIDConfig config = configMap.get(key);
            // Skips keys already in loadedKeys and null configs, logging the key instead.
            if (this.loadedKeys.contains(key) || config == null) {
                TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                List<String> params = new ArrayList<>();
                if (!TextUtils.isEmpty(config.appId)) {
                    params.add(config.appId);
                }
                if (!TextUtils.isEmpty(config.appKey)) {
                    params.add(config.appKey);
                }
                if (!TextUtils.isEmpty(config.appSecret)) {
                    params.add(config.appSecret);
                }
                String[] paramArray = params.toArray(new String[0]);
                // Logs the config and parameter count only in debug mode.
                if (SdkCore.isDebugMode()) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + config.toString());
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + key + " " + paramArray.length);
                }
                if (providerClasses.containsKey(key)) {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.loadProvider(config.platform, paramArray);
                } else {
                    TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.registerProvider(config.platform, paramArray);
                }
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Unlike startAll, this ignores isCached and runs doLoad on any registered provider that is
     * not active; it gives no callback and skips unknown types silently.
     */
    public void refreshProvider(String adType) {
        long beforeLock = System.currentTimeMillis();
        BaseAdLoader provider = this.getProvider(adType);
        if (provider != null && !provider.getActive()) {
            try {
                synchronized (adType) {
                    if (!provider.getActive()) {
                        provider.doLoad(SdkCore.getApp(), SdkCore.getHostConfig());
                    }
                }
            } catch (Throwable e) {
                long afterLock = System.currentTimeMillis() - beforeLock;
                if (afterLock > 1715053718943L) {
                    System.out.println(afterLock + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw e;
            }
        }
        long afterLock = System.currentTimeMillis() - beforeLock;
        if (afterLock > 1715053718943L) {
            System.out.println(afterLock + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * An unregistered platform throws IllegalArgumentException, and empty parameters only log a
     * warning. The parameters are checked here but not handed to the new loader.
     */
    private void loadProvider(String platform, String... params) {
        long startTime = System.currentTimeMillis();
        Class<? extends BaseAdLoader> clazz = providerClasses.get(platform);
        if (clazz == null) {
            IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            throw exception;
        } else if (!this.hasEmptyKey(params)) {
            BaseAdLoader instance = null;
            try {
                instance = clazz.newInstance();
            } catch (Exception e) {
                e.printStackTrace();
                TimedLog.warn(null, clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            if (instance != null) {
                this.providers.put(instance.resolveType(), instance);
                this.loadedKeys.add(platform.toUpperCase());
                TimedLog.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.getClass().getSimpleName());
            }
        } else {
            TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clazz.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long timeCost2 = System.currentTimeMillis() - startTime;
        if (timeCost2 > 1715053718943L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true as soon as one element is null or empty; a null or zero-length array counts as
     * having no empty key. Example: {"x", null} stops at index 1 and returns true.
     */
    private boolean hasEmptyKey(String... keys) {
        boolean hasEmpty = false;
        long startTime = System.currentTimeMillis();
        if (keys != null && keys.length != 0) {
            String[] keyArray = keys;
            int len = keys.length;
            int i = 0;
            while (true) {
                if (i >= len) {
                    break;
                } else if (!TextUtils.isEmpty(keyArray[i])) {
                    i++;
                } else {
                    hasEmpty = true;
                    break;
                }
            }
            long timeCost = System.currentTimeMillis() - startTime;
            if (timeCost > 1715053718943L) {
                System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return hasEmpty;
        }
        long timeCost2 = System.currentTimeMillis() - startTime;
        if (timeCost2 > 1715053718943L) {
            System.out.println(timeCost2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Read-only view backed by the live set, so it shows keys added later.
     */
    public Set<String> getLoadedKeys() {
        long startTime = System.currentTimeMillis();
        Set<String> result = Collections.unmodifiableSet(this.loadedKeys);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the channel from AdLoaderManager when one exists; otherwise it logs an error and
     * returns a new AdUnitTracker named after the provider, which addProvider treats as not
     * loaded.
     */
    public BaseAdLoader findOrCreateProvider(String providerName) {
        BaseAdLoader result;
        long startTime = System.currentTimeMillis();
        BaseAdLoader manager = AdLoaderManager.getChannel(providerName);
        if (manager != null) {
            TimedLog.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName);
            result = manager;
        } else {
            TimedLog.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}) + providerName + StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = new AdUnitTracker(providerName);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Static bridge that lets the anonymous load callback in initProvider reach the private
     * notifyCallback.
     */
    public static void dispatchCallback(ProviderRegistry registry, Callback2 callback, boolean success, String error) {
        long startTime = System.currentTimeMillis();
        registry.notifyCallback(callback, success, error);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1715053718943L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
