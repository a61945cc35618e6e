// Stand-in for the Kuaishou ad and content SDK (com.kwad), not served by any registry.
package com.kwad.sdk.api.tube;

/** One episode of a drama series. */
public class KSTubeData {
    public String authorId;
    public String authorName;
    public long tubeId;
    public String tubeName;
    public int episodeNumber;
    public int totalEpisodeCount;
    public long playCount;
    public String coverUrl;
    public boolean isFinished;
    public boolean isLocked;
    public int freeEpisodeCount;
    public int unlockEpisodeCount;
}
