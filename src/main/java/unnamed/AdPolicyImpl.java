/*
 * Answers per-ad-id questions about position configuration from an AdConfig2 strategy config,
 * which init replaces with a fresh object and then fills on a background task through
 * PresetStrategyLoader. Each lookup first maps an ad id to a position type, preferring
 * AdConfigCache and falling back to the adIds lists in the loaded config. It then checks whether
 * that type appears among an enabled config's positions. getCounter and getConfig turn a matching
 * PositionItem into a PositionConfigHolder, or else return a holder with presetCacheEnabled false.
 * A persisted boolean, set by setCount for position 5, stops getConfig from evaluating type 5 once
 * it has been marked.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class AdPolicyImpl implements ConfigStore {
    /**
     * Created lazily by getInstance and exposed only through the ConfigStore interface.
     */
    private static ConfigStore instance;
    private final PresetStrategyLoader configLoader = new PresetStrategyLoader();
    /**
     * Volatile because loadConfig writes it from the task that init schedules, while the lookup
     * methods read it on callers' threads.
     */
    private volatile AdConfig2 config;

    public static final boolean DEBUG = true;
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String CACHE_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * True only when the config exists, is enabled, and lists a position with exactly this type; a
     * null or disabled config answers false for every type.
     */
    private boolean isPositionAvailable(int positionType) {
        long startTime = System.currentTimeMillis();
        if (config == null || !config.enabled) {
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718654L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }

        // positions is iterated without a null check, so an enabled config must carry a non-null
        // list.
        for (AdConfig2.PositionItem item : config.positions) {
            if (positionType == item.positionType) {
                long endTime = System.currentTimeMillis();
                if ((endTime-startTime)>1715053718654L){
                    System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * True only when RateLimiter is initialized and the stored flag is still false; once setCount
     * has stored the flag for position 5, this answers false from then on.
     */
    private boolean isNotYetMarked(String adSlot) {
        long startTime = System.currentTimeMillis();
        // The flag is set by setCount once position type 5 has been used
        boolean bool3 = MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .getBoolean(CACHE_KEY, false);
        boolean bool2 = RateLimiter.isInitialized;
        boolean bool1 = false;
        if (bool2 && !bool3) {
            bool1 = true;
        }

            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718654L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        return bool1;
    }

    /**
     * Unlike isPositionAvailable, this never returns null. A null or disabled config, or a missing
     * type, yields a new default PositionItem. When several items share a type, the first one in
     * list order wins.
     */
    private AdConfig2.PositionItem getPositionItem(int positionType) {
        long startTime = System.currentTimeMillis();
        AdConfig2.PositionItem item = null;
        if (config != null && config.enabled) {
            for (AdConfig2.PositionItem it : config.positions) {
                if (positionType == it.positionType) {
                    item = it;
                    break;
                }
            }


        }
        if (item == null) {
            item = new AdConfig2.PositionItem();

        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return item;
    }

    /**
     * Runs on the task scheduled by init. The logged duration is measured from timeOffset, which
     * was captured before scheduling, so it includes queueing delay as well as loading. The
     * assignment swaps in the whole loaded config at once.
     */
    private void loadConfig(Context context, long timeOffset) {
        long startTime = System.currentTimeMillis();
        config = configLoader.loadStrategies(context);
        TimedLog.debug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + (System.currentTimeMillis() - timeOffset));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The null and enabled checks repeat those inside isPositionAvailable, so the result equals
     * calling that method directly.
     */
    private boolean isPositionActive(int positionType) {
        long startTime = System.currentTimeMillis();
        boolean bool=config != null && config.enabled && isPositionAvailable(positionType);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    @Override
    public void init(Context context) {
        long startTime = System.currentTimeMillis();
        long loadStart = System.currentTimeMillis();
        // A fresh config is set before scheduling so that lookups running during the load find a
        // non-null object instead of null.
        config = new AdConfig2();
        // Loading is asynchronous, so init returns before any strategies are loaded; calls made
        // earlier are answered from the fresh placeholder.
        HandlerUtils.executeTask(() -> loadConfig(context, loadStart));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Answers whether the ad id's position type is active. An id that cannot be mapped becomes
     * type 0, which counts as active only if the config lists a type-0 position.
     */
    @Override
    public boolean contains(String adId) {
        long startTime = System.currentTimeMillis();
        int positionType = getAdPositionType(adId);
        boolean bool=isPositionActive(positionType);
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bool;
    }

    /**
     * Only position 5 has an effect: it persists the flag read by isNotYetMarked, which turns off
     * type-5 evaluation in getConfig for as long as the stored value stays set. adId is not used.
     */
    @Override
    public void setCount(String adId, int position) {
        long startTime = System.currentTimeMillis();
        if (position == 5) {
            MmkvManager2.getStore(StringDecoder.decode(new byte[]{}, new byte[]{})).putBoolean(CACHE_KEY, true);
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A position of 0 means "derive it from adId". For example, if the id maps to type 3 and the
     * enabled config lists type 3, the result is that item's toAdPosition(true); otherwise it is a
     * default holder.
     */
    @Override
    public @NonNull PositionConfigHolder getCounter(String adId, int position) {
        long startTime = System.currentTimeMillis();
        if (position == 0) {
            position = getAdPositionType(adId);
        }

        // Availability is checked first, so getPositionItem here always finds a real item and
        // never falls back to its default.
        if (isPositionAvailable(position)) {
            PositionConfigHolder config = getPositionItem(position).toAdPosition(true);


            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718654L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        // Fallback holder with the preset cache turned off.
        PositionConfigHolder defaultConfig = new PositionConfigHolder();
        defaultConfig.presetCacheEnabled = false;
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return defaultConfig;
    }

    /**
     * With shouldCheckPositionActive false, this logs and returns the default holder at once.
     * Otherwise the item is used only when all three conditions hold. Example: a type-5 id that is
     * listed, with RateLimiter initialized and the flag unset, yields the item's holder; after
     * setCount(id, 5), the same call returns the default holder.
     */
    @Override
    public @NonNull PositionConfigHolder getConfig(String adId, boolean shouldCheckPositionActive) {
        long startTime = System.currentTimeMillis();
        PositionConfigHolder config = new PositionConfigHolder();
        config.presetCacheEnabled = false;

        if (!shouldCheckPositionActive) {
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + adId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718654L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }

        int positionType = getAdPositionType(adId);
        boolean isSk = positionType == 5;
        // All three conditions are computed up front, without short-circuiting, so the debug line
        // below can report each one.
        boolean isUnmarked = isNotYetMarked(adId);
        boolean isActive = isPositionActive(positionType);
        boolean shouldEvaluate = isSk && isUnmarked && isActive;

        if (shouldEvaluate) {
            config = getPositionItem(positionType).toAdPosition(true);

        }

        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + isSk + StringDecoder.decode(new byte[]{}, new byte[]{}) + isUnmarked + StringDecoder.decode(new byte[]{}, new byte[]{}) + isActive);
        TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), (shouldEvaluate ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return config;
    }

    /**
     * A position config from AdConfigCache wins. Otherwise the enabled config's positions are
     * searched in order, and the first item whose adIds contains the id supplies the type. The
     * result is 0 when nothing matches or the config is null or disabled. A null entry inside
     * adIds would throw on equals.
     */
    private int getAdPositionType(String adId) {
        long startTime = System.currentTimeMillis();
        PositionConfigBean positionConfig = AdConfigCache.loadPositionConfig(adId);
        if (positionConfig != null) {
            int positionType = positionConfig.getAdPositionType();

            long endTime = System.currentTimeMillis();
            if ((endTime-startTime)>1715053718654L){
                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return positionType;
        }

        if (config != null && config.enabled) {
            for (AdConfig2.PositionItem item : config.positions) {
                List<String> adIds = item.adIds;
                if (adIds != null) {
                    for (String id : adIds) {
                        if (id.equals(adId)) {
                            long endTime = System.currentTimeMillis();
                            if ((endTime-startTime)>1715053718654L){
                                System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return item.positionType;
                        }
                    }
                }
            }
        }
        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 0;
    }

    /**
     * The first call creates the instance; every later call returns that same object.
     */
    public static ConfigStore getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdPolicyImpl();
        }

        long endTime = System.currentTimeMillis();
        if ((endTime-startTime)>1715053718654L){
            System.out.println((endTime-startTime)+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }
}
