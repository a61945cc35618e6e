package unnamed;

/** One episode in the inner player's video list: its video url, cover, index and episode state. */
public class EpisodeItem {
    /**
     * All fields are public and unset until assigned; index starts at 0.
     */
    public String url;
    public String coverUrl;
    public int index;
    public DramaItem.Episode episode;
}
