/*
 * A VideoAdLoader that reports its source type as SPLASH. Construction passes every argument to
 * the parent unchanged, so the reported type is the only behaviour this class overrides.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class SplashAdWrapper extends VideoAdLoader {

    public SplashAdWrapper(Context context, BaseAdLoader loader, PositionConfigBean.PositionConfigItem positionItem,
                           AdListener4 adSource, ViewState2 viewState2, String containerKey) {
        super(context, loader, positionItem, adSource, viewState2, containerKey);
    }

    @Override
    public AdSourceType getAdSourceType() {
        long tr__startTime = System.currentTimeMillis();
        // Returned on every call, so code that routes by source type handles this wrapper as a
        // splash ad even though it extends a video loader.
        AdSourceType sourceType = AdSourceType.SPLASH;
        long tr__endTime = System.currentTimeMillis();
        long tr__duration = tr__endTime - tr__startTime;
        if (tr__duration > 1715053719255L) {
            System.out.println(tr__duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sourceType;
    }
}
