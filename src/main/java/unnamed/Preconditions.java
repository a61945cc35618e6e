package unnamed;

import java.util.Objects;

public final class Preconditions {

    private Preconditions() {
    }

    /** Throws when the key is null. */
    public static String check(String key) {
        // Returns the key so a check chains into an assignment; null throws NullPointerException
        // with no message.
        return Objects.requireNonNull(key);
    }
}
