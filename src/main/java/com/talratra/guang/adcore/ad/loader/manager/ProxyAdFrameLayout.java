package com.talratra.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame put between an activity's decor view and its content, so that ad views can be laid over the page.
 */
public class ProxyAdFrameLayout extends FrameLayout {

    /**
     * Only this constructor exists, so the view can be built in code but not inflated from XML.
     */
    public ProxyAdFrameLayout(Context context) {
        super(context);
    }
}
