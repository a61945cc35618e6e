/*
 * When a native ad view finishes loading, shows the first entry of its keyword list as an image in
 * the held ImageView through the ImageLoader singleton.
 */
package unnamed;

import android.widget.ImageView;

import java.util.List;

public class ImageResponseHandler extends RatioLayout2 {
    private ImageView imageView;

    public ImageResponseHandler(ImageView view) {
        this.imageView = view;
    }

    @Override
    public void onNativeAdLoaded(BaseAdView<?> adView) {
        long markStartMillis = System.currentTimeMillis();
        // A null view skips the work, so the handler can be built without a target.
        if (imageView != null) {
            List<String> resources = adView.getKeywords();
            // A null or empty list leaves the image unchanged; only index 0 is used, so a list of
            // three strings displays just the first.
            if (resources != null && !resources.isEmpty()) {
                String resource = resources.get(0);
                ImageLoader.getInstance()
                        .displayImage(resource, imageView, ImageLoaderUtil.getConfig());
            }
        }
        long markEndMillis = System.currentTimeMillis();
        long cost = markEndMillis - markStartMillis;
        if (cost > 1715053719103L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
