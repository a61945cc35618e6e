/*
 * Single-method test that decides whether a given CloudMessage item is accepted.
 */
package unnamed;

public interface ItemFilter {
    boolean accept(CloudMessage item);
}
