/*
 * A Glide bitmap transformation that centre-crops the source to the requested width and height,
 * then rounds its corners with the radius given at construction. Both steps take their bitmaps
 * from Glide's BitmapPool. equals, hashCode and updateDiskCacheKey together supply the identity
 * Glide uses when caching transformed results.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * 自定义Glide圆角变化工具类，实现圆角裁剪效果
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Encoded once with Key.CHARSET, so the bytes fed to the digest stay identical on every run.
     */
    private static final byte[] ID_BYTES = StringDecoder.decode(new byte[]{}, new byte[]{}).getBytes(Key.CHARSET);
    private final int roundingRadius;

    public RoundedCornersTransformation(int radius) {
        this.roundingRadius = radius;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap bitmap, int width, int height) {
        // Cropping runs first so the rounding applies to the final-size bitmap; in the other
        // order, the crop could cut the rounded corners off.
        return TransformationUtils.roundedCorners(
                pool,
                TransformationUtils.centerCrop(pool, bitmap, width, height),
                roundingRadius
        );
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest digest) {
        digest.update(ID_BYTES);
    }
}
