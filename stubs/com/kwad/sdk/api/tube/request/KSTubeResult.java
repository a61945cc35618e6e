// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api.tube.request;

import com.kwad.sdk.api.tube.KSTubeChannelData;

import java.util.List;

public class KSTubeResult {
    public List<KSTubeChannelData> tubeList;
    public boolean hasMore;

    public KSTubeResult(List<KSTubeChannelData> tubeList, boolean hasMore) {
        this.tubeList = tubeList;
        this.hasMore = hasMore;
    }
}
