// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The content feed. It answers from {@link #ITEMS}, which the caller or a test fills, a page at a time. */
public class NativeCPUManager {
    /** The items that requests answer from. */
    public static final List<IBasicCPUData> ITEMS = new CopyOnWriteArrayList<>();

    private final CPUAdListener listener;
    private int pageSize = 10;

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);

        void onDisLikeAdClick(int position, String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        default void onExitLp() {
        }

        default void onLpCustomEventCallBack(HashMap<String, Object> data, DataPostBackListener postBack) {
        }
    }

    public interface DataPostBackListener {
        void postback(HashMap<String, Object> data);
    }

    public NativeCPUManager(Context context, String appsid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    public void setRequestParameter(CPUAdRequest request) {
    }

    /** Pages count from 1; an empty page is an error, as the feed has nothing more. */
    public void loadAd(int pageIndex, int channelId, boolean isRefresh) {
        int from = Math.max(0, (pageIndex - 1) * pageSize);
        int to = Math.min(ITEMS.size(), from + pageSize);
        final List<IBasicCPUData> page = from < to ? new ArrayList<>(ITEMS.subList(from, to)) : new ArrayList<>();
        BaiduAds.post(() -> {
            if (page.isEmpty()) {
                listener.onAdError("no content", BaiduAds.NO_FILL_CODE);
            } else {
                listener.onAdLoaded(page);
            }
        });
    }
}
