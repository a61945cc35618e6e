package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The loader for an ad platform that has no provider: {@link PlatformAdLoader}, whose load fails. */
public class UnsupportedAdLoader extends PlatformAdLoader {
    /**
     * Takes the same arguments as PlatformAdLoader and passes them on unchanged.
     */
    public UnsupportedAdLoader(Context context, BaseAdLoader adLoadConfig, PositionConfigBean.PositionConfigItem info,
                               AdListener4 adListener, ViewState2 funnelListener, String adType) {
        super(context, adLoadConfig, info, adListener, funnelListener, adType);
    }
}
