package unnamed;

/** View helpers: the same as {@link ViewUtils2}. */
public class ViewParentUtils extends ViewUtils2 {
}
