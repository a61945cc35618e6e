package unnamed;

import android.content.Context;

public interface AdLoader2 {
    boolean isAvailable(Context context, String adId);

    void attach(AdLoader2 otherLoader);

    AdLoader2 copy();
}
