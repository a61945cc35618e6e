package unnamed;

/** Error callback of the ad configuration requests. */
public interface CatchCallback extends Callbacks3.ErrorCallback {
}
