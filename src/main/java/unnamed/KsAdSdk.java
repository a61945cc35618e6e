/*
 * Adapts the com.kwad SDK to BaseAdLoader. doLoad picks an app id from AdSettings, initializes
 * KsAdSDK with a SdkConfig whose custom controller answers the SDK's device-data questions, and
 * then calls activate(). reportState passes a boolean both to the base class and to
 * KsAdSDK.setPersonalRecommend. supportsType accepts flags 1 and 2, canShow answers false, and
 * resolveType returns a decoded string. Each method reads currentTimeMillis before and after its
 * work and prints the elapsed time only when it exceeds a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsCustomController;
import com.kwad.sdk.api.SdkConfig;

import java.util.List;

public class KsAdSdk extends BaseAdLoader {
    /**
     * Runs the base implementation first, then passes the same flag to the SDK's personal
     * recommendation setting.
     */
    @Override
    public void reportState(boolean state) {
        long priorMetric = System.currentTimeMillis();
        super.reportState(state);
        KsAdSDK.setPersonalRecommend(state);
        long posteriorMetric = System.currentTimeMillis();
        long opTime = posteriorMetric - priorMetric;
        if (opTime > 1715053718420L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void doLoad(final Context context, AdSettings config) {
        long priorMetric = System.currentTimeMillis();
        // appType is the key used to look up fallback ids in the source list below.
        String appType = StringDecoder.decode(new byte[]{}, new byte[]{});
        String adId = config.getAppId();
        String key = config.getAppKey();
        String webKey = config.getAppWebKey();

        // A null or empty app id from the settings falls back to the first entry of the source
        // list for appType, and a null or empty list leaves adId empty. For example, if getAppId()
        // returns "" and the list is ["a", "b"], adId becomes "a".
        if (TextUtils.isEmpty(adId)) {
            List<String> adIds = config.getSourceList(appType);
            if ((adIds != null) && (adIds.size() > 0)) {
                adId = adIds.get(0);
            }
        }
        // With no id from either place, the method logs an error and returns before KsAdSDK.init,
        // so activate() is not reached either.
        if (TextUtils.isEmpty(adId)) {
            TimedLog.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long posteriorMetric = System.currentTimeMillis();
            long opTime = posteriorMetric - priorMetric;
            if (opTime > 1715053718420L) {
                System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A null app key or web key is replaced by an empty string before it reaches the builder.
        // Notifications are always enabled, and the debug flag follows the settings.
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(adId)
                .appName(config.getAppName())
                .showNotification(true)
                .debug(config.isDebugOn())
                .appKey(key == null ? "" : key)
                .appWebKey(webKey == null ? "" : webKey)
                .customController(new KsCustomController() {
                    // The controller refuses installed-package reads, phone-state use and OAID use
                    // by returning false, but it still hands over identifier values through the
                    // getters below.
                    @Override
                    public boolean canReadInstalledPackages() {
                        long priorMetric = System.currentTimeMillis();
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public boolean canUsePhoneState() {
                        long priorMetric = System.currentTimeMillis();
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getImei() {
                        long priorMetric = System.currentTimeMillis();
                        // The IMEI comes from DeviceInfo using the context captured from doLoad.
                        String ret = DeviceInfo.getImei(context);
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public String getAndroidId() {
                        long priorMetric = System.currentTimeMillis();
                        // getAndroidId answers with DeviceInfo.getUniqueId.
                        String ret = DeviceInfo.getUniqueId(context);
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }

                    @Override
                    public boolean canUseOaid() {
                        long priorMetric = System.currentTimeMillis();
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return false;
                    }

                    @Override
                    public String getOaid() {
                        long priorMetric = System.currentTimeMillis();
                        // The OAID is read from SdkCore's shared data store, even though
                        // canUseOaid returns false.
                        String ret = SdkCore.getDataStore().getOaid();
                        long posteriorMetric = System.currentTimeMillis();
                        long opTime = posteriorMetric - priorMetric;
                        if (opTime > 1715053718419L) {
                            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return ret;
                    }
                }).build());
        // activate() runs only after init returns, on the path where an app id was found.
        activate();
        long posteriorMetric = System.currentTimeMillis();
        long opTime = posteriorMetric - priorMetric;
        if (opTime > 1715053718420L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only flags 1 and 2 are supported; any other value, including 0 or a negative one, yields
     * false.
     */
    @Override
    public boolean supportsType(int flag) {
        long priorMetric = System.currentTimeMillis();
        boolean supports = flag == 1 ||
                flag == 2;
        long posteriorMetric = System.currentTimeMillis();
        long opTime = posteriorMetric - priorMetric;
        if (opTime > 1715053718420L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supports;
    }

    @Override
    public String resolveType() {
        long priorMetric = System.currentTimeMillis();
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        long posteriorMetric = System.currentTimeMillis();
        long opTime = posteriorMetric - priorMetric;
        if (opTime > 1715053718420L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    /**
     * Returns false for every flag.
     */
    @Override
    public boolean canShow(int flag) {
        long priorMetric = System.currentTimeMillis();
        long posteriorMetric = System.currentTimeMillis();
        long opTime = posteriorMetric - priorMetric;
        if (opTime > 1715053718420L) {
            System.out.println(opTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }
}
