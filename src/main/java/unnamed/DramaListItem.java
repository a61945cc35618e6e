package unnamed;

/** An item of the drama list handed to the drama list listeners. */
public class DramaListItem {
}
