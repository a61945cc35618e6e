/*
 * Shows a loaded bitmap in its target and fades the view in from transparent to opaque, depending
 * on where the image came from. The constructor flags select which load sources (network, disc
 * cache, memory cache) get the fade. display always sets the bitmap first and animates only on a
 * matching source. Any other source shows the image without animation.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class FadeInDisplayer implements BitmapDisplayer {

    private final int durationMs;
    private final boolean fadeFromNetwork;
    private final boolean fadeFromDisc;
    private final boolean fadeFromMemory;

    /**
     * Fades images from all three sources.
     */
    public FadeInDisplayer(final int durationMs) {
        this(durationMs, true, true, true);
    }

    public FadeInDisplayer(final int durationMs, final boolean fadeFromNetwork, final boolean fadeFromDisc, final boolean fadeFromMemory) {

        this.durationMs = durationMs;
        this.fadeFromNetwork = fadeFromNetwork;
        this.fadeFromDisc = fadeFromDisc;
        this.fadeFromMemory = fadeFromMemory;
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // The bitmap is set before the animation starts, so the fade reveals the new image rather
        // than the old one.
        imageAware.setImageBitmap(bitmap);

        if ((fadeFromNetwork && loadedFrom == LoadedFrom.NETWORK) ||
                (fadeFromDisc && loadedFrom == LoadedFrom.DISC_CACHE) ||
                (fadeFromMemory && loadedFrom == LoadedFrom.MEMORY_CACHE)) {
            startFadeAnimation(imageAware.getWrappedView(), durationMs);
        }
    }

    public static void startFadeAnimation(View imageView, int duration) {
        // A null view, such as when the target has no wrapped view, skips the animation while the
        // bitmap stays set.
        if (imageView != null) {
            AlphaAnimation fadeAnimation = new AlphaAnimation(0.0f, 1.0f);
            fadeAnimation.setDuration(duration);
            // The decelerating curve raises alpha quickly at first and slows toward full opacity.
            fadeAnimation.setInterpolator(new DecelerateInterpolator());
            imageView.startAnimation(fadeAnimation);
        }
    }
}
