package unnamed;

/** Rules on ad loaders in bidding: no loader is preferred over the price rule. */
public final class LoaderRules {
    public static boolean isPreferred(Object loader) {
        // Always false for every loader, null included, so price alone decides the order.
        return false;
    }
}
