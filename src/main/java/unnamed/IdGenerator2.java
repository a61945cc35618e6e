/*
 * Derives an int id from the hash code of a fresh random UUID.
 */
package unnamed;

import java.util.UUID;

public class IdGenerator2 {

    public static int generateId() {
        return Math.abs(UUID.randomUUID().hashCode());
    }
}
