package unnamed;

/**
 * Holder for either a media item or a page item.
 */
public class ContentHolder {
    public CompletionListener mediaItem;
    public ProgressCallback pageItem;

    public ContentHolder(ProgressCallback pageItem) {
        this.pageItem = pageItem;
    }

    public ContentHolder(CompletionListener mediaItem) {
        this.mediaItem = mediaItem;
    }
}
