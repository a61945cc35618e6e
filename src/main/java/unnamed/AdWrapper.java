/*
 * Wraps one AdLoadManager3 and fans its ad events out to an optional primary listener and to any
 * number of added listeners. The constructor builds a forwarding AdEventListener and hands it to
 * the manager, so events reach listeners only through that bridge. start and stop flip the started
 * flag and ask the AdLoader4 singleton to request an ad for this wrapper; when the answer is
 * false, start posts reloadAd and stop posts logAndReload onto the main thread. The remaining
 * methods delegate directly to the manager.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdWrapper {
    private final AdLoadManager3 adLoader;
    /**
     * CopyOnWriteArrayList lets addListener run while an event loop is iterating without that loop
     * failing; this class offers no way to remove a listener.
     */
    private final List<AdEventListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Primary listener, called before the added ones on every forwarded event; may be null and can
     * be replaced through setListener.
     */
    private AdEventListener listener;
    /**
     * Set by start and cleared by stop; read only through isStarted.
     */
    private boolean started = false;

    /**
     * Uses a new ViewState2 and no primary listener.
     */
    public AdWrapper(Context activity, @NonNull TextHolder adTextHolder) {
        this(activity, adTextHolder, new ViewState2(), null);
    }

    public AdWrapper(Context activity, @NonNull TextHolder adTextHolder, ViewState2 config) {
        this(activity, adTextHolder, config, null);
    }

    public AdWrapper(Context activity, @NonNull TextHolder adTextHolder, ViewState2 config, AdEventListener listener) {
        this.listener = listener;
        // Forwards every event to the primary listener and then to all added listeners.
        AdEventListener adEventListener = new AdEventListener() {
            // onAdReady, onAdFailed2 and onAdLoaded2 are left empty, so listeners never receive
            // those three events through this wrapper.
            @Override
            public void onAdReady() {

            }

            @Override
            public void onAdShown() {
                // The field is read when the event fires, so a listener set later with setListener
                // still gets events.
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdShown();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdShown();
                }
            }

            @Override
            public void onAdClicked2(Result result) {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdClicked2(result);
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdClicked2(result);
                }
            }

            @Override
            public void onAdClicked() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdClicked();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdClicked();
                }
            }


            @Override
            public void onAdClosed() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdClosed();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdClosed();
                }
            }

            @Override
            public void onSkippedVideo() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onSkippedVideo();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onSkippedVideo();
                }
            }

            @Override
            public void onAdFailed(String msg) {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdWrapper.this.adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdWrapper.this.listener != null) {
                    // msg is passed on unchanged to the primary listener and then to each added
                    // one.
                    AdWrapper.this.listener.onAdFailed(msg);
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdFailed(msg);
                }
            }

            @Override
            public void onAdFailed2(Result result) {
            }

            @Override
            public void onAdLoaded() {
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                String message = AdWrapper.this.adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{},
                        new byte[]{});
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdLoaded();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdLoaded();
                }
            }

            @Override
            public void onAdLoaded2(AdData2 adData) {
            }

            @Override
            public void onAdImpression() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdImpression();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdImpression();
                }
            }

            @Override
            public void onAdRewarded() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdRewarded();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdRewarded();
                }
            }

            @Override
            public void onAdCompleted() {
                if (AdWrapper.this.listener != null) {
                    AdWrapper.this.listener.onAdCompleted();
                }
                for (AdEventListener sl : AdWrapper.this.listeners) {
                    sl.onAdCompleted();
                }
            }
        };
        // The bridge refers to adLoader only inside its event methods, so an event fired before
        // this assignment completes would see a null adLoader in onAdFailed and onAdLoaded.
        this.adLoader = new AdLoadManager3(activity, adTextHolder, config, adEventListener);
    }

    /**
     * Starts loading through the manager's loadAd with the given activity; the activity is not
     * stored on this class.
     */
    public void bindActivity(Activity activity) {
        this.adLoader.loadAd(activity);
    }

    public void setListener(AdEventListener listener) {
        this.listener = listener;
    }

    /**
     * Duplicates are kept, so adding the same listener twice delivers every event to it twice.
     */
    public void addListener(AdEventListener adListener) {
        this.listeners.add(adListener);
    }

    public String getPlacementId() {
        return this.adLoader.getAdSlotType();
    }

    /**
     * Returns the manager's getHighEcpmConfig result; the config passed to the constructor is not
     * stored here.
     */
    public ViewState2 getConfig() {
        return this.adLoader.getHighEcpmConfig();
    }

    public AdLoader getLoader() {
        return this.adLoader.getCurrentLoader();
    }

    /**
     * started becomes true before the request is made, so isStarted reports true while the answer
     * is pending. Only a false answer leads to another call, reloadAd, posted to the main thread.
     */
    public void start() {
        this.started = true;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tag = this.adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader4.getInstance().requestAd(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                // data is unboxed here, so the callback must deliver a non-null Boolean.
                if (data) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    // Posting keeps reloadAd on the main thread whichever thread delivers the
                    // callback.
                    ThreadHelper.postToMainThread(adLoader::reloadAd);
                }
            }
        });
    }

    public boolean isStarted() {
        return this.started;
    }

    public AdSlotConfig getAdInfo() {
        return this.adLoader.getAdData();
    }

    public void show(Activity activity) {
        this.adLoader.showOn(activity, -1);
    }

    /**
     * Passes the given ViewState2 to showWithState for this show.
     */
    public void showAd(Activity activity, ViewState2 config) {
        this.adLoader.showWithState(activity, config);
    }


    public void pause() {
        this.adLoader.pause();
    }

    public void resume() {
        this.adLoader.resume();
    }

    /**
     * Mirrors start: clears started first, and a false answer posts logAndReload instead of
     * reloadAd.
     */
    public void stop() {
        this.started = false;
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        String tag = this.adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{},
                new byte[]{});
        AdLoader4.getInstance().requestAd(this, new ResultCallback4<Boolean>() {
            @Override
            public void onResult(Boolean data) {
                if (data) {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{},
                            new byte[]{});
                } else {
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    String message = adLoader.getAdSlotType() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    ThreadHelper.postToMainThread(adLoader::logAndReload);
                }
            }
        });
    }

    /**
     * Calls the same logAndReload that stop falls back to, but at once and on the caller's thread.
     */
    public void destroy() {
        this.adLoader.logAndReload();
    }

    /**
     * clear and release only delegate to the manager; neither changes started or the listeners.
     */
    public void clear() {
        this.adLoader.applyCurrentLoader();
    }

    public void release() {
        this.adLoader.refreshListener();
    }
}
