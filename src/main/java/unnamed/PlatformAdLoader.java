/*
 * Represents a loader that never produces an ad: startLoad logs the refresh flag, config key and
 * platform, then immediately reports a load failure, and getSourceType always answers ERROR. The
 * constructor keeps the config key and platform name for that log line. It also makes sure
 * getAdConfig has a non-null config object to return.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

public class PlatformAdLoader extends AdLoader {
    public String configKey;
    public String adPlatform;

    public BaseAdLoader adConfig;

    public PlatformAdLoader(Context context, BaseAdLoader adLoadConfig, PositionConfigBean.PositionConfigItem info,
                               AdListener4 adListener, ViewState2 funnelListener, String adType) {
        super(context, adLoadConfig, info, adListener, funnelListener, adType);
        // A null adLoadConfig gives an empty configKey. info is dereferenced on the next line
        // without a check, so it must not be null.
        this.configKey = adLoadConfig != null ? adLoadConfig.resolveType() : "";
        this.adPlatform = info.getAdPlatform();
        // Falling back to a new BaseCheckImpl keeps adConfig non-null after construction, even
        // when no config is passed in.
        this.adConfig = adLoadConfig != null ? adLoadConfig : new BaseCheckImpl();
    }

    @Override
    public AdSourceType getSourceType() {
        long startTime = System.currentTimeMillis();
        // The source type is fixed at ERROR, whatever the config or platform.
        AdSourceType adSourceType = AdSourceType.ERROR;
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718876L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return adSourceType;
    }

    @Override
    public void startLoad() {
        long startTime = System.currentTimeMillis();
        LogUtils.info(null,lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.autoRefresh);
        printLog(lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.autoRefresh
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.configKey
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}) + this.adPlatform
                + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        // Failure is reported on every call, right after logging, so any load request ends in a
        // failure notice.
        notifyLoadFailed();
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718876L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onActivityReady(Activity activity) {
        // Nothing is prepared when the activity becomes ready.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718876L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
    }



    @Override
    public BaseAdLoader getAdConfig() {
        long startTime = System.currentTimeMillis();
        // Returns the current adConfig field. Because the field is public, it may have been
        // reassigned since construction.
        BaseAdLoader ad = this.adConfig;
        long endTime = System.currentTimeMillis();
        long current = endTime-startTime;
        if(current > 1715053718876L){
            System.out.println(current + lil11lll.li1llI1ll(new byte[]{}, new byte[]{}));
        }
        return ad;
    }
}
