package unnamed;

import android.view.View;

/**
 * Receives a view event with its channel, position and type.
 */
public interface TaskQueue {
	void onViewEvent(String channel, View v, int position, int type);
}
