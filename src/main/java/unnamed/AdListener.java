/*
 * Callback interface that hands a single string to its implementer.
 */
package unnamed;

public interface AdListener {
    void call(String str);
}
