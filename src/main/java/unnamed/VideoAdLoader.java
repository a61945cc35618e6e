/*
 * Loads and shows a Baidu express interstitial ad for one ad position, building on BaseAdSource
 * and the context, placementId, slotId and adListener fields it inherits. loadAd creates the SDK
 * ad object and registers an anonymous listener. That listener logs each SDK event under slotId
 * and forwards it either to the shared adListener or to the base-class failure handlers, and only
 * then are request parameters set and the load started. The listener reaches the loader's state
 * only through the static accessors, passing VideoAdLoader.this. showAd depends on a completed,
 * ready load, and reportBiddingFail hands price state and a report map on the winning loader back
 * to the SDK.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * 类说明：插屏视频
 */
public class VideoAdLoader extends BaseAdSource {
    /**
     * SDK ad object. It stays null until loadAd runs, and each call to loadAd replaces it with a
     * new instance; showAd, getNativeField, reportBiddingFail and getInterstitialAd all read
     * whichever instance is current.
     */
    private ExpressInterstitialAd interstitialAd;

    /**
     * Passes every argument to BaseAdSource unchanged; no SDK object is created until loadAd is
     * called.
     */
    public VideoAdLoader(Context context, BaseAdLoader baseLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 adListener, ViewState2 viewState, String posId) {
        super(context, baseLoader, positionConfigItem, adListener, viewState, posId);
    }

    // 供监听回调使用的访问方法
    public static AdListener4 getExposedListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        // Reads adListener at call time. onADExposed calls getExposedCheckListener first and only
        // calls through this result when that check found a listener.
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns slotId, which onNoAd uses as the log tag.
     */
    public static String getNoAdSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Reads the same adListener field as getExposedListener; onADExposed uses this one only for
     * its null check.
     */
    public static AdListener4 getExposedCheckListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Passes the SDK's code and message from onAdFailed to notifyLoadFailed unchanged; onAdFailed
     * calls releaseAfterFailure right after this.
     */
    public static void forwardFailure(VideoAdLoader loader, int code, String message) {
        long bbbb = System.currentTimeMillis();
        loader.notifyLoadFailed(code, message);
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getCloseSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for onAdClick.
     */
    public static String getClickSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for onAdCacheSuccess; that callback only logs.
     */
    public static String getCacheSuccessSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Used only as the null check in onVideoDownloadSuccess, which then calls onAdLoaded through
     * getLoadedListener.
     */
    public static AdListener4 getVideoSuccessListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same forwarding as forwardFailure, but reached from onNoAd, so an empty fill and a request
     * failure reach the base class the same way.
     */
    public static void forwardNoAd(VideoAdLoader loader, int code, String message) {
        long bbbb = System.currentTimeMillis();
        loader.notifyLoadFailed(code, message);
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Null check half of the pair used by onAdClose; getCloseListener makes the call.
     */
    public static AdListener4 getCloseCheckListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getCloseListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Gives the listener the current SDK object so onVideoDownloadSuccess can read its eCPM level;
     * it returns whatever instance the latest loadAd stored.
     */
    public static ExpressInterstitialAd getInterstitialAd(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        ExpressInterstitialAd result = loader.interstitialAd;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static AdListener4 getClickListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Calls afterLoadFailure; onAdFailed runs it only after the failure has been forwarded through
     * forwardFailure.
     */
    public static void releaseAfterFailure(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        loader.afterLoadFailure();
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getFailSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Same release as releaseAfterFailure, run after forwardNoAd in onNoAd.
     */
    public static void releaseAfterNoAd(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        loader.afterLoadFailure();
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the price to updateEcpm; the double from parsePrice is autoboxed into this Double
     * parameter at the call site.
     */
    public static void reportEcpm(VideoAdLoader loader, Double ecpm) {
        long bbbb = System.currentTimeMillis();
        loader.updateEcpm(ecpm);
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String getLpClosedSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getCacheFailSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getExposeSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Null check half of the pair used by onAdClick; getClickListener makes the call.
     */
    public static AdListener4 getClickCheckListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoSuccessSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Log tag for onADLoaded, which only logs and does not signal adListener.
     */
    public static String getLoadedSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static String getVideoFailSlotId(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        String result = loader.slotId;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Listener that receives onAdLoaded, called from onVideoDownloadSuccess after the null check
     * through getVideoSuccessListener.
     */
    public static AdListener4 getLoadedListener(VideoAdLoader loader) {
        long bbbb = System.currentTimeMillis();
        AdListener4 result = loader.adListener;
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the base-class bidding flag unchanged.
     */
    @Override
    public boolean isBidding() {
        long bbbb = System.currentTimeMillis();
        boolean result = super.isBidding();
        long aaaa = System.currentTimeMillis();
        if (aaaa - bbbb > 1715053719249L) {
            System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    /**
     * Always reports INTERACTION as the source type for this loader.
     */
    @Override
    public AdSourceType getAdSourceType() {
     long bbbb = System.currentTimeMillis();
     AdSourceType result = AdSourceType.INTERACTION;
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719249L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     return result;
    }
    
    /**
     * Each call builds a fresh SDK object and listener, so a repeated call drops the earlier ad
     * and its callbacks no longer reach interstitialAd.
     */
    @Override
    public void loadAd() {
     long bbbb = System.currentTimeMillis();
     // 创建插屏广告实例
     interstitialAd = new ExpressInterstitialAd(context, placementId);
     // The app sid comes from the host config's getStoredTime value, read anew at each load.
     interstitialAd.setAppSid(SdkCore.getHostConfig().getStoredTime());
    // The listener is attached before setRequestParameters and load, so callbacks from this
    // request have somewhere to go.
    interstitialAd.setLoadListener(new ExpressInterstitialListener() {
    @Override
    public void onNoAd(int code, String message) {
     long bbbb = System.currentTimeMillis();
     // 无广告时回调
     TimedLog.info(getNoAdSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
     forwardNoAd(VideoAdLoader.this, code, message);
     releaseAfterNoAd(VideoAdLoader.this);
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onADLoaded() {
      
     long bbbb = System.currentTimeMillis();
        // 广告加载完成
        TimedLog.info(getLoadedSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onAdFailed(int code, String message) {
      
     long bbbb = System.currentTimeMillis();
        // 广告请求失败
        TimedLog.info(getFailSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            forwardFailure(VideoAdLoader.this, code, message);
            releaseAfterFailure(VideoAdLoader.this);
            
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     }

    @Override
    public void onAdCacheSuccess() {
      
     long bbbb = System.currentTimeMillis();
        TimedLog.info(getCacheSuccessSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
            
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onAdCacheFailed() {
      
     long bbbb = System.currentTimeMillis();
      TimedLog.info(getCacheFailSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
           
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onADExposureFailed() {
     long bbbb = System.currentTimeMillis();
     VideoAdLoader.this.reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onADExposed() {
     long bbbb = System.currentTimeMillis();
        TimedLog.info(getExposeSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
  
            if (getExposedCheckListener(VideoAdLoader.this) != null) {
                getExposedListener(VideoAdLoader.this).onAdShow();
            }
            
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onAdClick() {
      
     long bbbb = System.currentTimeMillis();
        TimedLog.info(getClickSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
           
            if (getClickCheckListener(VideoAdLoader.this) != null) {
                getClickListener(VideoAdLoader.this).onAdClicked();
            }
            
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onAdClose() {
      
     long bbbb = System.currentTimeMillis();
        TimedLog.info(getCloseSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    
            if (getCloseCheckListener(VideoAdLoader.this) != null) {
                getCloseListener(VideoAdLoader.this).onAdClosed();
            }
            
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    public void onLpClosed() {
     long bbbb = System.currentTimeMillis();
      
      TimedLog.info(getLpClosedSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
      
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    @Deprecated
    public void onVideoDownloadFailed() {
           
     long bbbb = System.currentTimeMillis();
      TimedLog.info(getVideoFailSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
           
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }

    @Override
    @Deprecated
    public void onVideoDownloadSuccess() {
            
     long bbbb = System.currentTimeMillis();
     if(VideoAdLoader.this.isBidSuccess()){
     double ecpm = VideoAdLoader.this.parsePrice(getInterstitialAd(VideoAdLoader.this).getECPMLevel());
     reportEcpm(VideoAdLoader.this, ecpm);
     }
     if(getVideoSuccessListener(VideoAdLoader.this) != null){
     TimedLog.info(getVideoSuccessSlotId(VideoAdLoader.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
           getLoadedListener(VideoAdLoader.this).onAdLoaded();
     }
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719251L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }});
     // Request parameters are built fresh from buildRequestParameters on every load.
     interstitialAd.setRequestParameters(buildRequestParameters().build());
     // Starts the request; its results arrive only through the listener set above.
     interstitialAd.load();
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719249L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }
    
    @Override
    public void showAd(Activity activity) {
     long bbbb = System.currentTimeMillis();
     if (interstitialAd != null && interstitialAd.isReady()) {
     interstitialAd.show(activity);
     } else {
     reportError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719249L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
    }
    @Override
    public Object getNativeField() throws Throwable {
     long bbbb = System.currentTimeMillis();
     Object result = ReflectUtils.reflect((Object) ReflectUtils.reflect(interstitialAd).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get()).field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();
     
     long aaaa = System.currentTimeMillis();
     if (aaaa - bbbb > 1715053719249L) {
     System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
     }
     return result;
    }

    @Override
    public void reportBiddingFail(AdLoader winLoader){
      long bbbb = System.currentTimeMillis();
    	super.reportBiddingFail(winLoader);
        if (interstitialAd != null) {
            // Price state is read once and the same value goes into both the debug log and
            // biddingFail.
            String cur = getPriceState();
            // Report map is built from the winning loader and passed to biddingFail after being
            // logged.
            HashMap report = buildLoaderReport(winLoader);
            TimedLog.debug(slotId, StringDecoder.decode(new byte[]{}, new byte[]{}) + getViewState().getListener()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + placementId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + cur
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + report.toString());
            interstitialAd.biddingFail(cur, report);
        }
      long aaaa = System.currentTimeMillis();
      if (aaaa - bbbb > 1715053719249L) {
      System.out.println(aaaa - bbbb + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
    }
}
