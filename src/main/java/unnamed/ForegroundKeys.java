/*
 * Holds one shared constant key string, "is_foreground", for foreground state.
 */
package unnamed;

public class ForegroundKeys {

    public static final String FOREGROUND_KEY = "is_foreground";
}
