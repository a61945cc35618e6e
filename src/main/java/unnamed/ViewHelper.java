package unnamed;

/** View helpers: the same as {@link ViewUtils2}. */
public class ViewHelper extends ViewUtils2 {
}
