package unnamed;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

public class BaiduSdkAdapter implements AdLoaderCreator {
    // the decoder its hidden strings are read through (its decode is static)
    private static final StringDecoder stringDecoder = null;


    public AdLoader createLoader(Context context, BaseAdLoader baseAdLoader, PositionConfigBean.PositionConfigItem positionConfigItem,
                                        AdListener4 adListener4, ViewState2 statusViewController, String contsAdPosId) {
        long start = System.currentTimeMillis();
        String type;
        if (baseAdLoader != null) {
            type = baseAdLoader.resolveType();
        } else {
            type = "";
        }
        int adType = -1;
        if (positionConfigItem != null) {
            adType = positionConfigItem.getAdType();
        }
        AdLoader adLoader = null;
        // only one source type is served by this factory
        if (type.equals(stringDecoder.decode(new byte[]{ },new byte[]{  }))) {
            switch (adType) {
                case 2:
                    adLoader = new AdViewLoader(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 3:
                    adLoader = new BaiduFeedAd4(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 4:
                    adLoader = new BaiduNativeAd5(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 5:
                    adLoader = new BaiduFeedAd(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 6:
                    adLoader = new RewardVideoAdapter(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 7:
                    adLoader = new AdViewLoader(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 8:
                    adLoader = new BaiduNativeAd5(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 9:
                    adLoader = new BaiduExpressAd(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 10:
                    adLoader = new VideoAdLoader(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 11:
                    adLoader = new SplashAdWrapper(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 12:
                    adLoader = new BaiduFeedAd2(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 13:
                    adLoader = new BaiduFeedAd3(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 14:
                    adLoader = new FullScreenVideoAdSource(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                case 15:
                    adLoader = new SplashAdWrapper(context, baseAdLoader, positionConfigItem, adListener4, statusViewController, contsAdPosId);
                    break;
                default:
                    adLoader = null;
                    break;
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1715053719254L){
            System.out.println(elapsed + stringDecoder.decode(new byte[]{ },new byte[]{  }));
        }
        return adLoader;
    }

}
