package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Makes the ad loader of one ad SDK for a position's config item; each SDK's binding names its creator. */
public interface AdLoaderCreator {
    /**
     * The returned loader is one SDK's loader for the given config item. sdkType names which SDK
     * the caller chose.
     */
    AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem,
                          AdListener4 adListener4, ViewState2 viewState2, String sdkType);
}
