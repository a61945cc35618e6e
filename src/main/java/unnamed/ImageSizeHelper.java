/*
 * Computes sizes and scale factors for decoding an image to fit a view. A static initializer reads
 * the GL maximum texture size once and stores it as a bound of at least 2048 on each side.
 * computeScale turns source size, target size and scale type into a float scale. computeSampleSize
 * turns the same inputs into an integer subsampling factor, then raises that factor until the
 * decoded image fits the texture bound.
 */
package unnamed;

import android.opengl.GLES10;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

/**
 * 解析要显示的图片的尺寸
 */
public final class ImageSizeHelper {

    /**
     * 图片的最大尺寸
     */
    private static final int DEFAULT_MAX_SIZE = 2048;

    /**
     * 最大尺寸
     */
    private static ImageSize maxImageSize;

    static {
        // Both bounds come from the single texture-size value. A reported value below 2048,
        // including 0, is raised to 2048, while 4096 stays 4096.
        int[] maxTextureSize = new int[1];
        GLES10.glGetIntegerv(GLES10.GL_MAX_TEXTURE_SIZE, maxTextureSize, 0);
        int maxWidth = maxTextureSize[0];
        int maxHeight = maxTextureSize[0];
        if ((maxWidth < DEFAULT_MAX_SIZE || maxHeight < DEFAULT_MAX_SIZE)) {
            maxWidth = Math.max(maxWidth, DEFAULT_MAX_SIZE);
            maxHeight = Math.max(maxHeight, DEFAULT_MAX_SIZE);
        }
        maxImageSize = new ImageSize(maxWidth, maxHeight);
    }

    private ImageSizeHelper() {
    }

    /**
     * Each axis falls back to the default on its own when the view reports zero or a negative
     * size, e.g. view 0x300 with default 480x800 gives 480x300.
     */
    public static ImageSize resolveViewSize(SizeAwareView imageView, ImageSize defaultSize) {
        int width = imageView.getWidth();
        if (width <= 0) {
            width = defaultSize.getWidth();
        }

        int height = imageView.getHeight();
        if (height <= 0) {
            height = defaultSize.getHeight();
        }

        return new ImageSize(width, height);
    }

    public static float computeScale(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
                                     boolean precise) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int destWidth;
        int destHeight;
        float widthScale = (float) srcWidth / targetWidth;
        float heightScale = (float) srcHeight / targetHeight;
        // FIT_INSIDE lets the axis with the larger ratio hit the target, and any other type uses
        // the smaller one. For example, source 4000x2000 into 1000x1000 gives widthScale 4 and
        // heightScale 2, so FIT_INSIDE yields 1000x500 while the other branch yields 2000x1000.
        if (viewScaleType == ViewScaleType.FIT_INSIDE) {
            if (widthScale >= heightScale) {
                destWidth = targetWidth;
                destHeight = (int) (srcHeight / widthScale);
            } else {
                destHeight = targetHeight;
                destWidth = (int) (srcWidth / heightScale);
            }
        } else {
            if (widthScale < heightScale) {
                destWidth = targetWidth;
                destHeight = (int) (srcHeight / widthScale);
            } else {
                destHeight = targetHeight;
                destWidth = (int) (srcWidth / heightScale);
            }
        }
        float scale = 1;
        // Imprecise mode only shrinks, and only when both sides get smaller; precise mode also
        // enlarges, needing both sides to differ. The scale is width-based: 1000/4000 = 0.25 for
        // FIT_INSIDE above, 2000/4000 = 0.5 otherwise, and any other case returns 1.
        if ((!precise) && (destWidth < srcWidth) && (destHeight < srcHeight)
                || (precise) && (destWidth != srcWidth) && (destHeight != srcHeight)) {
            scale = (float) destWidth / srcWidth;
        }

        return scale;
    }

    private static int fitSampleSize(int srcWidth, int srcHeight, int sampleSize, boolean powerOf2Scale) {
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();
        // Raises the sample size until both decoded sides fit the texture bound, by doubling or by
        // single steps. For example, 5000x3000 against 2048, starting from 1, goes to 2 (2500 is
        // still too wide) and then 4 when doubling, or to 3 (1666) when stepping.
        while ((srcWidth / sampleSize > maxWidth) || (srcHeight / sampleSize > maxHeight)) {
            if (powerOf2Scale) {
                sampleSize *= 2;
            } else {
                sampleSize++;
            }
        }
        return sampleSize;
    }

    /**
     * 计算使图片不超过最大尺寸所需的最小 `sampleSize`.
     *
     * @param targetSize 目标尺寸
     * @return Computed sample size
     */
    public static int computeMinSampleSize(ImageSize targetSize) {
        int width = targetSize.getWidth();
        int height = targetSize.getHeight();
        int maxWidth = maxImageSize.getWidth();
        int maxHeight = maxImageSize.getHeight();

        // Ceiling division per axis keeps the larger factor, e.g. 5000x3000 against 2048 gives
        // max(3, 2) = 3.
        int sampleSize = Math.max((int) Math.ceil((float) width / maxWidth), (int) Math.ceil((float) height / maxHeight));
        return sampleSize;
    }

    public static int computeSampleSize(ImageSize srcSize, ImageSize targetSize, ViewScaleType viewScaleType,
                                        boolean powerOf2Scale) {
        int srcWidth = srcSize.getWidth();
        int srcHeight = srcSize.getHeight();
        int targetWidth = targetSize.getWidth();
        int targetHeight = targetSize.getHeight();

        int scale = 1;
        switch (viewScaleType) {
            case FIT_INSIDE:
                if (powerOf2Scale) {
                    // The power-of-two loop compares half the source with the target and stops
                    // once neither divided half exceeds it. For example, 4000x3000 into 1000x1000
                    // stops at 2, because 1000 is not greater than 1000.
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    while ((halfWidth / scale > targetWidth) || (halfHeight / scale > targetHeight)) {
                        scale *= 2;
                    }
                } else {
                    // Integer division truncates, so 4000x3000 into 1000x1000 gives max(4, 3) = 4
                    // here and min(4, 3) = 3 for CROP.
                    scale = Math.max(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            case CROP:
                if (powerOf2Scale) {
                    int halfWidth = srcWidth / 2;
                    int halfHeight = srcHeight / 2;
                    // CROP keeps doubling only while both halves still exceed the target, so it
                    // stops as soon as either half fits.
                    while ((halfWidth / scale > targetWidth) && (halfHeight / scale > targetHeight)) {
                        scale *= 2;
                    }
                } else {
                    scale = Math.min(srcWidth / targetWidth, srcHeight / targetHeight);
                }
                break;
            default:
        }

        // Any other scale type keeps 1, and a source smaller than the target truncates to 0, so
        // the floor of 1 is applied before the texture bound is enforced.
        if (scale < 1) {
            scale = 1;
        }
        scale = fitSampleSize(srcWidth, srcHeight, scale, powerOf2Scale);

        return scale;
    }
}
