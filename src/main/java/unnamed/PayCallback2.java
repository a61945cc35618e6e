package unnamed;

public interface PayCallback2 {
    void onSuccess();

    /**
     * The code's values are not fixed by this interface.
     */
    void onFailure(int code, String errorMsg);
}
