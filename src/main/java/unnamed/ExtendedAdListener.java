package unnamed;

/** Ad listener that is also told when a rewarded ad ends without its reward. */
public interface ExtendedAdListener {
    /**
     * The only callback declared here; it receives the whole Result.
     */
    void onAdFailed2(Result result);
}
