/*
 * Renders a single-image news ad using the yg_sdk_native_ad_style_23 layout on top of
 * AbstractAdView. It exposes the title, the image container, the close button and the root view by
 * resource id. The bottom button, ad tag, description and logo slots all return null in this
 * style. initRender installs an AdImageRenderer over the container returned by getBannerContainer,
 * so that container must be present in the layout by the time initRender runs. The constructor
 * does nothing beyond the base setup.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NewsSingleImageAdView3 extends AbstractAdView {

    public NewsSingleImageAdView3(Context context, ViewGroup parent) {
        super(context, parent);
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The title comes from news_title and is looked up anew on each call.
        TextView view = (TextView) rootView.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public void initRender() {
        long startTime = System.currentTimeMillis();
        // The container is fetched at this moment, so rootView must already hold news_single_img.
        // The true flag is passed to AdImageRenderer unchanged, and the renderer becomes this
        // view's listener.
        setListener(new AdImageRenderer(getBannerContainer(), true));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // news_single_img is the group that the renderer in initRender draws the image into.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return group;
    }

    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style has no call-to-action button.
        return null;
    }

    @NonNull
    @Override
    public View getRootView9() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // The rootView field is returned directly; the @NonNull contract depends on the base
        // having set it during construction.
        return rootView;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style shows no ad tag view.
        return null;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        return R.layout.yg_sdk_native_ad_style_23;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style has no description text.
        return null;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is looked up as a plain View, with no cast to a specific widget.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719125L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style has no logo view.
        return null;
    }

}
