package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Whether an ad position may fall back to the bottom ad pool: it has a position config. */
public final class BottomPoolSwitch {
    private static final BottomPoolSwitch INSTANCE = new BottomPoolSwitch();

    private BottomPoolSwitch() {
    }

    public static BottomPoolSwitch getInstance() {
        return INSTANCE;
    }

    /**
     * adPosId is ignored; only a missing config turns the fallback off.
     */
    public boolean isEnabled(String adPosId, PositionConfigBean config) {
        return config != null;
    }
}
