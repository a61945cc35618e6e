package unnamed;

import android.content.Context;

/** A named preferences file: the same store as {@link SpStore}. */
public class PrefStore extends SpStore {
    /**
     * Adds nothing; the name picks which preferences file is used.
     */
    public PrefStore(Context context, String name) {
        super(context, name);
    }
}
