/*
 * Reuses every loading behavior of GdtRewardAd unchanged and only reports its source type as
 * reward video; the constructor passes all arguments straight to the parent.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class ShakeAdLoader extends GdtRewardAd {


    public ShakeAdLoader(Context mContext, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem config, AdListener4 listener, ViewState2 adRequest, String posId) {
        super(mContext, adLoader, config, listener, adRequest, posId);
    }

    @Override
    public AdSourceType getAdSourceType() {return AdSourceType.REWARD_VIDEO;}
}
