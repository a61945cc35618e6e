// Stand-in for DoKit (com.didichuxing.doraemonkit), a debug toolkit: the served dokitx lacks DokitFrameLayout and DokitViewManager.illIIl that the code uses.
package com.didichuxing.doraemonkit.kit.core;

public class DokitViewManager {
    /** What the manager tells a floating view about its window. */
    public interface illIIl {
        void onHide();

        void onPositionChanged(int x, int y);

        void onSizeChanged(int width, int height);

        void onRegionChanged(int x, int y, int dx, int dy);
    }
}
