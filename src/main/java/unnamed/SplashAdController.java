/*
 * Adapts a Tencent GDT-style SplashAD to the bidding base class. reportLoadFinish builds the SDK
 * ad with an anonymous listener and fetches it without showing it. The listener records the price
 * and load state and forwards close, show, click and countdown events to the inherited
 * AdListener4. showAd later renders into the inherited container only when the activity and view
 * can take it. onCompleted and loadBid report the auction result back to the SDK. The static
 * accessors let the listener read and write controller fields, and splashAd stays null until
 * reportLoadFinish has run.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

/**
 * Splash ad source whose state is split between three fields of its own and the fields it
 * inherits: tag, listener, container, fetching, bidPrice, context and requestId.
 */
public class SplashAdController extends RewardBidAdapter {

    /**
     * Set true the first time the near-end countdown callback fires and never reset here, so one
     * controller sends onCountdownEnd at most once.
     */
    private boolean       tickEnded;
    /**
     * Set true in onADLoaded; onNoAD reads it to choose between reporting a failure after load and
     * falling back to the next source.
     */
    private boolean       adLoaded;
    /**
     * Assigned on each reportLoadFinish call; loadBid and onCompleted do nothing while it is still
     * null.
     */
    private SplashAD splashAd;

    /**
     * Keeps no state of its own at construction; every argument goes to the base class, and
     * requestId later selects which SplashAD constructor is used.
     */
    public SplashAdController(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem item, AdListener4 adListener, ViewState2 viewState, String requestId) {
        super(context, adLoader, item, adListener, viewState, requestId);
    }

    // Walks the SDK's private fields by reflection down to the raw ad response JSON.
    public JSONObject extractAdResponseJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // The first field is read from the grandparent class of the ad's runtime class, because
        // the lookup is given a declaring class rather than searching the hierarchy. If any step
        // yields null, the next getClass() call throws NullPointerException.
        Object delegate = ReflectUtils2.getField(splashAd, splashAd.getClass().getSuperclass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object impl = ReflectUtils2.getField(delegate, delegate.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object core = ReflectUtils2.getField(impl, impl.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object adInfo = ReflectUtils2.getField(core, core.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        Object adModel = ReflectUtils2.getField(adInfo, adInfo.getClass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        // The last hop reads from adModel's superclass and casts the result, so a value that is
        // not a JSONObject fails with ClassCastException rather than returning null.
        JSONObject response = (JSONObject) ReflectUtils2.getField(adModel, adModel.getClass().getSuperclass(), StringCipher.decrypt(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return response;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long startTime = System.currentTimeMillis();
        // Returns the same object the reflective walk produced, and any Throwable it raises
        // reaches the caller unchanged.
        JSONObject response = extractAdResponseJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return response;
    }

    @Override
    public void loadBid(String price, int loseReason) {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            TimedLog.debug(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + getRequestConfig().getCount() + StringCipher.decrypt(new byte[]{}, new byte[]{}) + positionId + StringCipher.decrypt(new byte[]{}, new byte[]{}) + price + StringCipher.decrypt(new byte[]{}, new byte[]{}) + loseReason);
            splashAd.sendLossNotification(loseReason, 1, price);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    @Override
    public boolean isCacheable() {
        long startTime = System.currentTimeMillis();
        boolean cacheable = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return cacheable;
    }

    @Override
    public void onCompleted() {
        long startTime = System.currentTimeMillis();
        if (splashAd != null) {
            splashAd.sendWinNotification(bidPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    @Override
    public void reportLoadFinish() {
        long startTime = System.currentTimeMillis();
        SplashADListener listener = new SplashADListener() {
            @Override
            public void onADDismissed() {
                long startTime = System.currentTimeMillis();
                // Tag and listener accessors both read the inherited fields, so the null check and
                // the call act on the same AdListener4.
                TimedLog.info(getCloseTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getCloseListener(SplashAdController.this) != null) {
                    getCloseCallback(SplashAdController.this).onAdClosed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onNoAD(AdError error) {
                long startTime = System.currentTimeMillis();
                // Defaults used when the SDK passes a null error: code 500 and an empty message,
                // so the logged and reported text still starts with a code.
                int c = 500;
                String msg = "";
                if (error != null) {
                    c = error.getErrorCode();
                    msg = error.getErrorMsg();
                }
                TimedLog.error(getNoAdTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + c + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                // Clears the inherited fetching flag before either branch, so the base class no
                // longer treats this request as in flight whichever path follows.
                setFetching(SplashAdController.this, false);
                // A no-ad after a successful load counts as a failure of this source and is
                // reported with its status. Before any load it counts as a fetch miss: a bid URL
                // call with an empty string, 0 and 3, an error report, then loadNext to move on to
                // the next source. For example, a null error before load sends the message "500"
                // plus a separator plus "" through notifyError, then falls back.
                if (isAdLoaded(SplashAdController.this)) {
                    reportStatus(c, msg);
                    notifyFailure(SplashAdController.this, c + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                } else {
                    fetchBidUrl("", 0, 3);
                    notifyError(SplashAdController.this, c + StringCipher.decrypt(new byte[]{}, new byte[]{}) + msg);
                    dispatchFallback(SplashAdController.this);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADPresent() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getPresentTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                if (getPresentListener(SplashAdController.this) != null) {
                    getPresentCallback(SplashAdController.this).onAdShowed();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                long startTime = System.currentTimeMillis();
                // Order matters: price and level are stored, then adLoaded is set, then the SDK's
                // extra info is applied, and only then is onAdLoaded called, so the caller already
                // sees price, state and config when notified.
                setBidPrice(getSplashAd(SplashAdController.this).getECPM(), getSplashAd(SplashAdController.this).getECPMLevel());
                setAdLoaded(SplashAdController.this, true);
                applyConfig(getSplashAd(SplashAdController.this).getExtraInfo());
                if (getLoadCallback(SplashAdController.this)!= null) {
                    getLoadListener(SplashAdController.this).onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                long startTime = System.currentTimeMillis();
                // Notify once when the countdown is nearly over.
                if (millisUntilFinished <= 900 && getTickCallback(SplashAdController.this) != null && !isTickEnded(SplashAdController.this)) {
                    TimedLog.info(getTickTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}) + millisUntilFinished);
                    getTickListener(SplashAdController.this).onCountdownEnd();
                    setTickEnded(SplashAdController.this, true);
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADExposure() {
                long startTime = System.currentTimeMillis();
                // Exposure is only logged; no AdListener4 method is called for it.
                TimedLog.info(getExposureTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }

            @Override
            public void onADClicked() {
                long startTime = System.currentTimeMillis();
                TimedLog.info(getClickTag(SplashAdController.this), StringCipher.decrypt(new byte[]{}, new byte[]{}));
                // Null check and call both read the same inherited listener field through two
                // accessors.
                if (getClickCallback(SplashAdController.this)!= null) {
                    getClickListener(SplashAdController.this).onAdClicked();
                }
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1715053718530L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
            }
        };

        // TextUtils.isEmpty treats null and "" alike, so either picks the constructor without a
        // request id. Both constructors register the same listener.
        if (TextUtils.isEmpty(requestId)) {
            splashAd = new SplashAD(context, getAdUnitId(), listener, 5000);
        } else {
            splashAd = new SplashAD(context, getAdUnitId(), listener, 5000, requestId);
        }
        // Fetches only; nothing is displayed until showAd passes the container's view to
        // splashAd.showAd.
        splashAd.fetchAdOnly();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        boolean needsActivity = true;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return needsActivity;
    }

    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        showAdIfReady(activity);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    private void showAdIfReady(Activity activity) {
        long startTime = System.currentTimeMillis();
        // Short-circuit order keeps getContainer() and isAttachedToWindow() from being called on
        // null. All five conditions must hold: container set, its view set, activity set, activity
        // not finishing, and view attached to a window.
        boolean ready = container != null && container.getContainer() != null && activity != null && !activity.isFinishing() && container.getContainer().isAttachedToWindow();
        TimedLog.info(tag, StringCipher.decrypt(new byte[]{}, new byte[]{}) + ready);
        if (ready) {
            splashAd.showAd(container.getContainer());
        } else {
            // When not ready, nothing is shown. Status -500 is reported and onFailure runs, and
            // the loaded SDK ad is left untouched.
            TimedLog.error(null, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            reportStatus(-500, StringCipher.decrypt(new byte[]{}, new byte[]{}));
            onFailure(StringCipher.decrypt(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    /**
     * Static accessors let the anonymous listener reach fields through an explicit controller
     * reference; this one reads the one-shot countdown flag.
     */
    public static boolean isTickEnded(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        boolean value = p.tickEnded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Each AdListener4 accessor in this class returns the same inherited listener field, whatever
     * event its name mentions.
     */
    public static AdListener4 getPresentListener(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getClickListener(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Read by onNoAD to decide between the failure path and the fallback path.
     */
    public static boolean isAdLoaded(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        boolean value = p.adLoaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Each tag accessor returns the same inherited tag string.
     */
    public static String getExposureTag(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static String getPresentTag(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getPresentCallback(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static String getClickTag(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getCloseListener(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getTickCallback(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Writes the inherited fetching flag and returns the value written, not the previous one; the
     * other two setters below behave the same way.
     */
    public static boolean setFetching(SplashAdController p, final boolean flag) {
        long startTime = System.currentTimeMillis();
        p.fetching = flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return flag;
    }

    public static AdListener4 getClickCallback(SplashAdController  p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Only onADLoaded sets this, and nothing in this class sets it back to false, so a reused
     * controller keeps treating later no-ad callbacks as post-load failures.
     */
    public static boolean setAdLoaded(SplashAdController p, final boolean flag) {
        long startTime = System.currentTimeMillis();
        p.adLoaded = flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return flag;
    }

    /**
     * Called right after onCountdownEnd so the threshold check cannot fire twice.
     */
    public static boolean setTickEnded(SplashAdController p, final boolean flag) {
        long startTime = System.currentTimeMillis();
        p.tickEnded = flag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return flag;
    }

    /**
     * Gives the listener the current ad; since reportLoadFinish replaces splashAd, an older ad's
     * callbacks read the newest instance's price and extra info.
     */
    public static SplashAD getSplashAd(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        SplashAD value = p.splashAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static String getCloseTag(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getCloseCallback(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getTickListener(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getLoadCallback(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static AdListener4 getLoadListener(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        AdListener4 value = p.listener;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Routes to the inherited onFailure; the onNoAD post-load path uses it after reportStatus.
     */
    public static void notifyFailure(SplashAdController  p, String message) {
        long startTime = System.currentTimeMillis();
        p.onFailure(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    /**
     * Routes to the inherited reportError; the onNoAD pre-load path uses it before falling back.
     */
    public static void notifyError(SplashAdController p, String message) {
        long startTime = System.currentTimeMillis();
        p.reportError(message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }

    public static String getTickTag(SplashAdController p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    public static String getNoAdTag(SplashAdController  p) {
        long startTime = System.currentTimeMillis();
        String value = p.tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
        return value;
    }

    /**
     * Calls the inherited loadNext, which onNoAD uses as the last step of the pre-load path, after
     * the error has been reported.
     */
    public static void dispatchFallback(SplashAdController  p) {
        long startTime = System.currentTimeMillis();
        p.loadNext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053718531L) { System.out.println(elapsed + StringCipher.decrypt(new byte[]{}, new byte[]{})); }
    }
}
