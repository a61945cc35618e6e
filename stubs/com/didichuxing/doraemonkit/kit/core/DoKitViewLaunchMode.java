// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit not served by any registry.
package com.didichuxing.doraemonkit.kit.core;

public enum DoKitViewLaunchMode {
    SINGLE_INSTANCE, COUNTDOWN
}
