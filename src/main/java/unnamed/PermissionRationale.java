package unnamed;

/** A pending permission request that can go on or be dropped. */
public interface PermissionRationale {
    void onFinished();

    void cancel();
}
