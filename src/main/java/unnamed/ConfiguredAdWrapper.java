/*
 * A BannerExpressAd built from the same arguments, with expressHeight set to 45 after the parent
 * constructor runs.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class ConfiguredAdWrapper extends BannerExpressAd {

    public ConfiguredAdWrapper(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem positionItem,
                               AdListener4 adSource, ViewState2 viewState2, String containerKey) {
        super(context, loader, positionItem, adSource, viewState2, containerKey);
        // Set after super, so it replaces whatever height the parent constructor assigned.
        expressHeight =  45;
    }
}
