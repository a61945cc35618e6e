/*
 * Callback for visibility changes and for a dismiss event.
 */
package unnamed;

public interface VisibilityListener {
    void onVisibilityChanged(boolean isVisible);

    void onDismiss();
}
