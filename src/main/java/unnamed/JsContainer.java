package unnamed;

/** An object that a web page's JavaScript bridge calls into. */
public interface JsContainer {

    /** Whether the page handles the back press itself. */
    void enableOnBackPressed(boolean enable);
}
