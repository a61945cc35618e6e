// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** The video view of a native ad: a plain view; nothing plays. */
public class XNativeView extends FrameLayout {
    private NativeResponse nativeItem;

    public XNativeView(Context context) {
        super(context);
    }

    public void setNativeItem(NativeResponse item) {
        nativeItem = item;
    }

    public void setShowProgress(boolean show) {
    }

    public void setProgressBarColor(int color) {
    }

    public void setProgressBackgroundColor(int color) {
    }

    public void setProgressHeightInDp(int height) {
    }

    public void render() {
    }
}
