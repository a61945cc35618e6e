// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Makes content pages and answers drama requests from {@link #DRAMAS}, which the caller or a test fills. */
public class IDPWidgetFactory {
    /** The dramas that requests answer from. */
    public static final List<DPDrama> DRAMAS = new CopyOnWriteArrayList<>();

    public interface DramaCallback {
        void onSuccess(List<DPDrama> list, Map<String, Object> map);

        void onError(int code, String msg);
    }

    private static void answer(final DramaCallback callback, final List<DPDrama> list) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onSuccess(list, Collections.emptyMap()));
    }

    public void requestDrama(List<Long> ids, DramaCallback callback) {
        List<DPDrama> found = new ArrayList<>();
        for (DPDrama drama : DRAMAS) {
            if (ids.contains(drama.id)) {
                found.add(drama);
            }
        }
        answer(callback, found);
    }

    /** Pages count from 1. */
    public void requestAllDrama(int page, int pageSize, boolean fromCache, DramaCallback callback) {
        long from = Math.max(0L, (page - 1L) * pageSize);
        long to = Math.min(DRAMAS.size(), from + pageSize);
        answer(callback, from < to ? new ArrayList<>(DRAMAS.subList((int) from, (int) to)) : new ArrayList<>());
    }

    public IDPWidget createDramaDetail(DPWidgetDramaDetailParams params) {
        return new IDPWidget(params.index);
    }

    public IDPWidget createNewsTabs(DPWidgetNewsParams params) {
        return new IDPWidget(0);
    }

    public IDPWidget createNewsOneTab(DPWidgetNewsParams params) {
        return new IDPWidget(0);
    }
}
