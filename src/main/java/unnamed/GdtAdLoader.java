package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/** Creates the GDT ad loaders of an ad position item (the factory its ad source registers). */
public class GdtAdLoader implements AdLoaderCreator {
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener4 adListener4, ViewState2 viewState2, String sdkType) {
        return AdLoaderFactory2.createAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
    }
}
