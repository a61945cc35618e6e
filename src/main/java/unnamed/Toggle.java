/*
 * Holds one boolean fixed at construction. getEnabled returns it after a timing check that prints
 * only past a fixed threshold.
 */
package unnamed;

public class Toggle {
    private final boolean enabled;

    public Toggle(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is final, so every call returns the constructor's value.
        boolean enabled = this.enabled;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1715053718626L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return enabled;
    }
}
