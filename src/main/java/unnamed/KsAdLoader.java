/*
 * Chooses a concrete AdLoader for one ad position: the platform id from BaseAdLoader.resolveType
 * must match a decoded value, then the position's ad type picks the loader class. Every loader
 * receives the same six arguments. Any other platform or type yields null, which callers of
 * createLoader must handle.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载器创建
 *
 */
public class KsAdLoader implements AdLoaderCreator {

    /**
     * 广告加载器创建工厂
     */
    public static AdLoader createAdLoader(Context context,
                                          BaseAdLoader adLoader,
                                          PositionConfigBean.PositionConfigItem adItem,
                                          AdListener4 listener,
                                          ViewState2 viewState,
                                          String adLocationExtend) {
        long getAdLocationExtend = System.currentTimeMillis(); AdLoader loader = null;
        String platformNoLoaderId = adLoader != null ? adLoader.resolveType() : "";
        // A null adItem gives type -1, which no case handles, so the result stays null.
        int ad_type = adItem != null ? adItem.getAdType() : -1;
        // The hashCode comparison is a cheap first filter; equals then confirms the exact id,
        // since different strings can share a hash.
        if (platformNoLoaderId.hashCode()
                == 1202078029
                && platformNoLoaderId.equals(StringDecoder.decode(new byte[]{
        }, new byte[]{
        }))) {
            // Types 6 and 8, and any value outside 1–5, 7 and 9–11, have no case and leave loader
            // null.
            switch (ad_type) {
                case 1 : {
                    // 激励视频
                    loader = new RewardVideoAdController(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 2 : {
                    // 全屏视频
                    loader = new KsFullScreenVideoAdLoader(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 3 : {
                    // 原生广告
                    loader = new NativeAdLoader2(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 4 : {
                    // 信息流广告
                    loader = new KsFeedAdPresenter(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 5 : {
                    // 视频广告
                    loader = new KsDrawAdController(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 7 : {
                    // 开屏广告
                    loader = new KsSplashAdWrapper(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                case 9 : {
                    // 插屏广告
                    loader = new KsInterstitialAdapter(context, adLoader, adItem, listener, viewState, adLocationExtend);
                  break;
                }
                // Type 10 builds a FullScreenVideoAdAdapter and type 11 an InteractionAdWrapper,
                // alongside the loaders for types 2 and 9.
                case 10:{
                    loader = new FullScreenVideoAdAdapter(context, adLoader, adItem, listener, viewState, adLocationExtend);
                    break;
                }
                case 11:{
                    loader = new InteractionAdWrapper(context, adLoader, adItem, listener, viewState, adLocationExtend);
                    break;
                }
            }
        }
        long resolveTypeNanos = System.currentTimeMillis() - getAdLocationExtend; if (resolveTypeNanos > 1715053718439L) {System.out.println(resolveTypeNanos + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        // Null here means no loader matched this platform and type.
        return loader;
    }

    /**
     * Interface entry point; its sdkType argument is passed through as adLocationExtend.
     */
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener4 adListener4, ViewState2 viewState2, String sdkType) {
        return createAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
    }
}
