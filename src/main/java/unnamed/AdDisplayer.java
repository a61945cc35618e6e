/*
 * Turns each Callbacks entry point into one ContentLoader run. onShow passes RequestOptions2 as a
 * video request keyed by its URL, and onPresent passes a ContentRequest as a novel request keyed
 * by its title. onInit passes a LoadConfig as an info request keyed by its cache key, and
 * onPrepare does no work of its own but calls onInit, so both use the same info path. Each method
 * times itself and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

/**
 * Callbacks接口实现，通过ContentLoader打开对应的内容
 */
public final class AdDisplayer implements Callbacks {

    private Lifecycle3 adProvider;

    @Override
    public void onShow(Activity activity, RequestOptions2 options) {
        long __startTime = System.currentTimeMillis();
        String positionId;
        // A null options object is not rejected; the loader still runs, with a null position id
        // and a null video request.
        if (options == null) {
            positionId = null;
        } else {
            positionId = options.getUrl();
        }
        // A new ContentLoader is built for each call, so no loader state carries over from one
        // show to the next.
        new ContentLoader(activity).setActivity(activity)
                .setPositionId(positionId)
                .setVideoRequest(options)
                .load();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1715053718241L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onPrepare(Activity activity, LoadConfig config) {
        long __startTime = System.currentTimeMillis();
        // The Activity is passed on only as a Context, so this path never calls setActivity on the
        // loader.
        onInit(activity, config);
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1715053718241L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onPresent(Activity activity, ContentRequest request) {
        long __startTime = System.currentTimeMillis();
        String positionId;
        // A null request is handled the same way as in onShow: the load still runs, with a null
        // position id.
        if (request == null) {
            positionId = null;
        } else {
            positionId = request.getTitle();
        }
        new ContentLoader(activity).setActivity(activity)
                .setPositionId(positionId)
                .setNovelRequest(request)
                .load();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1715053718241L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onInit(Context context, LoadConfig config) {
        long __startTime = System.currentTimeMillis();
        String positionId;
        if (config == null) {
            positionId = null;
        } else {
            positionId = config.getCacheKey();
        }
        // Only a Context is available here, so no activity is set on the loader, unlike onShow and
        // onPresent.
        new ContentLoader(context).setPositionId(positionId)
                .setInfoRequest(config)
                .load();
        long __duration = System.currentTimeMillis() - __startTime;
        if (__duration > 1715053718241L) {
            System.out.println(__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
