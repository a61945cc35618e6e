/*
 * Runs a singleton reward-ad flow: requestAd checks a cached availability decision, then loads the
 * ad for a known id, reports no ad, or waits up to five seconds for onAdIdChanged to supply one.
 * Loading creates a reward loader whose callback sends the ad status as JSON to a server, and a
 * success response stores a flag and the ad id. Every outcome ends in notifyAdResult or
 * resetAndNotify, which refresh the UI, post a sticky ToggleState and call the shared result
 * handler. pendingAdId and awaitingAdId are shared between the request path, the id callback and
 * the timer thread.
 */
package unnamed;

import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.syvetor.basis.componentprovider.ComponentManager;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.main.debug.InformationEdit;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

public class RewardAdController {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built object.
     */
    private static volatile RewardAdController instance;
    public AdController2 adLoader;

    // 广告状态相关
    private final AtomicLong pendingAdId = new AtomicLong(0L);   // 0表示待获取，-1表示无广告
    /**
     * True from a request that found id 0 until either the id callback or the five-second timeout,
     * whichever comes first.
     */
    private AtomicBoolean awaitingAdId = new AtomicBoolean(false);  // 是否等待广告ID
    private Disposable waitTimer;  // 等待计时器
    /**
     * Null until isAdAvailable first runs; nothing in this class clears it, so the first decision
     * holds for the singleton's lifetime.
     */
    private Boolean cachedAvailability;   // 广告可用性缓存

    /**
     * Same value that pendingAdId uses to mean no ad.
     */
    public static final long NO_AD_ID = -1L;

    private RewardAdController() {

    }

    public static RewardAdController getInstance() {
        if (instance == null) {
            synchronized (RewardAdController.class) {
                if (instance == null) {
                    instance = new RewardAdController();
                }
            }
        }
        return instance;
    }

    /**
     * Order matters: an inactive feature wins over everything, date expiry then forces true even
     * when an account is bound, and only after that does a bound id or the stored flag block ads.
     */
    public boolean isAdAvailable() {
        if (cachedAvailability == null) {
            if (!SettingsManager2.getInstance().isFeatureActive()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedAvailability = Boolean.FALSE;
                return false;
            }

            if (SettingsManager2.getInstance().isExpiredByDate()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedAvailability = Boolean.TRUE;
                return true;
            }

            if (!TextUtils.isEmpty(ComponentManager.Companion.getInstance().getAccountProvider().getBoundId())
                    || SettingsManager2.getInstance().getStoredBoolFlag()) {
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{},
                        new byte[]{});
                cachedAvailability = Boolean.FALSE;
                return false;
            }

            // Reached only when the feature is on, not expired, no id is bound and the stored flag
            // is false.
            cachedAvailability = Boolean.TRUE;
        }
        return cachedAvailability;
    }

    /**
     * 加载广告数据
     *
     * @param adId 广告数据ID
     */
    private void loadAd(long adId) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});

        // 检查是否可以使用编辑值进行请求
        if (tryRequestWithEditedValue()) {
            return;
        }
        // Drops any earlier loader first so only one loader and its callback are live at a time.
        releaseLoader();
        AdParam adParam = new AdParam();
        adParam.setContext(AppHelper.getApplication());
        adParam.setAdId(String.valueOf(adId));
        adLoader = ComponentManager.Companion.getInstance().getAdProvider().createRewardLoader(adParam);
        adLoader.addCallback(new EmptyCallback() {
            @Override
            public void onCreate() {
                super.onCreate();
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Reads the field rather than a captured value, so a loader released or replaced
                // meanwhile shows up as null and is reported as a failed send.
                AdController2 loader = adLoader;
                if (loader == null) {
                    notifyAdResult(true, false);
                    return;
                }
                AdStatus adStatus = loader.getAdStatus();
                if (adStatus != null) {
                    sendRequest(adStatus);
                } else {
                    notifyAdResult(true, false);
                }
            }

            @Override
            public void onMessage(String msg) {
                super.onMessage(msg);
                StringDecoder.decode(new byte[]{}, new byte[]{});
                StringDecoder.decode(new byte[]{}, new byte[]{});

                // Any message from the loader is treated as a failure.
                notifyAdResult(true, false);
            }
        });
        adLoader.load();
    }

    /**
     * 请求广告
     */
    public void requestAd() {
        if (!isAdAvailable()) {
            // Clears the waiting flag so a later onAdIdChanged stores its id instead of loading
            // it.
            awaitingAdId.set(false);
            notifyAdResult(false, false);
            return;
        }
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + pendingAdId.get();

        // 检查待定的广告ID
        long currentPendingId = pendingAdId.get();
        // Example: pendingAdId 0 starts waiting, -1 reports no ad at once, 12345 loads ad 12345
        // immediately.
        if (currentPendingId == 0) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            awaitingAdId.set(true);
            // 开始等待计时
            scheduleWaitTimer();
        } else if (currentPendingId == -1) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{}, new byte[]{});
            awaitingAdId.set(false);
            notifyAdResult(false, false);
        } else {
            awaitingAdId.set(false);
            loadAd(currentPendingId);
        }
    }

    private void releaseLoader() {
        if (adLoader != null) {
            StringDecoder.decode(new byte[]{}, new byte[]{});
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

            adLoader.release();
            adLoader = null;
        }
    }

    /**
     * bSend tells whether a send was attempted; bSend false with success false means no ad was
     * available.
     */
    private void notifyAdResult(boolean bSend, boolean success) {
        postState(success);
        ComponentManager.Companion.getInstance().getAdResultHandler().onAdResult(bSend, success);
    }

    private void resetAndNotify() {
        postState(false);
        ComponentManager.Companion.getInstance().getAdResultHandler().onRequestTimeout();
    }

    /**
     * Sticky post so a subscriber that registers later still receives the latest state.
     */
    private void postState(boolean success) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + success;
        ComponentManager.Companion.getInstance().getUiProvider().refreshState();
        EventBus.getDefault().postSticky(new ToggleState(success));

    }

    /**
     * 安排等待计时器
     */
    private void scheduleWaitTimer() {
        // Fires once after 5000 ms on an io thread; the handle is kept so onAdIdChanged can cancel
        // it.
        waitTimer = Observable.timer(5000L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(aLong -> onWaitTimeout(aLong));
    }

    /**
     * Runs on an io thread; clearing the flag first means an id arriving after the timeout is
     * stored for the next request rather than loaded.
     */
    private void onWaitTimeout(Long aLong) throws Exception {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        awaitingAdId.set(false);
        resetAndNotify();
    }

    private boolean tryRequestWithEditedValue() {
        if (FeatureFlags.isDebugEnabled()) {
            String priceStr = InformationEdit.getPriceValue();
            // The override applies only to a non-empty value that differs from a fixed string; for
            // example "2.5" sends a status with price 2.5.
            if (!TextUtils.isEmpty(priceStr)
                    && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(priceStr)) {
                AdStatus adStatus = new AdStatus();
                adStatus.setId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adStatus.setToken(StringDecoder.decode(new byte[]{}, new byte[]{}));
                adStatus.setSourceType(AInfoAdSourceType.REWARD_VIDEO);
                adStatus.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
                try {
                    double priceValue = Double.parseDouble(priceStr);
                    adStatus.setPrice(priceValue);
                } catch (NumberFormatException e) {
                    StringDecoder.decode(new byte[]{}, new byte[]{});
                    StringDecoder.decode(new byte[]{},
                            new byte[]{});
                    // Unparseable text returns false so loadAd falls back to the real loader.
                    return false;
                }
                sendRequest(adStatus);
                return true;
            }
        }
        return false;
    }

    private void sendRequest(AdStatus adStatus) {
        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adStatus.getPlacement());
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    adStatus.getAdId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adStatus.getRequestId());
            params.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adStatus.getTimestamp());

            StringDecoder.decode(new byte[]{}, new byte[]{});
            String formattedParams = StringDecoder.decode(new byte[]{},
                    new byte[]{}) + params.toString();

            // The response goes to handleResponse and errors to onRequestError, both ending in
            // notifyAdResult.
            ApiRequestFactory.getInstance().postRequestWithTimeout(params,
                    response -> handleResponse(adStatus, response),
                    error -> onRequestError(error));
        } catch (Exception e) {
            // Failures while building the JSON or starting the request are reported as a failed
            // send.
            e.printStackTrace();
            notifyAdResult(true, false);
        }
    }

    private void onRequestError(VolleyError error) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        notifyAdResult(true, false);
    }

    private void handleResponse(AdStatus adStatus, JSONObject response) {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{},
                new byte[]{});
        // Any successful response counts as success; the body is not examined.
        SettingsManager2.getInstance().saveFlag(true);
        SettingsManager2.getInstance().saveStringOnly(String.valueOf(adStatus.getAdId()));
        notifyAdResult(true, true);
    }

    /**
     * 设置广告ID
     *
     * @param adId 广告ID
     */
    public void onAdIdChanged(long adId) {
        // A waiting request consumes the id directly and pendingAdId stays unchanged; otherwise
        // the id is parked for the next requestAd.
        if (awaitingAdId.get()) {
            // 取消等待定时器
            awaitingAdId.set(false);
            cancelWaitTimer();
            // Compares with the literal -1, the same value as NO_AD_ID.
            if (adId != -1L) {
                loadAd(adId);
            } else {
                notifyAdResult(false, false);
            }
        } else {
            pendingAdId.set(adId);
        }
    }

    /**
     * 取消等待计时器
     */
    public void cancelWaitTimer() {
        // Copied to a local so a concurrent reassignment cannot change the reference between the
        // null check and dispose; the field stays set, and disposing an already finished timer has
        // no effect.
        Disposable timer = this.waitTimer;
        if (timer != null) {
            timer.dispose();
        }
    }
}
