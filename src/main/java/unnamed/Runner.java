/*
 * A single action with no arguments and no result, so a lambda can serve as one.
 */
package unnamed;

public interface Runner {
    void execute();
}
