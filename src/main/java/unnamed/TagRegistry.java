package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/** The ad position keys that loaders have registered. */
public final class TagRegistry {
    private static final Set<String> TAGS = new CopyOnWriteArraySet<>();

    private TagRegistry() {
    }

    public static void register(String tag) {
        if (tag != null) {
            TAGS.add(tag);
        }
    }

    public static boolean contains(String tag) {
        return TAGS.contains(tag);
    }
}
