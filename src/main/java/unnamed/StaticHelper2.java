/*
 * A final class that cannot be instantiated and has no other members.
 */
package unnamed;

public final class StaticHelper2 {

    private StaticHelper2() {
    }

}
