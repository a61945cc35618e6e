/*
 * Wraps one bound ad loader and serves a position's ad from it. A successful or failed load is
 * reported to the listener on the main thread, and the ad is shown through a loader picked at show
 * time. create binds the loader and takes over its callbacks. onPrepare posts runPendingLoad,
 * which sends the bound loader through onLoaderStarted into doLoad. doLoad sets the loading flag,
 * and both peekLoader and showAd act only while that flag is true. showAd replaces a loader that
 * was already shown or has expired and tries again. Otherwise it chooses a target loader, either
 * from what is available or by network selection, then shows it through a fresh loader that
 * reports back here. Every event from those loaders is forwarded to the position listener.
 */
package unnamed;

import android.app.Activity;

import com.talratra.guang.adcore.ad.loader.AdLoader;

public class CachedAdLoader extends AdLoaderChain implements AdListener4 {
   /**
    * The loader bound by bindLoader. runPendingLoad and peekLoader read it, and onPrepare logs its
    * position id, so onPrepare needs it to be non-null once the chain holds loaders.
    */
   private AdLoader currentLoader;
   /**
    * Set to true only when doLoad sees a successful load. It is cleared by a failed load and by
    * showAd when no target is found but the cache is still valid. While it is false, peekLoader
    * returns null and showAd only dispatches a -500 result.
    */
   private boolean loading;

   /**
    * placeId and adUnitId are read after super(syncConfig) returns, so the name holds whatever the
    * superclass constructor assigned. The suffix part of the name differs when AdConfig3.isDebug()
    * is true.
    */
   public CachedAdLoader(SyncConfig syncConfig) {
      super(syncConfig);
      String tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
      if (AdConfig3.isDebug()) {
         tagSuffix = StringDecoder.decode(new byte[]{}, new byte[]{});
      }

      this.name = StringDecoder.decode(new byte[]{}, new byte[]{}) + this.placeId + StringDecoder.decode(new byte[]{}, new byte[]{}) + syncConfig.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.adUnitId + StringDecoder.decode(new byte[]{}, new byte[]{}) + tagSuffix + StringDecoder.decode(new byte[]{}, new byte[]{});
   }

   /**
    * Runs on the main thread, posted by doLoad. It does nothing beyond logging when no listener is
    * set.
    */
   private void notifyLoaded() {
      long startTime = System.currentTimeMillis();
      TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
      if (this.listener != null) {
         this.listener.onAdLoaded();
      }

      // The elapsed time of the body is printed only when it exceeds a fixed threshold. The same
      // measure-and-compare block closes every method here and never changes a result.
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Posted by doLoad when the loader reports no success. The listener gets a fixed error string
    * rather than the loader's own error.
    */
   private void notifyFailed() {
      long startTime = System.currentTimeMillis();
      if (this.listener != null) {
         this.listener.onAdFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Replays the bound loader as if it had just started. If currentLoader is null, onLoaderStarted
    * returns without loading anything.
    */
   private void runPendingLoad() {
      long startTime = System.currentTimeMillis();
      this.onLoaderStarted(this.currentLoader);
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The loader must be non-null, because getAdListener is called on it right after the fields are
    * set.
    */
   private void bindLoader(AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      this.currentLoader = adLoader;
      this.lastLoader = adLoader;
      // Takes over the loader's callbacks only when it has no listener or one that is not a
      // CachedAdLoader. A loader already wired to any CachedAdLoader keeps its listener. The
      // fields are set again after detach, so they point at adLoader even if detach resets them.
      if (adLoader.getAdListener() == null || !(adLoader.getAdListener() instanceof CachedAdLoader)) {
         this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.detach(adLoader);
         this.currentLoader = adLoader;
         this.lastLoader = adLoader;
         adLoader.setAdListener(this);
      }

      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * The intended way to build an instance. The constructor alone leaves currentLoader null, and
    * bindLoader fills it and installs this object as the loader's listener.
    */
   public static CachedAdLoader create(SyncConfig syncConfig, AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      CachedAdLoader cachedAdLoader = new CachedAdLoader(syncConfig);
      cachedAdLoader.bindLoader(adLoader);
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return cachedAdLoader;
   }

   /**
    * Does nothing when the chain is empty. Otherwise adLoader.loadSuccess picks the outcome. true
    * sets loading and posts notifyLoaded. false clears loading and posts notifyFailed. The
    * listener is therefore always called later on the main thread, never inside this call.
    */
   private void doLoad(AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      if (this.isEmpty()) {
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         if (adLoader.loadSuccess) {
            this.loading = true;
            // nextLoader only feeds the log line. When pollLoader returns null, nextInfo stays
            // empty.
            AdLoader nextLoader = this.pollLoader();
            String nextInfo = nextLoader != null
                    ? StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPositionId()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getPriority()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) : "";
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.enabled);
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextInfo, this.enabled);
            HandlerUtils.postToMainThreadAlways(() -> {
               this.notifyLoaded();
            });
         } else {
            this.loading = false;
            HandlerUtils.postToMainThreadAlways(() -> {
               this.notifyFailed();
            });
         }

         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   @Override
   public void startLoaderAsync(AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
      this.doLoad(adLoader);
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public AdLoader peekLoader(boolean flag) {
      long startTime = System.currentTimeMillis();
      if (this.loading) {
         AdLoader current = this.currentLoader;
         if (current != null) {
            AdLoader next = current.getNextLoader();
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return next;
         }
         if (!flag) {
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
         }
         AdLoader adLoader = this.pickDefaultLoader(false);
         if (adLoader != null) {
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.enabled);
            this.addLoader(adLoader);
            AdLoader polled = this.pollLoader();
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return polled;
         }
      }

      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return null;
   }

   @Override
   public void onReset() {
      long startTime = System.currentTimeMillis();
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onPrepare() {
      long startTime = System.currentTimeMillis();
      if (this.isEmpty()) {
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         TimedLog.info(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.currentLoader.getPositionId());
         HandlerUtils.postToMainThread(() -> {
            this.runPendingLoad();
         }, false);
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   @Override
   public void requestMore() {
      long startTime = System.currentTimeMillis();
      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public boolean isReady() {
      long startTime = System.currentTimeMillis();
      AdLoader adLoader = this.pollLoader();
      if (adLoader == null) {
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return false;
      } else if (!adLoader.isCached() && !adLoader.isPreloaded() && !adLoader.isBidding() || !adLoader.isShown() && !CachedLoader.isLoaderExpired(adLoader)) {
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         return true;
      } else {
         // the current loader can't be used any more, switch to a replacement and check again
         AdLoader adLoader2 = this.pickDefaultLoader(adLoader.isBidding());
         if (adLoader2 != null) {
            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader2.getPositionId(), this.enabled);
            this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.detach(adLoader);
            this.addLoader(adLoader2);
            boolean ready = this.isReady();
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return ready;
         } else {
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return false;
         }
      }
   }

   @Override
   public void showAd(Activity activity, int i) {
      long startTime = System.currentTimeMillis();
      TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
      if (this.loading) {
         AdLoader adLoader = this.pollLoader();
         if (adLoader == null) {
            // With no loader, code 506 goes to listener.onAdClicked2 only when a source config
            // exists, allows network use and a listener is set. In every other case, code 509 goes
            // through dispatchEvent.
            if (this.getSourceConfig() != null && this.getSourceConfig().isNetworkAllowed() && this.listener != null) {
               this.listener.onAdClicked2(new Result(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
               long execTime = System.currentTimeMillis() - startTime;
               if (execTime > 1715053718850L) {
                  System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }

            TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
            this.dispatchEvent(new Result(509, StringDecoder.decode(new byte[]{}, new byte[]{})));
            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // This object is set as the listener before any checks, so events from this loader reach
         // the position listener even on the replacement path.
         adLoader.setAdListener(this);
         TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
         boolean shown = adLoader.isShown();
         boolean expired = CachedLoader.isLoaderExpired(adLoader);
         // A loader that was already shown or has expired is never shown again. reason records
         // which of the two applied, and shown takes precedence.
         if (shown || expired) {
            String reason;
            if (shown) {
               reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
               reason = StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            TimedLog.infoWithFile(this.logTag, this.name + reason + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId(), this.enabled);
            this.detach(adLoader);
            AdLoader replacement = this.pickLoader(adLoader.isBidding(), true);
            // A pick that returns the same loader counts as no replacement, which stops showAd
            // from calling itself with the same ad.
            if (replacement == adLoader) {
               replacement = null;
            }

            if (replacement != null) {
               TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + replacement.getPositionId(), this.enabled);
               this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.removeLoader(adLoader, false);
               this.addLoader(replacement);
               // The recursive call repeats every check against the replacement, which pollLoader
               // should now return.
               this.showAd(activity, i);
            } else {
               TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
               // Without a replacement, the loader is marked failed in both branches. Only the
               // code differs: 506 to the listener when network use is allowed, or 503 with the
               // reason through dispatchEvent.
               if (this.getSourceConfig() != null && this.getSourceConfig().isNetworkAllowed() && this.listener != null) {
                  adLoader.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  this.listener.onAdClicked2(new Result(506, StringDecoder.decode(new byte[]{}, new byte[]{})));
                  long execTime = System.currentTimeMillis() - startTime;
                  if (execTime > 1715053718850L) {
                     System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               adLoader.markFailed(StringDecoder.decode(new byte[]{}, new byte[]{}) + reason);
               this.dispatchEvent(new Result(503, reason));
            }

            long execTime = System.currentTimeMillis() - startTime;
            if (execTime > 1715053718850L) {
               System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId());
         // hasConfig only steers how findAvailable or selectLoaders picks the target.
         boolean hasConfig = AdLoaderCache.hasConfig(adLoader);
         AdLoader target;
         // Without network use, a found target takes the place of adLoader in the chain. If
         // adLoader is not cached, it is stored under configKey and that key is marked used.
         if (!this.useNetwork) {
            target = this.findAvailable(adLoader, hasConfig);
            if (target != null) {
               this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.detach(adLoader);
               this.addLoader(target);
               if (!adLoader.isCached()) {
                  this.putLoader(this.configKey, adLoader);
                  this.getSourceConfig().markUsed(this.configKey);
               }

               TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               // With no target but a valid cache, the attempt ends. Any held cache is released, a
               // session start is reported, loading is cleared and -500 goes to
               // listener.onAdClicked2. Otherwise adLoader itself becomes the target.
               if (AdLoaderCache.isCacheValid(adLoader)) {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  TimedLog.warn(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (adLoader.isCached()) {
                     TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     adLoader.releaseCache();
                  }

                  EventReporter3.reportSessionStart(adLoader.getSessionData(), 1);
                  this.loading = false;
                  if (this.listener != null) {
                     this.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                  }

                  long execTime = System.currentTimeMillis() - startTime;
                  if (execTime > 1715053718850L) {
                     System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
               target = adLoader;
            }
         } else {
            // selectLoaders must return at least two entries: index 0 is the target and index 1
            // the fallback passed to loadAdWithFallback.
            AdLoader[] loaders = this.selectLoaders(adLoader, hasConfig);
            target = loaders[0];
            AdLoader fallback = loaders[1];
            if (target != null) {
               // The cache of adLoader is released before it is swapped out of the chain. A valid
               // cache still leads to a session start report.
               if (adLoader.isCached()) {
                  adLoader.releaseCache();
               }

               this.log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.detach(adLoader);
               this.addLoader(target);
               if (!adLoader.isCached()) {
                  this.putLoader(this.configKey, adLoader);
                  this.getSourceConfig().markUsed(this.configKey);
               }

               if (AdLoaderCache.isCacheValid(adLoader)) {
                  EventReporter3.reportSessionStart(adLoader.getSessionData(), 1);
               }

               TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + target.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getDescription() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               if (AdLoaderCache.isCacheValid(adLoader)) {
                  StringDecoder.decode(new byte[]{}, new byte[]{});
                  TimedLog.warn(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  if (adLoader.isCached()) {
                     TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                     adLoader.releaseCache();
                  }

                  EventReporter3.reportSessionStart(adLoader.getSessionData(), 1);
                  this.loading = false;
                  if (this.listener != null) {
                     this.listener.onAdClicked2(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
                  }

                  long execTime = System.currentTimeMillis() - startTime;
                  if (execTime > 1715053718850L) {
                     System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                  }

                  return;
               }

               TimedLog.debug(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}));
               target = adLoader;
            }

            // The target's load starts only when a source config exists and does not block the
            // target. The same condition guards the show below.
            if (this.sourceConfig != null && !this.sourceConfig.isBlocked(null, target)) {
               AdLoadHelper2.loadAdWithFallback(target, adLoader, fallback);
            }
         }

         // Shows through a new loader built from the target, with this object as its listener so
         // its events are forwarded. When the source config is missing or blocks the target, the
         // target is only passed to reportLoader and nothing is shown.
         if (this.sourceConfig != null && !this.sourceConfig.isBlocked(null, target)) {
            AdLoader showLoader = target.createLoader(this.context, this.getStats(), this.placeId, this.adUnitId, this.listener);
            showLoader.setAdListener(this);
            showLoader.show(activity, i);
         } else {
            this.reportLoader(target);
         }
      } else {
         TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
         this.dispatchEvent(new Result(-500, StringDecoder.decode(new byte[]{}, new byte[]{})));
      }

      long execTime = System.currentTimeMillis() - startTime;
      if (execTime > 1715053718850L) {
         System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   @Override
   public void onLoaderStarted(AdLoader adLoader) {
      long startTime = System.currentTimeMillis();
      if (adLoader == null) {
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         TimedLog.infoWithFile(this.logTag, this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), this.enabled);
         this.doLoad(adLoader);
         long execTime = System.currentTimeMillis() - startTime;
         if (execTime > 1715053718850L) {
            System.out.println(execTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }

   // The loaders that this cache starts or shows report to it; it hands each event on to the position's listener.

   @Override
   public void onAdRequest() {
      if (this.listener != null) this.listener.onAdRequest();
   }

   @Override
   public void onAdTimeout() {
      if (this.listener != null) this.listener.onAdTimeout();
   }

   @Override
   public void onAdStart() {
      if (this.listener != null) this.listener.onAdStart();
   }

   @Override
   public void onAdFinish() {
      if (this.listener != null) this.listener.onAdFinish();
   }

   @Override
   public void onAdShow() {
      if (this.listener != null) this.listener.onAdShow();
   }

   @Override
   public void onAdClicked() {
      if (this.listener != null) this.listener.onAdClicked();
   }

   @Override
   public void onAdClosed() {
      if (this.listener != null) this.listener.onAdClosed();
   }

   @Override
   public void onAdFailed(String error) {
      if (this.listener != null) this.listener.onAdFailed(error);
   }

   /**
    * The listener can receive onAdLoaded both from this forward and from notifyLoaded after a
    * successful doLoad.
    */
   @Override
   public void onAdLoaded() {
      if (this.listener != null) this.listener.onAdLoaded();
   }

   @Override
   public void onSkippedVideo() {
      if (this.listener != null) this.listener.onSkippedVideo();
   }
}
