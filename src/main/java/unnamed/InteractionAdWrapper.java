/*
 * A NativeAdLoader2 that reports its source type as INTERACTION and calls resumeAd with the
 * activity when it is resumed. Construction passes every argument straight to the parent.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class InteractionAdWrapper extends NativeAdLoader2 {

    public InteractionAdWrapper(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem positionItem,
                                AdListener4 adSource, ViewState2 viewState2, String containerKey) {
        super(context, loader, positionItem, adSource, viewState2, containerKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long tr__startTime = System.currentTimeMillis();
        // Returned on every call, so code that branches on source type treats this wrapper as an
        // interaction ad whatever the underlying loader is.
        AdSourceType sourceType = AdSourceType.INTERACTION;
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718428L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }

    @Override
    public void onResume(Activity activity) {
        long tr__startTime = System.currentTimeMillis();
        // resumeAd receives the resumed activity; the parent's own onResume is not called from
        // this override.
        resumeAd(activity);
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053718428L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
