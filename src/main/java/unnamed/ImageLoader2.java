package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into a view through Glide. */
public final class ImageLoader2 {
    /**
     * Does nothing on a null context or view; the context's lifecycle decides when Glide clears
     * the request.
     */
    public static void load(Context context, ImageView view, String url) {
        if (context == null || view == null) return;
        Glide.with(context).load(url).into(view);
    }

    public static void loadImage(Context context, ImageView view, String url) {
        load(context, view, url);
    }

    private ImageLoader2() {
    }
}
