// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

public class DPSdkConfig {
    private boolean debug;

    public boolean isDebug() {
        return debug;
    }

    public static class Builder {
        private final DPSdkConfig config = new DPSdkConfig();

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public DPSdkConfig build() {
            return config;
        }
    }
}
