package unnamed;

/** One episode page of the inner drama player: its cover, play url, number and unlock state. */
public class EpisodeItem {
    public String coverUrl;
    public String url;
    public int index;
    public DramaItem.Episode episode;
}
