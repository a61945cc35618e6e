package unnamed;

/** Marker of an item in a content feed list: text or a content item. */
public interface ContentSource {
}
