package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.FloatRange
import com.blankj.utilcode.util.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * BlurImageLoader is a class designed for loading images with Glide and keeping blurred copies of them made with ImageUtils.
 * It caches blurred images to improve performance and reduce repeated processing.
 *
 * @param radius The radius of the blur effect, between 0 (exclusive) and 25 (inclusive).
 * @param scale Scale factor, between 0 (exclusive) and 1 (inclusive).
 */
class BlurImageLoader(
    @FloatRange(from = 0.0, to = 25.0, fromInclusive = false) val radius: Float,
    @FloatRange(from = 0.0, to = 1.0, fromInclusive = false) val scale: Float
) {

    val tagPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    // Cache to store blurred bitmaps by their URL or key and avoid reprocessing the same image.
    private val bitmapCache = mutableMapOf<Int, Bitmap>()

    // A set of keys for images that are currently being processed (blurred).
    private val pendingKeys = mutableSetOf<Int>()

    /**
     * Clears the in-memory cache of blurred images.
     */
    fun clearCache() {
        bitmapCache.clear()
    }

    /**
     * Loads an image from a URL into the given ImageView using Glide and blurs a copy of it in the background.
     *
     * @param context The context to access Glide.
     * @param view The ImageView to display the image.
     * @param url The URL of the image.
     */
    fun load2(context: Context, view: ImageView, url: String) {
        Glide.with(context)
            .asBitmap()  // Load the image as a Bitmap
            .load(url)
            .addListener(object : RequestListener<Bitmap> {
                override fun onLoadFailed(
                    e: GlideException?, model: Any?, target: Target<Bitmap>?,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false means we're not handling the failure, so Glide will handle it.
                    return false
                }

                /**
                 * Called when the image is successfully loaded. It starts the blur of a copy after loading.
                 *
                 * @param resource The loaded Bitmap.
                 * @param model The model used to load the resource (URL in this case).
                 * @param target The Target that will display the resource (can be ignored).
                 * @param dataSource The DataSource for the resource (can be ignored).
                 * @param isFirstResource Whether this is the first resource loaded.
                 * @return false, indicating that the resource should be handled by Glide.
                 */
                override fun onResourceReady(
                    resource: Bitmap?, model: Any?, target: Target<Bitmap>?,
                    dataSource: DataSource?, isFirstResource: Boolean
                ): Boolean {
                    if (resource != null) {
                        blurInBackground(resource, url)
                    }
                    return false
                }
            })
            .into(view)  // Set the loaded image into the ImageView
    }

    /**
     * Applies the blur effect to the loaded image in the background and caches it for future use.
     *
     * @param bitmap The original Bitmap to blur.
     * @param key The key (usually the URL) to identify the bitmap.
     */
    fun blurInBackground(bitmap: Bitmap, key: String) {
        // If the image is already being processed, skip re-processing.
        if (pendingKeys.contains(key.hashCode())) {
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(key)
            return
        }

        // If the image hasn't been blurred yet, process it in the background.
        if (!bitmapCache.containsKey(key.hashCode())) {
            StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(key)
            pendingKeys.add(key.hashCode())
            ThreadHelper.executeTask {
                blurAndCache(bitmap, this, key)
            }
        }
    }

    /**
     * Displays the blurred image from the cache on the specified ImageView.
     *
     * @param view The ImageView to display the blurred bitmap.
     * @param key The key (usually the URL) of the image to display.
     */
    fun display(view: ImageView, key: String) {
        val bitmap = bitmapCache[key.hashCode()]
        if (bitmap != null) {
            view.setImageBitmap(bitmap)
        }
    }

    companion object {
        /**
         * Blurs the provided bitmap using RenderScript blur utility and caches the result.
         *
         * @param bitmap The Bitmap to blur.
         * @param loader The BlurImageLoader instance to store the blurred bitmap.
         * @param key The key (usually the URL) used to cache the blurred bitmap.
         */
        private fun blurAndCache(bitmap: Bitmap, loader: BlurImageLoader, key: String) {
            var scaledBitmap = bitmap

            try {
                // Scale the original bitmap down to one eighth before applying the blur effect.
                val resizedBitmap = Bitmap.createScaledBitmap(
                    bitmap,
                    Math.round(bitmap.width * 0.125f),
                    Math.round(bitmap.height * 0.125f),
                    false
                )

                if (resizedBitmap != null) {
                    scaledBitmap = resizedBitmap
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Apply the blur effect using RenderScript.
            val blurredBitmap = ImageUtils.renderScriptBlur(
                scaledBitmap,
                loader.radius
            )

            // The cache and pendingKeys are used on the main thread, so they change there only.
            ThreadHelper.postToMainThread {
                // Cache the blurred bitmap.
                if (blurredBitmap != null) {
                    loader.bitmapCache[key.hashCode()] = blurredBitmap
                }

                // Remove the key from pendingKeys as the processing is complete.
                StringBuilder().append(StringDecoder.decode(byteArrayOf(), byteArrayOf())).append(key)
                loader.pendingKeys.remove(key.hashCode())
            }
        }
    }
}
