package unnamed;

/** Result callback of the bidding and file requests. */
public interface Callback4<T> extends UpdateCallback<T> {
}
