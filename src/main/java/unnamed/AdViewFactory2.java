/*
 * Builds a native ad view from an int, context, parent and base view.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

public interface AdViewFactory2 {
    NativeAdView createAdView(int i, Context context, ViewGroup viewGroup, BaseAdView<?> baseAdView);
}
