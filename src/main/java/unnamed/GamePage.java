package unnamed;

import android.app.Activity;

/** A page that hosts page components; gives them its activity. */
public interface GamePage {
    /**
     * Page components get their activity through this method.
     */
    Activity getActivity();
}
