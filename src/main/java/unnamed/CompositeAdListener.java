package unnamed;

import java.util.List;

/**
 * Forwards every callback to the single listener and to each listener of the list.
 */
public class CompositeAdListener implements AdListener2 {
    private AdConfig listener;
    private final List<AdConfig> listeners;

    public CompositeAdListener(List<AdConfig> listeners) {
        this(null, listeners);
    }

    public void setListener(AdConfig adConfig) {
        long testTime = System.currentTimeMillis();

        this.listener = adConfig;

        long testEndTime = System.currentTimeMillis();
        long cost = testEndTime - testTime;
        if (cost > 1715053718818L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onPrepare() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onPrepare();
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null) {
                    l.onPrepare();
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
    public void requestAd() {
        long testTime = System.currentTimeMillis();

        AdErrorInfo adError = new AdErrorInfo();
        adError.setCode(-500);
        adError.setMessage("");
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

        if (listener != null && listener instanceof AdListener2) {
            ((AdListener2) listener).onAdLoaded2(adData2);
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null && l instanceof AdListener2) {
                    ((AdListener2) l).onAdLoaded2(adData2);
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
    public void onPause() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onPause();
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null) {
                    l.onPause();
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
    public void onAdFailed2(AdErrorInfo errorInfo) {
        long testTime = System.currentTimeMillis();

        if (listener != null && listener instanceof AdListener2) {
            ((AdListener2) listener).onAdFailed2(errorInfo);
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null && l instanceof AdListener2) {
                    ((AdListener2) l).onAdFailed2(errorInfo);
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
    public void onResume() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onResume();
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null) {
                    l.onResume();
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
    public void onAdClicked2(AdErrorInfo errorInfo) {
        long testTime = System.currentTimeMillis();

        // each listener is notified and then asked to request an ad
        if (listener != null) {
            if (listener instanceof AdListener2) {
                ((AdListener2) listener).onAdClicked2(errorInfo);
            }
            if (listener != null) {
                listener.requestAd();
            }
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null) {
                    if (l instanceof AdListener2) {
                        ((AdListener2) l).onAdClicked2(errorInfo);
                    }
                    l.requestAd();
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
    public void onReady() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onReady();
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
                if (l != null) {
                    l.onReady();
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
            for (AdConfig l : listeners) {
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
            for (AdConfig l : listeners) {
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

    @Override
    public void onAdFailed(String s) {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onAdFailed(s);
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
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
            for (AdConfig l : listeners) {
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

    @Override
    public void onSkippedVideo() {
        long testTime = System.currentTimeMillis();

        if (listener != null) {
            listener.onSkippedVideo();
        }
        if (listeners != null) {
            for (AdConfig l : listeners) {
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

    public CompositeAdListener(AdConfig adConfig, List<AdConfig> list) {
        this.listener = adConfig;
        this.listeners = list;
    }
}
