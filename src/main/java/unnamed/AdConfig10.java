/*
 * Carries seven settings for one ad entry (key, page URL, label, loader, and the enabled, visible
 * and cached flags) as a plain value object. The constructor is private, so an instance is
 * obtained through the nested AdConfigBuilder. forKey seeds the key, the with-methods fill in the
 * rest, and build creates a fresh AdConfig10 and copies each builder field in through the static
 * setters. After that, the getters read the fields back, and prependKey and the static setters are
 * the only code here that changes them.
 */
package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class AdConfig10 {
    /**
     * Fields keep Java defaults (null or false) until build or a static setter assigns them. build
     * assigns all seven, so a built instance holds exactly what its builder held at that moment.
     */
    private String pageUrl;
    private boolean enabled;
    private AdLoader loader;
    private String label;
    private boolean visible;
    private String key;
    private boolean cached;

    /**
     * Each getter copies one field into a local and returns it unchanged. The timing lines around
     * it do not alter the returned value.
     */
    public boolean isCached() {
        final long startTime = System.currentTimeMillis();
        boolean result = cached;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * The label is set only through setLabel or the builder's withLabel, so a builder that never
     * calls withLabel yields null here.
     */
    public String getLabel() {
        final long startTime = System.currentTimeMillis();
        final String result = this.label;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Returns the same AdLoader reference the builder held, not a copy, so changes made through
     * the loader are seen by every holder of that reference.
     */
    public AdLoader getLoader() {
        final long startTime = System.currentTimeMillis();
        final AdLoader result = this.loader;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * False unless withEnabled(true) or setEnabled(config, true) was called, since boolean fields
     * start false.
     */
    public boolean isEnabled() {
        final long startTime = System.currentTimeMillis();
        final boolean result = this.enabled;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public boolean isVisible() {
        final long startTime = System.currentTimeMillis();
        final boolean result = this.visible;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    public String getPageUrl() {
        final long startTime = System.currentTimeMillis();
        final String result = this.pageUrl;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Reflects any earlier prependKey calls: after setKey with "b" and prependKey with "a", this
     * returns "ab".
     */
    public String getKey() {
        final long startTime = System.currentTimeMillis();
        final String result = this.key;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return result;
    }

    /**
     * Replaces key with prefix followed by the current key. Repeated calls stack, so prefixes "x"
     * then "y" on key "k" give "yxk".
     */
    public void prependKey(String prefix) {
        final long startTime = System.currentTimeMillis();
        // Java string concatenation turns a null operand into the text "null", so a null key with
        // prefix "a" becomes "anull" instead of throwing.
        key = prefix + this.key;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Private, so code outside this class obtains instances only through AdConfigBuilder.build.
     */
    private AdConfig10() {
    }

    /**
     * Each static setter writes one field of the given config and returns the value passed in, not
     * the previous one. A null config throws NullPointerException at the assignment.
     */
    public static boolean setEnabled(AdConfig10 config, boolean enabled) {
        final long startTime = System.currentTimeMillis();
        config.enabled = enabled;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return enabled;
    }

    public static String setPageUrl(AdConfig10 config, String pageUrl) {
        final long startTime = System.currentTimeMillis();
        config.pageUrl = pageUrl;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return pageUrl;
    }

    public static boolean setVisible(AdConfig10 config, boolean visible) {
        final long startTime = System.currentTimeMillis();
        config.visible = visible;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return visible;
    }

    /**
     * Stores the loader reference as given. A null loader is accepted and later returned by
     * getLoader.
     */
    public static AdLoader setLoader(AdConfig10 config, AdLoader loader) {
        final long startTime = System.currentTimeMillis();
        config.loader = loader;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return loader;
    }

    public static String setLabel(AdConfig10 config, String label) {
        final long startTime = System.currentTimeMillis();
        config.label = label;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return label;
    }

    /**
     * Overwrites the key outright, discarding any prefixes added earlier by prependKey.
     */
    public static String setKey(AdConfig10 config, String key) {
        final long startTime = System.currentTimeMillis();
        config.key = key;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return key;
    }

    public static boolean setCached(AdConfig10 config, boolean cached) {
        final long startTime = System.currentTimeMillis();
        config.cached = cached;
        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718886L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return cached;
    }

    /**
     * Collects the seven settings before an instance exists. Each with-method stores one value and
     * returns this so calls can be chained, for example forKey("k").withEnabled(true).build().
     */
    public static final class AdConfigBuilder {
        private String key;
        private boolean cached;
        private String pageUrl;
        private boolean visible;
        private AdLoader loader;
        private String label;
        private boolean enabled;

        /**
         * Only forKey calls this, so every builder starts with a key (possibly null) and all other
         * fields at their defaults.
         */
        private AdConfigBuilder(final String key) {
            this.key = key;
        }

        public static AdConfigBuilder forKey(final String key) {
            final long startTime = System.currentTimeMillis();
            final AdConfigBuilder builder = new AdConfigBuilder(key);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return builder;
        }

        public AdConfigBuilder withEnabled(final boolean enabled) {
            final long startTime = System.currentTimeMillis();
            this.enabled = enabled;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Replaces the key given to forKey; the last value set before build wins.
         */
        public AdConfigBuilder withKey(String key) {
            final long startTime = System.currentTimeMillis();
            this.key = key;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public AdConfigBuilder withCached(boolean cached) {
            final long startTime = System.currentTimeMillis();
            this.cached = cached;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public AdConfigBuilder withPageUrl(String pageUrl) {
            final long startTime = System.currentTimeMillis();
            this.pageUrl = pageUrl;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        public AdConfigBuilder withVisible(boolean visible) {
            final long startTime = System.currentTimeMillis();
            this.visible = visible;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Keeps the reference as is, so the built config shares the same loader object with the
         * builder.
         */
        public AdConfigBuilder withLoader(AdLoader loader) {
            final long startTime = System.currentTimeMillis();
            this.loader = loader;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }

        /**
         * Each call creates a new AdConfig10 from the builder's current values. One builder can
         * therefore produce several configs, and later with-calls do not affect configs already
         * built.
         */
        public AdConfig10 build() {
            final long startTime = System.currentTimeMillis();
            final AdConfig10 adConfig = new AdConfig10();
            // The order of these assignments does not matter, because each setter writes a
            // distinct field and none reads another.
            setKey(adConfig, key);
            setPageUrl(adConfig, pageUrl);
            setLabel(adConfig, label);
            setLoader(adConfig, loader);
            setEnabled(adConfig, enabled);
            setVisible(adConfig, visible);
            setCached(adConfig, cached);
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return adConfig;
        }

        /**
         * withLabel is the only way to give the builder a label; forKey leaves it null.
         */
        public AdConfigBuilder withLabel(String label) {
            final long startTime = System.currentTimeMillis();
            this.label = label;
            final long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718886L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return this;
        }
    }
}
