/*
 * Holds whether data content is enabled and which ContentParams source supplies it. Instances come
 * from ContentOptionsBuilder: it collects both values through chained with-calls, and build()
 * creates a fresh object and copies them in through the static setters. Those setters are public,
 * so a built object's values can still be overwritten afterwards. Each method times itself in a
 * finally block and prints the elapsed milliseconds only above a fixed threshold.
 */
package unnamed;

/**
 * Configuration of data content and its source.
 */
public final class ContentOptions {
    /**
     * Whether data content is enabled.
     */
    private boolean enabled;

    /**
     * Data content source.
     */
    private ContentParams source;

    /**
     * Private, so instances come only from the builder's build().
     */
    private ContentOptions() {
    }

    /**
     * 创建builder
     *
     * @return builder对象
     */
    public static ContentOptionsBuilder newBuilder() {
        // Each call returns a new builder whose enabled is false and source is null until set.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return new ContentOptionsBuilder();
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725613L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否开启
     *
     * @param enabled 开启标志位
     */
    public static boolean setEnabled(ContentOptions contentOptions, boolean enabled) {
        // Static and public, so the builder or any caller can overwrite the flag on a given
        // instance; it returns the stored value rather than the options object, and a null
        // contentOptions throws NullPointerException.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            contentOptions.enabled = enabled;
            return enabled;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725613L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 设置source
     *
     * @param source source对象
     */
    public static ContentParams setSource(ContentOptions contentOptions, ContentParams source) {
        // Stores the reference as given, null included, and returns that same reference.
        long currentTimeMillis = System.currentTimeMillis();
        try {
            contentOptions.source = source;
            return source;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725613L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 是否Enabled
     *
     * @return 是否Enabled 是/不是 true/false
     */
    public boolean isEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            return enabled;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725613L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * 获取source
     *
     * @return 返回source对象
     */
    public ContentParams getSource() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Null when the builder was never given a source.
            return source;
        } finally {
            long putMills = System.currentTimeMillis() - currentTimeMillis;
            if (putMills > 1715053725613L) {
                System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Builder of ContentOptions
     */
    public static class ContentOptionsBuilder {

        /**
         * Whether data content is enabled.
         */
        private boolean enabled;
        /**
         * Data content source.
         */
        private ContentParams source;

        /**
         * Private, so newBuilder() is the only way to get a builder.
         */
        private ContentOptionsBuilder() {
        }

        /**
         * 设置是否开启
         *
         * @param enabled 开启标志位
         * @return build对象本身
         */
        public ContentOptionsBuilder withEnabled(boolean enabled) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Returns this for chaining; calling it again simply overwrites the earlier value.
                this.enabled = enabled;
                return this;
            } finally {
                long putMills = System.currentTimeMillis() - currentTimeMillis;
                if (putMills > 1715053725613L) {
                    System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 设置source
         *
         * @param source source对象
         * @return build对象
         */
        public ContentOptionsBuilder withSource(ContentParams source) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                this.source = source;
                return this;
            } finally {
                long putMills = System.currentTimeMillis() - currentTimeMillis;
                if (putMills > 1715053725613L) {
                    System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }

        /**
         * 创建一个ContentOptions对象
         *
         * @return ContentOptions对象
         */
        public ContentOptions build() {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // Each build() yields a distinct ContentOptions, and the builder keeps its values,
                // so calling it again gives another object with the same flag and the same
                // ContentParams reference.
                ContentOptions contentOptions = new ContentOptions();
                setSource(contentOptions, source);
                setEnabled(contentOptions, enabled);
                return contentOptions;
            } finally {
                long putMills = System.currentTimeMillis() - currentTimeMillis;
                if (putMills > 1715053725613L) {
                    System.out.println(putMills + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }
    }
}
