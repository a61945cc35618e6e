/*
 * Mutable holder for two public String fields, both null until assigned.
 */
package unnamed;

public class StringPair {
    public String first;
    public String second;

    public StringPair() {
    }
}
