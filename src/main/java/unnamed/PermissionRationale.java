package unnamed;

/** A pending permission request that can go on or be dropped (a {@link Cancellable}). */
public interface PermissionRationale extends Cancellable {
}
