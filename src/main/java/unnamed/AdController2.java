package unnamed;

import android.app.Activity;

/** One ad of the app's ad layer, loaded and shown for an {@link AdParam}; {@link AdSlotController} does the work. */
public abstract class AdController2 {
    protected final AdParam param;
    protected AdData2 adData;

    public AdController2(AdParam param) {
        this.param = param;
    }

    public AdParam getParam() {
        return param;
    }

    public AdParam getAdParam() {
        return param;
    }

    public AdParam getRequest() {
        return param;
    }

    /**
     * The abstract steps a subclass implements; the no-argument methods below only forward to
     * them.
     */
    public abstract void load();

    public abstract void start();

    public abstract void bind(Activity activity);

    public abstract void show(Activity activity, AdParam adParam);

    public abstract void display(Activity activity);

    public abstract AdStatus getStatus();

    public abstract boolean isReady();

    public abstract void pause();

    public abstract void resume();

    public abstract void release();

    public abstract void clear();

    public void preload() {
        load();
    }

    public void prepare() {
        load();
    }

    public void preShow(Activity activity) {
        bind(activity);
    }

    public void show(Activity activity) {
        display(activity);
    }

    /**
     * Shows on the activity held by the param this ad was made with, and with that same param.
     */
    public void show() {
        show(param.getActivity(), param);
    }

    public void render(Activity activity) {
        show(activity, param);
    }

    public void showNow() {
        start();
    }

    public void hide() {
        clear();
    }

    public void stop() {
        pause();
    }

    /**
     * destroy and finish both end in release.
     */
    public void destroy() {
        release();
    }

    public void finish() {
        release();
    }

    public boolean isLoaded() {
        return isReady();
    }

    public AdStatus getAdStatus() {
        return getStatus();
    }

    public AdStatus getComponentInfo() {
        return getStatus();
    }

    public AdStatus getInfo() {
        return getStatus();
    }

    /**
     * Null until a subclass fills adData.
     */
    public AdData2 getAdData() {
        return adData;
    }

    /**
     * The param holds a single listener, so both this and addCallback replace any earlier one.
     */
    public void setListener(EmptyCallback listener) {
        param.setListener(listener);
    }

    public void addCallback(EmptyCallback callback) {
        param.setListener(callback);
    }

    /**
     * Does nothing when no listener was set.
     */
    public void notifySuccess() {
        if (param.getListener() != null) {
            param.getListener().onSuccess();
        }
    }
}
