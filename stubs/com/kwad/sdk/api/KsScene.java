// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;
    private int adNum = 1;
    private String bidResponse;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public String getBidResponse() {
        return bidResponse;
    }

    public static class Builder {
        private final KsScene scene;

        public Builder(long posId) {
            scene = new KsScene(posId);
        }

        public Builder adNum(int adNum) {
            scene.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            scene.bidResponse = bidResponse;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> extraData) {
            return this;
        }

        public KsScene build() {
            return scene;
        }
    }
}
