/*
 * Contract for creating an ad view and binding a view of type T at a given width.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public interface AdViewBinder<T> {
    void bindView(Context context, int adWidth, T view);

    View createView(Context context);
}
