package unnamed;

/** One entry of a page or item group list (parsed from the page config). */
public class ListItemData {
}
