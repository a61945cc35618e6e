// Stand-in for the Umeng analytics SDK (com.umeng), not served by any registry. Nothing is sent.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL, LEGACY_AUTO, LEGACY_MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onKillProcess(Context context) {
    }
}
