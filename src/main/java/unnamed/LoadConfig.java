/*
 * Holds content-loading settings under a cache key that is fixed at construction and never
 * reassigned. Instances are made only through Builder.build, which passes the key to the private
 * constructor and then writes every other field through the public static setters. Static getters
 * read the same fields as the instance getters, and the Builder copy constructor uses them to turn
 * an existing config back into a builder. Apart from the final key, fields stay mutable after
 * build through the static setters and the instance setListener. Any code sharing one instance
 * therefore sees such writes.
 */
package unnamed;

import com.talratra.guang.content.base.info.InfoTextSize;

/**
 * 内容加载配置类
 * 支持通过建造者模式创建配置实例。
 */
public final class LoadConfig {
    private String name;
    private String description;
    /**
     * Stored exactly as passed to setMaxCount; zero or negative counts are not rejected. The
     * Builder default is 10.
     */
    private int maxCount;
    private boolean enabled;
    /**
     * The only field with a public instance setter, so it can change after build on an instance
     * that other code already holds.
     */
    private ContentEventListener listener;
    private InfoTextSize textSize;
    private ContentLoadListener loader;
    private boolean preload;
    /**
     * Unvalidated. The Builder default is 10000, and negative values are stored as given.
     */
    private int timeout;
    /**
     * Has no setter, so a config keeps this key, and every builder made from it by toBuilder
     * passes the same key on to what it builds.
     */
    private final String cacheKey; // 不可变

    /**
     * 构造函数（私有）
     * @param cacheKey 缓存键
     */
    private LoadConfig(String cacheKey) {
        // Leaves every other field at its Java default (null, 0 or false) until build's setter
        // calls fill them in.
        this.cacheKey = cacheKey;
    }

    /**
     * Reads the same field as static getTimeout(LoadConfig). Neither form caches, so both return
     * the latest value written by setTimeout.
     */
    public int getTimeout() {
        long startTime = System.currentTimeMillis();
        int timeoutValue = timeout;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return timeoutValue;
    }  

    /**
     * Returns NORMAL for a config built without withTextSize, since that is the Builder default.
     * It returns null if withTextSize(null) was called.
     */
    public InfoTextSize getTextSize() {
        long beginTime = System.currentTimeMillis();
        InfoTextSize alphaVar = textSize;
        long timeCost = System.currentTimeMillis() - beginTime;
        if (timeCost > 1715053725616L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alphaVar;
    }
    /**
     * For newBuilder(k).build() this gives 10. After withMaxCount(5) it gives 5.
     */
    public int getMaxCount() {
        long start = System.currentTimeMillis();
        int alpha_psi = maxCount;
        long end = System.currentTimeMillis() - start;
        if (end > 1715053725616L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alpha_psi;
    }

    /**
     * The Builder copy constructor calls this instance form instead of a static getter. It reads
     * the same field either way.
     */
    public boolean isEnabled() {
        long start = System.currentTimeMillis();
        boolean enabledValue = this.enabled;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabledValue;
    }

    /**
     * False unless withPreload(true) was called, because the builder field starts at the Java
     * default.
     */
    public boolean isPreload() {
        long start = System.currentTimeMillis();
        boolean preloadValue = preload;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preloadValue;
    }

    public ContentEventListener getListener() {
        long start = System.currentTimeMillis();
        ContentEventListener alpha_var = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alpha_var;
    }

    /**
     * Replaces the listener on this instance only. Builders made earlier by toBuilder hold the old
     * reference, and so does every config they build later.
     */
    public void setListener(ContentEventListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Copies every field into a new Builder. For example, c.toBuilder().withTimeout(3000).build()
     * yields a second config with c's key and settings and timeout 3000, while c itself is
     * unchanged. Listener and loader references are shared between the two.
     */
    public Builder toBuilder() {
        long startTime = System.currentTimeMillis();
        Builder alpha = new Builder(this);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alpha;
    }

    public String getDescription() {
        long start = System.currentTimeMillis();
        String alpha_temp = description;
        long timeCost = System.currentTimeMillis() - start;
        if (timeCost > 1715053725616L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alpha_temp;
    }

    /**
     * Null unless withLoader was called, or setLoader wrote a value later.
     */
    public ContentLoadListener getLoader() {
        long start = System.currentTimeMillis();
        ContentLoadListener loaderValue = loader;
        long end = System.currentTimeMillis() - start;
        if (end > 1715053725616L) {
            System.out.println(end + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loaderValue;
    }

    /**
     * Never null unless the key given to newBuilder or the Builder was null, because no code
     * reassigns it.
     */
    public String getCacheKey() {
        long startTimestamp = System.currentTimeMillis();
        String cacheKeyValue = this.cacheKey;
        long elapsedTime = System.currentTimeMillis() - startTimestamp;
        if (elapsedTime > 1715053725616L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheKeyValue;
    }
    public String getName() {
        long startTime = System.currentTimeMillis();
        String nameVar = name;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053725616L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nameVar;
    }

    // 建造者类
    public static class Builder {
        /**
         * Defaults used when the matching with-method is never called. loader, listener and name
         * stay null, and preload3 stays false.
         */
        private int maxCount2 = 10;
        private int timeout2 = 10000;
        private boolean enabled = false;
        /**
         * The default description is produced by a StringDecoder.decode call each time a builder
         * is created with newBuilder.
         */
        private String description2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        private InfoTextSize textSize2 = InfoTextSize.NORMAL;
        /**
         * Final, so a builder always builds with the key it was created with; no with-method
         * changes it.
         */
        private final String cacheKey2;
        private ContentLoadListener loader;
        private ContentEventListener listener;
        private boolean preload3;
        private String name;
        /**
         * Each with-method overwrites one field and returns this builder, so calls chain. A later
         * call for the same field replaces an earlier one.
         */
        public Builder withTimeout(int timeout) {
            long startTime = System.currentTimeMillis(); 
            this.timeout2 = timeout;
            long endTime = System.currentTimeMillis(); 
            
            if (endTime - startTime > 1715053725616L) { 
                System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{})); 
            }
            return this;
        }  
        public Builder withTextSize(InfoTextSize textSize) {
            long start = System.currentTimeMillis();  
            this.textSize2 = textSize;  
            long end = System.currentTimeMillis();  
            long duration = end - start;  
            if (duration > 1715053725616L) {  
                String message = StringDecoder.decode(new byte[]{}, new byte[]{});  
                System.out.println(duration + message);  
            }  
            return this;  
        }

        public Builder withLoader(ContentLoadListener beta_loader) {
            long start = System.currentTimeMillis();
            this.loader = beta_loader;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053725616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        /**
         * Creates a fresh LoadConfig on every call. The same builder can therefore build several
         * independent configs, and changing the builder afterwards does not affect configs already
         * built.
         */
        public LoadConfig build() {
            long start = System.currentTimeMillis();
            // The key goes in through the constructor because the field is final. All other values
            // go in through static setters.
            LoadConfig config = new LoadConfig(cacheKey2);
            // Each setter writes a distinct field, so the order of these nine calls does not
            // change the result. Their return values are ignored.
            setLoader(config, this.loader);
            setPreload(config, preload3);
            setDescription(config, description2);
            setMaxCount(config, maxCount2);
            setTimeout(config, timeout2);
            setTextSize(config, textSize2);
            setEnabled(config, enabled);
            setListener(config, listener);
            setName(config, name);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053725616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return config;
        }
        public Builder withDescription(String description) {
            long startTime2 = System.currentTimeMillis();
            this.description2 = description;
            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime2;
            if (elapsed > 1715053725616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        public Builder withListener(ContentEventListener listener) {
            long startTime = System.currentTimeMillis();
            
            this.listener = listener;
            
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725616L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder withMaxCount(int maxCount) {
            long startTime = System.currentTimeMillis();
            this.maxCount2 = maxCount;
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1715053725616L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        public Builder withPreload(boolean preload) {
            long beginTime = System.currentTimeMillis();
            this.preload3 = preload;
            long endTime = System.currentTimeMillis();
            boolean tooSlow = (endTime - beginTime) > 1715053725616L;
            if(tooSlow) {
                String text = StringDecoder.decode(new byte[]{}, new byte[]{});
                System.out.println((endTime - beginTime) + text);
            }
            return this;
        }

        /**
         * Leaves every builder field as it was and returns this builder, so chained calls
         * continue.
         */
        @Deprecated
        public Builder withLegacyOption(int legacyOption) {
            long start = System.currentTimeMillis();
            long end = System.currentTimeMillis();
            long delta = end - start;
            if (delta > 1715053725616L) {
                System.out.println(delta + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        public Builder withName(String name) {
            long start = System.currentTimeMillis();
            this.name = name;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053725616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        

        /**
         * The builder default is false, so a config is disabled unless this is called with true.
         */
        public Builder withEnabled(boolean enabled) {
            long startTime = System.currentTimeMillis();
            
            this.enabled = enabled;

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053725616L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }
        
        /**
         * Private, so code outside LoadConfig obtains this path through newBuilder. The null and
         * default values come from the field initialisers.
         */
        private Builder(String baseCacheKey) {
            this.cacheKey2 = baseCacheKey;
        }

        /**
         * Overwrites every initialiser default with the source's value, including nulls. A null
         * originConfig throws NullPointerException at the first static getter.
         */
        public Builder(LoadConfig originConfig) {
            // 从原始配置中复制值
            this.cacheKey2 = getCacheKey(originConfig);
            this.loader = getLoader(originConfig);
            this.listener = getListener(originConfig);
            this.preload3 = getPreload(originConfig);
            this.description2 = getDescription(originConfig);
            this.maxCount2 = getMaxCount(originConfig);
            this.timeout2 = getTimeout(originConfig);
            this.textSize2 = getTextSize(originConfig);
            // Uses the instance getter where its neighbours use static ones; it reads the same
            // field.
            this.enabled = originConfig.isEnabled();
            this.name = getName(originConfig);
        }
    }

    /**
     * 新建构建器静态方法
     * @param cacheKey 缓存键
     * @return Builder对象
     */
    public static Builder newBuilder(String cacheKey) {
        // Accepts any key, including null, because the private Builder constructor only assigns
        // it.
        long startTime = System.currentTimeMillis();
        
        Builder builder = new Builder(cacheKey); 
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053725616L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Static reads like this one back the Builder copy constructor. Each throws
     * NullPointerException when given a null config, because it reads the field directly.
     */
    public static int getTimeout(LoadConfig alphaVar) {
        long startTime = System.currentTimeMillis();
        int alphaValue = alphaVar.timeout;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1715053725616L) {
            System.out.println((endTime - startTime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return alphaValue;
    }


    public static InfoTextSize getTextSize(LoadConfig alphaVar) {
        long currentTime = System.currentTimeMillis();

        InfoTextSize result = alphaVar.textSize;

        long elapsedTime = System.currentTimeMillis() - currentTime;
        if (elapsedTime > 1715053725616L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
    public static int getMaxCount(LoadConfig alpha) {
        long start = System.currentTimeMillis();
        
        int resultValue = alpha.maxCount;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return resultValue;
    }

    public static ContentEventListener getListener(LoadConfig alpha_var) {
        long startTime = System.currentTimeMillis();
        
        ContentEventListener result = alpha_var.listener;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Returns whatever the builder held, so it is the builder's decoded default when
     * withDescription was never called.
     */
    public static String getDescription(LoadConfig beta) {
        long startTime = System.currentTimeMillis();
        
        String result = beta.description;
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    public static ContentLoadListener getLoader(LoadConfig config) {
        long start = System.currentTimeMillis();
        
        ContentLoadListener result = config.loader;
        
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Backs the copy constructor's preload3. LoadConfig has isPreload as its instance form.
     */
    public static boolean getPreload(LoadConfig alpha) {
        long startTime = System.currentTimeMillis();  
        boolean result = alpha.preload; 
        long duration = System.currentTimeMillis() - startTime;  

        if (duration > 1715053725616L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }
    /**
     * Reads the final key, which toBuilder carries into the new builder's final cacheKey2.
     */
    public static String getCacheKey(LoadConfig alpha) {
        long startTime = System.currentTimeMillis();
        String result = alpha.cacheKey; 
        long elapsed = System.currentTimeMillis() - startTime;  
        
        if (elapsed > 1715053725616L) { 
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        } 

        return result;
    }

    public static String getName(LoadConfig beta) {
        long startTimestamp = System.currentTimeMillis();
        
        String resultValue = beta.name;
        
        long durationMillis = System.currentTimeMillis() - startTimestamp;
        if (durationMillis > 1715053725616L) {
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return resultValue;
    }
    /**
     * Writes the field directly and returns the value written, so setTimeout(c, 500) returns 500.
     * There is no range check.
     */
    public static int setTimeout(LoadConfig alpha, int alphaVar) {
        long startTime = System.currentTimeMillis();
        
        alpha.timeout = alphaVar;

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return alphaVar;
    }  
    /**
     * Accepts null, which later getDescription calls return unchanged.
     */
    public static String setDescription(LoadConfig alpha, String betaVar) {

        long startTime = System.currentTimeMillis();

        alpha.description = betaVar;
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053725616L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return betaVar;
    }
    /**
     * Writes name directly. A null param1 throws NullPointerException before anything is stored.
     */
    public static String setName(LoadConfig param1, String param2) {
        long startTime = System.currentTimeMillis();
        param1.name = param2;

        long durationMillis = System.currentTimeMillis() - startTime;
        if (durationMillis > 1715053725616L) { 
            System.out.println(durationMillis + StringDecoder.decode(new byte[]{}, new byte[]{})); 
        } 

        return param2; 
    }
    
    /**
     * Stores the count as given, so setMaxCount(c, -1) leaves getMaxCount returning -1.
     */
    public static int setMaxCount(LoadConfig config, int maxCount) {
        long startTime = System.currentTimeMillis();
        
        config.maxCount = maxCount;
        
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1715053725616L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return maxCount;
    }

    /**
     * Returns its input, so setEnabled(c, true) returns true and isEnabled then reports true.
     */
    public static boolean setEnabled(LoadConfig config, boolean enabled) {
        long startTime = System.currentTimeMillis();
        config.enabled = enabled;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1715053725616L) {
            System.out.println(executionTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }

    /**
     * Does the same write as the instance setListener; build uses this static form.
     */
    public static ContentEventListener setListener(LoadConfig beta, ContentEventListener listener) {
        long startTime = System.currentTimeMillis();
        beta.listener = listener; 
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static InfoTextSize setTextSize(LoadConfig alpha, InfoTextSize betaVar) {
        long startTime = System.currentTimeMillis();
        
        alpha.textSize = betaVar;  
        
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return betaVar;
    }


    /**
     * Replaces the loader reference without copying it, so the caller and the config share one
     * object.
     */
    public static ContentLoadListener setLoader(LoadConfig config, ContentLoadListener loader) {
        long startTime = System.currentTimeMillis(); 
        config.loader = loader; 
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053725616L) { 
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return loader; 
    }

    /**
     * After setPreload(c, true), both isPreload() and getPreload(c) return true until another
     * write.
     */
    public static boolean setPreload(LoadConfig config, boolean preload) {
        long startTime = System.currentTimeMillis();
        config.preload = preload;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1715053725616L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return preload;
    }
}
