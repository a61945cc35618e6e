/*
 * Thin subclass of TimedHolder whose constructors pass level and message straight to the parent.
 */
package unnamed;

public class SpecificAdRequest extends TimedHolder {

    public static final int DEFAULT_TYPE = 0;

    public SpecificAdRequest() {
    }

    public SpecificAdRequest(int level) {
        super(level);
    }

    public SpecificAdRequest(int level, String message) {
        super(level, message);
    }
}
