package com.syvetor.basis.componentprovider.ad;

import android.app.Activity;

import com.syvetor.basis.componentprovider.main.IMainBusinessService;
import com.syvetor.basis.componentprovider.syh.bean.ValidCache;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.AdController2;
import unnamed.AdParam;
import unnamed.AdSlotController;
import unnamed.EmptyCallback;
import unnamed.ResultCallback4;
import unnamed.StatusCodes;
import unnamed.ViewRequest;

/**
 * The ad services that the pages call: ad controllers for a position ({@link AdSlotController}), the per-position
 * show limits, the ready check, the reward-ad results (handed to the main business's result callback), and the valid (loaded, unexpired) ads of a unit ranked by
 * eCPM for the red-packet and unlock offers.
 */
public class AdServices {

    /** Listener of reward-ad results and request timeouts. */
    public interface ResultListener {
        void onAdResult(boolean sent, boolean success);

        void onRequestTimeout();
    }

    /**
     * Every controller made by createAd stays here until remove is called. isAdReady and
     * getValidCaches search this list. Guarded by its own monitor.
     */
    private final List<AdController2> controllers = new ArrayList<>();
    /**
     * Guarded by its own monitor. Listeners are called on a snapshot, so a listener may add
     * another listener during the loop.
     */
    private final List<ResultListener> resultListeners = new ArrayList<>();
    private final IMainBusinessService mainService;

    public AdServices(IMainBusinessService mainService) {
        this.mainService = mainService;
    }

    // ---- ad provider ----

    /** A controller for the position of the parameter (not loaded yet). */
    public AdController2 createAd(AdParam param) {
        // Each call makes a new controller and keeps it, so a released controller should be passed
        // to remove.
        AdController2 controller = new AdSlotController(param);
        synchronized (controllers) {
            controllers.add(controller);
        }
        return controller;
    }

    /** Controller for the request of an ad component. */
    public AdController2 il1I1i(AdParam param) {
        return createAd(param);
    }

    public AdController2 createRewardLoader(AdParam param) {
        return createAd(param);
    }

    /** A controller for the view request, with the callback as its listener, loading at once. */
    public AdController2 loadAd(ViewRequest request, EmptyCallback callback) {
        AdParam param = new AdParam();
        param.setContext(request.getContext());
        param.setAdId(request.getAdId());
        param.setContainer(request.getContainer());
        param.setListener(callback);
        AdController2 controller = createAd(param);
        // Loading starts here, so the caller gets a controller that is already loading.
        controller.load();
        return controller;
    }

    /** Whether an ad of the placement is loaded and can show. */
    public boolean isAdReady(String placementId) {
        synchronized (controllers) {
            for (AdController2 controller : controllers) {
                // The first ready controller of the placement is enough. A null placementId never
                // matches.
                if (controller.getInfo() != null && placementId != null
                        && placementId.equals(controller.getInfo().getPlacementId()) && controller.isReady()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Forgets the controller (after it was released). */
    public void remove(AdController2 controller) {
        synchronized (controllers) {
            controllers.remove(controller);
        }
    }

    // ---- ad service ----

    /** Whether the position is switched off: the service holds no switch that turns a position off. */
    public boolean isAdDisabled(String placementId) {
        return false;
    }

    public AdController2 createAd(AdParam param, EmptyCallback callback) {
        param.setListener(callback);
        return createAd(param);
    }

    public AdController2 createSizedAd(Activity activity, JSONObject data, EmptyCallback callback) {
        AdParam param = new AdParam();
        param.setActivity(activity);
        return createAd(param, callback);
    }

    public void showAd(Activity activity, JSONObject data, AdController2 controller) {
        // A null controller is ignored and nothing is shown.
        if (controller != null) {
            controller.show(activity);
        }
    }

    // ---- ad codes ----

    /** Status number of an ad that is ready to show. */
    public int getReadyCode() {
        return StatusCodes.STATUS_OK;
    }

    // ---- ad result handler ----

    public void addResultListener(ResultListener listener) {
        synchronized (resultListeners) {
            resultListeners.add(listener);
        }
    }

    /** A reward ad ended: the main business's result callback hears whether it succeeded. */
    public void onAdResult(boolean sent, boolean success) {
        // Listeners hear the result before the main business's callback, which receives only
        // success and not sent.
        for (ResultListener listener : snapshot(resultListeners)) {
            listener.onAdResult(sent, success);
        }
        // Either the service or its callback may be null; in that case only the listeners hear the
        // result.
        ResultCallback4<Boolean> callback = mainService == null ? null : mainService.getResultCallback();
        if (callback != null) {
            callback.onResult(success);
        }
    }

    public void onRequestTimeout() {
        for (ResultListener listener : snapshot(resultListeners)) {
            listener.onRequestTimeout();
        }
        // A timeout reaches the main business's callback as a failure (false).
        ResultCallback4<Boolean> callback = mainService == null ? null : mainService.getResultCallback();
        if (callback != null) {
            callback.onResult(false);
        }
    }

    private static <T> List<T> snapshot(List<T> list) {
        synchronized (list) {
            // The copy is made under the list's lock, so callers iterate without holding it.
            return new ArrayList<>(list);
        }
    }

    // ---- ad cache (syh service / cache provider) ----

    /**
     * The loaded ads of the unit that are still valid, highest eCPM first, at most {@code limit}.
     */
    public List<ValidCache> getValidCaches(String unitId, int limit) {
        List<ValidCache> caches = new ArrayList<>();
        List<AdController2> ready = new ArrayList<>();
        // Matching controllers are gathered under the lock; the ValidCache objects are built after
        // it is released.
        synchronized (controllers) {
            Iterator<AdController2> it = controllers.iterator();
            while (it.hasNext()) {
                AdController2 controller = it.next();
                if (controller.getInfo() != null && unitId != null
                        && unitId.equals(controller.getInfo().getPlacementId()) && controller.isReady()) {
                    ready.add(controller);
                }
            }
        }
        for (AdController2 controller : ready) {
            double ecpm = controller.getInfo().getEcpm();
            // The id is the controller's identity hash as text, so it stays the same while that
            // controller lives. The eCPM is per thousand shows: 1500 gives 1.5 per show. The last
            // value is the number of ready ads of the unit.
            caches.add(new ValidCache(String.valueOf(System.identityHashCode(controller)), unitId, ecpm,
                    ecpm / 1000d, ready.size()));
        }
        // The order comes from ValidCache's own comparison.
        Collections.sort(caches);
        // Returns a copy of the first limit entries, not a view of the full list. For example, 5
        // ready ads with limit 3 give 3. limit must not be negative, because subList(0, limit)
        // throws for a negative value.
        return caches.size() > limit ? new ArrayList<>(caches.subList(0, limit)) : caches;
    }

    public List<ValidCache> getValidCache(String unitId, int limit) {
        return getValidCaches(unitId, limit);
    }
}
