package unnamed;

import android.view.View;

/** Decides whether a view counts as shown and as taking touches. */
public interface ViewFilter {
    /**
     * Two separate answers, so a view may be shown yet take no touches.
     */
    boolean isVisible(View v);

    boolean isInteractive(View v);
}
