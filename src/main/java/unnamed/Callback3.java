package unnamed;

/** Result of an app update: installed or cancelled. */
public interface Callback3 {
    void onFinished(AdConfig11 update);

    void onCancelled();
}
