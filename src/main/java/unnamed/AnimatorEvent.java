package unnamed;

import android.view.View;

/** The event bus event that a drama screen's animation ended: the drama item's view and its corner radius, for the new-user guide. */
public class AnimatorEvent {
    public View view;
    public int radius;

    public AnimatorEvent(View view, int radius) {
        this.view = view;
        this.radius = radius;
    }
}
