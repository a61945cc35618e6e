/*
 * Hosts an SDK CpuAdView content feed inside a FrameLayout and relays its callbacks. createView
 * must be called first. It builds the container and runs loadCpuAd, which creates the view from
 * the CpuRequestBuilder's source id, channel and request parameters, starts the data request and
 * attaches the view. Until then cpuAdView is null: the pause, resume, request and destroy methods
 * do nothing, and handleBackKey returns false. The anonymous listener updates the
 * LoadStateListener given to setLoading, reports content impressions and clicks through
 * EventReport, tracks clicks through ClickTracker, and forwards each event to the optional
 * ContentEventListener from the parameters.
 */
package unnamed;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.CpuAdView;

import java.util.Map;

public final class CpuAdWrapper implements LoadingHost {
    /**
     * Supplies the ids and request parameters for the view, the config attached to every report
     * and click track, and the optional extra listener.
     */
    private final CpuRequestBuilder params;
    /**
     * Null until createView runs; loadCpuAd attaches the view only when this is set.
     */
    private FrameLayout container;
    /**
     * Null until loadCpuAd runs, which is why every lifecycle method checks it first.
     */
    private CpuAdView cpuAdView;
    /**
     * Set to true by each loadCpuAd call and cleared by the first content impression, so only that
     * first impression produces the extra event.
     */
    private boolean pendingReport;
    private static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * May be null when setLoading was never called, so every callback checks it before changing
     * state.
     */
    private LoadStateListener loadingListener;

    public CpuAdWrapper(CpuRequestBuilder params) {
        this.params = params;
    }

    /**
     * Static accessor that the anonymous listener uses to reach the parameters; the wrapper must
     * not be null.
     */
    public static CpuRequestBuilder getParams(CpuAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        
        CpuRequestBuilder result = wrapper.params;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * pendingReport is set before the view is created, so the first content impression of this
     * load already sees it as true.
     */
    private void loadCpuAd(Context context) {
        long startTime = System.currentTimeMillis();
        
        pendingReport = true;
        CpuAdView.CpuAdViewInternalStatusListener listener = new CpuAdView.CpuAdViewInternalStatusListener() {
            @Override
            public void loadDataError(String error) {
                long innerStartTime = System.currentTimeMillis();
                
                LogUtil.printError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + error);
                if (getLoadingListener(CpuAdWrapper.this) != null) {
                    getLoadingListener(CpuAdWrapper.this).changeError(0);
                }
                ContentEventListener extraInfo = getParams(CpuAdWrapper.this).getExtraInfo();
                if (extraInfo != null) {
                    extraInfo.loadDataError(error);
                }
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdImpression(String adData) {
                long innerStartTime = System.currentTimeMillis();
                
                if (getLoadingListener(CpuAdWrapper.this) != null) {
                    getLoadingListener(CpuAdWrapper.this).changeLoading(4);
                }
                LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + adData);
                ContentEventListener extraInfo = getParams(CpuAdWrapper.this).getExtraInfo();
                if (extraInfo != null) {
                    extraInfo.onAdImpression(adData);
                }
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long innerStartTime = System.currentTimeMillis();
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpContentStatus(Map<String, Object> data) {
                long innerStartTime = System.currentTimeMillis();
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long innerStartTime = System.currentTimeMillis();
                
                LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ClickTracker.track(getParams(CpuAdWrapper.this).getConfig());
                ContentEventListener extraInfo = getParams(CpuAdWrapper.this).getExtraInfo();
                if (extraInfo != null) {
                    extraInfo.onAdClick();
                }
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentImpression(String itemCount) {
                long innerStartTime = System.currentTimeMillis();
                
                if (getLoadingListener(CpuAdWrapper.this) != null) {
                    getLoadingListener(CpuAdWrapper.this).changeLoading(4);
                }
                LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + itemCount);
                int count = 1;
                // Any parse failure, including a null or non-numeric string, is swallowed and
                // count stays at 1.
                try {
                    count = Integer.parseInt(itemCount);
                } catch (Exception e) {
                }
                if (isPendingReport(CpuAdWrapper.this)) {
                    // the first impression is reported once more on its own
                    EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(getParams(CpuAdWrapper.this).getConfig()).report();
                    // Clearing the flag limits the extra event to one per load; a new one only
                    // comes after loadCpuAd runs again.
                    setPendingReport(CpuAdWrapper.this, false);
                }
                // Sends one event per item. For example, a first impression of "3" sends 1 extra
                // event plus 3 per-item events, 4 in all, and a later "3" sends 3. A value of "0"
                // or a negative number sends no per-item events, though the first-impression event
                // is still sent.
                for (int j = 0; j < count; j++) {
                    EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .withContent(getParams(CpuAdWrapper.this).getConfig()).report();
                }
                ContentEventListener extraInfo = getParams(CpuAdWrapper.this).getExtraInfo();
                if (extraInfo != null) {
                    extraInfo.onContentImpression(itemCount);
                }
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onContentClick() {
                long innerStartTime = System.currentTimeMillis();
                
                LogUtil.writeLog(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .withContent(getParams(CpuAdWrapper.this).getConfig()).report();
                ClickTracker.track(getParams(CpuAdWrapper.this).getConfig());
                ContentEventListener extraInfo = getParams(CpuAdWrapper.this).getExtraInfo();
                if (extraInfo != null) {
                    extraInfo.onContentClick();
                }
                
                long innerEndTime = System.currentTimeMillis();
                long innerDuration = innerEndTime - innerStartTime;

                if (innerDuration > 1715053725650L) {
                    System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The listener is passed at construction, so every callback of this view goes through the
        // handlers above.
        cpuAdView = new CpuAdView(context, params.getSourceId(), params.parseChannelId(),
                params.buildWebAdRequestParam(), listener);
        // Data is requested before the view is attached to the container.
        cpuAdView.requestData();
        // loadCpuAd is private and is called only from createView, which sets the container first,
        // so this test passes on that path.
        if (container != null) {
            container.addView(cpuAdView);
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it was given, not the previous value of the flag.
     */
    public static boolean setPendingReport(CpuAdWrapper wrapper, boolean value) {
        long startTime = System.currentTimeMillis();
        
        wrapper.pendingReport = value;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return value;
    }

    public static boolean isPendingReport(CpuAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        
        boolean result = wrapper.pendingReport;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Can return null; callers in the listener check the result before using it.
     */
    public static LoadStateListener getLoadingListener(CpuAdWrapper wrapper) {
        long startTime = System.currentTimeMillis();
        
        LoadStateListener result = wrapper.loadingListener;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Callbacks read the field each time they fire, so a listener set after createView still
     * receives later state changes.
     */
    @Override
    public void setLoading(LoadStateListener listener) {
        long startTime = System.currentTimeMillis();
        
        this.loadingListener = listener;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the pause to the view; before createView it does nothing.
     */
    public void pauseAd() {
        long startTime = System.currentTimeMillis();
        
        if (cpuAdView != null) {
            cpuAdView.onPause();
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void resumeAd() {
        long startTime = System.currentTimeMillis();
        
        if (cpuAdView != null) {
            cpuAdView.onResume();
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public CpuAdView getCpuAdView() {
        long startTime = System.currentTimeMillis();
        
        CpuAdView result = cpuAdView;
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * Requests data again on the existing view without creating a new view or resetting
     * pendingReport, so later impressions send no extra event.
     */
    public void requestAd() {
        long startTime = System.currentTimeMillis();
        
        if (cpuAdView != null) {
            cpuAdView.requestData();
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns false when no view exists; otherwise returns whatever the view's back-key handler
     * returns.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        long startTime = System.currentTimeMillis();
        
        boolean result = cpuAdView != null && cpuAdView.onKeyBackDown(keyCode, event);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return result;
    }

    /**
     * The field is not cleared and the view stays in the container, so later calls still reach the
     * same view.
     */
    public void destroyAd() {
        long startTime = System.currentTimeMillis();
        
        if (cpuAdView != null) {
            cpuAdView.onDestroy();
        }
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Each call builds a new container and a new ad view and returns the container for the caller
     * to place in its layout.
     */
    public View createView(Context context) {
        long startTime = System.currentTimeMillis();
        
        container = new FrameLayout(context);
        loadCpuAd(context);
        
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        if (duration > 1715053725651L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return container;
    }
}
