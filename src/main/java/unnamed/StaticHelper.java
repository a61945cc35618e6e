/*
 * Non-instantiable class. The private constructor prevents instances, and the class declares no
 * other members.
 */
package unnamed;

public final class StaticHelper {

    private StaticHelper() {
    }
}
