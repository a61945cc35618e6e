// Stand-in for the TongDun risk SDK (cn.tongdun.mobrisk), not served by any registry. It has no device fingerprint: the black box is empty.
package cn.tongdun.mobrisk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TDRisk {
    public static final int COUNTRY_CN = 1;

    public static class Builder {
        public Builder partnerCode(String code) {
            return this;
        }

        public Builder appKey(String appKey) {
            return this;
        }

        public Builder country(int country) {
            return this;
        }

        public Builder disableInstallPackageList() {
            return this;
        }

        public Builder disableSensor() {
            return this;
        }
    }

    public static void initWithOptions(Context context, Builder builder) {
    }

    public static String getBlackBox() {
        return "";
    }

    public static void getBlackBox(final TDRiskCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(""));
    }
}
