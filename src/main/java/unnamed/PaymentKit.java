package unnamed;

/** A kit that {@link KitManager} takes in its lists; the callers call no member on it. */
public interface PaymentKit {
}
