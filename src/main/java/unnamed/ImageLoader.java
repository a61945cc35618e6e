package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.nostra13.universalimageloader.core.assist.FailReason;

/** Loads images by URI into views or for listeners; the loading itself runs through Glide. */
public final class ImageLoader {
    /**
     * Volatile so the double-checked creation below never hands out a partly built instance.
     */
    private static volatile ImageLoader instance;
    private ImageConfig config;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) instance = new ImageLoader();
            }
        }
        return instance;
    }

    private ImageLoader() {
    }

    /**
     * Only the first non-null config is kept; later calls are ignored without error.
     */
    public synchronized void init(ImageConfig config) {
        if (config == null) throw new IllegalArgumentException("ImageLoader configuration can not be initialized with null");
        if (this.config == null) this.config = config;
    }

    public boolean isInited() {
        return config != null;
    }

    private <T> RequestBuilder<T> apply(RequestBuilder<T> request, FileStorage options) {
        // Without options, Glide's own memory and disk cache defaults apply.
        if (options == null) return request;
        return request.skipMemoryCache(!options.isCacheInMemory())
                .diskCacheStrategy(options.isCacheOnDisk() ? DiskCacheStrategy.AUTOMATIC : DiskCacheStrategy.NONE);
    }

    public void displayImage(String uri, ImageView imageView, FileStorage options) {
        if (imageView == null) return;
        // Glide.with(imageView) ties the request to the view's host lifecycle; a null view is
        // ignored.
        apply(Glide.with(imageView).load(uri), options).into(imageView);
    }

    public void display(String uri, ImageView imageView, FileStorage options) {
        displayImage(uri, imageView, options);
    }

    public void loadImage(String uri, FileStorage options, ImageLoaderCallback listener) {
        // Before init the application is used, so the request follows the application lifecycle,
        // not an activity.
        Context context = config != null ? config.context : AppHelper.getApplication();
        // Fires synchronously, before the request is started.
        if (listener != null) listener.onLoadingStarted(uri, null);
        apply(Glide.with(context).asBitmap().load(uri), options).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                if (listener != null) listener.onLoadingComplete(uri, null, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                if (listener != null) {
                    listener.onLoadingFailed(uri, null, new FailReason(FailReason.FailType.IO_ERROR, null));
                }
            }

            // Glide also calls this when a finished load's bitmap is released, so a cancel event
            // can follow completion; the bitmap must not be used after it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                if (listener != null) listener.onLoadingCancelled(uri, null);
            }
        });
    }
}
