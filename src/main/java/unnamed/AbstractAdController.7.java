package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import java.util.Observer;

public abstract class AbstractAdController extends AdLoaderChain implements Observer {

    private static final int MAX_ATTEMPTS = 25;


    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public boolean biddingEnabled;

    public boolean autoRefresh;
    private AdStateController adTimer;

    private AdLoader firstLoader;
    private AdLoader currentLoader;
    public boolean isBlocked;
    public boolean flag;
    public AdLoader currentLoader2;

    @Override
    public AdLoader peekLoader(boolean forceLoad) {
        long startTime = System.currentTimeMillis();
        if (filled) {
            AdLoader head = headLoader;
            if (head != null) {
                AdLoader adLoader = head.detachNext();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return adLoader;
            }
            if (!forceLoad) {
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return null;
            }
            AdLoader defaultLoader = pickDefaultLoader(false);
            if (defaultLoader != null) {
                TimedLog.infoWithFile(tag,
                        theme + StringDecoder.decode(new byte[]{}, new byte[]{}) + defaultLoader.getLoaderId(), adEnabled);
                addLoader(defaultLoader);
                AdLoader adLoader = pollLoader();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return adLoader;
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
        return null;
    }

    @Override
    public void onReset() {
        long startTime = System.currentTimeMillis();
        adTimer.release();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718822L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );
        }
    }

    public void onLoaderReady(AdLoader loaderEvent) {
        long startTime = System.currentTimeMillis();
        if (isEmpty()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );
            }
            return;
        }
        if (currentLoader != null && loaderEvent == currentLoader) {
            if (isBlocked) {
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
                if (loaderEvent.isAvailable() && loaderEvent.isValid() && loaderEvent.shouldShow) {
                    readyLoaders.add(loaderEvent);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718823L) {
                    System.out.println(elapsed +
                            StringDecoder.decode(new byte[]{}, new byte[]{})
                    );
                }
                return;
            }
            if (loaderEvent.isAvailable() && loaderEvent.isValid()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (loaderEvent.shouldShow) {
                    clearStats(loaderEvent);
                    linkLoaders(loaderEvent, currentLoader2);
                    AdLoader adLoader = pollLoader();
                    String adTag = "";
                    if (adLoader != null) {
                        adTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag, adEnabled);
                    TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
                    fillFromSources(adLoader);
                    AdLoader nextLoader = pollLoader();
                    String adTag2 = "";
                    if (nextLoader != null) {
                        adTag2 = StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderName()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getLoaderId()
                                + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getStatus() + StringDecoder.decode(new byte[]{}, new byte[]{});

                    }
                    TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}) + adTag2, adEnabled);
                    HandlerUtils.postToMainThreadAlways(() -> notifyAdLoaded2());
                    flag = true;
                    if (adLoadManager != null) {
                        adLoadManager.dispatchToLoader(sourceId);
                    }
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1715053718823L) {
                        System.out.println(elapsed +
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        );

                    }
                    return;
                }
                TimedLog.info(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId());
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentLoader.getLoaderId(), adEnabled);
                handleLoader(currentLoader);
            }
        }
        if (firstLoader != null && loaderEvent == firstLoader) {
            if (loaderEvent.shouldShow) {
                mainHandler.removeCallbacksAndMessages(null);
                putLoader(sourceId, loaderEvent);
                firstLoader = null;
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
            } else {
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }


        if (autoRefresh) {
            if (loaderEvent.isValid() && loaderEvent.needsRefresh() && !loaderEvent.isPreloaded) {
                long uptimeMillis = SystemClock.uptimeMillis();
                loaderEvent.getTracker().markStart(uptimeMillis);
                if (loaderEvent.isValid()) {
                    loaderEvent.getTracker().markEnd(uptimeMillis);
                }
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
                EventReporter3.reportEvent(loaderEvent.getTracker(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
            }
            if (biddingEnabled) {
                refillIfEmpty();
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        if (isLoaderUsable(loaderEvent)) {
            if (loaderEvent.shouldShow) {
                clearStats(loaderEvent);
            }
            //从队列中获取loader
            AdLoader bestLoader = findBestLoader2();
            if (bestLoader != null) {
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
                //将loader放回到末尾
                log.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                removeLoader(bestLoader, false);
                addLoader(bestLoader);
            }

            if (hasCycle()) {
                mainHandler.removeCallbacksAndMessages(null);
                if (bestLoader != null) {
                    filled = true;
                    TimedLog.infoWithFile(tag, theme + bestLoader.getLoaderId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + bestLoader.getLoaderInfo().describe(), adEnabled);
                }
                scheduleLoad();
            } else {
                TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        if (hasCycle() && hasLoader()) {
            mainHandler.removeCallbacksAndMessages(null);
            filled = true;
            scheduleLoad();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053718823L) {
                System.out.println(elapsed +
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                );

            }
            return;
        }
        if (isChainFinished()) {
            mainHandler.removeCallbacksAndMessages(null);
            TimedLog.infoWithFile(tag, theme + StringDecoder.decode(new byte[]{}, new byte[]{}), adEnabled);
            releaseHead(true);
            onReset();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718823L) {
            System.out.println(elapsed +
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            );

        }
    }
}
