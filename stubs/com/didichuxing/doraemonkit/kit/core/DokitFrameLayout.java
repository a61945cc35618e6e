// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit: the served dokitx lacks DokitFrameLayout and DokitViewManager.illIIl that the code uses.
package com.didichuxing.doraemonkit.kit.core;

import android.content.Context;
import android.widget.FrameLayout;

public class DokitFrameLayout extends FrameLayout {
    public DokitFrameLayout(Context context) {
        super(context);
    }
}
