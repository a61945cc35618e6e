package unnamed;

import java.util.UUID;

public final class IdGenerator {
    /**
     * A fresh random UUID string on each call: 36 characters with hyphens.
     */
    public static String generateUniqueId() {
        return UUID.randomUUID().toString();
    }

    private IdGenerator() {
    }
}
