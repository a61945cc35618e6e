/*
 * Fans ad lifecycle callbacks out to an optional single AdListener4 and then to each entry of a
 * list, in list order, skipping null entries and a null list. Most callbacks map one-to-one onto
 * the same method of each listener; the ones taking AdData2 or Result reach only listeners that
 * are also AdEventListener. Two routes differ. onAdTimeout becomes onAdClicked2 with a Result
 * coded -500, which calls onAdClicked2 and then onAdTimeout on each listener, and onAdShow is
 * forwarded through onReady. The list is fixed at construction, while setListener can swap the
 * single listener.
 */
package unnamed;

import java.util.List;

/**
 * Forwards every callback to the single listener and to each listener of the list.
 */
public class CompositeAdListener implements AdEventListener {
    /**
     * Always notified before the list; may be null, in which case only the list is used.
     */
    private AdListener4 listener;
    /**
     * The caller's list itself, stored by reference and never replaced; entries later added to or
     * removed from it change who is notified.
     */
    private final List<AdListener4> listeners;

    /**
     * Leaves the single listener null, so only list entries are called until setListener supplies
     * one.
     */
    public CompositeAdListener(List<AdListener4> listeners) {
        this(null, listeners);
    }

    /**
     * Replaces the single listener for all later callbacks; passing null stops notifying it
     * without affecting the list.
     */
    public void setListener(AdListener4 adConfig) {
        long testTime = System.currentTimeMillis();

        this.listener = adConfig;

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdRequest() {
        long testTime = System.currentTimeMillis();

        // Pattern shared by the plain callbacks: the single listener first, then each non-null
        // list entry. An exception thrown by one listener stops the rest from being called.
        if (listener != null) {
            listener.onAdRequest();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdRequest();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdTimeout() {
        long testTime = System.currentTimeMillis();

        // Built fresh on each timeout, and this one instance is passed to every listener rather
        // than one Result per listener.
        Result adError = new Result();
        adError.setCode(-500);
        adError.setMessage("");
        // Routes through onAdClicked2 rather than calling onAdTimeout on listeners directly, so
        // each listener receives onAdClicked2 with this Result before its own onAdTimeout.
        onAdClicked2(adError);

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded2(AdData2 adData2) {
        long testTime = System.currentTimeMillis();

        // Only the AdEventListener variant has onAdLoaded2, so a plain AdListener4 gets no notice
        // of this event; the instanceof test is also false for null.
        if (listener != null && listener instanceof AdEventListener) {
            ((AdEventListener) listener).onAdLoaded2(adData2);
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null && l instanceof AdEventListener) {
                    ((AdEventListener) l).onAdLoaded2(adData2);
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdStart() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdStart();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdStart();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same filtering as onAdLoaded2: listeners that are only AdListener4 never learn of this
     * failure, while onAdFailed with a String reaches all of them.
     */
    @Override
    public void onAdFailed2(Result errorInfo) {
        long testTime = System.currentTimeMillis();

        if (listener != null && listener instanceof AdEventListener) {
            ((AdEventListener) listener).onAdFailed2(errorInfo);
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null && l instanceof AdEventListener) {
                    ((AdEventListener) l).onAdFailed2(errorInfo);
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdFinish() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdFinish();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdFinish();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * For each listener in turn, onAdClicked2 runs first if it is an AdEventListener, and
     * onAdTimeout always follows. The single listener finishes both before any list entry starts.
     */
    @Override
    public void onAdClicked2(Result errorInfo) {
        long testTime = System.currentTimeMillis();

        // each listener is notified and then asked to request an ad
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdClicked2(errorInfo);
            }
            // listener was checked non-null above, so this test only matters if onAdClicked2
            // cleared it through setListener.
            if (listener != null) {
                listener.onAdTimeout();
            }
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    if (l instanceof AdEventListener) {
                        ((AdEventListener) l).onAdClicked2(errorInfo);
                    }
                    l.onAdTimeout();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Delegates to onReady, so onAdShow and onReady have the same effect and changes to show
     * fan-out belong in onReady.
     */
    @Override
    public void onAdShow() { onReady(); }


    /**
     * Public entry with the same effect as onAdShow: calls onAdShow on the single listener and on
     * each non-null list entry.
     */
    public void onReady() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdShow();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdShow();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClicked() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdClicked();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdClicked();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdClosed() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdClosed();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdClosed();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the same string to every listener unchanged; a null s is forwarded as null.
     */
    @Override
    public void onAdFailed(String s) {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdFailed(s);
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdFailed(s);
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onAdLoaded() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdLoaded();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onAdLoaded();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same order and null skipping as onAdRequest.
     */
    @Override
    public void onSkippedVideo() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdListener4 l : listeners) {
                if (l != null) {
                    l.onSkippedVideo();
                }
            }
        }

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Both arguments may be null. Every callback checks each before use, so a composite with
     * neither forwards nothing.
     */
    public CompositeAdListener(AdListener4 adConfig, List<AdListener4> list) {
        this.listener = adConfig;
        this.listeners = list;
    }
}
