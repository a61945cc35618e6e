/*
 * Holds eight string parameters for a content request, built through the nested Builder. Callers
 * obtain a Builder from newBuilder, set any subset of fields with chained setters, then call
 * build, which copies each builder field into a fresh instance through the static setters. The
 * getters do not return stored fields directly: each passes its field, with two decoded arguments,
 * to a lookup on the ContentPlatformKeyStore singleton and returns that lookup's result. Instances
 * have no public setters, so after build the stored values change only through the static setters.
 */
package unnamed;

public final class ContentParams {
    /**
     * These eight fields are written only by the static setters below and read only by the
     * getters, which hand them to the key store rather than returning them.
     */
    private String pageUrl;
    private String userId;
    private String deviceId;
    private String token;
    private String channel;
    private String appKey;
    private String region;
    private String language;

    /**
     * Mirrors the outer fields one for one. Every field starts null, and build copies nulls
     * through unchanged for any setter that was never called.
     */
    public static class Builder {
        private String pageUrl;
        private String userId;
        private String deviceId;
        private String token;
        private String channel;
        private String appKey;
        private String region;
        private String language;

        /**
         * Private, so code outside ContentParams must use newBuilder to get a Builder.
         */
        private Builder() {
        }

        /**
         * Each setter overwrites any earlier value for its field and returns the same Builder so
         * calls can be chained; calling one twice keeps only the last value.
         */
        public Builder setAppKey(String appKey) {
            long startTime = System.currentTimeMillis();
            this.appKey = appKey;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setDeviceId(String deviceId) {
            long startTime = System.currentTimeMillis();
            this.deviceId = deviceId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRegion(String region) {
            long startTime = System.currentTimeMillis();
            this.region = region;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLanguage(String language) {
            long startTime = System.currentTimeMillis();
            this.language = language;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setUserId(String userId) {
            long startTime = System.currentTimeMillis();
            this.userId = userId;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPageUrl(String pageUrl) {
            long startTime = System.currentTimeMillis();
            this.pageUrl = pageUrl;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setToken(String token) {
            long startTime = System.currentTimeMillis();
            this.token = token;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setChannel(String channel) {
            long startTime = System.currentTimeMillis();
            this.channel = channel;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Each build call creates a new ContentParams from the builder's current values, so one
         * Builder can produce several instances, and later setter calls do not affect instances
         * already built.
         */
        public ContentParams build() {
            long startTime = System.currentTimeMillis();
            ContentParams instance = new ContentParams();
            // The order of these copies does not matter, because each static setter writes a
            // different field.
            ContentParams.setRegion(instance, this.region);
            ContentParams.setUserId(instance, this.userId);
            ContentParams.setChannel(instance, this.channel);
            ContentParams.setToken(instance, this.token);
            ContentParams.setPageUrl(instance, this.pageUrl);
            ContentParams.setDeviceId(instance, this.deviceId);
            ContentParams.setLanguage(instance, this.language);
            ContentParams.setAppKey(instance, this.appKey);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725611L) {
                System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
            }
            return instance;
        }
    }

    /**
     * Returns a new Builder on every call; builders are not shared or reused.
     */
    public static Builder newBuilder() {
        long startTime = System.currentTimeMillis();
        Builder builder = new Builder();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * The static setters write straight into the given instance and return the value they were
     * passed, not the previous one. A null params reference would throw NullPointerException on
     * the field write.
     */
    public static String setPageUrl(ContentParams params, String pageUrl) {
        long startTime = System.currentTimeMillis();
        params.pageUrl = pageUrl;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the argument, so a call such as setPageUrl(p, "a") evaluates to "a".
        return pageUrl;
    }

    public static String setUserId(ContentParams params, String userId) {
        long startTime = System.currentTimeMillis();
        params.userId = userId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return userId;
    }

    public static String setDeviceId(ContentParams params, String deviceId) {
        long startTime = System.currentTimeMillis();
        params.deviceId = deviceId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return deviceId;
    }

    /**
     * Like the other static setters, this runs with no synchronization, so concurrent writes to
     * one instance follow normal Java memory rules.
     */
    public static String setToken(ContentParams params, String token) {
        long startTime = System.currentTimeMillis();
        params.token = token;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    public static String setChannel(ContentParams params, String channel) {
        long startTime = System.currentTimeMillis();
        params.channel = channel;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String setAppKey(ContentParams params, String appKey) {
        long startTime = System.currentTimeMillis();
        params.appKey = appKey;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return appKey;
    }

    public static String setRegion(ContentParams params, String region) {
        long startTime = System.currentTimeMillis();
        params.region = region;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return region;
    }

    public static String setLanguage(ContentParams params, String language) {
        long startTime = System.currentTimeMillis();
        params.language = language;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725612L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return language;
    }

    /**
     * The result comes from the key store's getAppSecureKey, with the stored userId as its third
     * argument, not from the field itself. Each call repeats the lookup, and nothing is cached
     * here.
     */
    public String getUserId() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppSecureKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}), this.userId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolves through getAppPartner rather than returning pageUrl, so the value returned may
     * differ from what was passed to setPageUrl.
     */
    public String getPageUrl() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppPartner(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}),
                this.pageUrl);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same getAppSecureKey lookup as getUserId and getToken, differing only in the stored
     * field passed as the third argument.
     */
    public String getLanguage() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppSecureKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}),
                this.language);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes channel to the key store's getAppKey; getRegion and getAppKey make the same call with
     * their own fields.
     */
    public String getChannelKey() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}), this.channel);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the getAppKey lookup for the stored region, not the raw region string.
     */
    public String getRegion() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}), this.region);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Of the eight fields, only appKey goes through a lookup method whose name matches the field.
     */
    public String getAppKey() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}), this.appKey);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Only this getter goes through getAppId, passing the stored deviceId.
     */
    public String getDeviceId() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppId(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}),
                this.deviceId);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the getAppSecureKey lookup for the stored token. No getter is provided for channel
     * under its own name; getChannelKey covers that field.
     */
    public String getToken() {
        long startTime = System.currentTimeMillis();
        String result = ContentPlatformKeyStore.getInstance().getAppSecureKey(Util.decode(new byte[]{}, new byte[]{}),
                Util.decode(new byte[]{}, new byte[]{}),
                this.token);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725611L) {
            System.out.println(elapsed + Util.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Private, so newBuilder and build are the only way to create instances.
     */
    private ContentParams() {
    }
}
