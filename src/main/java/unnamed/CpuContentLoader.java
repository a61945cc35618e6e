/*
 * Wraps a NativeCPUManager that fetches pages of content for one channel and hands them to a
 * ContentLoadCallback as BaiduContentInfo items. The constructor reads the channel, source id,
 * page size, timeout and request parameters from the CpuRequestBuilder and wires an anonymous
 * listener. loadContent then asks for the next page and schedules a repeat request on the main
 * thread, which the first listener callback to arrive, success or error, clears. The static
 * accessors let that listener read and change the loader's page counter, channel id, loading flag
 * and handler.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 百度 CPU 内容加载器
 */
public final class CpuContentLoader {
    /**
     * Page number sent with each request; loadContent raises it by one before asking, and an error
     * lowers it so the same page is asked for again.
     */
    private int loadCount;
    /**
     * Taken from the builder's display mode; it is also the SDK request timeout, and the repeat
     * request fires this many milliseconds plus 1000 after loadContent.
     */
    private int retryDelay;
    private int channelId;
    /**
     * Set true while the listener is built and false once the manager is configured; onAdLoaded
     * reports an event only when it finds this true, then clears it.
     */
    private boolean loading;
    private NativeCPUManager cpuManager;
    private Handler mainHandler;

    /**
     * If the builder is null or its source id is empty, the constructor returns before the manager
     * exists, and loadContent later only logs and returns.
     */
    public CpuContentLoader(Context context, CpuRequestBuilder requestBuilder, ContentLoadCallback callback) {
        this.loadCount = 0;
        // channelId is still its default 0 here, since it is parsed only after this check;
        // mainHandler also stays null.
        if (requestBuilder == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{})
                    + channelId);
            return;
        }
        mainHandler = new Handler(Looper.getMainLooper());
        channelId = requestBuilder.parseChannelId();
        String sourceId = requestBuilder.getSourceId();
        retryDelay = requestBuilder.getDisplayMode();
        // The callback hears of an empty source id at once, from inside the constructor.
        if (TextUtils.isEmpty(sourceId)) {
            if (callback != null) {
                callback.onLoadedContentError(
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            LogUtil.printError(
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        this.loading = true;
        CpuAdListenerAdapter listener = new CpuAdListenerAdapter() {
            @Override
            public void onAdError(String str, int errorCode) {
                long startTime = System.currentTimeMillis();
                // Cancels the scheduled repeat request so an answered request is not sent again.
                CpuContentLoader.getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + CpuContentLoader.getChannelId(CpuContentLoader.this));
                LogUtil.printError(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + str);
                ContentLoadCallback contentLoadCallback = callback;
                if (contentLoadCallback != null) {
                    // Errors whose text contains a set marker are passed on with a fixed message;
                    // all others pass the SDK text through unchanged.
                    if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    } else {
                        callback.onLoadedContentError(str);
                    }
                }
                // Undoes the increment from loadContent, so the next call asks for the same page:
                // with loadCount 3 it drops to 2, and loadContent sends 3 again.
                CpuContentLoader.decrementLoadCount(CpuContentLoader.this);
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053725650L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> adList) {
                long startTime = System.currentTimeMillis();
                CpuContentLoader.getMainHandler(CpuContentLoader.this).removeCallbacksAndMessages(null);
                LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + CpuContentLoader.getChannelId(CpuContentLoader.this));
                // A null or empty list goes to the callback as an error, and loadCount is left as
                // is, unlike in onAdError.
                if (adList == null || adList.isEmpty()) {
                    if (callback != null) {
                        callback.onLoadedContentError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    long costTime = System.currentTimeMillis() - startTime;
                    if (costTime > 1715053725650L) {
                        System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        return;
                    }
                    return;
                }
                List<ContentInfo2> list = new ArrayList<>();
                for (IBasicCPUData basicCPUData : adList) {
                    // Each SDK item is wrapped one to one and given the builder's config, keeping
                    // the SDK order.
                    BaiduContentInfo info = new BaiduContentInfo(basicCPUData);
                    info.setConfig(requestBuilder.getConfig());
                    list.add(info);
                }
                if (CpuContentLoader.isLoading(CpuContentLoader.this)) {
                    EventReport.newEvent(StringDecoder.decode(new byte[]{}, new byte[]{})).withContent(requestBuilder.getConfig()).report();
                    CpuContentLoader.setLoading(CpuContentLoader.this, false);
                }
                ContentLoadCallback contentLoadCallback = callback;
                if (contentLoadCallback != null) {
                    // The channel id is sent as its decimal string, so 1022 becomes "1022".
                    contentLoadCallback.onLoadedContent(String.valueOf(CpuContentLoader.getChannelId(CpuContentLoader.this)), list);
                }
                long costTime2 = System.currentTimeMillis() - startTime;
                if (costTime2 > 1715053725650L) {
                    System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap, NativeCPUManager.DataPostBackListener dataPostBackListener) {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053725650L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onExitLp() {
                long startTime = System.currentTimeMillis();
                long costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053725650L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // The listener must exist before the manager, since the manager takes it at construction.
        NativeCPUManager nativeCPUManager = new NativeCPUManager(context, sourceId, listener);
        this.cpuManager = nativeCPUManager;
        // The builder's request count sets how many items one page holds.
        nativeCPUManager.setPageSize(requestBuilder.getRequestCount());
        this.cpuManager.setRequestTimeoutMillis(requestBuilder.getDisplayMode());
        this.cpuManager.setRequestParameter(requestBuilder.buildAdRequest());
        this.loading = false;
    }

    /**
     * Returns the value from before the decrement, like a postfix i--.
     */
    public static int decrementLoadCount(CpuContentLoader loader) {
        long startTime = System.currentTimeMillis();
        int i = loader.loadCount;
        loader.loadCount = i - 1;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public static int getChannelId(CpuContentLoader loader) {
        long startTime = System.currentTimeMillis();
        int i = loader.channelId;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Sends the request again for the current page: loadCount first drops by one and is then set
     * back, so with loadCount 4 loadAd gets 4 and the field ends at 4. A retry schedules no
     * further retry.
     */
    private void retryLoad() {
        long startTime = System.currentTimeMillis();
        LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + channelId);
        int i = this.loadCount - 1;
        this.loadCount = i;
        this.cpuManager.loadAd(this.loadCount = i + 1, this.channelId, true);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the value it stored, so the call can be used inside an expression.
     */
    public static boolean setLoading(CpuContentLoader loader, boolean value) {
        long startTime = System.currentTimeMillis();
        loader.loading = value;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    public static boolean isLoading(CpuContentLoader loader) {
        long startTime = System.currentTimeMillis();
        boolean z = loader.loading;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return z;
    }

    public static Handler getMainHandler(CpuContentLoader loader) {
        long startTime = System.currentTimeMillis();
        Handler handler = loader.mainHandler;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1715053725650L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return handler;
    }

    /**
     * Each call moves on to the next page; with loadCount at 0 the first request asks for page 1.
     */
    public void loadContent() {
        long startTime = System.currentTimeMillis();
        NativeCPUManager manager = this.cpuManager;
        if (manager == null) {
            LogUtil.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + this.channelId);
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053725650L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        manager.loadAd(++this.loadCount, this.channelId, true);
        // With a display mode of 5000 ms the repeat fires after 6000 ms unless a listener callback
        // removes it first; until then the lambda keeps this loader reachable.
        this.mainHandler.postDelayed(() -> retryLoad(), this.retryDelay + 1000);
        long costTime2 = System.currentTimeMillis() - startTime;
        if (costTime2 > 1715053725650L) {
            System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
