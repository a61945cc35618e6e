// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

public class CPUWebAdRequestParam {
    private String customUserId;
    private CpuLpFontSize lpFontSize = CpuLpFontSize.REGULAR;
    private boolean lpDarkMode;

    public String getCustomUserId() {
        return customUserId;
    }

    public CpuLpFontSize getLpFontSize() {
        return lpFontSize;
    }

    public boolean isLpDarkMode() {
        return lpDarkMode;
    }

    public static class Builder {
        private final CPUWebAdRequestParam request = new CPUWebAdRequestParam();

        public Builder setCustomUserId(String id) {
            request.customUserId = id;
            return this;
        }

        public Builder setLpFontSize(CpuLpFontSize size) {
            request.lpFontSize = size;
            return this;
        }

        public Builder setLpDarkMode(boolean dark) {
            request.lpDarkMode = dark;
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            return this;
        }

        public Builder setListScene(int scene) {
            return this;
        }

        public Builder setSubChannelId(String id) {
            return this;
        }

        public CPUWebAdRequestParam build() {
            return request;
        }
    }
}
