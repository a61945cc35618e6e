/*
 * Image-loader displayer that draws a bitmap with the parent's rounded corners and margin and
 * darkens its edges with a vignette. display installs a VignetteDrawable on the view. On each
 * bounds change, the drawable combines the parent's bitmap shader with a radial gradient and sets
 * the result on the paint.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;

import com.nostra13.universalimageloader.core.assist.LoadedFrom;

public class VignetteBitmapDisplayer extends RoundedBitmapDisplayer {

    public VignetteBitmapDisplayer(int cornerRadius, int margin) {
        super(cornerRadius, margin);
    }

    @Override
    public void display(Bitmap bitmap, ImageAware imageAware, LoadedFrom loadedFrom) {
        // Only ImageView-backed targets are accepted; any other ImageAware throws
        // IllegalArgumentException.
        if (imageAware instanceof ImageViewTarget) {
            imageAware.setImageDrawable(new VignetteDrawable(bitmap, cornerRadius, margin));
        } else {
            throw new IllegalArgumentException("ImageAware should wrap ImageView. ImageViewAware is expected.");
        }
    }

    public static class VignetteDrawable extends RoundedBitmapDisplayer.RoundedDrawable {

        public VignetteDrawable(Bitmap bitmap, int cornerRadius, int margin) {
            super(bitmap, cornerRadius, margin);
        }

        @Override
        public void onBoundsChange(Rect bounds) {
            // The parent runs first; the gradient is then built from the inherited rect.
            super.onBoundsChange(bounds);
            // The centre y is divided by 0.7 because the local matrix scales y by 0.7. For
            // example, centerY 70 becomes 100 and maps back to 70 after scaling. The horizontal
            // radius is 1.3×centerX and the vertical radius is 0.7 of that. Colours stay
            // transparent out to 70% of the radius, then fade to half-alpha black, and CLAMP keeps
            // that edge colour beyond the radius.
            RadialGradient gradient = new RadialGradient(rect.centerX(),
                    rect.centerY() * 1.0f / 0.7f,
                    1.3f * rect.centerX(),
                    new int[] {0, 0, 0x7F000000},
                    new float[] {0.0f, 0.7f, 1.0f},
                    Shader.TileMode.CLAMP);

            Matrix matrix = new Matrix();
            matrix.setScale(1.0f, 0.7f);
            gradient.setLocalMatrix(matrix);

            // SRC_OVER draws the gradient over the bitmap shader, so only the outer region is
            // darkened.
            paint.setShader(new ComposeShader(bitmapShader, gradient, PorterDuff.Mode.SRC_OVER));
        }
    }
}
