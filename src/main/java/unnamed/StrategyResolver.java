/*
 * Picks a callback for an ad loader from the type string of its ad source, building each kind on
 * first need and reusing it after that. Each nested strategy turns a key into a ChannelAdapter
 * whose priority comes from one limit field of the cached config's count stats, or from
 * DEFAULT_WEIGHT when no stats are loaded. The resolved callbacks are kept in fields, so each kind
 * reads its priority from the config only when it is first built; later config changes do not
 * reach a callback that already exists. Every method prints its elapsed time only above a fixed
 * constant.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 策略解析器
 */
public class StrategyResolver {

    /**
     * One cached callback per branch of resolveStrategy, each null until its branch first runs:
     * defaultStrategy is filled by BatchStrategy, priorityStrategy by RetryStrategy, slotStrategy
     * by SlotStrategy, batchStrategy by PriorityStrategy and channelStrategy by ChannelStrategy.
     */
    private AdLoaderCallback channelStrategy;
    private AdLoaderCallback priorityStrategy;
    private AdLoaderCallback slotStrategy;
    private AdLoaderCallback batchStrategy;
    private AdLoaderCallback defaultStrategy;

    // Creates the strategy for the loader's source type once and reuses it; other types share the fallback.
    public AdLoaderCallback resolveStrategy(AdLoader source) {
        long started = System.currentTimeMillis();
        // source and its ad source must be non-null, since both are dereferenced here.
        String key = source.getAdSource().getSourceType();
        // The type is compared with four decoded constants in turn and the first match wins; a
        // type equal to none of them, including a null type, falls through to the channel
        // strategy.
        if (CfrRuntime.decode(new byte[0], new byte[]{}).equals(key)) {
            if (defaultStrategy == null) {
                // findConfig gets the loader's actual type string, so the cached adapter is keyed
                // by it.
                defaultStrategy = new BatchStrategy().findConfig(key);
            }
            AdLoaderCallback r = defaultStrategy;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718918L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
        if (CfrRuntime.decode(new byte[0], new byte[]{}).equals(key)) {
            if (priorityStrategy == null) {
                priorityStrategy = new RetryStrategy().findConfig(key);
            }
            AdLoaderCallback r = priorityStrategy;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718918L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
        if (CfrRuntime.decode(new byte[0], new byte[]{}).equals(key)) {
            if (slotStrategy == null) {
                slotStrategy = new SlotStrategy().findConfig(key);
            }
            AdLoaderCallback r = slotStrategy;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718918L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
        if (CfrRuntime.decode(new byte[0], new byte[]{}).equals(key)) {
            if (batchStrategy == null) {
                batchStrategy = new PriorityStrategy().findConfig(key);
            }
            AdLoaderCallback r = batchStrategy;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718918L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }

        // The fallback is keyed by a decoded constant rather than by the loader's type, so every
        // unmatched type shares one adapter with one key.
        if (channelStrategy == null) {
            channelStrategy = new ChannelStrategy().findConfig(CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        AdLoaderCallback r = channelStrategy;
        long elapsed = System.currentTimeMillis() - started;
        if (elapsed > 1715053718918L) {
            System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
        }
        return r;
    }

    /**
     * The private constructor means only classes nested in StrategyResolver can extend it.
     * Subclasses only choose which limit becomes the priority; creating the adapter and logging
     * happen here.
     */
    public static abstract class BaseStrategy implements ConfigLookup {
        public static final int DEFAULT_WEIGHT = 1;

        private BaseStrategy() {
        }

        /**
         * Loads the config list again on every call and returns its limitCounts, or null when
         * either the list or its counts are missing; the subclasses treat null as a reason to use
         * DEFAULT_WEIGHT.
         */
        public AdConfig8.CountStats getConfig() {
            long started = System.currentTimeMillis();
            AdConfig8 config = AdConfigCache.loadConfigList();
            if (config != null) {
                AdConfig8.CountStats counts = config.limitCounts;
                if (counts != null) {
                    long elapsed = System.currentTimeMillis() - started;
                    if (elapsed > 1715053718916L) {
                        System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
                    }
                    return counts;
                }
            }
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718916L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return null;
        }


        /**
         * Creates a new ChannelAdapter for key on each call, sets its priority from the subclass's
         * priorityOf and logs the key with that priority. For example, with fillCountLimit 3 in
         * the loaded counts, PriorityStrategy returns an adapter of priority 3; with no counts
         * loaded it gets 1.
         */
        @Override
        public AdLoaderCallback findConfig(String key) {
            long started = System.currentTimeMillis();
            AdLoaderCallback r = new ChannelAdapter(key);
            int priority = priorityOf(key);
            r.setPriority(priority);
            TimedLog.debug(CfrRuntime.decode(new byte[0], new byte[]{}), CfrRuntime.decode(new byte[0], new byte[]{}) + key + CfrRuntime.decode(new byte[0], new byte[]{}) + priority);
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718916L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }

        /**
         * Each subclass here ignores key and reads one field of getConfig(), falling back to
         * DEFAULT_WEIGHT.
         */
        public abstract int priorityOf(String key);
    }

    public static final class BatchStrategy extends BaseStrategy {

        private BatchStrategy() {
        }

        /**
         * Priority is requestCountLimit; resolveStrategy stores this result in defaultStrategy.
         */
        @Override
        public int priorityOf(String key) {
            long started = System.currentTimeMillis();
            AdConfig8.CountStats config = getConfig();
            // A zero or negative limit in the config passes through unchanged; only missing counts
            // give 1.
            int r = config != null ? config.requestCountLimit : DEFAULT_WEIGHT;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718916L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
    }

    public static final class RetryStrategy extends BaseStrategy {

        private RetryStrategy() {
        }

        /**
         * Priority is showCountLimit; resolveStrategy stores this result in priorityStrategy.
         */
        @Override
        public int priorityOf(String key) {
            long started = System.currentTimeMillis();
            AdConfig8.CountStats config = getConfig();
            int r = config != null ? config.showCountLimit : DEFAULT_WEIGHT;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718917L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
    }

    public static final class PriorityStrategy extends BaseStrategy {

        private PriorityStrategy() {
        }

        /**
         * Priority is fillCountLimit; resolveStrategy stores this result in batchStrategy.
         */
        @Override
        public int priorityOf(String key) {
            long started = System.currentTimeMillis();
            AdConfig8.CountStats config = getConfig();
            int r = config != null ? config.fillCountLimit : DEFAULT_WEIGHT;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718916L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
    }

    public static final class SlotStrategy extends BaseStrategy {

        private SlotStrategy() {
        }

        /**
         * Priority is clickCountLimit; resolveStrategy stores this result in slotStrategy.
         */
        @Override
        public int priorityOf(String key) {
            long started = System.currentTimeMillis();
            AdConfig8.CountStats config = getConfig();
            int r = config != null ? config.clickCountLimit : DEFAULT_WEIGHT;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718917L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
    }

    public static final class ChannelStrategy extends BaseStrategy {

        private ChannelStrategy() {
        }

        /**
         * Priority is bidCountLimit; this is the strategy resolveStrategy falls back to for
         * unmatched types.
         */
        @Override
        public int priorityOf(String key) {
            long started = System.currentTimeMillis();
            AdConfig8.CountStats config = getConfig();
            int r = config != null ? config.bidCountLimit : DEFAULT_WEIGHT;
            long elapsed = System.currentTimeMillis() - started;
            if (elapsed > 1715053718917L) {
                System.out.println(elapsed + CfrRuntime.decode(new byte[0], new byte[]{}));
            }
            return r;
        }
    }
}
