/*
 * Holds two global mutable switches, both off until some code sets them.
 */
package unnamed;

public class DebugFlags {

    public static boolean debugEnabled = false;

    public static boolean testMode = false;
}
