package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Creates the Kuaishou ad loaders of an ad position item (the factory its ad source registers). */
public class KsAdLoader implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener4 adListener4, ViewState2 viewState2, String sdkType) {
        return AdLoaderFactory3.createAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
    }
}
