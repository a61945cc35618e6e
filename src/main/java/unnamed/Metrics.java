package unnamed;

/** A named metrics record. */
public class Metrics {
    private final String name;

    public Metrics(String name) {
        // Fixed at construction; null is accepted.
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
