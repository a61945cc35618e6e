// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

public class DPWidgetNewsParams {
    String channelCategory;
    IDPNewsListener listener;
    IDPAdListener adListener;

    public static DPWidgetNewsParams obtain() {
        return new DPWidgetNewsParams();
    }

    public DPWidgetNewsParams channelCategory(String category) {
        channelCategory = category;
        return this;
    }

    public DPWidgetNewsParams showRefreshAnim(boolean show) {
        return this;
    }

    public DPWidgetNewsParams listener(IDPNewsListener listener) {
        this.listener = listener;
        return this;
    }

    public DPWidgetNewsParams adListener(IDPAdListener listener) {
        this.adListener = listener;
        return this;
    }
}
