/*
 * Manages feed ads shown inside a FeedAdContainerView, keyed by an ad id read from JSON params.
 * loadAd creates or reuses one AdController2 per id through the ad provider. It attaches a
 * listener that sends lifecycle events to the AdListener as a JSON string, and on creation adds
 * the ad's container to the container view, renders it and reports its size. updatePosition,
 * showAd, pauseAd and resumeAd find the same controller by id, and visibility recorded by
 * updatePosition is reused by showAd and onDestroy. destroy sets a flag that updatePosition,
 * showAd, onCreate and onMessage check, then empties the views and the controller map.
 */
package unnamed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedAdController {
    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * One controller per ad id; loadAd adds entries and destroy clears them, so every later lookup
     * by id misses after destroy.
     */
    private HashMap<String, AdController2> adHolders = new HashMap<>();
    private FeedAdContainerView containerView;
    private Activity activity;
    /**
     * The container view's position in the window, in pixels; updatePosition adds its converted
     * offsets to these two values.
     */
    private final int[] windowLocation;
    /**
     * Set to false by each loadAd and to true when that ad's onCreate runs; updatePosition moves
     * only ads whose entry is true.
     */
    private HashMap<String, Boolean> shownStates = new HashMap<>();
    /**
     * Last isVisible sent per id through updatePosition; a missing entry counts as false in showAd
     * and onDestroy.
     */
    private HashMap<String, Boolean> visibilityMap = new HashMap<>();
    private boolean destroyed;

    public FeedAdController(FeedAdContainerView containerView, Activity activity) {
        this.containerView = containerView;
        this.activity = activity;

        windowLocation = new int[]{0, 0};
        // Read once, at construction, so every offset in updatePosition is relative to where the
        // view was at that moment.
        containerView.getLocationInWindow(windowLocation);
    }

    public void updatePosition(JSONObject params) {
        if (params == null)
            return;
        // Offsets arrive in dp and become rounded pixels; a missing key gives optDouble's NaN
        // before conversion.
        int left = ImageScaler.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        int top = ImageScaler.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isVisible = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean isDisplay = params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Stored before the checks below, so a visibility sent before the ad is created still
        // applies when showAd or onDestroy runs later.
        visibilityMap.put(adId, isVisible);
        AdController2 controller = adHolders.get(adId);
        // An ad that is unknown or whose onCreate has not run yet is not positioned.
        if (controller == null || !Boolean.TRUE.equals(shownStates.get(adId))) {
            return;
        }
        if (destroyed) {
            return;
        }
        AdParam adParams = controller.getAdParam();
        if (adParams == null)
            return;
        ViewGroup adContainer = adParams.getContainer();
        if (adContainer == null)
            return;
        // For example, a window location of (0, 200) with top converted to 40 px places the ad at
        // y = 240.
        containerView.updateAdPosition(adContainer, windowLocation[0] + left, windowLocation[1] + top, isVisible, isDisplay);
    }

    // 暂停广告播放
    public boolean pauseAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing or empty id returns false without a map lookup.
        if (!TextUtils.isEmpty(adId)) {
            AdController2 controller = adHolders.get(adId);
            if (controller != null) {
                controller.pause();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                // True means a controller was found and asked to pause, not that anything was
                // playing.
                return true;
            }
        }
        return false;
    }

    // 恢复广告播放
    public boolean resumeAd(JSONObject params) {
        if (params == null) {
            return false;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!TextUtils.isEmpty(adId)) {
            AdController2 controller = adHolders.get(adId);
            if (controller != null) {
                // Same lookup as pauseAd; true only when a controller exists for the id.
                controller.resume();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                return true;
            }
        }
        return false;
    }

    // 加载并展示广告
    public AdController2 loadAd(JSONObject params, AdListener callback) throws JSONException {
        if (params == null || activity == null) {
            return null;
        }
        final String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Width in pixels; zero or less makes the ad container match its parent's width in
        // onCreate.
        final int width = ImageScaler.dpToPxRound((float) params.optDouble(StringDecoder.decode(new byte[]{}, new byte[]{})));
        final JSONObject json = new JSONObject();
        // This one object is shared by every callback below; each event adds a numeric code and
        // sends the whole object, so fields added by earlier events stay in later messages.
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        AdController2 controller = adHolders.get(adId);
        // Reset even when a controller is reused, so updatePosition ignores this id until the new
        // load's onCreate runs.
        shownStates.put(adId, Boolean.FALSE);
        // A controller is built only when the id has none; otherwise the cached one gets a new
        // listener and is loaded again.
        if (controller == null) {
            FrameLayout container = new FrameLayout(activity);
            // Gives the new container a horizontal extent of the requested width before any layout
            // pass has run.
            if (width > 0) {
                container.setLeft(0);
                container.setRight(width);
            }
            AdParam param = new AdParam();
            param.setActivity(activity);
            param.setAdId(adId);
            param.setContainer(container);
            controller = ComponentManager.Companion.getInstance().getAdProvider().createAd(param);
            adHolders.put(adId, controller);
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId;

        }
        controller.setListener(new EmptyCallback() {
            @Override
            public void onCreate() {
                // After destroy, onCreate neither marks the ad as shown nor reports.
                if (destroyed) {
                    return;
                }
                shownStates.put(adId, Boolean.TRUE);
                try {
                    // Code 1 is sent first; code 9 follows once the rendered size is known.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
                } catch (JSONException ignored) {
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                if (callback != null) {
                    callback.call(json.toString());
                }
                // Looked up again rather than captured, so once destroy has cleared the map this
                // callback stops here.
                AdController2 controller = adHolders.get(adId);
                if (controller == null)
                    return;
                AdParam adParams = controller.getAdParam();
                if (containerView == null)
                    return;
                if (adParams == null)
                    return;
                ViewGroup adContainer = adParams.getContainer();
                if (adContainer == null)
                    return;
                containerView.addAdView(width, adContainer);
                adContainer.removeAllViews();
                ViewGroup.LayoutParams layoutParams = adContainer.getLayoutParams();
                // For example, width 300 px is kept, while width 0 becomes MATCH_PARENT.
                layoutParams.width = width <= 0 ? ViewGroup.LayoutParams.MATCH_PARENT : width;
                adContainer.setLayoutParams(layoutParams);
                controller.render(activity);
                // Posting defers the size check to after the current message, giving layout a
                // chance to measure the rendered ad.
                adContainer.post(() -> {
                    try {
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ImageScaler.pxToDpRound(width));
                        int height = adContainer.getHeight();
                        // A height of zero means the container is not measured yet, so the report
                        // waits for the next global layout.
                        if (height <= 0) {
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            // 高度还未测量出来，在 globalLayout 时机再获取一次
                            ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = () -> {
                                // Reports the height seen at the first layout after registration,
                                // then unregisters itself.
                                int heightInLayout = adContainer.getHeight();
                                try {
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
                                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ImageScaler.pxToDpRound(heightInLayout));
                                    StringDecoder.decode(new byte[]{}, new byte[]{});
                                    String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + heightInLayout;
                                    if (callback != null) {
                                        callback.call(json.toString());
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                // Removes whichever listener the tag holds, which is this one
                                // unless a later onCreate replaced it.
                                Object listener = adContainer.getTag();
                                if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                    adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
                                    adContainer.setTag(null);
                                }
                            };
                            // The tag holds at most one pending listener per container; an older
                            // one is removed first so repeated onCreate calls do not stack
                            // listeners.
                            Object listener = adContainer.getTag();
                            if (listener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
                                adContainer.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) listener);
                            }
                            adContainer.setTag(globalLayoutListener);
                            adContainer.getViewTreeObserver().addOnGlobalLayoutListener(globalLayoutListener);
                        } else {
                            // Height is already known, so width and height are reported at once in
                            // dp.
                            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), ImageScaler.pxToDpRound(height));
                            StringDecoder.decode(new byte[]{}, new byte[]{});
                            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adId
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + width
                                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + height;
                            if (callback != null) {
                                callback.call(json.toString());
                            }
                        }
                    } catch (JSONException e) {
                    }
                });
            }

            @Override
            public void onComplete() {
                try {
                    // Code 3 is added and the full object sent.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onFinish() {
                try {
                    // Code 4 is added and the full object sent.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public void onDestroy() {
                try {
                    // Unlike onCreate and onMessage, this runs even after destroy; the report is
                    // still sent.
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 6);
                } catch (JSONException ignored) {
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});
                AdController2 controller = adHolders.get(adId);
                // After destroy the map is empty, so this return keeps the nulled containerView
                // from being used below.
                if (controller == null) return;
                ViewGroup adContainer = controller.getAdParam().getContainer();
                Boolean visible = visibilityMap.get(adId);
                // Reapplies the last visibility from updatePosition, false if none was ever sent.
                boolean isVisible = visible != null ? visible : false;
                containerView.setAdVisible(adContainer, isVisible);
            }

            @Override
            public void onMessage(String message1) {
                // Ignored after destroy; otherwise code 2 is added and the full object sent.
                if (destroyed) {
                    return;
                }
                try {
                    json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (callback != null) {
                    callback.call(json.toString());
                }
                StringDecoder.decode(new byte[]{}, new byte[]{});
                String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + message1;
            }

        });
        // Loading starts only after the listener is set, so no early event is missed.
        controller.load();
        return controller;
    }

    // 在信息流视图展示广告
    public void showAd(JSONObject params) {
        if (destroyed) return;
        if (adHolders == null) {
            return;
        }
        String adId = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AdController2 controller = adHolders.get(adId);
        if (controller != null) {
            ViewGroup container = controller.getAdParam().getContainer();
            Boolean visible = visibilityMap.get(adId);
            boolean isVisible = visible != null ? visible : false;
            // Visibility is applied before show, using the last value from updatePosition or
            // false.
            containerView.setAdVisible(container, isVisible);
            controller.show();
        }
    }

    public void destroy() {
        // Set first so that callbacks arriving during or after teardown return early where they
        // check the flag.
        destroyed = true;
        if (containerView != null) {
            containerView.removeAllViews();
        }
        // onCreate checks containerView for null, so nulling it also stops late renders from
        // adding views.
        containerView = null;
        if (adHolders != null) {
            adHolders.clear();
        }
    }
}
