/*
 * Carries one request's values: a callback, a boxed ratio, an int count, a String-to-Double score
 * map, an int level, an enabled flag and three strings. Callers get a Builder from newBuilder,
 * chain its setters, then call build, which creates a new instance and writes the values into it
 * through this class's public static setters. Each static setter assigns one private field and
 * returns the value it was given. The instance getters read those fields back, and hasScores and
 * hasNoScores combine the level with the map. The only static fields are the state constants, used
 * by the stateless helpers stateName and isActiveState.
 */
package unnamed;

import java.util.Map;

public class AdRequest3 {
    /**
     * State codes read by stateName and isActiveState. isActiveState tests only STATE_ACTIVE (1),
     * and stateName returns the empty string for any code outside 0 to 3.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_DONE = 3;
    /**
     * Callback written by setPage or by the builder's setPage and setListener. It is held as given
     * and stays null if the builder never set it.
     */
    private ConfigCallback page;
    /**
     * Boxed, so an unset value stays null instead of becoming 0.0.
     */
    private Double ratio;
    private int count;
    /**
     * Stored by reference. hasScores and hasNoScores treat a null map and an empty map alike, as
     * holding no scores.
     */
    private Map<String, Double> scores;
    /**
     * Only the value 1 matters to isLevelOne, hasScores and hasNoScores. An instance built without
     * setLevel holds 0.
     */
    private int level;
    private boolean enabled;
    private String title;
    private String label;
    private String key;

    // Every method times itself and logs only when the elapsed time is implausibly large.
    public static String stateName(int i) {
        // Each of the four known codes has its own branch, which decodes and returns its own name.
        // Any other code, such as 5 or -1, skips decoding and takes the final branch. Adding a
        // state therefore means adding a whole branch, timing included.
        long currentTimeMillis = System.currentTimeMillis();
        if (i == 0) {
            String name = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            // The elapsed value is the difference of two wall-clock readings. If the clock is set
            // back between the readings it can be negative, which never passes this comparison, so
            // nothing is printed.
            if (currentTimeMillis2 > 1715053718651L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name;
        } else if (i == 1) {
            String name2 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1715053718651L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name2;
        } else if (i == 2) {
            String name3 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1715053718651L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name3;
        } else if (i == 3) {
            String name4 = StringDecoder.decode(new byte[]{}, new byte[]{});
            long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis5 > 1715053718651L) {
                System.out.println(currentTimeMillis5 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return name4;
        } else {
            long currentTimeMillis6 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis6 > 1715053718651L) {
                System.out.println(currentTimeMillis6 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // Unknown codes get a literal empty string rather than a decoded one.
            return "";
        }
    }

    /**
     * The only way to get a Builder from outside, because the Builder constructor is private. Each
     * call returns a fresh Builder that shares no state with earlier ones.
     */
    public static Builder newBuilder() {
        long currentTimeMillis = System.currentTimeMillis();
        Builder builder = new Builder();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * The static setters take their target explicitly and assign straight to its private field.
     * They return the argument so a call can serve as an expression, and build relies on them to
     * fill a new instance. A null target throws NullPointerException at the assignment, before the
     * timing check runs.
     */
    public static String setTitle(AdRequest3 adRequest3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.title = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public static boolean setEnabled(AdRequest3 adRequest3, boolean z) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.enabled = z;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Overwrites any earlier label on the same instance; nothing else is changed.
     */
    public static String setLabel(AdRequest3 adRequest3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.label = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * True only for code 1, the value of STATE_ACTIVE. For example, 2 (STATE_PAUSED) and 3
     * (STATE_DONE) both give false.
     */
    public static boolean isActiveState(int i) {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = i == 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Keeps null as null, so getRatio can later return null instead of zero.
     */
    public static Double setRatio(AdRequest3 adRequest3, Double d) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.ratio = d;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Replaces the held callback. The previous one is simply dropped and is not called.
     */
    public static ConfigCallback setPage(AdRequest3 adRequest3, ConfigCallback requestListener2) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.page = requestListener2;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestListener2;
    }

    public static String setKey(AdRequest3 adRequest3, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.key = str;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Any int is accepted. Only the value 1 turns on isLevelOne, and with it the checks in
     * hasScores and hasNoScores.
     */
    public static int setLevel(AdRequest3 adRequest3, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.level = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * There is no range check, so negative counts are stored as given.
     */
    public static int setCount(AdRequest3 adRequest3, int i) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.count = i;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * The parameter is a raw Map, so the compiler does not check that keys are String and values
     * Double. A mismatched map is stored anyway and fails with ClassCastException only when a
     * caller reads an entry from getScores as a Double.
     */
    public static Map setScores(AdRequest3 adRequest3, Map map) {
        long currentTimeMillis = System.currentTimeMillis();
        adRequest3.scores = map;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * Returns the field as stored; no default is substituted for null.
     */
    public String getKey() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.key;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public String getLabel() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.label;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean z = this.enabled;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public int getLevel() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.level;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Returns the stored map itself, not a copy. Entries a caller adds or removes through it
     * change what hasScores and hasNoScores report afterward.
     */
    public Map<String, Double> getScores() {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, Double> map = this.scores;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    /**
     * May return null, and unboxing that result without a check throws NullPointerException.
     */
    public Double getRatio() {
        long currentTimeMillis = System.currentTimeMillis();
        Double d = this.ratio;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return d;
    }

    /**
     * Returns 0 when the builder never set a count.
     */
    public int getCount() {
        long currentTimeMillis = System.currentTimeMillis();
        int i = this.count;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public ConfigCallback getPage() {
        long currentTimeMillis = System.currentTimeMillis();
        ConfigCallback requestListener2 = this.page;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestListener2;
    }

    public String getTitle() {
        long currentTimeMillis = System.currentTimeMillis();
        String str = this.title;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    public boolean hasScores() {
        long currentTimeMillis = System.currentTimeMillis();
        // True only when level is 1 and the map is non-null and non-empty. The null test comes
        // first, so size is never called on null. With level 1 and a map holding one entry the
        // result is true. With level 1 and an empty map, or with any other level, it is false.
        boolean z = isLevelOne() && getScores() != null && getScores().size() != 0;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean hasNoScores() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is not the negation of hasScores, because both return false when level is not 1.
        // With level 1, a null or empty map gives true. With the builder default level 0 it gives
        // false, whatever the map holds.
        boolean z = isLevelOne() && (getScores() == null || getScores().size() == 0);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public boolean isLevelOne() {
        long currentTimeMillis = System.currentTimeMillis();
        // Shared gate for hasScores and hasNoScores, so changing it changes both.
        boolean z = this.level == 1;
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053718651L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    /**
     * Collects values in mutable fields until build is called. Setters return this so calls can
     * chain, and setting a field twice keeps only the last value. One Builder can call build
     * several times. Each instance gets whatever the fields hold at that moment, and those
     * instances share the same map and callback objects.
     */
    public static final class Builder {
        private ConfigCallback page;
        private Double ratio;
        private int count;
        private Map<String, Double> scores;
        private int level;
        /**
         * Set explicitly to false, the same as the language default. level and count start at 0
         * and the object fields start at null.
         */
        private boolean enabled = false;
        private String title;
        private String label;
        private String key;

        /**
         * Private, so instances come only from AdRequest3.newBuilder.
         */
        private Builder() {
        }

        public Builder setEnabled(boolean z) {
            long currentTimeMillis = System.currentTimeMillis();
            this.enabled = z;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Stores the caller's map reference. Later changes to that map show through every instance
         * built from this Builder.
         */
        public Builder setScores(Map<String, Double> map) {
            long currentTimeMillis = System.currentTimeMillis();
            this.scores = map;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setTitle(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.title = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setLabel(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.label = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setKey(String str) {
            long currentTimeMillis = System.currentTimeMillis();
            this.key = str;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Accepts any int. Built instances treat only 1 specially.
         */
        public Builder setLevel(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.level = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setRatio(Double d) {
            long currentTimeMillis = System.currentTimeMillis();
            this.ratio = d;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setPage(ConfigCallback requestListener2) {
            long currentTimeMillis = System.currentTimeMillis();
            this.page = requestListener2;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder setCount(int i) {
            long currentTimeMillis = System.currentTimeMillis();
            this.count = i;
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Alias that writes the same field as setTitle. If both are called, the later call wins.
         */
        public Builder setRequestId(String requestId) {
            return setTitle(requestId);
        }

        /**
         * Alias that writes the same field as setLabel. If both are called, the later call wins.
         */
        public Builder setPlaceId(String placeId) {
            return setLabel(placeId);
        }

        /**
         * Alias that writes the same field as setKey. If both are called, the later call wins.
         */
        public Builder setAdUnitId(String adUnitId) {
            return setKey(adUnitId);
        }

        /**
         * Alias for setRatio. Passing null leaves the ratio unset.
         */
        public Builder setPrice(Double price) {
            return setRatio(price);
        }

        /**
         * Alias for setLevel. Passing 1 is what makes hasScores and hasNoScores able to return
         * true on the built instance.
         */
        public Builder setStrategy(int strategy) {
            return setLevel(strategy);
        }

        /**
         * Alias for setScores. Unlike the static setter on AdRequest3, this one keeps the generic
         * type check.
         */
        public Builder setPrices(Map<String, Double> prices) {
            return setScores(prices);
        }

        /**
         * Alias for setPage; the later of the two calls decides the callback.
         */
        public Builder setListener(ConfigCallback listener) {
            return setPage(listener);
        }

        /**
         * Creates a new instance on every call and writes the Builder's current values into it
         * through AdRequest3's static setters, discarding their return values. No value is
         * required and none is validated, so anything never set arrives as null, 0 or false. Each
         * setter touches only its own field, so the order of these calls does not change the
         * result.
         */
        public AdRequest3 build() {
            long currentTimeMillis = System.currentTimeMillis();
            AdRequest3 adRequest3 = new AdRequest3();
            AdRequest3.setPage(adRequest3, this.page);
            AdRequest3.setRatio(adRequest3, this.ratio);
            AdRequest3.setScores(adRequest3, this.scores);
            AdRequest3.setCount(adRequest3, this.count);
            AdRequest3.setKey(adRequest3, this.title);
            AdRequest3.setTitle(adRequest3, this.label);
            AdRequest3.setLabel(adRequest3, this.key);
            AdRequest3.setLevel(adRequest3, this.level);
            AdRequest3.setEnabled(adRequest3, this.enabled);
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1715053718650L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // The instance is fully written before it is returned, and later Builder calls do not
            // reach it except through the shared map and callback references.
            return adRequest3;
        }
    }
}
