/*
 * Resolves content and document URIs to file paths, decodes downsampled and EXIF-rotated bitmaps,
 * and draws or composes bitmaps and drawables onto a Canvas. Path lookups go by URI authority or
 * scheme, and most end in a content-resolver query in getDataColumn. decodeRotatedBitmap chains
 * getExifRotation, decodeSampledBitmap and rotateBitmap. drawWithMode picks a draw helper by the
 * MODE_ constants. The draw helpers that change the canvas save it, translate and scale, draw at
 * the origin, then restore, so the caller's transform and clip are unchanged afterwards. All
 * members are static and share no state.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class BitmapUtils {
    /**
     * Mode values for drawWithMode. Stretch scales each axis on its own, center only shrinks a
     * bitmap that does not fit, and fit scales to cover the box and clips the overflow.
     */
    public static final int MODE_STRETCH = 0;
    public static final int MODE_CENTER = 1;
    public static final int MODE_FIT = 2;

    /**
     * Compares the authority with a fixed decoded string. A null authority gives false, because
     * equals(null) is false.
     */
    public static boolean isExternalStorageDocument(Uri uri) {       return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());}

    /**
     * On KitKat and later the whole lookup goes to getPathFromDocumentUri. Otherwise the method
     * drops the first ten characters of the URI string, returns null when the rest starts with a
     * fixed prefix, and else reads the first row of a resolver query.
     */
    public static String getPathFromUri(Context context, Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            return getPathFromDocumentUri(context, uri);

        if (uri != null) {
            String u = uri.toString();
            u = u.substring(10, u.length());

            if (u.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
                return null;
        }

        String[] projection = {};
        Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
        String path = null;
        if (cursor != null) {
            cursor.moveToFirst();
            path = cursor.getString(cursor.getColumnIndex(projection[0]));
            cursor.close();
        }
        return path;
    }

    /**
     * Returns a new filtered bitmap. For 90 or 270 degrees the width and height swap, so 400x300
     * rotated by 90 becomes 300x400.
     */
    public static Bitmap rotateBitmap(int degrees, Bitmap bmp) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }

    public static boolean isMediaDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static String getPathFromDocumentUri(final Context context, Uri uri) {
        // Document URIs are dispatched by authority. Other URIs are dispatched by scheme: one
        // scheme is looked up through the resolver and the other returns its path directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            if (isExternalStorageDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                // The document ID is split into a type prefix, split[0], and the remainder,
                // split[1]. The code reads split[1] as if it is always present.
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
                    // The path is the external storage root, then a fixed separator, then the
                    // remainder of the ID.
                    return Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{}) + split[1];
                }

                // A storage document whose type does not match gets no path.
                return null;
            } else if (isDownloadsDocument(uri)) {
                final String id = DocumentsContract.getDocumentId(uri);
                // The document ID is parsed as a number and appended to a fixed base URI. An ID
                // that is not numeric makes Long.valueOf throw NumberFormatException.
                uri = ContentUris.withAppendedId(Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{})), Long.valueOf(id));
                return getDataColumn(context, uri, null, null);
            } else if (isMediaDocument(uri)) {
                final String docId = DocumentsContract.getDocumentId(uri);
                final String[] split = docId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                final String type = split[0];

                Uri contentUri = null;
                // The type picks the images, video or audio collection. An unmatched type leaves
                // contentUri null, and that null is still passed to the query.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }

                StringDecoder.decode(new byte[]{}, new byte[]{});
                // The remainder of the ID is bound as a selection argument rather than joined into
                // the selection string.
                final String[] selectionArgs = new String[]{split[1]};
                final String selection = StringDecoder.decode(new byte[]{}, new byte[]{});

                return getDataColumn(context, contentUri, selection, selectionArgs);
            }
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            // For this authority the last path segment is returned as the result, without a
            // resolver query.
            if (isGooglePhotosUri(uri))
                return uri.getLastPathSegment();

            return getDataColumn(context, uri, null, null);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }

        // Reached by document URIs with an unrecognised authority and by non-document URIs whose
        // scheme matches neither check.
        return null;
    }

    /**
     * Only BitmapDrawable and NinePatchDrawable are drawn; other drawable types and unknown modes
     * draw nothing. A null or recycled bitmap is skipped, because drawing a recycled bitmap
     * throws. A nine-patch ignores the mode and is stretched to the bounds.
     */
    public static void drawWithMode(Canvas canvas, Drawable drawable, int mode, int dstLeft, int dstTop, int dstRight, int dstBottom, Paint paint) {
        if (drawable instanceof BitmapDrawable) {
            Bitmap b = ((BitmapDrawable) drawable).getBitmap();
            if (b == null || b.isRecycled())
                return;

            switch (mode) {
                case MODE_CENTER:
                    drawBitmapCenter(canvas, b, dstLeft, dstTop, dstRight, dstBottom, paint);
                    break;
                case MODE_FIT:
                    drawBitmapClipped(canvas, b, dstLeft, dstTop, dstRight, dstBottom, paint);
                    break;
                case MODE_STRETCH:
                    drawBitmapStretched(canvas, b, dstLeft, dstTop, dstRight, dstBottom, paint);
                    break;
            }
        } else if (drawable instanceof NinePatchDrawable) {
            drawable.setBounds(dstLeft, dstTop, dstRight, dstBottom);
            drawable.draw(canvas);
        }
    }

    public static boolean isDownloadsDocument(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Never enlarges the bitmap. It shrinks a bitmap that is too big to fit while keeping its
     * aspect ratio, then centres it. For example, 200x100 into 100x100 takes the width branch with
     * s=0.5, giving 100x50 drawn 25 pixels down. A 50x50 bitmap in the same box is only moved by
     * 25,25.
     */
    public static void drawBitmapCenter(Canvas canvas, Bitmap srcBitmap, int dstLeft, int dstTop, int dstRight, int dstBottom, Paint paint) {
        int bw = srcBitmap.getWidth();
        int bh = srcBitmap.getHeight();
        int w = dstRight - dstLeft;
        int h = dstBottom - dstTop;

        canvas.save();

        if (bw > w || bh > h) {
            // Compares the aspect ratios by cross multiplication, with no division. The test is
            // true when the box is relatively wider than the bitmap, so height sets the scale.
            if ((w * bh) > (h * bw)) {
                float s = (float) h / (float) bh;

                int dw = (int)(bw * s);
                dstLeft += (w - dw) / 2;
                int dh = (int)(bh * s);
                dstTop += (h - dh) / 2;

                canvas.translate(dstLeft, dstTop);
                canvas.scale(s, s);
            } else {
                float s = (float) w / (float) bw;

                int dw = (int)(bw * s);
                dstLeft += (w - dw) / 2;
                int dh = (int)(bh * s);
                dstTop += (h - dh) / 2;

                canvas.translate(dstLeft, dstTop);
                canvas.scale(s, s);
            }
        } else {
            dstLeft += (w - bw) / 2;
            dstTop += (h - bh) / 2;

            canvas.translate(dstLeft, dstTop);
        }

        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * Draws bd at its intrinsic size into a new ARGB bitmap, then draws corner at the top right,
     * inset by a 5 dp padding on both the top and right. Both intrinsic sizes must be positive:
     * createBitmap rejects a zero or negative bd size, and a drawable with no intrinsic size
     * reports -1. The context is used only to set the result's target density.
     */
    public static Drawable overlayCorner(Context context, Drawable bd, Drawable corner) {
        int cornerPadding = ImageScaler.dpToPxRound(5.0F);

        int height = bd.getIntrinsicHeight();
        int width = bd.getIntrinsicWidth();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);
        int h = corner.getIntrinsicHeight();
        int w = corner.getIntrinsicWidth();
        bd.setBounds(0, 0, width, height);
        bd.draw(canvas);

        canvas.save();
        canvas.translate(width - w  - cornerPadding, cornerPadding);
        corner.setBounds(0, 0, w, h);
        corner.draw(canvas);
        canvas.restore();

        BitmapDrawable ret = new BitmapDrawable(b);
        ret.setTargetDensity(context.getResources().getDisplayMetrics());
        return ret;
    }

    /**
     * Centre-crops the source to the w:h ratio by choosing a source rectangle, then draws it
     * scaled into a w by h rounded mask. For example, 400x200 to 100x100 gives scale 0.5,
     * shrinkX=400-200=200 (so 100 is cut from each side) and shrinkY=0. The source rectangle
     * becomes (100,0,300,200), a square drawn at 100x100.
     */
    public static Bitmap createRoundedBitmap(Bitmap srcBitmap, float cornerRadius, int w, int h) {
        if (srcBitmap == null)
            return srcBitmap;

        int bw = srcBitmap.getWidth();
        int bh = srcBitmap.getHeight();
        // center crop
        Rect roundedImageScale = new Rect(0, 0, bw, bh);
        if (bw != w || bh != h) {
            // The scale is the larger of h/bh and w/bw, so the scaled source covers the target on
            // both axes.
            float scaleHeight = ((float) h) / bh;
            if (bw * scaleHeight < w)
                scaleHeight = w / ((float) bw);

            if ((bw * scaleHeight) - w > 0 || (bh * scaleHeight) - h > 0) {
                float shrinkX = (bw - w / scaleHeight);
                int roundedShrinkX = 0;
                if (shrinkX > 0)
                    roundedShrinkX = ((int) shrinkX)/2;

                float shrinkY = (bh - h / scaleHeight);
                int roundedShrinkY = 0;
                if (shrinkY > 0)
                    roundedShrinkY = ((int) shrinkY)/2;

                roundedImageScale.set(roundedShrinkX, roundedShrinkY, bw - roundedShrinkX, bh - roundedShrinkY);
            }
        }

        Bitmap roundedImage = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(roundedImage);
        Paint p = new Paint();
        Rect dstRect = new Rect(0, 0, roundedImage.getWidth(), roundedImage.getHeight());
        RectF r = new RectF(dstRect);

        p.setAntiAlias(true);
        // Starts from fully transparent pixels, so the area outside the rounded rectangle stays
        // transparent.
        cv.drawARGB(0, 0, 0, 0);

        // The mask only needs to be opaque. With SRC_IN the source replaces mask pixels and keeps
        // their alpha, so the grey never shows.
        p.setColor(0xff424242);
        cv.drawRoundRect(r, cornerRadius, cornerRadius, p);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        cv.drawBitmap(srcBitmap, roundedImageScale, dstRect, p);

        return roundedImage;
    }

    /**
     * Scales to cover the box while keeping the aspect ratio, and enlarges small bitmaps too. The
     * clip trims the overflow. For example, 200x100 into 100x100 takes the first branch with s=1,
     * so the bitmap is drawn 50 pixels left of the box and its sides are clipped.
     */
    public static void drawBitmapClipped(Canvas canvas, Bitmap srcBitmap, int dstLeft, int dstTop, int dstRight, int dstBottom, Paint paint) {
        if (srcBitmap == null)
            return;

        int bw = srcBitmap.getWidth();
        int bh = srcBitmap.getHeight();
        int w = dstRight - dstLeft;
        int h = dstBottom - dstTop;

        canvas.save();

        canvas.clipRect(dstLeft, dstTop, dstRight, dstBottom);

        if ((w * bh) < (h * bw)) {
            float s = (float) h / (float) bh;

            int dw = (int)(bw * s);
            dstLeft += (w - dw) / 2;
            int dh = (int)(bh * s);
            dstTop += (h - dh) / 2;

            canvas.translate(dstLeft, dstTop);
            canvas.scale(s, s);
        } else {
            float s = (float) w / (float) bw;

            int dw = (int)(bw * s);
            dstLeft += (w - dw) / 2;
            int dh = (int)(bh * s);
            dstTop += (h - dh) / 2;

            canvas.translate(dstLeft, dstTop);
            canvas.scale(s, s);
        }

        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * Tiles the bitmap only when it fits inside the box; otherwise it falls back to stretching.
     * The translate puts the shader's origin at dstLeft,dstTop, so a whole tile starts at the box
     * corner. The caller's paint shader is put back before returning.
     */
    public static void drawBitmapTiled(Canvas canvas, Bitmap srcBitmap, int dstLeft, int dstTop, int dstRight, int dstBottom, Paint paint) {
        if (srcBitmap.getWidth() > (dstRight - dstLeft) ||
            srcBitmap.getHeight() > (dstBottom - dstTop)) {
            drawBitmapStretched(canvas, srcBitmap, dstLeft, dstTop, dstRight, dstBottom, paint);
            return;
        }

        BitmapShader shader = new BitmapShader(srcBitmap, Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
        Shader prevShader = paint.getShader();
        paint.setShader(shader);

        canvas.save();
        canvas.translate(dstLeft, dstTop);
        Rect rect = new Rect(0, 0, dstRight - dstLeft, dstBottom - dstTop);
        canvas.drawRect(rect, paint);
        paint.setShader(prevShader);
        canvas.restore();
    }

    /**
     * The translation is set first and the scale is pre-applied, so bitmap coordinates are scaled
     * and then moved into the box. Each scale is 1.01 times the exact fit: a 100-wide box and a
     * 50-wide bitmap give 2.02.
     */
    public static void configureScaleMatrix(Matrix matrix, int bitmapWidth, int bitmapHeight, int dstLeft, int dstTop, int dstRight, int dstBottom) {
        matrix.setTranslate(dstLeft, dstTop);
        matrix.preScale(
                (float)((dstRight - dstLeft) * 1.01 / bitmapWidth),
                (float)((dstBottom - dstTop) * 1.01 / bitmapHeight));
    }

    /**
     * Maps the orientation tag to clockwise degrees. A missing tag reads as 1 (normal). Flipped or
     * transposed orientations, and an IOException, all give 0. The log call runs on every path.
     */
    public static int getExifRotation(String path) {
        int rotationInDegrees = 0;
        try {
            ExifInterface exif = new ExifInterface(path);
            int orientation = exif.getAttributeInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);

            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    rotationInDegrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    rotationInDegrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    rotationInDegrees = 270;
                    break;
                case ExifInterface.ORIENTATION_UNDEFINED:
                case ExifInterface.ORIENTATION_NORMAL:
                default:
                    break;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + rotationInDegrees);
        return rotationInDegrees;
    }

    /**
     * Decodes in two passes: a bounds-only pass to read the dimensions, then a real decode. The
     * sample size doubles while halving again still keeps both sides at or above the request. For
     * example, 4000x3000 with a 1000x1000 request stops at 2, because the next step would give 750
     * rows, so the result is 2000x1500. A missing file yields null.
     */
    public static Bitmap decodeSampledBitmap(String filePath, int reqWidth, int reqHeight) {
        try {
            File file = new File(filePath);
            // First decode with inJustDecodeBounds=true to check dimensions
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(new FileInputStream(file), null, options);

            // Calculate inSampleSize
            options.inSampleSize = 1;

            while (options.outWidth / options.inSampleSize / 2 >= reqWidth && // by 2, because 50% isn't count
                    options.outHeight / options.inSampleSize / 2 >= reqHeight) {
                options.inSampleSize *= 2;
            }

            // Decode bitmap with inSampleSize set
            options.inJustDecodeBounds = false; // really decode bitmap
            Bitmap bmp = BitmapFactory.decodeStream(new FileInputStream(file), null, options);
            return bmp;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Applies the same rounded-mask technique as createRoundedBitmap, but at the source's own size
     * and with no crop.
     */
    public static Bitmap toRoundedBitmap(Bitmap srcBitmap, float cornerRadius) {
        if (srcBitmap == null)
            return null;

        Bitmap roundedImage = Bitmap.createBitmap(srcBitmap.getWidth(), srcBitmap.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas cv = new Canvas(roundedImage);
        Paint p = new Paint();
        Rect dstRect = new Rect(0, 0, srcBitmap.getWidth(), srcBitmap.getHeight());
        RectF r = new RectF(dstRect);

        p.setAntiAlias(true);
        cv.drawARGB(0, 0, 0, 0);

        p.setColor(0xff424242);
        cv.drawRoundRect(r, cornerRadius, cornerRadius, p);

        p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        cv.drawBitmap(srcBitmap, dstRect, dstRect, p);

        return roundedImage;
    }

    /**
     * Returns the named column of the first row, or null when the query returns no cursor or no
     * rows. The finally block closes the cursor on every path, including exceptions.
     * getColumnIndexOrThrow throws IllegalArgumentException when the column is absent.
     */
    public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        Cursor cursor = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String[] projection = {};

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(StringDecoder.decode(new byte[]{}, new byte[]{}));
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static boolean isGooglePhotosUri(Uri uri) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}).equals(uri.getAuthority());
    }

    /**
     * Works like overlayCorner, but draws corner at the top-left with no padding.
     */
    public static Drawable combineDrawables(Context context, Drawable bd, Drawable corner) {
        int height = bd.getIntrinsicHeight();
        int width = bd.getIntrinsicWidth();
        Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(b);
        int h = corner.getIntrinsicHeight();
        int w = corner.getIntrinsicWidth();
        bd.setBounds(0, 0, width, height);
        bd.draw(canvas);
        corner.setBounds(0, 0, w, h);
        corner.draw(canvas);

        BitmapDrawable ret = new BitmapDrawable(b);
        ret.setTargetDensity(context.getResources().getDisplayMetrics());
        return ret;
    }

    /**
     * Returns the same instance when the size already matches. For example, 400x200 to 100x100
     * scales by 0.5 to 200x100, then cuts shrinkX=100 (50 from each side) and shrinkY=0, taking a
     * 100x100 crop at (50,0). Odd overflow is split with integer division, so the extra pixel
     * falls on the right or bottom.
     */
    public static Bitmap centerCropBitmap(Bitmap srcBitmap, int w, int h) {
        if (srcBitmap == null)
            return srcBitmap;

        int bw = srcBitmap.getWidth();
        int bh = srcBitmap.getHeight();
        if (bw == w && bh == h)
            return srcBitmap;

        Matrix matrix = new Matrix();

        float scaleHeight = ((float) h) / bh;
        if (bw * scaleHeight < w)
            scaleHeight = w / ((float) bw);

        matrix.postScale(scaleHeight, scaleHeight);

        if ((bw * scaleHeight) - w > 0 || (bh * scaleHeight) - h > 0) {
            Bitmap rescaled = Bitmap.createBitmap(srcBitmap, 0, 0, bw, bh, matrix, true);

            float shrinkX = (bw * scaleHeight - w);
            int roundedShrinkX = 0;
            if (shrinkX > 0)
                roundedShrinkX = ((int) shrinkX)/2;

            float shrinkY = (bh * scaleHeight - h);
            int roundedShrinkY = 0;
            if (shrinkY > 0)
                roundedShrinkY = ((int) shrinkY)/2;

            return Bitmap.createBitmap(rescaled, roundedShrinkX, roundedShrinkY, w, h);
        }

        // Reached when the scaled size matches the target on both axes, so no crop is needed.
        Bitmap rescaled = Bitmap.createBitmap(srcBitmap, 0, 0, bw, bh, matrix, true);
        return rescaled;
    }

    /**
     * Scales each axis independently, so the aspect ratio is not kept. A 50x25 bitmap in a 100x100
     * box gets sx=2 and sy=4.
     */
    public static void drawBitmapStretched(Canvas canvas, Bitmap srcBitmap, int dstLeft, int dstTop, int dstRight, int dstBottom, Paint paint) {
        float sx = ((float) (dstRight - dstLeft)) / srcBitmap.getWidth();
        float sy = ((float) (dstBottom - dstTop)) / srcBitmap.getHeight();

        canvas.save();
        canvas.translate(dstLeft, dstTop);
        canvas.scale(sx, sy);

        canvas.drawBitmap(srcBitmap, 0, 0, paint);

        canvas.restore();
    }

    /**
     * The rotation is read before decoding. The limits apply to the unrotated axes, so for 90 or
     * 270 degrees maxWidth ends up bounding the height. Any exception, including a null decode
     * passed to rotateBitmap, yields null.
     */
    public static Bitmap decodeRotatedBitmap(String fullPath, int maxWidth, int maxHeight) {
        try {
            int rotation = getExifRotation(fullPath);

            Bitmap srcBitmap = BitmapUtils.decodeSampledBitmap(fullPath, maxWidth, maxHeight);
            if (rotation == 0)
                return srcBitmap;

            return BitmapUtils.rotateBitmap(rotation, srcBitmap);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
