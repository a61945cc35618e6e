package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** The ad position type of an ad position id, from its config. */
public class PositionTypes {

    public static int getType(String adPositionId) {
        PositionConfigBean config = AdConfigCache.getPositionConfig(adPositionId);
        // 0 when no config is found for the id, so 0 also stands for unknown.
        return config == null ? 0 : config.getAdPositionType();
    }
}
