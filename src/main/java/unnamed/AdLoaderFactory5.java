/*
 * Builds the SDK-specific ad loader for one ad position. createLoader reads the type name from the
 * base loader and the ad type from the position config, then logs both under a tag built around
 * sdkType. It returns null early when the type name does not pass a decoded-constant check.
 * Otherwise it maps the numeric ad type to one concrete loader class, each built from the same six
 * arguments, and logs either which class was picked or that none matched.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * <pre>
 * Desc: 产生广告加载器的工厂
 * </pre>
 */
public class AdLoaderFactory5 implements AdLoaderCreator {


    @Override
    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem, AdListener4 adListener4, ViewState2 viewState2, String sdkType) {
        long startTime = System.currentTimeMillis();
        // -1 marks a missing config item; no case below matches it, so it ends in the default
        // branch with a null loader.
        int adType = -1;
        String typeName = "";
        if (baseAdLoader != null) {
            typeName = baseAdLoader.resolveType();
        }
        if (configItem != null) {
            adType = configItem.getAdType();
        }
        String tag = StringDecoder.decode(new byte[]{}, new byte[]{}) + sdkType + StringDecoder.decode(new byte[]{}, new byte[]{});

        TimedLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adType);

        // This is a case-insensitive gate. Any type name that does not equal the decoded constant,
        // ignoring case, ends here with an error log and null, before any loader is constructed.
        if (!typeName.equalsIgnoreCase(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            TimedLog.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + typeName
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1715053717996L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        if (baseAdLoader != null) {
            typeName = baseAdLoader.resolveType();
        }
        if (configItem != null) {
            adType = configItem.getAdType();
        }

        AdLoader adLoader = null;

        // This second check is case-sensitive. If it fails, adLoader stays null and only the
        // warning below is logged.
        if (typeName.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Several codes share a class: 7 and 22 both build CsjSplashAdapter, and 26 and 27
            // both build RewardVideoAd3. Codes not listed, such as 3, leave adLoader null.
            switch (adType) {
                case 1:
                    adLoader = new TtBiddingAdapter(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 2:
                    adLoader = new RewardVideoAd2(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 4:
                    adLoader = new TtFeedAdSource(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 5:
                    adLoader = new FullScreenVideoAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 6:
                    adLoader = new ExpressNativeAd(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 7:
                    adLoader = new CsjSplashAdapter(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 8:
                    adLoader = new NativeExpressAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 12:
                    adLoader = new TtNativeAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 15:
                    adLoader = new BaiduAdShowable(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 16:
                    adLoader = new ToutiaoDrawFeedAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 17:
                    adLoader = new ExpressDrawFeedAd(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 20:
                    adLoader = new BannerExpressAd(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 21:
                    adLoader = new NativeAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 22:
                    adLoader = new CsjSplashAdapter(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 23:
                    adLoader = new ConfiguredAdWrapper(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 25:
                    adLoader = new FullScreenVideoAd2(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 26:
                    adLoader = new RewardVideoAd3(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                case 27:
                    adLoader = new RewardVideoAd3(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
                    break;
                default:
                    break;
            }
        }
        // The warning branch includes the ad type, so an unmapped code can be traced from the log.
        if (adLoader != null) {
            TimedLog.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getClass().getSimpleName());
        } else {
            TimedLog.warn(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adType + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1715053717996L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adLoader;
    }
}
