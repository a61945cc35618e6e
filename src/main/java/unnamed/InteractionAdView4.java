/*
 * Renders an interaction-style ad using the yg_sdk_interction_style_11 layout on top of
 * BaseBannerView, which provides rootView. The constructor caches the bottom button and starts an
 * endless pulse animation on it. The getters hand child views to the base class by resource id.
 * Slots that this style lacks (image, description, logo) return null. setNativeDate lets the base
 * bind the ad first and then puts the ad's call-to-action text on the pulsing button.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView4 extends BaseBannerView {

    private final TextView bottomButton;

    public InteractionAdView4(Context context, ViewGroup parent) {
        super(context, parent);
        // rootView is used right after super(), so the base constructor must already have set it.
        // If the layout lacks bottom_btn, the animation calls below fail on a null view.
        bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
        // Scales from 90% to 100% on both axes, pivoting on the view's own centre (0.5 relative),
        // so the button grows in place rather than from a corner.
        ScaleAnimation animation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // REVERSE combined with INFINITE makes it pulse 0.9→1.0→0.9 without end. Each half cycle
        // lasts the 200 ms set below, so a full pulse takes 400 ms.
        animation.setRepeatMode(ScaleAnimation.REVERSE);
        animation.setRepeatCount(ScaleAnimation.INFINITE);
        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(200);
        // The animation is attached to the button and then started explicitly, so the pulse begins
        // as soon as the view is constructed rather than waiting for later binding.
        bottomButton.setAnimation(animation);
        animation.start();
    }

    @Override
    public TextView getTitleView() {
        long startTime = System.currentTimeMillis();
        // The view is looked up by id on every call rather than cached; the result is null if the
        // layout lacks sceneadsdk_sub_title.
        TextView view = (TextView) rootView.findViewById(R.id.sceneadsdk_sub_title);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public ImageView getImageView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style exposes no separate image view.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // The ad's media content is placed in the advanced_view_container group of this layout.
        ViewGroup group = (ViewGroup) rootView.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return group;
    }

    @Override
    public TextView getBottomButton() {
        long startTime = System.currentTimeMillis();
        // This finds the same bottom_btn view that the constructor cached in bottomButton, so both
        // getters return one object.
        TextView view = (TextView) rootView.findViewById(R.id.bottom_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // This style always reports image style 1.
        return 1;
    }

    @Override
    @NonNull
    public View getBottomButtonView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Returns the cached field, which is the view carrying the pulse animation. The @NonNull
        // contract holds only if the layout contains bottom_btn.
        return bottomButton;
    }

    @Override
    public ImageView getAdTagView() {
        long startTime = System.currentTimeMillis();
        ImageView view = (ImageView) rootView.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public int getLayoutResId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        return R.layout.yg_sdk_interction_style_11;
    }

    @Override
    public TextView getDescView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style has no description text view.
        return null;
    }

    @Override
    public TextView getTextView() {
        long startTime = System.currentTimeMillis();
        // Exposes the countdown text view of this layout through the generic text-view slot.
        TextView view = (TextView) rootView.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public View getCloseButton() {
        long startTime = System.currentTimeMillis();
        // The close control is returned as a plain View, so its concrete widget type does not
        // matter to callers.
        View view = rootView.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        return view;
    }

    @Override
    public ImageView getLogoView() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
        // Null is returned because this style has no logo view.
        return null;
    }

    @Override
    public void setNativeDate(BaseNativeAdWrapper<?> wrapper) {
        long startTime = System.currentTimeMillis();
        // The base binds the wrapper first, and a null wrapper is still passed to it. Only a
        // non-null wrapper then sets the call-to-action text on the button.
        super.setNativeDate(wrapper);
        if (null != wrapper) {
            bottomButton.setText(wrapper.getCallToAction());
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053719110L) {
            System.out.println(elapsed + DummyUsage.decode(new byte[] {  }, new byte[] {  }));
        }
    }
}
