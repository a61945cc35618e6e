/*
 * Static helpers that build bitmaps and drawables: whole, scaled or cropped snapshots of views,
 * two-layer colour drawables, rounded and radial-gradient drawables, drawable-to-bitmap conversion
 * and tinting. View snapshots draw through one shared Canvas held under synchronized, and their
 * bitmaps are allocated by createBitmapSafely, which retries after OutOfMemoryError. Several
 * methods return null instead of throwing when allocation fails or a size is unusable, so callers
 * must check the result.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

public class BitmapUtils2
{

    /**
     * Shared by all captureViewScaled calls and used only inside synchronized (sharedCanvas). Its
     * bitmap is reset to null after each use, so it keeps no reference to the last snapshot.
     */
    private static final Canvas sharedCanvas = new Canvas();
    private static final String emptyTag = "";

    /**
     * Calls Bitmap.createBitmap and, on OutOfMemoryError, runs System.gc and recurses with one
     * fewer retry. For example, mRetryCount 1 allows at most two attempts and 0 allows one. It
     * returns null when all attempts fail. Other errors, such as IllegalArgumentException for a
     * zero width, are not caught.
     */
    public static Bitmap createBitmapSafely(int width, int height, Bitmap.Config config, int mRetryCount) {
        try {
            return Bitmap.createBitmap(width, height, config);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            if (mRetryCount > 0) {
                System.gc();
                return createBitmapSafely(width, height, config, mRetryCount - 1);
            }
            return null;
        }
    }

    public static Bitmap captureViewScaled(View view, float scale) {
        // An ImageView showing a BitmapDrawable returns that drawable's own bitmap, not a copy and
        // not scaled. In this case scale is ignored, and the caller must not recycle the result.
        if (view instanceof ImageView) {
            Drawable drawable = ((ImageView) view).getDrawable();
            if (drawable != null && drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
        }

        view.clearFocus();
        // The size is truncated toward zero: a 101×50 view at scale 0.5 gives a 50×25 bitmap. A
        // view that has not been laid out has width 0, so createBitmap throws instead of returning
        // null.
        Bitmap bitmap = createBitmapSafely((int) (view.getWidth() * scale), (int) (view.getHeight() * scale),
            Bitmap.Config.ARGB_8888, 1);
        if (bitmap != null) {
            Canvas canvas = sharedCanvas;
            synchronized (canvas) {
                // The white fill makes transparent parts of the view come out white. save and
                // restore keep the scale from carrying over to the next use of the shared canvas.
                canvas.setBitmap(bitmap);
                canvas.save();
                canvas.drawColor(Color.WHITE);
                canvas.scale(scale, scale);
                view.draw(canvas);
                canvas.restore();
                canvas.setBitmap(null);
            }
        }
        return bitmap;
    }


    /**
     * n, n2, n3 and n4 are insets from the left, top, right and bottom. A 200×100 view with insets
     * 10, 5, 20, 15 copies the source rect (10,5)-(180,85) into a 170×80 bitmap. The full snapshot
     * is then recycled, unless it is the ImageView's own bitmap that captureViewScaled returned
     * without copying.
     */
    public static Bitmap captureCropped(View view, int n, int n2, int n3, int n4) {
        Bitmap captureView = captureView(view);
        if (captureView == null) return null;
        final Bitmap bitmap2 = createBitmapSafely(view.getWidth() - n3 - n, view.getHeight() - n4 - n2,
            Bitmap.Config.ARGB_8888, 1);
        if (bitmap2 == null) return null;
        Canvas canvas = new Canvas(bitmap2);
        Rect rect = new Rect(n, n2, view.getWidth() - n3, view.getHeight() - n4);
        Rect rect2 = new Rect(0, 0, view.getWidth() - n3 - n, view.getHeight() - n4 - n2);
        // -1 is opaque white as an ARGB int, so any area outside the copied rect stays white.
        canvas.drawColor(-1);
        canvas.drawBitmap(captureView, rect, rect2, null);
        if (!(view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            captureView.recycle();
        }
        return bitmap2;
    }

    public static Bitmap captureView(View view) {
        return captureViewScaled(view, 1.0f);
    }

    /**
     * Layer 0 is filled with backgroundColor and layer 1 with highlightColor. Layer 1 is inset by
     * offset from the top when vertical is true and from the bottom otherwise. For example, with
     * bounds 100 pixels high and offset 30, the highlight covers the lower 70 pixels when vertical
     * and the upper 70 pixels when not.
     */
    public static LayerDrawable createLayerDrawable(@ColorInt int backgroundColor, @ColorInt int highlightColor, int offset, boolean vertical) {

        // First layer: Background color
        ShapeDrawable backgroundLayer = new ShapeDrawable();
        backgroundLayer.getPaint().setStyle(Paint.Style.FILL);
        backgroundLayer.getPaint().setColor(backgroundColor);

        // Second layer: Progress color
        ShapeDrawable progressLayer = new ShapeDrawable();
        progressLayer.getPaint().setStyle(Paint.Style.FILL);
        progressLayer.getPaint().setColor(highlightColor);

        // Construct LayerDrawable and set layer insets
        Drawable[] layers = new Drawable[]{backgroundLayer, progressLayer};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        if (vertical) {
            layerDrawable.setLayerInset(1, 0, offset, 0, 0);
        } else {
            layerDrawable.setLayerInset(1, 0, 0, 0, offset);
        }

        // Return the drawable
        return layerDrawable;
    }

    public static BitmapDrawable createRoundedDrawable(Resources res, int width, int height, int radius, @ColorInt int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (color == 0) color = Color.TRANSPARENT;
        // With a positive radius only the rounded rectangle is painted, so the corners stay
        // transparent on the ARGB_8888 bitmap; otherwise the whole bitmap is filled. Allocation
        // calls Bitmap.createBitmap directly, so an OutOfMemoryError is not caught here.
        if (radius > 0) {
            // 先画一个圆角矩形
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(color);
            RectF roundRect = new RectF(0, 0, width, height);
            canvas.drawRoundRect(roundRect, radius, radius, paint);
        } else canvas.drawColor(color);
        return new BitmapDrawable(res, bitmap);
    }

    /**
     * Builds a radial gradient running from centerColor at the centre to edgeColor at radius
     * pixels. The centre is given as fractions of the bounds, for example 0.5, 0.5 for the middle.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    public static GradientDrawable createGradientDrawable(@ColorInt int centerColor, @ColorInt int edgeColor, int radius,
        @FloatRange(from = 0f, to = 1f) float centerX, @FloatRange(from = 0f, to = 1f) float centerY) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColors(new int[]{centerColor, edgeColor});
        gradientDrawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        gradientDrawable.setGradientRadius(radius);
        gradientDrawable.setGradientCenter(centerX, centerY);
        return gradientDrawable;
    }

    /**
     * A BitmapDrawable returns its own bitmap, not a copy. Any other drawable is drawn at its
     * intrinsic size into a new bitmap, which is RGB_565 when the drawable is opaque and ARGB_8888
     * otherwise. A drawable with no intrinsic size, such as a ColorDrawable reporting -1, gives
     * null, and so does an allocation failure.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int intrinsicWidth = drawable.getIntrinsicWidth();
        int intrinsicHeight = drawable.getIntrinsicHeight();
        if (intrinsicWidth <= 0 || intrinsicHeight <= 0) {
            return null;
        }
        try {
            Bitmap bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight,
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            // draw paints only inside the drawable's bounds, so the bounds must first be set to
            // cover the whole new bitmap.
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        }
    }
    
    /**
     * LightingColorFilter multiplies each RGB channel by 0 and adds the channels of color, and it
     * leaves alpha unchanged. The effect is that every visible pixel takes color's RGB, painting
     * the drawable's silhouette in that colour. The filter is returned even when drawable is null.
     */
    public static ColorFilter applyTintFilter(Drawable drawable, @ColorInt int color) {
        ColorFilter colorFilter = new LightingColorFilter(Color.argb(255, 0, 0, 0), color);
        if (drawable != null) {
            drawable.setColorFilter(colorFilter);
        }
        return colorFilter;
    }

    /**
     * Draws the resource at its intrinsic size into an ARGB_8888 bitmap. Unlike drawableToBitmap
     * it does no size check, so a drawable reporting -1 reaches createBitmap, which throws
     * IllegalArgumentException. A resource that cannot be loaded gives null.
     */
    public static Bitmap createBitmapFromResource(Context context, @DrawableRes int resId) {
        Bitmap bitmap = null;
        Drawable drawable = getDrawableOrNull(context, resId);
        if (drawable != null) {
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    /**
     * AppCompatResources can also inflate vector drawables on older platforms. Any Exception is
     * logged at verbose level with the id and the resource name and then turned into null.
     */
    @Nullable
    public static Drawable getDrawableOrNull(Context context, @DrawableRes int resId) {
        try {
            return AppCompatResources.getDrawable(context, resId);
        } catch (Exception e) {
            LogHelper2.logVerbose(emptyTag, StringDecoder.decode(new byte[]{}, new byte[]{})
                + resId + StringDecoder.decode(new byte[]{}, new byte[]{})
                + context.getResources().getResourceName(resId)
                + e.getMessage());
        }
        return null;
    }

}
