/*
 * Cannot be instantiated: its only constructor is private and it declares nothing else.
 */
package unnamed;

public final class StaticUtils {
    private StaticUtils() {
    }
}
