// Stand-in for the Pangle drama/news content SDK (com.bytedance.sdk.dp), not served by any registry.
package com.bytedance.sdk.dp;

import androidx.fragment.app.Fragment;

/** A content page: a plain fragment; nothing plays. */
public class IDPWidget {
    private final Fragment fragment = new Fragment();
    private int currentDramaIndex;

    IDPWidget(int index) {
        currentDramaIndex = index;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public int getCurrentDramaIndex() {
        return currentDramaIndex;
    }

    public void setCurrentDramaIndex(int index) {
        currentDramaIndex = index;
    }

    public void seekTo(long timeMillis) {
    }

    public boolean canBackPress() {
        return true;
    }

    public void refresh() {
    }

    public void backRefresh() {
    }

    public void scrollToTop() {
    }

    public void destroy() {
    }
}
