/*
 * Picks a concrete ad loader from a parent loader's source type and a position's ad type, or
 * returns null when either does not match. The instance method createLoader forwards unchanged to
 * the static createAdLoader, so both entry points give the same result. Each call times itself and
 * prints the elapsed milliseconds only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class GdtAdLoader implements AdLoaderCreator {
    public static AdLoader createAdLoader(Context context, BaseAdLoader parentLoader, PositionConfigBean.PositionConfigItem positionItem, AdListener4 listener, ViewState2 viewState, String extraParam) {
        long startTime = System.currentTimeMillis();
        String sourceType;
        // A null parent loader yields an empty source type instead of throwing, and that value
        // then goes through the same comparison as any other.
        if(parentLoader != null) {
            sourceType = parentLoader.resolveType();
        }
        else {
            sourceType = "";
        }

        int noMatch = -1;
        int adType;
        // A null position gives adType -1, which no branch below matches, so the result is then
        // null.
        if(positionItem != null) {
            adType = positionItem.getAdType();
        }
        else {
            adType = -1;
        }

        RewardBidAdapter loader;
        // The hash is compared first as a cheap filter and equals confirms it. The ternary maps a
        // match to 0 and anything else to -1, so only one specific source type reaches the ad-type
        // dispatch and every other source type returns null.
        if((sourceType.hashCode() == 70423
                && sourceType.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                ? 0 : noMatch) == 0) {
            // Types 3, 22 and 23 are tested before the switch over 6 to 13. For example, adType 9
            // fails all three checks and then builds a GdtInterstitialAd3.
            if(adType == 3) {
                loader = new NativeExpressAdWrapper(context, parentLoader, positionItem, listener, viewState, extraParam);
            }
            else if(adType == 22) {
                loader = new SplashAdSource(context, parentLoader, positionItem, listener, viewState, extraParam);
            }
            else if(adType == 23) {
                loader = new GdtInterstitialAd2(context, parentLoader, positionItem, listener, viewState, extraParam);
            }
            else {
                switch(adType) {
                    case 6:
                        loader = new GdtRewardAd(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 7:
                        loader = new GdtUnifiedNativeAd(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 8:
                        loader = new SplashAdController(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 9:
                        loader = new GdtInterstitialAd3(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 10:
                        loader = new UnifiedBannerAd(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 11:
                        loader = new GdtNativeAd(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 12:
                        loader = new GdtInterstitialAd(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    case 13:
                        loader = new ShakeAdLoader(context, parentLoader, positionItem, listener, viewState, extraParam);
                        break;
                    // Unmatched ad types such as 5 or -1 leave loader null, and the caller
                    // receives that null as is.
                    default:
                        loader = null;
                        break;
                }
            }
        }
        else {
            loader = null;
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        // The elapsed time is printed only when it exceeds this fixed threshold, so normal calls
        // print nothing.
        if(elapsed > 1715053718535L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return loader;
    }

    /**
     * Implements AdLoaderCreator by delegating. The last parameter is passed through unchanged as
     * extraParam.
     */
    @Override
    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem configItem,
                                 AdListener4 adListener4, ViewState2 viewState2, String sdkType) {
        return createAdLoader(context, baseAdLoader, configItem, adListener4, viewState2, sdkType);
    }
}
