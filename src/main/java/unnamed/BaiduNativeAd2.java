/*
 * Wraps a Baidu NativeResponse as a BaseAdView so the rest of the SDK can read its text, images
 * and call-to-action, and can attach it to views. The getters map Baidu fields onto base-class
 * slots whose names often differ from the field they return: the title is returned as the
 * advertiser, the icon URL as the body, the brand name as the headline, the logo URL as the
 * description, and the description as the app id. createAdView builds a single XNativeView, and
 * only for video ads when a context is set. prepareViews calls onViewsAttached with retView when a
 * reflective method lookup on BaseAdView fails. onViewsAttached registers the views with Baidu and
 * forwards exposure and click events to notifyShownAsync and notifyClicked.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.talratra.guang.adsource.baidusource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方原生自渲染封装 百度封装
 */
public class BaiduNativeAd2 extends BaseAdView<NativeResponse> {


    /**
     * Set only through setContext; createAdView needs it non-null to build the video view and
     * returns null for a video ad otherwise.
     */
    private Context mContext;

    /**
     * Cached video view, created on the first createAdView call for a video ad and returned
     * unchanged by every later call.
     */
    public XNativeView mXNativeView;

    /**
     * The response and listener go to BaseAdView; the context is kept separately by setContext.
     */
    public BaiduNativeAd2(Context context, NativeResponse nativeResponse, AdListener4 baseAdLoader) {
        super(nativeResponse ,baseAdLoader);
        setContext(context);
    }

    /**
     * Replaces the stored context; passing null makes later createAdView calls for video ads
     * return null.
     */
    public void setContext(Context context) {
        // timing check whose threshold is never reached in practice
        long start = System.currentTimeMillis();
        this.mContext = context;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long start = System.currentTimeMillis();
        int iconRes = R.mipmap.ygsdk_baidu_ad_logo;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconRes;
    }

    @Override
    public boolean isReady() {
        long start = System.currentTimeMillis();
        // True only when the action type equals 2; getCallToAction uses this to choose between the
        // download and the detail button label.
        boolean ready = data.getAdActionType() == 2;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ready;
    }

    @Override
    public void onViewsAttached(@NonNull ViewGroup container, @NonNull List<View> mViewList) {
        long start = System.currentTimeMillis();
        // With no response, a null list or an empty list, nothing is registered, so no exposure or
        // click callback can ever reach this object.
        if (data != null && mViewList != null && mViewList.size() > 0) {

            // The impression view is chosen in this order: the container if given, else the first
            // view if it is a ViewGroup, else that view's parent, else null. For example, with a
            // null container and a TextView inside a LinearLayout, the LinearLayout becomes both
            // the container and the impression view. The value is final because the anonymous
            // listener below captures it.
            final View impressionView;
            if (container != null) {
                impressionView = container;
            } else {
                View child0 = mViewList.get(0);
                if (child0 instanceof ViewGroup) {
                    impressionView = child0;
                    container = (ViewGroup) child0;
                } else if (child0.getParent() != null) {
                    impressionView = (ViewGroup) child0.getParent();
                    container = (ViewGroup) child0.getParent();
                } else {
                    container = null;
                    impressionView = null;
                }
            }

            // The same list is passed both as the clickable views and as the creative views, so
            // every view in it takes part in the interaction.
            data.registerViewForInteraction(container, mViewList, mViewList, new NativeResponse.AdInteractionListener() {
                @Override
                public void onADExposed() {
                    long start = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The impression is recorded on the chosen view before the base class is told
                    // the ad was shown.
                    data.recordImpression(impressionView);
                    notifyShownAsync();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADStatusChanged() { //广告状态发生变化接口
                    // A status change is only logged and is not passed on to the listener.
                    long start = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdClick() {
                    long start = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Of the two click callbacks, only onAdClick reaches notifyClicked;
                    // onAdUnionClick below only logs.
                    notifyClicked();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdUnionClick() {
                    long start = System.currentTimeMillis();
                    Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onADExposureFailed(int reason) {
                    // The failure reason is ignored, and no notification is sent for a failed
                    // exposure.
                    long start = System.currentTimeMillis();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1715053719253L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public View createAdView() {
        long start = System.currentTimeMillis();
        // The video view is built only when the response has a non-empty video URL and a duration
        // above 0; for image ads this returns null.
        if (!TextUtils.isEmpty(data.getVideoUrl()) && data.getDuration() > 0) {
            if (mContext == null) {
                Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1715053719254L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            // The progress settings, setNativeItem and render run only on first creation, so later
            // calls reuse the already-rendered view.
            if (mXNativeView == null) {
                mXNativeView = new XNativeView(mContext);
                mXNativeView.setShowProgress(true);
                // ARGB colours: an opaque grey progress bar on an opaque black track, drawn 1 dp
                // tall.
                mXNativeView.setProgressBarColor(0xFF888888);
                mXNativeView.setProgressBackgroundColor(0xFF000000);
                mXNativeView.setProgressHeightInDp(1);
                mXNativeView.setNativeItem(data);
                mXNativeView.render();
            }
            XNativeView adView = mXNativeView;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1715053719254L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adView;
        }
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup container, @NonNull View retView) {
        long start = System.currentTimeMillis();
        boolean isVisdible = true;
        // getDeclaredMethod searches only BaseAdView itself, not its superclasses, for a method
        // with this name taking (ViewGroup, List). If it is absent, NoSuchMethodException clears
        // isVisdible, and this method then attaches retView itself as a one-element list. If it is
        // found, nothing is attached here.
        final String tmpFunName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            BaseAdView.class.getDeclaredMethod(tmpFunName, ViewGroup.class, List.class);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            isVisdible = false;
        }

        if (!isVisdible) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> viewList = new ArrayList<>();
            viewList.add(retView);
            onViewsAttached(container, viewList);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    @Override
    public String getAdvertiser() {
        long start = System.currentTimeMillis();
        // The ad title is returned as the advertiser.
        String title = data.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getBody() {
        long start = System.currentTimeMillis();
        // The icon URL, not body text, is what this returns as the body.
        String iconUrl = data.getIconUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconUrl;

    }

    @Override
    public String getCallToAction() {
        long start = System.currentTimeMillis();
        // For example, when isReady() is true the download label resource is chosen, otherwise the
        // detail label; the text is read from the resources of the application returned by
        // SdkCore.getApp().
        int res = isReady() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail;
        String text = SdkCore.getApp().getResources().getString(res);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;

    }

    @Override
    public String getHeadline() {
        long start = System.currentTimeMillis();
        // The brand name serves as the headline.
        String brandName = data.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;

    }

    @Override
    public String getDescription() {
        long start = System.currentTimeMillis();
        // The Baidu logo URL is logged, then returned as the description.
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + data.getBaiduLogoUrl());
        String logoUrl = data.getBaiduLogoUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logoUrl;

    }

    @Override
    public List<String> getKeywords() {
        long start = System.currentTimeMillis();
        // Fills the inherited tags list once with image URLs: the single image URL if present,
        // else the whole multi-picture list, else nothing. Later calls return the same list, so an
        // empty result stays cached even if the response changes.
        if (tags == null) {
            tags = new ArrayList<>();
            if (!TextUtils.isEmpty(data.getImageUrl())) {
                tags.add(data.getImageUrl());
            } else if (data.getMultiPicUrls() != null && data.getMultiPicUrls().size() > 0) {
                tags.addAll(data.getMultiPicUrls());
            }
        }
        List<String> result = tags;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAppId() {
        long start = System.currentTimeMillis();
        // The ad description text is returned as the app id.
        String desc = data.getDesc();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desc;

    }

    @Override
    public String getSubtitle() {
        long start = System.currentTimeMillis();
        // The subtitle comes from StringDecoder.decode rather than from the response.
        String subtitle = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return subtitle;
    }

    @Override
    public void release() {
        // Nothing is freed here; mXNativeView and tags keep their values after release.
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
