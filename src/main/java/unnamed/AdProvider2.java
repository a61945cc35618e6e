/*
 * Declares an ad source that loads and shows ads, reporting through LoadCallback.
 */
package unnamed;

import android.content.Context;

public interface AdProvider2 {
    void load(Context context, LoadCallback callback);

    void show(Context context, LoadCallback callback);
}
