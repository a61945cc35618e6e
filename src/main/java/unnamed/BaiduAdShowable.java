/*
 * Keeps TtFeedAdSource's construction and loading unchanged and shows the ad as soon as an
 * activity becomes ready, passing that activity to showAd.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class BaiduAdShowable extends TtFeedAdSource {

    public BaiduAdShowable(Context context, BaseAdLoader adLoader, PositionConfigBean.PositionConfigItem positionConfigItem, AdListener4 externalListener, ViewState2 viewState, String sourceId) {
        super(context, adLoader, positionConfigItem, externalListener, viewState, sourceId);
    }


    @Override
    public void onActivityReady(Activity activity) {
        showAd(activity);
    }

}
