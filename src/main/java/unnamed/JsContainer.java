package unnamed;

/** An object that a web page's JavaScript bridge calls into. */
public interface JsContainer {
}
