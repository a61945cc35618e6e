/*
 * Declares the contract for loading an ad with a context, string and config.
 */
package unnamed;

import android.content.Context;

public abstract class AdLoader5 {
    public abstract void loadAd(Context context, String str, AdConfig11 adConfig);
}
