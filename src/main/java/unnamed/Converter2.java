/*
 * Single-method contract that turns a value of type T into a String.
 */
package unnamed;

public interface Converter2<T> {
    String convert(T from);
}
