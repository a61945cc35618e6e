/*
 * Declares a callback with a no-argument onStart and an onResult that receives a MediaInfo.
 */
package unnamed;

public interface AuthTaskCallback {
    void onStart();

    void onResult(MediaInfo authInfo);
}
