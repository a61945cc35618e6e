// Stand-in for the Baidu ad and content SDK (com.baidu.mobads), not served by any registry.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/** A banner: a plain view; nothing loads into it. */
public class AdView extends FrameLayout {
    public AdView(Context context, String adPlaceId) {
        super(context);
    }
}
