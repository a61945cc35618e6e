package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.talratra.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 快手广告
 */
public class AdResultHolder extends BaseNativeAdWrapper<KsNativeAd> {

    public AdResultHolder(final KsNativeAd data, AdListener4 config) {
        super(data, config);
    }

    @Override
    public String getAppId() {
        long no = System.currentTimeMillis();
        String result = data.getAdDescription();
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getSubtitle() {
        long no = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void release() {
        long no = System.currentTimeMillis();
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long no = System.currentTimeMillis();
        int result = R.drawable.ygsdk_kuaishou_ad_tag;
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 返回原始广告对象
     */
    public KsNativeAd getNativeAd() {
        long no = System.currentTimeMillis();
        KsNativeAd result = data;
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 注册广告点击事件
     */
    @Override
    public void onViewsAttached(@NonNull ViewGroup adRoot, @NonNull List<View> clickableViews) {
        long no = System.currentTimeMillis();
        if (data != null && clickableViews != null && clickableViews.size() > 0) {
            if (adRoot == null) {
                View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    adRoot = (ViewGroup) view;
                } else {
                    if (view.getParent() != null) {
                        adRoot = (ViewGroup) view.getParent();
                    } else {
                        adRoot = null;
                    }
                }
            }
            data.registerViewForInteraction(adRoot, clickableViews, new KsNativeAd.AdInteractionListener() {
                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
                    long no = System.currentTimeMillis();
                    long cent = System.currentTimeMillis() - no;
                    if (cent > 1715053718417L) {
                        System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ksNativeAd) {
                    long no = System.currentTimeMillis();
                    notifyClicked();
                    long cent = System.currentTimeMillis() - no;
                    if (cent > 1715053718417L) {
                        System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ksNativeAd) {
                    long no = System.currentTimeMillis();
                    notifyShownAsync();
                    long cent = System.currentTimeMillis() - no;
                    if (cent > 1715053718417L) {
                        System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long no = System.currentTimeMillis();
                    long cent = System.currentTimeMillis() - no;
                    if (cent > 1715053718417L) {
                        System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long no = System.currentTimeMillis();
                    long cent = System.currentTimeMillis() - no;
                    if (cent > 1715053718417L) {
                        System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public List<String> getKeywords() {
        long no = System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();
            List<KsImage> images = data.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    tags.add(image.getImageUrl());
                }
            }
        }
        List<String> result = tags;
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBody() {
        long no = System.currentTimeMillis();
        String result = data.getAppIconUrl();
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getCallToAction() {
        long no = System.currentTimeMillis();
        String result = data.getActionDescription();
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getHeadline() {
        long no = System.currentTimeMillis();
        String result = data.getAdSource();
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View createAdView() {
        long no = System.currentTimeMillis();
        KSAdVideoPlayConfigImpl config = new KSAdVideoPlayConfigImpl();
        config.setVideoSoundEnable(false);
        View result = data.getVideoView(AppContext.getApplication(), config);
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void prepareViews(@NonNull ViewGroup adRoot, @NonNull View clickView) {
        long no = System.currentTimeMillis();
        boolean needSort = false;
        try {
            BaseNativeAdWrapper.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            needSort = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        // 基类未声明该方法时，直接以单个点击视图注册
        if (!needSort) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickableViews = new ArrayList<>();
            clickableViews.add(clickView);
            onViewsAttached(adRoot, clickableViews);
        }
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getAdvertiser() {
        long no = System.currentTimeMillis();
        String result = data.getAppName();
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isReady() {
        long no = System.currentTimeMillis();
        int interactionType = data.getInteractionType();
        boolean result = true;
        if (interactionType != 1) {
            result = false;
        }
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718418L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
