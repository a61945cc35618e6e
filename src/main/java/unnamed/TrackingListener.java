/*
 * Adds a single onTrack callback to ProviderHolder.
 */
package unnamed;

public interface TrackingListener extends ProviderHolder {
    void onTrack(String trackName, int objectSizeBottom, String analytics, String observer, boolean formatter);
}
