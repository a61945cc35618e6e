/*
 * Holds a fixed set of request settings (a URL, several boolean flags, a retry count and four
 * callback references) that are assembled through the nested fluent Builder. Callers start with
 * builder(url), chain Builder setters that each store one value and return the same Builder, then
 * call build(). build() makes an empty instance through the Sentinel constructor and copies each
 * Builder field into it through the public static two-argument setters. Those setters write
 * straight into the given instance's field and return the value they were given. After building,
 * values are read through the getters and can still be changed through those static setters.
 */
package unnamed;

// Every accessor times itself and prints a decoded message when the elapsed time exceeds the threshold.
public final class RequestOptions2 {
   /**
    * No field here has an initializer, so an instance from the private constructor holds false, 0
    * and null until build() copies the Builder's values in.
    */
   private boolean enabled;
   private boolean debug;
   private PlaybackListener errorListener;
   private ResultCallback12 transformer;
   private boolean cacheable;
   private TrackingCallback executor;
   private int retries;
   private boolean secure;
   private StateListener4 loader;
   private boolean keepAlive;
   /**
    * Not final here, although the Builder keeps its copy final, so setUrl can replace it after
    * building.
    */
   private String url;
   private boolean followRedirects;

   /**
    * The Sentinel argument is never read, and build() passes null; the new instance holds Java
    * defaults for every field, not the Builder defaults.
    */
   public RequestOptions2(Sentinel sentinel) {
      this();
   }

   /**
    * Static mutator used by Builder.build(): it writes into the given instance and returns the
    * value it received, not the previous one. A null options throws NullPointerException at the
    * field write.
    */
   public static boolean setEnabled(RequestOptions2 options, boolean enabled) {
      long startTime = System.currentTimeMillis();
      options.enabled = enabled;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return enabled;
   }

   /**
    * The new Builder starts with cacheable, followRedirects, keepAlive, secure and enabled true,
    * debug false, retries 0 and all callback references null. The url is fixed here because the
    * Builder has no url setter.
    */
   public static Builder builder(String url) {
      long startTime = System.currentTimeMillis();
      Builder builder = new Builder(url, null);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return builder;
   }

   /**
    * Like the other static setters, this returns its argument rather than the instance, so these
    * calls cannot be chained; each one takes options explicitly.
    */
   public static boolean setSecure(RequestOptions2 options, boolean secure) {
      long startTime = System.currentTimeMillis();
      options.secure = secure;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return secure;
   }

   /**
    * Stores the reference as given, so the built instance and the Builder point at the same
    * transformer object; null is accepted and clears the field.
    */
   public static ResultCallback12 setTransformer(RequestOptions2 options, ResultCallback12 transformer) {
      long startTime = System.currentTimeMillis();
      options.transformer = transformer;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return transformer;
   }

   /**
    * The only place a url is written after construction; the value is not checked, so null or an
    * empty string is stored as is.
    */
   public static String setUrl(RequestOptions2 options, String url) {
      long startTime = System.currentTimeMillis();
      options.url = url;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return url;
   }

   /**
    * Assigns the reference only; the loader object is not called or inspected here.
    */
   public static StateListener4 setLoader(RequestOptions2 options, StateListener4 loader) {
      long startTime = System.currentTimeMillis();
      options.loader = loader;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   /**
    * A null errorListener is stored unchanged, and getErrorListener then returns null, so readers
    * must check before using it.
    */
   public static PlaybackListener setErrorListener(RequestOptions2 options, PlaybackListener errorListener) {
      long startTime = System.currentTimeMillis();
      options.errorListener = errorListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return errorListener;
   }

   /**
    * No range check: a negative or very large value is stored and returned exactly as given.
    * Example: setRetries(o, -1) returns -1, and getRetries() then yields -1.
    */
   public static int setRetries(RequestOptions2 options, int retries) {
      long startTime = System.currentTimeMillis();
      options.retries = retries;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return retries;
   }

   public static boolean setKeepAlive(RequestOptions2 options, boolean keepAlive) {
      long startTime = System.currentTimeMillis();
      options.keepAlive = keepAlive;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return keepAlive;
   }

   /**
    * Shares the passed reference, so later changes to that executor object's own state are visible
    * through getExecutor().
    */
   public static TrackingCallback setExecutor(RequestOptions2 options, TrackingCallback executor) {
      long startTime = System.currentTimeMillis();
      options.executor = executor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return executor;
   }

   public static boolean setFollowRedirects(RequestOptions2 options, boolean followRedirects) {
      long startTime = System.currentTimeMillis();
      options.followRedirects = followRedirects;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return followRedirects;
   }

   public static boolean setDebug(RequestOptions2 options, boolean debug) {
      long startTime = System.currentTimeMillis();
      options.debug = debug;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return debug;
   }

   /**
    * build() calls this with the Builder value, which defaults to true, so an instance built
    * without setCacheable reports isCacheable() true.
    */
   public static boolean setCacheable(RequestOptions2 options, boolean cacheable) {
      long startTime = System.currentTimeMillis();
      options.cacheable = cacheable;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cacheable;
   }

   /**
    * Reads the field into a local before returning it; the value comes either from build() or from
    * a later setUrl call on this instance.
    */
   public String getUrl() {
      long startTime = System.currentTimeMillis();
      String url = this.url;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return url;
   }

   /**
    * Built instances report true by default because the Builder starts secure as true; an instance
    * made directly with the Sentinel constructor starts false.
    */
   public boolean isSecure() {
      long startTime = System.currentTimeMillis();
      boolean secure = this.secure;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return secure;
   }

   public TrackingCallback getExecutor() {
      long startTime = System.currentTimeMillis();
      TrackingCallback executor = this.executor;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return executor;
   }

   public boolean isFollowRedirects() {
      long startTime = System.currentTimeMillis();
      boolean followRedirects = this.followRedirects;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return followRedirects;
   }

   public boolean isCacheable() {
      long startTime = System.currentTimeMillis();
      boolean cacheable = this.cacheable;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cacheable;
   }

   /**
    * Built instances report 0 unless retries was set, because the Builder constructor never
    * assigns that field.
    */
   public int getRetries() {
      long startTime = System.currentTimeMillis();
      int retries = this.retries;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return retries;
   }

   public StateListener4 getLoader() {
      long startTime = System.currentTimeMillis();
      StateListener4 loader = this.loader;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return loader;
   }

   /**
    * Returns the value copied by build() or the one last written through setDebug.
    */
   public boolean isDebug() {
      long startTime = System.currentTimeMillis();
      boolean debug = this.debug;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return debug;
   }

   public boolean isEnabled() {
      long startTime = System.currentTimeMillis();
      boolean enabled = this.enabled;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return enabled;
   }

   public ResultCallback12 getTransformer() {
      long startTime = System.currentTimeMillis();
      ResultCallback12 transformer = this.transformer;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return transformer;
   }

   public PlaybackListener getErrorListener() {
      long startTime = System.currentTimeMillis();
      PlaybackListener errorListener = this.errorListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return errorListener;
   }

   public boolean isKeepAlive() {
      long startTime = System.currentTimeMillis();
      boolean keepAlive = this.keepAlive;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1715053725635L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return keepAlive;
   }

   /**
    * Private, so code outside the class creates an instance through the Sentinel constructor;
    * every field starts at its Java default.
    */
   private RequestOptions2() {
   }

   /**
    * Mutable collector of settings. Each setter overwrites one field and returns this for
    * chaining. build() may be called repeatedly, and each call produces a new RequestOptions2 with
    * the current values.
    */
   public static class Builder {
      private PlaybackListener errorListener;
      private ResultCallback12 transformer;
      private TrackingCallback executor;
      private int retries;
      private StateListener4 loader;
      private boolean cacheable;
      private boolean followRedirects;
      private boolean keepAlive;
      private boolean secure;
      private boolean enabled;
      private boolean debug;
      /**
       * Final and assigned only in the constructor, so every instance built from one Builder gets
       * the same url.
       */
      private final String url;

      /**
       * Public way to get a Builder; the Sentinel argument is ignored, and builder(url) passes
       * null.
       */
      public Builder(String url, Sentinel sentinel) {
         this(url);
      }

      /**
       * Sets the defaults a built instance inherits: five flags true and debug false. retries
       * stays 0 and the four callback references stay null because they are not assigned.
       */
      private Builder(String url) {
         this.cacheable = true;
         this.followRedirects = true;
         this.keepAlive = true;
         this.secure = true;
         this.enabled = true;
         this.debug = false;
         this.url = url;
      }

      /**
       * Overwrites any earlier value, so the last call before build() wins.
       */
      public Builder setFollowRedirects(boolean followRedirects) {
         long startTime = System.currentTimeMillis();
         this.followRedirects = followRedirects;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      public Builder setExecutor(TrackingCallback executor) {
         long startTime = System.currentTimeMillis();
         this.executor = executor;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * No validation, so any int, including a negative one, reaches the built instance unchanged.
       */
      public Builder setRetries(int retries) {
         long startTime = System.currentTimeMillis();
         this.retries = retries;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Copies all twelve Builder fields into a blank instance, one static setter per field. Each
       * setter writes a different field, so call order does not change the result. The Builder
       * itself is not modified, so later Builder changes do not reach instances already built, but
       * callback objects are shared by reference.
       */
      public RequestOptions2 build() {
         long startTime = System.currentTimeMillis();
         // Starts from Java defaults, so a field left out of the copies below would keep false, 0
         // or null instead of the Builder default.
         RequestOptions2 options = new RequestOptions2(null);
         RequestOptions2.setTransformer(options, this.transformer);
         RequestOptions2.setLoader(options, this.loader);
         RequestOptions2.setCacheable(options, this.cacheable);
         RequestOptions2.setFollowRedirects(options, this.followRedirects);
         RequestOptions2.setKeepAlive(options, this.keepAlive);
         RequestOptions2.setEnabled(options, this.enabled);
         RequestOptions2.setSecure(options, this.secure);
         RequestOptions2.setRetries(options, this.retries);
         RequestOptions2.setDebug(options, this.debug);
         // The url comes from the final field fixed when this Builder was constructed.
         RequestOptions2.setUrl(options, this.url);
         RequestOptions2.setExecutor(options, this.executor);
         RequestOptions2.setErrorListener(options, this.errorListener);
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         // The returned object is separate from the Builder; calling build() again yields a
         // different object with equal values.
         return options;
      }

      /**
       * secure starts true, so only setSecure(false) changes the built value.
       */
      public Builder setSecure(boolean secure) {
         long startTime = System.currentTimeMillis();
         this.secure = secure;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * enabled also defaults to true; passing false here before build() is the only way to turn
       * it off in the built instance.
       */
      public Builder setEnabled(boolean enabled) {
         long startTime = System.currentTimeMillis();
         this.enabled = enabled;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Stored by reference and handed unchanged to the built instance.
       */
      public Builder setErrorListener(PlaybackListener errorListener) {
         long startTime = System.currentTimeMillis();
         this.errorListener = errorListener;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Defaults to true; the built instance receives whatever value is here when build() runs.
       */
      public Builder setCacheable(boolean cacheable) {
         long startTime = System.currentTimeMillis();
         this.cacheable = cacheable;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Only stores the reference; the loader is not invoked during building.
       */
      public Builder setLoader(StateListener4 loader) {
         long startTime = System.currentTimeMillis();
         this.loader = loader;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Storing null is allowed and leaves getTransformer() returning null on the built instance.
       */
      public Builder setTransformer(ResultCallback12 transformer) {
         long startTime = System.currentTimeMillis();
         this.transformer = transformer;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * Defaults to true, so setKeepAlive(false) before build() makes isKeepAlive() return false.
       */
      public Builder setKeepAlive(boolean keepAlive) {
         long startTime = System.currentTimeMillis();
         this.keepAlive = keepAlive;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }

      /**
       * debug is the only flag that defaults to false, so built instances report isDebug() false
       * unless this is called with true.
       */
      public Builder setDebug(boolean debug) {
         long startTime = System.currentTimeMillis();
         this.debug = debug;
         long elapsed = System.currentTimeMillis() - startTime;
         if (elapsed > 1715053725635L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return this;
      }
   }
}
