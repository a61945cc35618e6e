/*
 * Callbacks that decide whether a DownloadTask5.Item is enabled or visible, and handle its click.
 */
package unnamed;

public interface ItemCallback {

    boolean isEnabled(DownloadTask5.Item item);

    void onClick(DownloadTask5.Item item);

    boolean isVisible(DownloadTask5.Item item);
}
