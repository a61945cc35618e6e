// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

public class KsVideoPlayConfig {
    private boolean videoSoundEnable = true;
    private boolean showLandscape;

    public boolean isVideoSoundEnable() {
        return videoSoundEnable;
    }

    public void setVideoSoundEnable(boolean enable) {
        videoSoundEnable = enable;
    }

    public boolean isShowLandscape() {
        return showLandscape;
    }

    public static class Builder {
        private final KsVideoPlayConfig config = new KsVideoPlayConfig();

        public Builder videoSoundEnable(boolean enable) {
            config.videoSoundEnable = enable;
            return this;
        }

        public Builder showLandscape(boolean landscape) {
            config.showLandscape = landscape;
            return this;
        }

        public KsVideoPlayConfig build() {
            return config;
        }
    }
}
