package unnamed;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/** Whether an ad position may use the shared ad pool: its config has caching on. */
public final class SharedPoolSwitch {
    private static final SharedPoolSwitch INSTANCE = new SharedPoolSwitch();

    private SharedPoolSwitch() {
    }

    public static SharedPoolSwitch getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled(String adPosId, PositionConfigBean config) {
        return config != null && config.isEnableCache();
    }
}
