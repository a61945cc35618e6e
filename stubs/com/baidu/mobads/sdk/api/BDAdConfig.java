// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;

/** init() succeeds; nothing is fetched. */
public class BDAdConfig {
    private static volatile boolean initialized;
    private String appsid;

    public static boolean isInitialized() {
        return initialized;
    }

    public String getAppsid() {
        return appsid;
    }

    public void init() {
        initialized = true;
    }

    public static class Builder {
        private final BDAdConfig config = new BDAdConfig();

        public Builder setAppName(String appName) {
            return this;
        }

        public Builder setAppsid(String appsid) {
            config.appsid = appsid;
            return this;
        }

        public BDAdConfig build(Context context) {
            return config;
        }
    }
}
