/*
 * Loads and shows a CSJ splash ad through the CSJ ad SDK, and passes the ad's load, render, show,
 * click and close events to the shared AdListener4. reportLoadFinish builds an AdSlot with
 * buildAdSlot3 and starts loadSplashAd. On render success the CSJSplashAd is stored in splashAd
 * and onAdLoaded is reported, so showAd must run after that; before it, showAd does nothing. When
 * useIcon is set, showAd also fills the SplashAdHolder2 singleton with the ad, its view, its
 * screen position and a click-eye size, and SplashClickEyeHelper marks that holder ready. The
 * close callback dismisses the holder when useIcon is set and the holder never became ready. The
 * many static getters only return logTag or adListener, or forward to markLoadFailed or
 * recordLoadError, and the anonymous SDK listeners reach adapter state through them.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

import java.lang.ref.SoftReference;

import org.json.JSONObject;

/**
 * Description 穿山甲 开屏
 */
public class CsjSplashAdapter extends CsjBiddingAdLoader {

    /**
     * Read once from the config at construction. It chooses both how buildAdSlot3 builds the slot
     * and whether showAd sets up the click-eye holder and helper.
     */
    public final boolean useIcon;
    /**
     * Assigned only in onSplashRenderSuccess, so it stays null after a load or render failure.
     * showAd, getAdInstance and getExtraJson all read it.
     */
    public CSJSplashAd splashAd;
    /**
     * Assigned in showAd only when useIcon is set and the ad returns a non-null splash view.
     * Otherwise it stays null.
     */
    public SplashClickEyeHelper clickEyeListener;
    /**
     * Set in showAd to the SplashAdHolder2 singleton. showSplashClickEyeTip treats null as
     * "click-eye never set up" and then logs nothing.
     */
    public SplashAdHolder2 clickEyeManager;

    public CsjSplashAdapter(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem config, AdListener4 listener, ViewState2 viewState, String logTag) {
        super(context, loader, config, listener, viewState, logTag);
        useIcon = config.isUseIcon();
    }

    /**
     * Static accessor that returns logTag unchanged. The other static getters below that return a
     * String behave the same way, and the ones returning AdListener4 all return adListener, so any
     * of them may be null when no listener was given.
     */
    public static String getRenderSuccessLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Returns adListener. The click handler null-checks this getter but calls through
     * getClickCallback; because both return the same field, the null check still guards the call.
     */
    public static AdListener4 getClickListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getShowListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getClickLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getSkipCloseListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getDefaultCloseListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getShowLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    /**
     * Forwards to markLoadFailed. onSplashLoadFail calls it before the error message is recorded.
     */
    public static void resetOnLoadFail(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards the message to recordLoadError, exactly as setLoadErrorMessage does. The
     * render-failure path uses this one.
     */
    public static void setRenderErrorMessage(CsjSplashAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdListener4 getSkipCloseAdapter(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Same as setRenderErrorMessage. It is kept as a separate entry point for the load-failure
     * path.
     */
    public static void setLoadErrorMessage(CsjSplashAdapter adapter, String message) {
        long start = System.currentTimeMillis();
        adapter.recordLoadError(message);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as resetOnLoadFail, for the render-failure path.
     */
    public static void resetOnRenderFail(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        adapter.markLoadFailed();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseThirdLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getClickCallback(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getShowCallback(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCloseCallback(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getDefaultCloseCallback(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getCloseListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getRenderFailLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    //开屏关闭时输出点睛广告状态
    public static void showSplashClickEyeTip(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        boolean useIcon = adapter.useIcon;
        SplashAdHolder2 holder;
        // This has three outcomes. If useIcon is set and showAd has stored the holder, the ready
        // flag is logged. If useIcon is set but no holder was stored (for example, the splash view
        // was null in showAd), nothing is logged. If useIcon is off, one debug line is logged.
        if (useIcon && (holder = adapter.clickEyeManager) != null) {
            boolean ready = holder.ready;
            String message = StringDecoder.decode(new byte[]{}, new byte[]{})
                    + ready;
            TimedLog.warn(null, message);
            // The toast appears only in debug mode and only when the click-eye view had not become
            // ready by the time the splash closed.
            if (SdkCore.isDebugMode() && !ready) {
                Toast.makeText(adapter.context, message, Toast.LENGTH_SHORT).show();
            }
        } else if (!useIcon) {
            TimedLog.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseSkipLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getSkipAdapter(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getLoadListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getThirdCloseCallback(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static String getCloseEventLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static String getLoadFailLogTag(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        String tag = adapter.logTag;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public static AdListener4 getLoadedListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static AdListener4 getThirdCloseListener(CsjSplashAdapter adapter) {
        long start = System.currentTimeMillis();
        AdListener4 listener = adapter.adListener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    //创建AdSlot
    public final AdSlot buildAdSlot3() {
        long start = System.currentTimeMillis();
        com.bytedance.sdk.openadsdk.AdSlot adSlot;
        // Only the useIcon path builds its own slot here. Otherwise the slot comes from the base
        // class's buildAdSlot.
        if (useIcon) {
            // 1080x1920 is the starting size. It stays in place if the container is null, and is
            // replaced below when a container exists.
            AdSlot.Builder builder = new AdSlot.Builder()
                    .setCodeId(codeId)
                    .setImageAcceptedSize(1080, 1920);
            ViewGroup container = viewState.getContainer();
            if (container != null) {
                int width = container.getWidth();
                int height = container.getHeight();
                // A container that has not been laid out yet reports 0. For example, width 0 and
                // height 1920 fall back to the app screen width and height; only a container whose
                // width and height are both positive uses its own size.
                if (width > 0 && height > 0) {
                    builder.setImageAcceptedSize(width, height);
                } else {
                    builder.setImageAcceptedSize(ScreenUtils.getAppScreenWidth(), ScreenUtils.getAppScreenHeight());
                }
            }
            // Bid markup is attached only when it is non-empty, so an ordinary load sends no bid.
            if (!TextUtils.isEmpty(adMarkup)) {
                builder.withBid(adMarkup);
            }
            // The base class gets the builder last, after the size and bid are set and just before
            // build, so anything it sets there wins.
            configureSlotBuilder(builder);
            adSlot = builder.build();
        } else {
            adSlot = buildAdSlot();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSlot;
    }


    @Override
    public String getRequestPayload() {
        long start = System.currentTimeMillis();
        // The token is requested for the same slot a load would use, so the size and bid settings
        // match between the bidding request and the later load.
        String token = TTAdSdk.getAdManager().getBiddingToken(buildAdSlot3(), true, 3);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return token;
    }

    //加载开屏广告
    @Override
    public void reportLoadFinish() {
        long start = System.currentTimeMillis();
        // The slot is built at load time, so the container size is read at that moment rather than
        // at construction.
        AdSlot adSlot = buildAdSlot3();
        // The last argument, 5000, is the load timeout in milliseconds. All results come back only
        // through the listener below.
        createTtAdNative().loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess() {
                // Nothing is reported here. The adapter reports loaded only once rendering
                // succeeds, in onSplashRenderSuccess.
                long start = System.currentTimeMillis();
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718088L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                long start = System.currentTimeMillis();
                // The failure order is: mark failed, then record the error text (code, separator,
                // message), then log.
                resetOnLoadFail(CsjSplashAdapter.this);

                setLoadErrorMessage(CsjSplashAdapter.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());

                TimedLog.info(getLoadFailLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718088L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderSuccess(final CSJSplashAd ad) {
                long start = System.currentTimeMillis();
                TimedLog.info(getRenderSuccessLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The ad is stored before onAdLoaded fires, so a listener that calls showAd
                // straight away finds splashAd set.
                splashAd = ad;
                // The ad's media extra info is passed to the base class before listeners are
                // notified.
                reportExtraParams(ad.getMediaExtraInfo());

                // Checks one getter and calls another, but both return adListener, so the call
                // runs only when a listener exists.
                if (getLoadListener(CsjSplashAdapter.this) != null) {
                    getLoadedListener(CsjSplashAdapter.this).onAdLoaded();
                }

                // Only ads that report interaction type 4 get an AdDownloadListener. Others are
                // left without one.
                if (ad.getInteractionType() == 4) {
                    ad.setDownloadListener(new AdDownloadListener());
                }

                // The event listener is attached only to a rendered ad, so show, click and close
                // events never arrive for a failed load.
                ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdClick(CSJSplashAd ad) {
                        long start = System.currentTimeMillis();
                        TimedLog.info(getClickLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if (getClickListener(CsjSplashAdapter.this) != null) {
                            getClickCallback(CsjSplashAdapter.this).onAdClicked();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053718054L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                        long start = System.currentTimeMillis();
                        TimedLog.info(getCloseEventLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}) + closeType);

                        // The click-eye status is logged before any close callback runs, while the
                        // holder's ready flag still holds its current value.
                        showSplashClickEyeTip(CsjSplashAdapter.this);

                        // Every branch ends in onAdClosed when a listener exists. Types 2 and 4
                        // first also call onAdSkip. Type 3 and any unlisted value differ from type
                        // 1 only in their log line.
                        switch (closeType) {
                            case 1:
                                TimedLog.info(getCloseLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseListener(CsjSplashAdapter.this) != null) {
                                    getDefaultCloseCallback(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                            case 2:
                            case 4:
                                TimedLog.info(getCloseSkipLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getSkipAdapter(CsjSplashAdapter.this) != null) {
                                    getSkipCloseAdapter(CsjSplashAdapter.this).onAdSkip();
                                    getSkipCloseListener(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                            case 3:
                                TimedLog.info(getCloseThirdLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                                if (getCloseCallback(CsjSplashAdapter.this) != null) {
                                    getThirdCloseCallback(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                            default:
                                if (getThirdCloseListener(CsjSplashAdapter.this) != null) {
                                    getDefaultCloseListener(CsjSplashAdapter.this).onAdClosed();
                                }
                                break;
                        }

                        // The singleton is read directly rather than through clickEyeManager, so
                        // this works even if showAd never stored the holder.
                        SplashAdHolder2 holder = SplashAdHolder2.getInstance();
                        final boolean clickEyeReady = holder.ready;

                        // If the click-eye view never became ready, the holder is dismissed here.
                        // If it is ready, the holder is left alone so the click-eye view can stay
                        // after the splash closes.
                        if (useIcon && !clickEyeReady) {
                            holder.dismiss();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053718054L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public void onSplashAdShow(CSJSplashAd ad) {
                        long start = System.currentTimeMillis();
                        TimedLog.info(getShowLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // onAdShow is forwarded only when a listener exists. The show event is
                        // logged either way.
                        if (getShowCallback(CsjSplashAdapter.this) != null) {
                            getShowListener(CsjSplashAdapter.this).onAdShow();
                        }
                        long elapsed = System.currentTimeMillis() - start;
                        if (elapsed > 1715053718054L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718088L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                long start = System.currentTimeMillis();
                // Mirrors onSplashLoadFail: mark failed, then record the code and message, then
                // log. splashAd stays unset.
                resetOnRenderFail(CsjSplashAdapter.this);

                setRenderErrorMessage(CsjSplashAdapter.this, error.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMsg());

                TimedLog.info(getRenderFailLogTag(CsjSplashAdapter.this), StringDecoder.decode(new byte[]{}, new byte[]{}));

                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053718088L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, 5000);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        long start = System.currentTimeMillis();
        // Always SPLASH for this adapter.
        AdSourceType adSourceType = AdSourceType.SPLASH;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // Calling this before a successful render, or without a view state or container, is a
        // silent no-op.
        if (splashAd != null && viewState != null && viewState.getContainer() != null) {

            // The splash view is placed in the container first, so the click-eye setup below reads
            // the view and its screen location after it is shown.
            splashAd.showSplashView(viewState.getContainer());
            if (useIcon) {
                TimedLog.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // do/while(false) lets the break skip all holder setup when the ad returns no
                // splash view. The splash itself is still shown.
                do {
                    final CSJSplashAd ad = splashAd;
                    final View splashView = ad.getSplashView();
                    if (splashView == null) {
                        break;
                    }
                    // The helper receives the show-time activity, ad, container and view, plus
                    // viewState.isEnabled(), which decides later whether it attaches the holder.
                    ad.setSplashClickEyeListener(clickEyeListener = new SplashClickEyeHelper(activity, ad, viewState.getContainer(), splashView, viewState.isEnabled()));

                    final SplashAdHolder2 holder = clickEyeManager = SplashAdHolder2.getInstance();
                    final View containerView = activity.getWindow().getDecorView();
                    // The ad is held through a SoftReference, so the holder can lose it. The size
                    // check below treats a cleared reference like a missing SDK size.
                    holder.splashAdRef = new SoftReference<>(ad);
                    holder.clickEyeView = splashView;
                    // The view's on-screen x and y are written into the holder's location array,
                    // and the decor view's width and height are stored with them.
                    splashView.getLocationOnScreen(holder.location);
                    holder.viewWidth = containerView.getWidth();
                    holder.viewHeight = containerView.getHeight();

                    final Context context = SdkCore.getApp();
                    // The narrower display side is the base for the fallback size, so the result
                    // is the same in portrait and landscape.
                    final int minSide = Math.min(context.getApplicationContext().getResources().getDisplayMetrics().heightPixels,
                            context.getApplicationContext().getResources().getDisplayMetrics().widthPixels); // 取最窄边为参考边

                    // If the SDK gives no click-eye size, the width is 30% of the narrow side and
                    // the height is 16/9 of that width. For example, a 1080 px narrow side gives
                    // width round(324.0) = 324 and height round(5184 / 9f) = 576.
                    if (holder.splashAdRef == null || holder.splashAdRef.get() == null || holder.splashAdRef.get().getSplashClickEyeSizeToDp() == null) {
                        holder.clickEyeWidth = Math.round(minSide * 0.3f);
                        holder.clickEyeHeight = Math.round(holder.clickEyeWidth * 16 / 9f);
                    } else {
                        //根据广告请求的点睛尺寸(dp)换算成px
                        holder.clickEyeWidth = DensityUtil.dp2px(context, holder.splashAdRef.get().getSplashClickEyeSizeToDp()[0]);
                        holder.clickEyeHeight = DensityUtil.dp2px(context, holder.splashAdRef.get().getSplashClickEyeSizeToDp()[1]);
                    }
                } while (false);
            } else {
                // Without useIcon, the splash is shown in the container and only a log line
                // follows.
                TimedLog.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getAdInstance() {

        long start = System.currentTimeMillis();
        // Returns null until a render succeeds.
        CSJSplashAd ad = splashAd;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ad;
    }

    @Override
    public Object getExtraJson() throws Throwable {
        long start = System.currentTimeMillis();
        // The extra JSON is reached by reflection: two nested field reads, then a method call
        // whose result is cast to JSONObject. A null splashAd, a missing member or a result of
        // another type throws, and the method's throws Throwable passes that to the caller.
        Object object = ReflectUtils.reflect(splashAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        Object inner = ReflectUtils.reflect(object).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
        JSONObject extraInfo = (JSONObject) ReflectUtils.reflect(inner).method(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718086L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extraInfo;
    }

    /**
     * SDK click-eye listener created by showAd. It keeps the show-time activity (softly), the ad,
     * the container and the splash view, and drives the SplashAdHolder2 singleton's ready flag and
     * its attach and dismiss calls.
     */
    public static class SplashClickEyeHelper implements CSJSplashAd.SplashClickEyeListener {
        /**
         * The activity is held softly so the helper does not keep it alive.
         * onSplashClickEyeReadyToShow skips attaching if it has been collected.
         */
        public SoftReference<Activity> activityRef;
        public CSJSplashAd splashAd;
        public ViewGroup container;
        public View splashView;
        /**
         * Copied from viewState.isEnabled() at show time. When false, the holder is marked ready
         * but never attached.
         */
        public boolean able = false;

        public SplashClickEyeHelper(Activity activity, CSJSplashAd ad, ViewGroup container, View view, boolean enable) {
            activityRef = new SoftReference<>(activity);
            splashAd = ad;
            this.container = container;
            this.splashView = view;
            this.able = enable;
        }

        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd ad) {
            long start = System.currentTimeMillis();
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            final SplashAdHolder2 holder = SplashAdHolder2.getInstance();
            // ready is set before the attach check. So even when attach is skipped,
            // onSplashAdClose sees ready and does not dismiss the holder.
            holder.ready = true; //点睛广告准备完成

            final Activity activity = activityRef.get();
            // All four conditions are needed to attach: the activity is still alive, the ad and
            // container are present, and able is set.
            if (activity != null && splashAd != null && container != null && able) {
                // The splash view and container go to the holder, together with a SplashAdHolder
                // that wraps this helper and the ad.
                holder.attach(splashView, container, new SplashAdHolder(this, ad));
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClose() {
            long start = System.currentTimeMillis();
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            final SplashAdHolder2 holder = SplashAdHolder2.getInstance();
            final boolean wasReady = holder.ready;
            // Dismisses the holder whether or not it was ready, so closing the click-eye view
            // always clears it.
            holder.dismiss();

            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            // A click on the click-eye view is only logged. No listener callback is made here.
            TimedLog.debug(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053718095L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }


}
