/*
 * Holds process-wide screen metrics in static fields and offers helpers that depend on them: dp/px
 * conversion, scaling against an 800x480 reference screen, and bitmap work such as circular crops,
 * mask overlays and Base64 transfer. init copies DisplayMetrics, derives the scale factors and
 * then measures the real display size, so every converter returns values based on the defaults
 * (density 1, scales 1) until init or ensureInitialized runs with a usable Context.
 * setConfiguredSize and setOrientation are separate inputs, read back by their getters and by the
 * configured-size scalers.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

public class ImageScaler {
    public static final int MODE_FILL = 1;
    public static final int MODE_FIT = 2;
    /**
     * Public metrics written only by init; before it runs they stay 0, except density, which the
     * static block sets to 1.
     */
    public static int densityDpi;
    public static float density;
    public static float scaledDensity;
    public static int heightPixels;
    public static int widthPixels;
    /**
     * Stays -1 until setConfiguredSize, so scaleHeight and scaleByOrientation return the negated,
     * truncated factor before then.
     */
    private static int configuredWidth;
    private static int configuredHeight;
    private static int realHeight;
    private static int realWidth;
    /**
     * Ratios of usable pixels to the reference screen, for example 1080 / 480 = 2.25 for a
     * 1080-wide portrait screen.
     */
    private static float widthScale;
    private static float heightScale;
    /**
     * Real height minus usable height, and the same difference for width, set by
     * initRealScreenSize.
     */
    private static int navBarHeight;
    private static int extraWidth;
    /**
     * Set only when init receives a Context with resources, so ensureInitialized keeps retrying
     * after calls that were passed null.
     */
    private static boolean initialized;
    private static int pageWidth;
    private static Method getRealSizeMethod;
    private static Method getSizeMethod;
    /**
     * Cached after the first successful lookup so later measurements skip Class.forName.
     */
    private static Class<?> displayClass;
    private static int orientation;
    /**
     * Falls back to 15 when init never runs or ViewConfiguration throws an Error.
     */
    public static int touchSlop;
    public static int orientationType;
    public static int screenCode;
    public static int screenType;

    static {
        ImageScaler.density = 1;
        ImageScaler.orientation = -1;
        // Copies -1 only because orientation is assigned on the line before; reversing the two
        // lines would leave 0 here.
        ImageScaler.pageWidth = orientation;
        ImageScaler.configuredWidth = -1;
        ImageScaler.configuredHeight = -1;
        ImageScaler.widthScale = 1;
        ImageScaler.heightScale = 1;
        ImageScaler.touchSlop = 15;
    }

    public static void applyFillStyle(TextView view) {
        ImageScaler.applyTextStroke(view, 1);
    }

    public static void applyStrokeBold(TextView view) {
        ImageScaler.applyTextStroke(view, 4);
    }

    public static void applyStrokeStyle(TextView view) {
        ImageScaler.applyTextStroke(view, 2);
    }

    public static void applyStrokeThin(TextView view) {
        ImageScaler.applyTextStroke(view, 3);
    }

    /**
     * Negative widths are clamped to 0. The change is made on the view's own Paint, so it affects
     * all text that view draws. The four wrappers above pass 1, 4, 2 and 3.
     */
    public static void applyTextStroke(TextView view, int strokeWidth) {
        if (strokeWidth < 0) {
            strokeWidth = 0;
        }

        view.getPaint().setStyle(Paint.Style.FILL_AND_STROKE);
        view.getPaint().setStrokeWidth(((float) strokeWidth));
    }

    public static int computeOrientation() {
        // Returns 1 when the real width exceeds the usable width and 2 otherwise; it is meaningful
        // only after initRealScreenSize has filled realWidth.
        int result = ImageScaler.realWidth > ImageScaler.widthPixels ? 1 : 2;
        return result;
    }

    public static int getOrientationType() {
        return ImageScaler.extraWidth;
    }

    public static int getSavedOrientation() {
        return ImageScaler.configuredHeight;
    }

    public static int getConfiguredWidth() {
        return ImageScaler.configuredWidth;
    }

    public static void ensureInitialized(Context context) {
        if (!ImageScaler.initialized) {
            ImageScaler.init(context);
        }
    }

    // cubic ease-out between start and end
    public static float interpolate(float start, float end, float fraction) {
        // Fraction is not clamped. For start 0, end 100 and fraction 0.5: 1 - 0.5^3 = 0.875, which
        // gives 87.5. Fraction 0 gives start and fraction 1 gives end.
        return (end - start) * (1 - (1 - fraction) * (1 - fraction) * (1 - fraction)) + start;
    }

    public static boolean isSmallScreen() {
        // False while both configured values are still -1.
        boolean result = ImageScaler.configuredWidth < ImageScaler.configuredHeight ? true : false;
        return result;
    }

    /**
     * Crops the centered square of the source and keeps only the pixels inside the inscribed
     * circle. For a 300x200 source: side 200, left 50, right 250, radius 100. The radius uses
     * integer halving, so a 201-pixel side gets radius 100.
     */
    public static Bitmap toCircle(Bitmap source) {
        int side;
        float right;
        float radius;
        int width = source.getWidth();
        int height = source.getHeight();
        float left = 0;
        if (width <= height) {
            radius = ((float) (width / 2));
            right = ((float) width);
            side = width;
        }
        else {
            radius = ((float) (height / 2));
            left = ((float) ((width - height) / 2));
            right = ((float) (width - ((int) left)));
            side = height;
        }

        Bitmap output = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        Rect srcRect = new Rect(((int) left), ((int) 0), ((int) right), side);
        Rect dstRect = new Rect(((int) 0), ((int) 0), side, side);
        new RectF(dstRect);
        paint.setAntiAlias(true);
        // Clears the new bitmap to fully transparent, so SRC_IN later keeps source pixels only
        // where the circle was painted.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawCircle(radius, radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(source, srcRect, dstRect, paint);
        return output;
    }

    /**
     * Measures the physical display through a reflectively invoked method that fills a Point, then
     * stores the real size and its differences from the usable size. It needs widthPixels and
     * heightPixels already set by init. If anything throws, the real size falls back to the usable
     * size and navBarHeight to 0, while extraWidth keeps its earlier value. With a null context
     * the measurement is skipped, but orientationType is still recomputed.
     */
    private static void initRealScreenSize(Context context) {
        int navBar;
        int extra;
        if (context != null) {
            Display display = ((WindowManager) context
                    .getSystemService(StringDecoder
                            .decode(new byte[] {},
                                    new byte[] {})))
                    .getDefaultDisplay();
            try {
                if (ImageScaler.displayClass == null) {
                    ImageScaler.displayClass = Class
                            .forName(StringDecoder
                                    .decode(new byte[] {}, new byte[] {}));
                }

                Point size = new Point();
                ImageScaler.displayClass
                        .getMethod(StringDecoder
                                .decode(new byte[] {},
                                        new byte[] {}), new Class[] { Point.class })
                        .invoke(display, new Object[] { size });
                ImageScaler.realWidth = size.x;
                ImageScaler.realHeight = size.y;
                // Example: real 1080x2340 and usable 1080x2214 give extra 0 and navBar 126.
                extra = ImageScaler.realWidth - ImageScaler.widthPixels;
                navBar = ImageScaler.realHeight - ImageScaler.heightPixels;
                ImageScaler.extraWidth = extra;
                ImageScaler.navBarHeight = navBar;
            }
            catch (Exception e) {
                ImageScaler.realWidth = ImageScaler.widthPixels;
                ImageScaler.realHeight = ImageScaler.heightPixels;
                ImageScaler.navBarHeight = 0;
            }
        }

        ImageScaler.orientationType = ImageScaler.computeOrientation();
    }

    /**
     * Encodes as JPEG at quality 100, so any alpha is lost. Flag 0 is Base64.DEFAULT, which
     * inserts line breaks. Returns null for a null bitmap or after an IOException. Closing a
     * ByteArrayOutputStream does not discard its buffer, so toByteArray still works after close.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream stream = null;
        if (bitmap != null) {
            try {
                stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                stream.flush();
                stream.close();
                result = Base64.encodeToString(stream.toByteArray(), 0);
            }
            catch (IOException e) {
                e.printStackTrace();
            }
            finally {
                if (stream != null) {
                    try {
                        stream.flush();
                        stream.close();
                    }
                    catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return result;
    }

    /**
     * layoutType is stored in pageWidth, which getLayoutType returns.
     */
    public static void setOrientation(int layoutType, int orientation) {
        ImageScaler.orientation = orientation;
        ImageScaler.pageWidth = layoutType;
    }

    public static Bitmap decodeBase64Bitmap(String encoded) {
        // Base64.decode throws IllegalArgumentException on malformed input. BitmapFactory returns
        // null when the bytes are not a decodable image.
        byte[] bytes = Base64.decode(encoded, 0);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }

    public static float dpToPx(float dp) {
        return dp * ImageScaler.density;
    }

    /**
     * Truncates toward zero, whereas dpToPxRound adds 0.5 first. At density 2.75, 10 dp gives
     * 27.5, which becomes 27 here and 28 in dpToPxRound.
     */
    public static int dpToPxInt(float dp) {
        return ((int) (ImageScaler.density * dp));
    }

    public static int dpToPxRound(float dp) {
        return ((int) ((dp * ImageScaler.density) + 0.5f));
    }

    public static int getHeightPixels() {
        return ImageScaler.heightPixels;
    }

    public static int getLayoutType() {
        return ImageScaler.pageWidth;
    }

    public static int getNavBarHeight() {
        return ImageScaler.navBarHeight;
    }

    public static int getOrientation() {
        return ImageScaler.orientation;
    }

    public static int getRealHeight() {
        return ImageScaler.realHeight;
    }

    public static int getRealWidth() {
        return ImageScaler.realWidth;
    }

    public static int getWidthPixels() {
        return ImageScaler.widthPixels;
    }

    /**
     * The order matters: the flag and metrics are set first, then the scales, then touch slop, and
     * last the real-size measurement that subtracts widthPixels and heightPixels. Example: usable
     * 1080x2214 in portrait gives widthScale 1080 / 480 = 2.25 and heightScale 2214 / 800 =
     * 2.7675.
     */
    public static void init(Context context) {
        if ((context != null) && ((context.getResources() != null))) {
            int baseHeight = 800;
            ImageScaler.initialized = true;
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            ImageScaler.density = metrics.density;
            ImageScaler.scaledDensity = metrics.scaledDensity;
            ImageScaler.widthPixels = metrics.widthPixels;
            ImageScaler.heightPixels = metrics.heightPixels;
            ImageScaler.densityDpi = metrics.densityDpi;
            // scales are relative to an 800x480 reference screen in the current orientation
            int landscape = ImageScaler.widthPixels <= ImageScaler.heightPixels ? 0 : 1;
            if (landscape != 0) {
                baseHeight = 480;
            }

            ImageScaler.widthScale = ((float) ImageScaler.widthPixels) / (landscape == 0 ? 480 : 800);
            ImageScaler.heightScale = ((float) ImageScaler.heightPixels) / baseHeight;
            // Only Error is caught; a failure here leaves touchSlop unchanged and init continues.
            try {
                ViewConfiguration configuration = ViewConfiguration.get(context);
                if (configuration != null) {
                    ImageScaler.touchSlop = configuration.getScaledTouchSlop();
                }
            }
            catch (Error e) {
            }

            ImageScaler.initRealScreenSize(context);
        }
    }

    public static int pxToDp(float px) {
        return ((int) (px / ImageScaler.density));
    }

    /**
     * Adding 0.5 rounds half up for non-negative values only, because the cast truncates toward
     * zero.
     */
    public static int pxToDpRound(float px) {
        return ((int) ((px / ImageScaler.density) + 0.5f));
    }

    /**
     * Produces a bitmap the size of the mask. The image is center-cropped to a square, scaled to
     * the mask width (portrait or square image) or mask height (landscape image), drawn
     * bottom-aligned and horizontally centered, and then cut by the mask's alpha through DST_IN.
     * Example: a 200x300 image and a 100x150 mask give offsetY 50, a 200x200 crop, scale 0.5, a
     * 100x100 result, top 50 and left 0. A null image yields a fully transparent result. A null
     * mask, a zero-sized image or any exception returns null.
     */
    public static BitmapDrawable overlayMask(Context context, Bitmap image, Bitmap mask) {
        BitmapDrawable result;
        if (mask == null) {
            return null;
        }

        try {
            int maskWidth = mask.getWidth();
            int maskHeight = mask.getHeight();
            Bitmap output = Bitmap.createBitmap(maskWidth, maskHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(output);
            if (image != null) {
                int imageWidth = image.getWidth();
                int imageHeight = image.getHeight();
                if ((imageWidth == 0) || (imageHeight == 0)) {
                    return null;
                }

                Matrix matrix = new Matrix();
                int offsetX = 0;
                int offsetY = 0;
                float scale = 1.0f;
                if (imageWidth <= imageHeight) {
                    offsetY = (imageHeight - imageWidth) / 2;
                    offsetX = 0;
                    scale = (float) maskWidth / imageWidth;
                }
                else {
                    offsetX = (imageWidth - imageHeight) / 2;
                    offsetY = 0;
                    scale = (float) maskHeight / imageHeight;
                }

                matrix.postScale(scale, scale);
                Bitmap cropped = Bitmap
                        .createBitmap(image, offsetX, offsetY, imageWidth - offsetX * 2, imageHeight - offsetY * 2, matrix, true);
                // Bottom-aligns the scaled crop; when it is larger than the mask, the offset
                // clamps to 0 and the overflow is clipped.
                int top = Math.max(0, maskHeight - cropped.getHeight());
                int left = Math.max(0, (maskWidth - cropped.getWidth()) / 2);
                if (!cropped.isRecycled()) {
                    canvas.drawBitmap(cropped, ((float) left), ((float) top), null);
                }
            }

            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
            if (!mask.isRecycled()) {
                canvas.drawBitmap(mask, 0, 0, paint);
            }

            result = new BitmapDrawable(context.getResources(), output);
        }
        catch (Exception e) {
            return null;
        }

        return result;
    }

    /**
     * Unwraps BitmapDrawable instances directly and renders any other drawable, then delegates to
     * overlayMask; all exceptions, including failed conversions, become null.
     */
    public static BitmapDrawable combineDrawables(Context context, Drawable image, Drawable
            mask) {
        try {
            return ImageScaler.overlayMask(context,
                    (image == null ? null : (image instanceof BitmapDrawable) ? ((BitmapDrawable) image)
                            .getBitmap() : ImageScaler.drawableToBitmap(image)),
                    (mask == null ? null : (mask instanceof BitmapDrawable) ? ((BitmapDrawable) mask)
                            .getBitmap() : ImageScaler.drawableToBitmap(mask)));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * Renders at intrinsic size. Drawables reporting PixelFormat.OPAQUE (-1) get RGB_565, which
     * has no alpha and uses half the memory; all others get ARGB_8888. Drawables without an
     * intrinsic size report -1, and createBitmap then throws IllegalArgumentException, which is
     * not caught here. Only OutOfMemoryError returns null.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable == null) {
            return bitmap;
        }

        if ((drawable instanceof BitmapDrawable)) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        try {
            bitmap = Bitmap.createBitmap(width, height,
                    drawable.getOpacity() != -1 ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        }
        catch (OutOfMemoryError e) {
            return bitmap;
        }

        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    public static BitmapDrawable combineBitmapDrawable(Context context, Bitmap image, Drawable
            mask) {
        try {
            return ImageScaler.overlayMask(context, image,
                    (mask == null ? null : (mask instanceof BitmapDrawable) ? ((BitmapDrawable) mask)
                            .getBitmap() : ImageScaler.drawableToBitmap(mask)));
        }
        catch (Exception e) {
            return null;
        }
    }

    /**
     * A scale of 0 or exactly 1 returns the input unchanged; otherwise the result is truncated,
     * for example 2.7675 * 100 = 276.
     */
    public static int scaleByHeightScale(int value) {
        int result = ImageScaler.heightScale == 0f || ImageScaler
                .heightScale == 1f ? value : ((int) (ImageScaler.heightScale * value));
        return result;
    }

    public static int scaleByOrientation(float factor) {
        return ((int) (factor * ImageScaler.configuredHeight));
    }

    public static int scaleByWidthScale(int value) {
        int result = ImageScaler.widthScale == 0f || ImageScaler.widthScale == 1f ? value
                : ((int) (ImageScaler.widthScale * value));
        return result;
    }

    public static int scaleHeight(float factor) {
        return ((int) (factor * ImageScaler.configuredWidth));
    }

    /**
     * Example: value 30, from 480, to 1080 gives 67.5, truncated to 67. A from of 0 gives
     * infinity, which casts to Integer.MAX_VALUE, or NaN when value is also 0, which casts to 0.
     */
    public static int scaleWithRatio(float value, float from, float to) {
        return ((int) ((to / from) * value));
    }

    /**
     * Plain store with no validation; the values drive isSmallScreen, scaleHeight and
     * scaleByOrientation.
     */
    public static void setConfiguredSize(int width, int height) {
        ImageScaler.configuredWidth = width;
        ImageScaler.configuredHeight = height;
    }
}
