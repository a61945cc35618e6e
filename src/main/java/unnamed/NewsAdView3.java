/*
 * Binds one news-feed ad style to AbstractAdView: a layout id, child lookups by id in rootView,
 * and an image renderer. initRender builds an AdImageRenderer over the banner container, using a
 * corner radius read from dimension resources, and registers it through setListener. The title,
 * action and logo getters return null, the subtitle slot shows the news title view, and the whole
 * root is the click target. Each method carries the same elapsed-time print, guarded by a fixed
 * constant.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsAdView3 extends AbstractAdView {

    public NewsAdView3(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @Override
    public int getLayoutId() {
        {
            long startTime = System.currentTimeMillis();
            // Every id looked up below must exist in this layout, or the lookup returns null.
            int adStyleLayoutId = R.layout.yg_sdk_native_ad_style_25;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adStyleLayoutId;
        }
    }

    @Override
    public void initRender() {
        {
            long startTime = System.currentTimeMillis();
            // Resources are taken from rootView rather than from the constructor's context.
            Resources resources = rootView.getResources();
            // getBannerContainer is resolved here, so news_single_img must already be present in
            // rootView when initRender runs. getDimensionPixelSize turns the corner dimen into
            // whole device pixels, and a non-zero value never drops below 1.
            setListener(new AdImageRenderer(getBannerContainer(),
                    resources.getDimensionPixelSize(R.dimen.yg_sdk_ad_style_15_corner)));
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    public TextView getSubtitleView() {
        {
            long startTime = System.currentTimeMillis();
            // This style's only headline is news_title, and it fills the subtitle slot while
            // getTitleView returns null.
            TextView textView = rootView.findViewById(R.id.news_title);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return textView;
        }
    }

    @Override
    public TextView getTitleView() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // There is no separate title view, so callers receive null.
            return null;
        }
    }

    @Override
    public TextView getActionView() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // This style has no action button, so it returns null.
            return null;
        }
    }

    @NonNull
    @Override
    public View getClickView() {
        {
            long startTime = System.currentTimeMillis();
            // The root itself is the click target, so a tap anywhere inside the ad counts,
            // including on the child views below.
            View clickView = rootView;
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return clickView;
        }
    }

    @Override
    public View getCloseView() {
        {
            long startTime = System.currentTimeMillis();
            // The close control is the iv_btn child of the root.
            View closeView = rootView.findViewById(R.id.iv_btn);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return closeView;
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        {
            long startTime = System.currentTimeMillis();
            // This is the same container that initRender hands to AdImageRenderer, so changing the
            // id affects both.
            ViewGroup container = rootView.findViewById(R.id.news_single_img);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return container;
        }
    }

    @Override
    public ImageView getLogoView() {
        {
            long startTime = System.currentTimeMillis();
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // There is no logo view in this style.
            return null;
        }
    }

    @Override
    public ImageView getAdTagView() {
        {
            long startTime = System.currentTimeMillis();
            // The ad tag image is ad_tag.
            ImageView tagView = rootView.findViewById(R.id.ad_tag);
            long endTime = System.currentTimeMillis();
            if (endTime - startTime > 1715053719126L) {
                System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return tagView;
        }
    }


}
