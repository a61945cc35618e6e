// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit: the served dokitx lacks DokitFrameLayout and DokitViewManager.illIIl that the code uses.
package com.didichuxing.doraemonkit.kit.core;

public enum DoKitViewLaunchMode {
    SINGLE_INSTANCE, COUNTDOWN
}
