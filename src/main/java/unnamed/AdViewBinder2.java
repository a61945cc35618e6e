/*
 * Specialises BaseAdView for an ad of type T by passing the ad and an optional listener straight
 * to the parent constructor. Its prepareViews override leaves the container and close button
 * untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class AdViewBinder2<T> extends BaseAdView<T> {

    /**
     * The listener may be null, as the annotation allows.
     */
    public AdViewBinder2(T ad, @Nullable AdListener4 config) {
        super(ad, config);
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View closeBtn) {
        long start, elapsed;
        start = System.currentTimeMillis();
        elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053718806L) {
            System.out.println(elapsed+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
