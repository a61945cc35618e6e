/*
 * Holds one nullable PositionConfigBean; every read through the getter also switches that bean to
 * use the preset cache.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class PositionConfigHolder {
    private PositionConfigBean positionConfig;
    public boolean presetCacheEnabled;

    @Nullable
    public PositionConfigBean getPositionConfig() {
        long ts = System.currentTimeMillis();
        // The getter changes the stored bean each time it is read, so callers always see
        // setUsePresetCache(true) applied; a null config is returned as null.
        if (positionConfig != null) {
            positionConfig.setUsePresetCache(true);
        }
        PositionConfigBean result = positionConfig;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPositionConfig(PositionConfigBean config) {
        long ts = System.currentTimeMillis();
        // Keeps the caller's reference as given, so later changes the caller makes to the bean
        // show up here too.
        positionConfig = config;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718655L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
