// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api.tube;

public class KSTubeParam {
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
    public boolean showTitleBar = true;
    public String userId;
    public String userName;
    public boolean disableUnLockTipDialog;
    public boolean disableAutoOpenPlayPage;

    public static KSTubeParam obtain() {
        return new KSTubeParam();
    }

    public KSTubeParam setFreeEpisodeCount(int count) {
        freeEpisodeCount = count;
        return this;
    }

    public KSTubeParam setUnlockEpisodeCount(int count) {
        unlockEpisodeCount = count;
        return this;
    }

    public KSTubeParam setShowTitleBar(boolean show) {
        showTitleBar = show;
        return this;
    }

    public KSTubeParam setUserId(String id) {
        userId = id;
        return this;
    }

    public KSTubeParam setUserName(String name) {
        userName = name;
        return this;
    }

    public KSTubeParam setDisableUnLockTipDialog(boolean disable) {
        disableUnLockTipDialog = disable;
        return this;
    }

    public KSTubeParam setDisableAutoOpenPlayPage(boolean disable) {
        disableAutoOpenPlayPage = disable;
        return this;
    }
}
