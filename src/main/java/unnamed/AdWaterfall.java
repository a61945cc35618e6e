/*
 * An abstract ad-loading waterfall built on AdLoaderChain. Each level starts all of its loaders at
 * once in onPrepare, and levels are linked through parent, so a level that cannot fill moves on
 * through onReset to parent.onPrepare. Load results enter through startLoaderAsync or
 * onLoaderStarted and reach handleLoaded, which either adopts a loader as the winner through
 * notifyLoaded, keeps the highest-priced one in selectedLoader, or on failure falls back through
 * handleReplacement. A loadNextAd posted on the main-thread handler runs after loadTime unless a
 * winning load cancels it first; it picks a created, cached or best chained loader and turns
 * reportEnabled on, so later results are only stored. With observers registered, outcomes go out
 * as AdPlacement events; otherwise the listener is called on the main thread and the source config
 * is told that loading finished.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Observer;

public abstract class AdWaterfall extends AdLoaderChain {
    /**
     * Pair filled by buildSelection and returned, possibly from an ancestor, by findSelection and
     * getTracker. It is never replaced, so its firstLoader and secondLoader keep values across
     * rounds unless later code overwrites them.
     */
    public final AdLoaderPair selection = new AdLoaderPair();
    /**
     * Handler bound to the main looper. It carries the delayed loadNextAd posted by
     * scheduleDelayedLoad. handleLoaded, handleReplacement and destroy cancel that load with
     * removeCallbacksAndMessages(null) once it is no longer wanted.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    // the decoder the waterfall's hidden strings are read through (its decode is static)
    protected static final StringDecoder stringDecoder = null;
    /**
     * Created lazily by addObserver and null until the first observer is added. hasObservers tests
     * for null before counting, and every notifyObservers call in this class is guarded by
     * hasObservers.
     */
    public ObservableTracker notifier;
    /**
     * Best loaded loader that was not shown immediately. handleLoaded replaces it only with a
     * strictly higher price. handleReplacement shows it when a later load fails, and
     * buildSelection uses it as the second loader.
     */
    public AdLoader selectedLoader;
    /**
     * Starts at -1, meaning no value yet. onPrepare sets it to the eCPM of the last loader in the
     * chain, and onReset only attaches it to an event once it is zero or more.
     */
    public double lastEcpm = -1;
    /**
     * Set once a loader has been adopted as the winner, or after the root restarts in onReset.
     * While true, neither handleLoaded nor handleReplacement adopts another loader immediately.
     */
    public boolean fallbackUsed;
    public volatile boolean running = false;

    /**
     * Only forwards the config to AdLoaderChain; every field here gets its value from its
     * declaration.
     */
    public AdWaterfall(SyncConfig sourceConfig){
        super(sourceConfig);
    }

    /**
     * Runs on the main thread, posted by notifyLoaded. When a source config exists it writes the
     * polled loader's source type, level, price, bidding flag and position id to the config log.
     * It then logs and tells the listener that an ad loaded.
     */
    private void reportLoaded(){
        // l$ and l$$ measure this body's elapsed milliseconds. The value is printed only when it
        // exceeds the fixed constant, and the same pattern in most methods below never changes
        // what they return or do.
        long l$ = System.currentTimeMillis();
        if(sourceConfig != null){
            AdLoader loader = pollLoader();
            if (loader != null) {
                sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSource().getSourceType());
                sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}) + level);
                sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPrice());
                sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}) + sourceConfig.getBiddingEnabled());
                sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}) + (loader.getPositionId()));
            }
        }
        AdLoader loader = pollLoader();
        // An empty position id is used in the log when pollLoader returns null, so the listener is
        // still notified without a loader.
        String name = loader != null ? loader.getPositionId() : "";
        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        // The field is read once into a local, so the null check and the call use the same
        // reference even if the field changes in between.
        AdListener4 listener = this.listener;
        if(listener != null){
            listener.onAdLoaded();
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Posted by startLoading when a loader was already available. Unlike reportLoaded, it logs the
     * loader it was given and writes nothing to the source config before calling onAdLoaded.
     */
    private void reportLoadedWith(final AdLoader loader) {
        long l$ = System.currentTimeMillis();
        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        final AdListener4 adListener = this.listener;
        if (adListener != null) {
            adListener.onAdLoaded();
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True only when the strategy already has a best level and that level is not above this one.
     * Example: best level 2 at level 3 gives true, so onPrepare skips the delayed load; best level
     * 0 gives false, which means no best level yet.
     */
    private boolean isWithinLimit(){
        long l$ = System.currentTimeMillis();
        boolean z = strategy.getBestLevel() > 0 && strategy.getBestLevel() <= level;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    /**
     * Posted by startLoading when nothing could be filled. It logs to the source config when one
     * exists and reports onAdFailed to the listener on the main thread.
     */
    private void reportFailure(){
        long l$ = System.currentTimeMillis();
        AdSourceContext sourceConfig = this.sourceConfig;
        if(sourceConfig != null){
            sourceConfig.appendLog(stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        TimedLog.infoWithFile(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        AdListener4 listener = this.listener;
        if(listener != null){
            listener.onAdFailed(stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Runs on the main thread after loadTime, as posted by scheduleDelayedLoad. It picks a loader
     * without waiting further. Afterwards reportEnabled stays true, so later successful results go
     * to adoptLateLoader and failures are only logged.
     */
    private void loadNextAd(){
        long l$ = System.currentTimeMillis();
        // reportEnabled switches startLoaderAsync, onLoaderStarted, handleLoaded and requestMore
        // into late-result mode. filled is cleared so that only a loader chosen below marks this
        // level as filled.
        reportEnabled = true;
        filled = false;
        AdLoader selected = this.createLoader(this.configKey, 0);
        // A cached loader replaces the freshly created one only when its ad unit id equals this
        // waterfall's adUnitId. If it does not match, the loader from createLoader is kept, and
        // that one may be null.
        final AdLoader cachedLoader = this.sourceConfig.getCachedLoader();
        if (cachedLoader != null && cachedLoader.getAdUnitId().equals(this.adUnitId)) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            selected = cachedLoader;
        }
        // A loader in hand is added, reported through notifyLoaded, and requestMore then decides
        // whether the source config should finish the load.
        if (selected != null) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + selected.getPositionId(), enabled);
            this.addLoader(selected);
            this.filled = true;
            notifyLoaded(selected);
            TimedLog.debug(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}));
            this.requestMore();
        }else{
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            final AdLoaderChain parent = this.parent;
            // Only the root level, the one with no parent, searches other chains. A non-root level
            // with nothing selected leaves the choice to the reset check at the end.
            if (parent == null) {
                // Walks the chains from getFirstChain through getParent. Chains with an empty
                // loaderList are skipped, and the first chain whose selectBest result is non-null
                // supplies the loader; the loop then stops.
                for (AdLoaderChain chain = this.getSourceConfig().getFirstChain(); chain != null; chain = chain.getParent()) {
                    if (chain.loaderList.size() <= 0) {
                        continue;
                    }
                    final AdLoader selectBest = this.selectBest(chain.loaderList);
                    if (selectBest != null) {
                        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + selectBest.getPositionId(), enabled);
                        this.addLoader(selectBest);
                        this.filled = true;
                        // This level's own loaderList is emptied once a loader from the chain walk
                        // has been adopted.
                        this.loaderList.clear();
                        notifyLoaded(selectBest);
                        break;
                    }
                }
                // requestMore runs whether or not the walk found a loader, so a root with nothing
                // to show can still finish its load there.
                TimedLog.debug(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}));
                this.requestMore();
            }
        }
        // A new round starts when nothing filled or the strategy still has fewer fills than
        // maxCount. Example: filled true, filledCount 1, maxCount 2, so onReset runs; with
        // filledCount 2 it does not.
        if(!filled || strategy.getFilledCount() < maxCount){
            onReset();
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * True when a best level exists and it differs from this level. Example: best level 2 at level
     * 3 gives true, and handleLoaded then stores a loaded loader as selectedLoader instead of
     * showing it.
     */
    public boolean isCountChanged() {
        long l$ = System.currentTimeMillis();
        boolean z = this.strategy.getBestLevel() > 0 && this.strategy.getBestLevel() != this.level;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    /**
     * Central handler for a finished loader, called from startLoaderAsync and onLoaderStarted.
     * Successful loads are counted, then either adopted late, stored, shown immediately or kept as
     * the best-priced candidate. Failed loads go to handleReplacement unless reportEnabled is set.
     */
    public void handleLoaded(AdLoader loader) {
        long l$ = System.currentTimeMillis();
        // When isEmpty reports true, a successful loader that is not consumed is only moved under
        // configKey, and the source config is told the load finished when hasStats holds. There is
        // no selection, counting or reporting in this case.
        if (this.isEmpty()) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            if (loader.loadSuccess && !loader.isConsumed()) {
                this.removeLoader(loader, false);
                this.putLoader(this.configKey, loader);
                if (this.hasStats()) {
                    this.sourceConfig.onLoadFinished(this.configKey);
                }
            }
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // The selection is refreshed before any branch runs, so firstLoader and secondLoader
        // include this loader's finished state.
        this.buildSelection();
        log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(loader.getPositionId());
        log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
        log.append(loader.getPrice());
        log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
        // Each successful load clears the loader's stats and increments the strategy's filled
        // count, which logWaterfallState and loadNextAd compare with maxCount.
        if (loader.loadSuccess) {
            this.clearStats(loader);
            this.strategy.increaseFilledCount();
            // Once loadNextAd has run, a successful result is only stored for later use through
            // adoptLateLoader, and no winner is announced.
            if (this.reportEnabled) {
                this.adoptLateLoader(loader);
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718826L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // Another level already holds the best level. The loader is stored and becomes
            // selectedLoader, and the pending delayed load is cancelled, but notifyLoaded is not
            // called here.
            if (this.isCountChanged()) {
                TimedLog.info(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.maxCount + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.strategy.getFilledCount());
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                this.removeLoader(loader, false);
                this.putLoader(this.configKey, loader);
                this.addLoader(loader);
                this.selectedLoader = loader;
                if (this.hasStats()) {
                    this.sourceConfig.onLoadFinished(this.configKey);
                }
            }
            else if (!this.fallbackUsed && this.isLoadable(loader)) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.filled = true;
                log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
                this.removeLoader(loader, false);
                this.putLoader(this.configKey, loader);
                this.addLoader(loader);
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId(), enabled);
                this.selectedLoader = loader;
                notifyLoaded(loader);
                this.fallbackUsed = true;
                // Recording this level as the best lets isCountChanged and isWithinLimit at other
                // levels see that a winner exists. Example: a win at level 1 sets the best level
                // to 1, so a level-2 waterfall then reports isCountChanged as true.
                this.strategy.setBestLevel(this.level);
            }
            else {
                // Not shown yet. The loader only replaces selectedLoader when none is held or its
                // price is strictly higher, and it is stored under configKey either way.
                final AdLoader selectedLoader = this.selectedLoader;
                if (selectedLoader == null || this.isHigherPriced(selectedLoader, loader)) {
                    this.selectedLoader = loader;
                }
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId(), enabled);
                log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
                this.removeLoader(loader, false);
                this.putLoader(this.configKey, loader);
            }
            // Every successful path that does not return early ends here, which may start another
            // round through onReset when fewer than maxCount fills exist.
            this.logWaterfallState(loader);
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId(), enabled);
        TimedLog.info(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.maxCount + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.strategy.getFilledCount());
        // After loadNextAd has taken over, a failure is only logged; replacement and reset are
        // skipped.
        if (this.reportEnabled) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // A failure before loadNextAd gives the best stored loader a chance, or resets the level
        // when nothing is left.
        this.handleReplacement(loader);
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does nothing beyond the timing check here. startLoading and notifyLoaded call it at the end
     * of each pass.
     */
    public void refreshState(){
        long l$ = System.currentTimeMillis();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Called by onReset at the root level. With observers, one AdPlacement event is sent.
     * Otherwise the result is settled at once: a loader from pollLoader is reported as loaded, its
     * absence as a failure, and both reports are posted to the main thread.
     */
    public void startLoading() {
        long l$ = System.currentTimeMillis();
        if(this.hasObservers()){
            final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
            this.notifier.notifyObservers(createEvent);
        }else {
            // fillFromSources with a null argument can mark the level filled even when pollLoader
            // then finds no loader; in that case reportFailure still runs.
            if(fillFromSources(null)){
                this.filled = true;
            }
            final AdLoader peekLoader = this.pollLoader();
            if (peekLoader != null) {
                // pending and filled are both set before the report is posted, so code running in
                // the meantime already sees this level as filled.
                this.pending = true;
                this.filled = true;
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
                HandlerUtils.postToMainThreadAlways(() -> reportLoadedWith(peekLoader));
            }else {
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
                HandlerUtils.postToMainThreadAlways(() -> reportFailure());
            }
            // The source config is told the load finished on both the success and the failure
            // path, though only when no observers took the event.
            AdSourceContext sourceConfig = this.sourceConfig;
            if(sourceConfig != null){
                sourceConfig.onLoadFinished(this.configKey);
            }
        }
        refreshState();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Entry point for a finished load; its body matches onLoaderStarted. handleLoaded runs first.
     * Then, unless reportEnabled, a null head loader leads to an event for any observers, and
     * otherwise requestMore decides whether the load is finished.
     */
    @Override
    public void startLoaderAsync(final AdLoader adLoader) {
        long l$ = System.currentTimeMillis();
        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        final StringBuffer log = this.log;
        log.append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getLoadOrder()).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getPositionId()).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getPrice()).append(stringDecoder.decode(new byte[] {}, new byte[] {}));
        this.handleLoaded(adLoader);
        if(!reportEnabled){
            // A null headLoader after handling means nothing at this level remains to wait for, so
            // observers get an event and requestMore is not called.
            if(headLoader == null){
                if(hasObservers()){
                    final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
                    this.notifier.notifyObservers(createEvent);
                }
            }else {
                requestMore();
            }
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns this level's ready loader when findLoader finds one. Otherwise it asks the parent,
     * which repeats the same steps up the chain, and returns null only at a root with nothing
     * ready.
     */
    @Override
    public AdLoader peekLoader(final boolean b) {
        long l$ = System.currentTimeMillis();
        final AdLoader found = this.findLoader(b);
        if (found != null) {
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return found;
        }
        final AdLoaderChain parent = this.parent;
        if (parent != null) {
            AdLoader loader = parent.peekLoader(b);
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return loader;
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Moves the waterfall forward. A level with a parent clears its log and prepares the parent
     * level. The root restarts through startLoading and then sets fallbackUsed, so no further
     * loader is adopted immediately in handleLoaded or handleReplacement.
     */
    @Override
    public void onReset() {
        long l$ = System.currentTimeMillis();
        // The event carries lastEcpm as its weight only after onPrepare has set it; at the initial
        // -1 no event is sent.
        if(this.hasObservers() && lastEcpm >= 0){
            final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
            createEvent.weight = lastEcpm;
            this.notifier.notifyObservers(createEvent);
        }
        if(parent != null){
            TimedLog.infoWithFile(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            // The log buffer is emptied before the parent starts, so getLogBuffer then holds only
            // entries written after the hand-over.
            log.setLength(0);
            // parent.onPrepare calls the parent's onReset when the parent isEmpty, so a reset can
            // pass up several levels in one call.
            parent.onPrepare();
        }else {
            TimedLog.infoWithFile(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            startLoading();
            fallbackUsed = true;
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Prefers the selection of the nearest ancestor waterfall whose firstLoader is set, searching
     * upward recursively, and falls back to this level's own pair. Example: if both the parent and
     * this level have a firstLoader, the parent's pair is returned.
     */
    public AdLoaderPair findSelection() {
        long l$ = System.currentTimeMillis();
        final AdLoaderChain parent = this.parent;
        // Ancestors that are plain AdLoaderChain instances are not searched, and the own selection
        // is used instead.
        if (parent != null && parent instanceof AdWaterfall) {
            AdLoaderPair selection = ((AdWaterfall)parent).findSelection();
            if(selection.firstLoader != null){
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718827L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return selection;
            }
        }
        AdLoaderPair selection = this.selection;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return selection;
    }

    /**
     * False both when no observer was ever added and when every observer has been removed, for
     * example after destroy.
     */
    public boolean hasObservers() {
        long l$ = System.currentTimeMillis();
        boolean z = notifier != null && notifier.countObservers() > 0;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return z;
    }

    /**
     * Walks from headLoader in chain order and stops at the first loader whose load has not
     * finished. The first finished loader fills an empty firstLoader. A later finished loader
     * replaces it only when the current first failed and the new one has no error.
     */
    public void buildSelection() {
        long l$ = System.currentTimeMillis();
        for (AdLoader loader = headLoader; loader != null; loader = loader.getNext()) {
            // Loaders after an unfinished one are ignored, even if they have already finished.
            if (!loader.loadFinished) {
                break;
            }
            final AdLoaderPair selection = this.selection;
            if (selection.firstLoader != null) {
                if (!selection.firstLoader.loadSuccess && !loader.hasError()) {
                    this.selection.firstLoader = loader;
                    continue;
                }
                continue;
            }
            else {
                selection.firstLoader = loader;
            }
        }
        // secondLoader is chosen in order of preference: selectedLoader, then the loader after
        // firstLoader, then the parent's head loader. If none applies, the earlier value is left
        // in place.
        if (this.selection.firstLoader != null) {
            if (this.selectedLoader != null) {
                this.selection.secondLoader = this.selectedLoader;
            }
            else {
                final AdLoader next = this.selection.firstLoader.getNext();
                if (next != null) {
                    this.selection.secondLoader = next;
                }
                else {
                    final AdLoaderChain parent = this.parent;
                    if (parent != null && parent.headLoader != null) {
                        this.selection.secondLoader = this.parent.headLoader;
                    }
                }
            }
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Starts a round at this level. Every loader in the chain is started in order and recorded,
     * and when isWithinLimit is false a delayed loadNextAd is scheduled. An isEmpty level skips
     * straight to onReset, which hands over to its parent or restarts the root.
     */
    @Override
    public void onPrepare() {
        long l$ = System.currentTimeMillis();
        // loaderList is cleared first, so late loaders collected by adoptLateLoader in an earlier
        // round are dropped.
        this.loaderList.clear();
        if (this.isEmpty()) {
            this.onReset();
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        AdLoader next;
        for (AdLoader loader = headLoader; loader != null; loader = next) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + loader.getSource().getSourceType() + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            log.append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(this.getLevel()).append(stringDecoder.decode(new byte[] {}, new byte[] {}));
            loader.startLoad();
            this.getSourceConfig().recordLoadStart(this.adUnitId);
            // next is read after startLoad, so the chain as it stands after each start decides
            // what follows. The loader with no next supplies lastEcpm.
            next = loader.getNext();
            if(next == null){
                lastEcpm = loader.getEcpm();
            }
        }
        // The timeout is only scheduled when no best level at or below this one exists yet;
        // otherwise this level waits for its loaders without a deadline.
        if(!isWithinLimit()){
            scheduleDelayedLoad();
        }else {
            TimedLog.debug(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // secondLoader is reset to the head loader at the start of each round; buildSelection may
        // overwrite it later.
        selection.secondLoader = headLoader;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Does nothing beyond the timing check here. handleReplacement calls it before releaseHead
     * when the level is exhausted.
     */
    public void resetState(){
        long l$ = System.currentTimeMillis();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Decides whether the source config should finish loading for adUnitId. With observers, it
     * only sends an event. An exhausted level finishes only at the root, and the cycle and
     * reportEnabled checks below are reached only when the level is not exhausted.
     */
    @Override
    public void requestMore() {
        long l$ = System.currentTimeMillis();
        if(hasObservers()){
            final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
            this.notifier.notifyObservers(createEvent);
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718827L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        if(isExhausted()){
            if(parent == null){
                getSourceConfig().finishLoad(adUnitId);
            }
        }else {
            // With hasCycle true but nothing filled, only the root finishes; a child level returns
            // without finishing.
            if(hasCycle() && !filled){
                if(parent == null){
                    getSourceConfig().finishLoad(adUnitId);
                }
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718827L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
            // After loadNextAd, a loader from pollLoader finishes the load at any level. Without
            // one, only the root finishes, and a child falls through to the cycle check.
            if(reportEnabled){
                final AdLoader peekLoader = this.pollLoader();
                if (peekLoader != null) {
                    this.getSourceConfig().finishLoad(adUnitId);
                    long l$$ = System.currentTimeMillis() - l$;
                    if(l$$ > 1715053718827L){
                        System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }else if(parent == null){
                    getSourceConfig().finishLoad(adUnitId);
                    long l$$ = System.currentTimeMillis() - l$;
                    if(l$$ > 1715053718827L){
                        System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                    return;
                }
            }
            // hasCycle on a level that did fill finishes the load at any level, the root or a
            // child.
            if(hasCycle()){
                getSourceConfig().finishLoad(adUnitId);
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718827L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return;
            }
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Posts loadNextAd on the main looper after loadTime milliseconds. A winning load, an
     * exhausted replacement or destroy removes it again before it runs.
     */
    public void scheduleDelayedLoad() {
        long l$ = System.currentTimeMillis();
        mainHandler.postDelayed(this::loadNextAd, loadTime);
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the live log buffer, not a copy, so onReset clearing it also empties what callers
     * are holding.
     */
    public StringBuffer getLogBuffer() {
        long l$ = System.currentTimeMillis();
        StringBuffer log = this.log;
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return log;
    }

    /**
     * After a successful load, restarts the waterfall through onReset while the strategy has fewer
     * fills than maxCount and hasCycle holds. Example: maxCount 3 and filledCount 1 give onReset.
     * The two other branches only log.
     */
    public void logWaterfallState(final AdLoader loader) {
        long l$ = System.currentTimeMillis();
        if(strategy.getFilledCount() < maxCount && hasCycle()){
            TimedLog.warn(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}) + strategy.getFilledCount() + stringDecoder.decode(new byte[] {}, new byte[] {}) + maxCount + stringDecoder.decode(new byte[] {}, new byte[] {}));
            onReset();
        }else if(hasCycle() && maxCount > 1 && strategy.getFilledCount() >= maxCount){
            TimedLog.warn(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}) + strategy.getFilledCount() + stringDecoder.decode(new byte[] {}, new byte[] {}) + maxCount + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }else if(hasCycle() && maxCount <= 1){
            TimedLog.info(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Stores a loader that succeeded after loadNextAd ran. It is moved under configKey, inserted
     * into the chain and added to loaderList, which is the list the root's chain walk in
     * loadNextAd passes to selectBest. A null loader is only logged. refillIfEmpty runs in both
     * cases.
     */
    public void adoptLateLoader(final AdLoader adLoader) {
        long l$ = System.currentTimeMillis();
        if (adLoader != null) {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getPositionId(), enabled);
            log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
            this.removeLoader(adLoader, false);
            this.putLoader(this.configKey, adLoader);
            log.append(stringDecoder.decode(new byte[] {}, new byte[] {}));
            this.insertLoader(adLoader);
            // silent is set together with the insert and appears only on this path among the
            // methods here.
            this.silent = true;
            this.loaderList.add(adLoader);
            if (this.hasStats()) {
                this.sourceConfig.onLoadFinished(this.configKey);
            }
        }
        else {
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
        }
        this.refillIfEmpty();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Creates the notifier on first use, so observers can be added at any time before events are
     * sent.
     */
    @Override
    public void addObserver(final Observer observer) {
        long l$ = System.currentTimeMillis();
        if (this.notifier == null) {
            this.notifier = new ObservableTracker();
        }
        this.notifier.addObserver(observer);
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns nothing unless this level is filled. A head loader answers through getReadyLoader,
     * even when that result is null. With no head loader, b allows a default loader to be added
     * and the lookup repeated.
     */
    public AdLoader findLoader(final boolean b) {
        long l$ = System.currentTimeMillis();
        if (this.filled) {
            if (this.headLoader != null) {
                AdLoader readyLoader = this.headLoader.getReadyLoader();
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718826L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return readyLoader;
            }
            // With no head loader and b false, the default loader is not used and null is
            // returned.
            if (!b) {
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718826L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return null;
            }
            // A default loader is added and filled is set again before the recursive call, so the
            // repeated lookup starts from the added loader.
            AdLoader adLoader = pickDefaultLoader(false);
            if (adLoader != null) {
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getPositionId(), enabled);
                this.filled = true;
                this.addLoader(adLoader);
                AdLoader found = this.findLoader(b);
                long l$$ = System.currentTimeMillis() - l$;
                if(l$$ > 1715053718826L){
                    System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return found;
            }
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return null;
    }

    /**
     * Runs when a load failed before loadNextAd. If a stored selectedLoader can still be shown and
     * no winner was adopted yet, it is shown now. If the level is exhausted with nothing stored,
     * the level is cleared and, unless reportEnabled, moves on through onReset.
     */
    public void handleReplacement(final AdLoader adLoader) {
        long l$ = System.currentTimeMillis();
        // Same adoption steps as in handleLoaded, except that the stored best-priced loader wins
        // instead of the one that just failed.
        if (this.selectedLoader != null && !this.fallbackUsed && this.isLoadable(this.selectedLoader)) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.selectedLoader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.selectedLoader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + this.selectedLoader.getPositionId(), enabled);
            this.addLoader(this.selectedLoader);
            this.notifyLoaded(this.selectedLoader);
            this.fallbackUsed = true;
            this.strategy.setBestLevel(this.level);
            this.logWaterfallState(adLoader);
            long l$$ = System.currentTimeMillis() - l$;
            if(l$$ > 1715053718826L){
                System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // With selectedLoader set but not loadable, neither branch applies, and only refillIfEmpty
        // runs.
        if (this.isExhausted() && this.selectedLoader == null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = false;
            this.resetState();
            this.releaseHead(true);
            // After loadNextAd, onReset is skipped, so an exhausted level is cleared but does not
            // hand over to its parent.
            if (!this.reportEnabled) {
                TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
                this.onReset();
            }
        }
        this.refillIfEmpty();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Same steps as startLoaderAsync: the loader is handled, then observers are notified or
     * requestMore runs unless reportEnabled is set. The only difference is the loader's eCPM in
     * the first log line.
     */
    @Override
    public void onLoaderStarted(final AdLoader adLoader) {
        long l$ = System.currentTimeMillis();
        TimedLog.infoWithFile(this.logTag, this.name + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getSourceName() + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getPositionId() + stringDecoder.decode(new byte[] {}, new byte[] {}) + adLoader.getEcpm(), enabled);
        log.append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getLoadOrder()).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getPositionId()).append(stringDecoder.decode(new byte[] {}, new byte[] {})).append(adLoader.getPrice()).append(stringDecoder.decode(new byte[] {}, new byte[] {}));
        handleLoaded(adLoader);
        if(!reportEnabled){
            if(headLoader == null){
                if(hasObservers()){
                    final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
                    this.notifier.notifyObservers(createEvent);
                }
            }else {
                requestMore();
            }
        }
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718826L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /** A loaded loader may be shown at once when no loader ahead of it can still win (AdPositionController asks its manager). */
    public boolean isLoadable(AdLoader loader) {
        return isBestAvailable(loader);
    }

    /**
     * True only when the second loader's price is strictly above the first's. Example: a stored
     * price of 1.2 and a new price of 1.5 give true; equal prices keep the stored loader.
     */
    public boolean isHigherPriced(final AdLoader adLoader, final AdLoader adLoader2) {
        long l$ = System.currentTimeMillis();
        boolean b = adLoader2.getPrice() > adLoader.getPrice();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return b;
    }

    /**
     * Pending posts are removed first, so a scheduled loadNextAd cannot run after destroy.
     * Observers are dropped so hasObservers becomes false, and the parent class cleanup runs last.
     */
    @Override
    public void destroy() {
        long l$ = System.currentTimeMillis();
        mainHandler.removeCallbacksAndMessages(null);
        if(notifier != null){
            notifier.deleteObservers();
        }
        super.destroy();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Announces that this level filled. Observers get one event carrying this waterfall as its
     * settings. Without observers, the polled loader is prepared for showing, sources are filled,
     * reportLoaded is posted to the main thread and the config is told the load finished.
     */
    public void notifyLoaded(final AdLoader loader) {
        long l$ = System.currentTimeMillis();
        if (this.hasObservers()) {
            if(this.maxCount > 1){
                TimedLog.debug(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}) + maxCount + stringDecoder.decode(new byte[] {}, new byte[] {}) + strategy.getFilledCount());
            }
            final AdPlacement createEvent = new AdPlacement(stringDecoder.decode(new byte[] {}, new byte[] {}));
            createEvent.settings = this;
            this.notifier.notifyObservers(createEvent);
        }else {
            AdLoader adLoader = pollLoader();
            if(adLoader != null){
                // prepareShow runs only when pollLoader returned a loader; fillFromSources and the
                // posted reportLoaded run even when it returned null.
                adLoader.prepareShow();
            }
            fillFromSources(adLoader);
            TimedLog.infoWithFile(logTag, name + stringDecoder.decode(new byte[] {}, new byte[] {}), enabled);
            HandlerUtils.postToMainThreadAlways(() -> reportLoaded());
            AdSourceContext sourceConfig = this.sourceConfig;
            if(sourceConfig != null){
                sourceConfig.onLoadFinished(this.configKey);
            }
        }
        refreshState();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the same pair as findSelection, so an ancestor's selection takes precedence over
     * this level's own.
     */
    @Override
    public AdLoaderPair getTracker(){
        long l$ = System.currentTimeMillis();
        AdLoaderPair adLoaderPair = findSelection();
        long l$$ = System.currentTimeMillis() - l$;
        if(l$$ > 1715053718827L){
            System.out.println(l$$ + stringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return adLoaderPair;
    }

    /**
     * Returns whatever handleLoaded last stored, and null before any successful load was kept.
     */
    public AdLoader getSelectedLoader() {
        return selectedLoader;
    }
}
