package unnamed;

public interface ResultCallback8 {
    /**
     * Told whether the call succeeded, along with a device id.
     */
    void onResult(boolean success, String deviceId);
}
