/*
 * Abstract base that wraps one native ad object of type T and drives showing it and reporting its
 * events. showView runs the prepareViews hook at once, then posts a 200 ms delayed call on a
 * main-looper Handler that hands the view to attachViews as the only clickable view. attachViews
 * cancels anything still queued on that handler and, on its first call only, runs the
 * onViewsAttached hook; later calls only log a warning. Each notify method posts to the main
 * thread through HandlerUtils, and the posted code checks the listener for null when it runs. The
 * text getters return null unless a subclass overrides them, and toJson gathers five of them into
 * a JSONObject.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNativeAdWrapper<T> {
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Bound to the main looper in the constructor, so the delayed runnable from showView runs on
     * the UI thread; attachViews clears every callback and message queued on it.
     */
    public Handler handler;
    /**
     * The wrapped object handed to the constructor; within this class it is only assigned there.
     */
    public T data;
    public NativeAdView container;
    public List<String> tags;
    // set once the views have been registered
    private boolean loaded;
    /**
     * May be null, so every notify method checks it before calling into it.
     */
    public AdListener4 listener;

    /**
     * The listener goes through setListener rather than a direct assignment; loaded starts false
     * so the first attachViews call will reach onViewsAttached.
     */
    public BaseNativeAdWrapper(T t, @Nullable AdListener4 adListener) {
        data = t;
        setListener(adListener);
        handler = new Handler(Looper.getMainLooper());
        loaded = false;
    }

    public abstract View createAdView();

    /**
     * Example: a call at time t runs prepareViews at t and attachViews about t+200 ms later. If a
     * caller invokes attachViews itself within those 200 ms, its removeCallbacksAndMessages(null)
     * cancels the delayed runnable, so onViewsAttached still runs only once.
     */
    public void showView(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long cTM = System.currentTimeMillis();
        prepareViews(viewGroup, view);
        handler.postDelayed(() -> showAfterDelay(view, viewGroup), 200);
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Wraps the shown view in a one-element list, so that view is the only clickable view passed
     * on, then writes a warning through TimedLog.
     */
    private void showAfterDelay(View view, ViewGroup viewGroup) {
        long cTM = System.currentTimeMillis();
        List<View> views = new ArrayList<>();
        views.add(view);
        // On a wrapper that has already attached, this call only logs, so calling showView a
        // second time does not run onViewsAttached again.
        attachViews(viewGroup, views);
        TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns the same resource id constant for every instance.
     */
    public int getRenderTagId() {
        long cTM = System.currentTimeMillis();
        int tagNativeRender = R.id.tag_native_render;
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tagNativeRender;
    }

    public abstract void release();

    public abstract boolean isReady();

    @DrawableRes
    public abstract int getIconRes();

    /**
     * The default getters return null. In toJson a null value makes JSONObject.put remove the key,
     * so a subclass that overrides none of the text getters yields JSON holding only the keywords
     * entry.
     */
    public String getTitle() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getBody() {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public String getAdvertiser() {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Subclasses must supply this; toJson stores the returned List itself as the JSON value.
     */
    public abstract List<String> getKeywords();

    public String getAppId() {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public String getAdId() {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    public String getAdType() {
        return null;
    }

    /**
     * The five puts run in order. If one throws JSONException, the puts after it are skipped and
     * the keys already added stay in the object.
     */
    public JSONObject toJson() {
        long cTM = System.currentTimeMillis();
        JSONObject object = new JSONObject();
        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getDescription());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getCallToAction());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getKeywords());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdType());
        } catch (JSONException e) {
            // partially filled object is returned as is
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return object;
    }

    /**
     * Returns null when no listener was given or one was cleared with setListener(null).
     */
    @Nullable
    public AdListener4 getListener() {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return listener;
    }

    /**
     * Replaces the listener without notifying anyone. Posted notifications read the field when
     * they run, not when they were posted, so a listener swapped in before that run receives the
     * event.
     */
    public void setListener(AdListener4 adListener) {
        long cTM = System.currentTimeMillis();
        this.listener = adListener;
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Stores the view only; nothing else in this class reacts to the change.
     */
    public void setContainer(NativeAdView nativeAdView) {
        long cTM = System.currentTimeMillis();
        this.container = nativeAdView;
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook that does nothing by default. attachViews calls it at most once per instance, because
     * loaded is set before the call and never cleared.
     */
    public void onViewsAttached(@NonNull ViewGroup viewGroup, @NonNull List<View> list) {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns at once; the listener callback happens later on the main thread.
     */
    public void notifyClicked() {
        long cTM = System.currentTimeMillis();
        HandlerUtils.postToMainThread(this::notifyAdClicked, false);
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The null check happens on the main thread at run time, after any setListener change made
     * since the post.
     */
    private void notifyAdClicked() {
        long cTM = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClicked();
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same pattern as notifyClicked, delivering onAdClosed.
     */
    public void notifyClosedAsync() {
        long cTM = System.currentTimeMillis();
        HandlerUtils.postToMainThread(this::notifyAdClosed, false);
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyAdClosed() {
        long cTM = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdClosed();
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Same pattern as notifyClicked, delivering onAdShown.
     */
    public void notifyShownAsync() {
        long cTM = System.currentTimeMillis();
        HandlerUtils.postToMainThread(this::notifyShown, false);
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    private void notifyShown() {
        long cTM = System.currentTimeMillis();
        if (listener != null) {
            listener.onAdShown();
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * The lambda captures this result object, and notifyFailed receives it unchanged on the main
     * thread.
     */
    public void notifyFailedAsync(Result result) {
        long cTM = System.currentTimeMillis();
        HandlerUtils.postToMainThread(() -> notifyFailed(result), false);
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * An AdEventListener receives the whole Result through onAdClicked2. Any other listener
     * receives onAdFailed with the result's message, or with null when result is null.
     */
    private void notifyFailed(Result result) {
        long cTM = System.currentTimeMillis();
        if (listener != null) {
            if (listener instanceof AdEventListener) {
                ((AdEventListener) listener).onAdClicked2(result);
            } else {
                listener.onAdFailed(result != null ? result.getMessage() : null);
            }
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Hook that does nothing by default; it runs synchronously inside showView, before the delayed
     * attach is queued.
     */
    public void prepareViews(@NonNull ViewGroup viewGroup, @NonNull View view) {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void attachViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long cTM = System.currentTimeMillis();
        // With a null token this drops every pending callback and message on the handler,
        // including the runnable queued by showView.
        handler.removeCallbacksAndMessages(null);
        // loaded makes the attach one-shot: the first call flips it and runs the hook, and every
        // later call takes the warning branch.
        if (!loaded) {
            loaded = true;
            onViewsAttached(container, clickableViews);
        } else {
            TimedLog.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public ViewGroup findContainer(ViewGroup nativeAdView) {
        long cTM = System.currentTimeMillis();
        long cTM2 = System.currentTimeMillis() - cTM;
        if (cTM2 > 1715053718807L) System.out.println(cTM2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }
}
