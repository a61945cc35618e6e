/*
 * Process-wide holder of one AdConfig4; the instance comes from the nested InstanceHolder when
 * ConfigHolder is first initialized.
 */
package unnamed;

public class ConfigHolder {
    private static final ConfigHolder INSTANCE = InstanceHolder.getInstance();
    /**
     * Public and unset until setConfig runs, so getConfig returns null before then.
     */
    public AdConfig4 config;

    public static ConfigHolder getInstance() {
        return INSTANCE;
    }

    public void setConfig(AdConfig4 config) {
        this.config = config;
    }

    public AdConfig4 getConfig() {
        return this.config;
    }

    private ConfigHolder() {
    }

    public static class InstanceHolder {
        private static final ConfigHolder INSTANCE = new ConfigHolder();

        private InstanceHolder() {
        }

        public static ConfigHolder getInstance() {
            return INSTANCE;
        }
    }
}
