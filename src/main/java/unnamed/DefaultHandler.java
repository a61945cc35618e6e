package unnamed;

/** Handler of the string concatenation helper (replaceable at run time). */
public interface DefaultHandler {
}
