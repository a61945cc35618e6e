package unnamed;

import java.util.Arrays;
import java.util.TreeSet;

public final class SortedSets {

    private SortedSets() {
    }

    /** A mutable sorted set holding the items. */
    @SafeVarargs
    public static <T> TreeSet<T> of(T... items) {
        return new TreeSet<>(Arrays.asList(items));
    }
}
