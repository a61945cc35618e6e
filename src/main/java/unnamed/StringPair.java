package unnamed;

public class StringPair {
    public String key;
    public String value;

    public StringPair() {
    }
}
