// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.kwad.sdk.api.tube.KSTubeChannelData;
import com.kwad.sdk.api.tube.KSTubeParam;
import com.kwad.sdk.api.tube.request.KSTubeLoadListener;
import com.kwad.sdk.api.tube.request.KSTubeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The drama series of a scene. It answers from {@link #TUBES}, which the caller or a test fills. */
public class KsTubePage {
    /** The series that requests answer from. */
    public static final List<KSTubeChannelData> TUBES = new CopyOnWriteArrayList<>();

    private final KsScene scene;
    private final KSTubeParam param;
    private PageInteractListener pageInteractListener;

    public interface PageInteractListener {
        /** An episode is locked: the app may show an ad and then answer through the callback. */
        void showAdIfNeeded(Activity activity, KsContentPage.ContentItem item, RewardCallback callback);

        boolean isLocked(KsContentPage.ContentItem item);

        /** The user picked a series on the page. */
        void onTubeClick(KSTubeChannelData tube);

        interface RewardCallback {
            void onRewardArrived();
        }
    }

    KsTubePage(KsScene scene, KSTubeParam param) {
        this.scene = scene;
        this.param = param;
    }

    private final Fragment fragment = new Fragment();

    public Fragment getFragment() {
        return fragment;
    }

    public KSTubeParam getParam() {
        return param;
    }

    public void setPageInteractListener(PageInteractListener listener) {
        pageInteractListener = listener;
    }

    public void requestTube(int pageNo, int pageSize, final KSTubeLoadListener listener) {
        int from = Math.max(0, (pageNo - 1) * pageSize);
        int to = Math.min(TUBES.size(), from + pageSize);
        final List<KSTubeChannelData> page = from < to ? new ArrayList<>(TUBES.subList(from, to)) : new ArrayList<>();
        final boolean hasMore = to < TUBES.size();
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new KSTubeResult(page, hasMore)));
    }

    public void requestTube(List<Long> tubeIds, final KSTubeLoadListener listener) {
        final List<KSTubeChannelData> found = new ArrayList<>();
        for (KSTubeChannelData tube : TUBES) {
            if (tubeIds.contains(tube.tubeId)) {
                found.add(tube);
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(new KSTubeResult(found, false)));
    }

    public KsContentPage loadTubeContentPage(KSTubeChannelData tube) {
        return new KsContentPage(tube);
    }
}
