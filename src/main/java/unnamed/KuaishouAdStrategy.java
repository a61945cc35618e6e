/*
 * Loads ads for the Kuaishou platform on top of PlatformAdLoader and passes every constructor
 * argument to the base class. printLog writes an error-level line that combines this class name,
 * the cache time, the ad token and a config key. startLoad runs the base load first and then logs
 * the config key at info level.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class KuaishouAdStrategy extends PlatformAdLoader {

    public KuaishouAdStrategy(Context context, BaseAdLoader adCallback, PositionConfigBean.PositionConfigItem requestKey, AdListener4 adConfig, ViewState2 adParams, String configKey) {
        super(context, adCallback, requestKey, adConfig, adParams, configKey);
    }

    @Override
    public void printLog(String message) {
        long no = System.currentTimeMillis();
        String localConfigKey = configKey;
        // 配置键为空或与特定值相同时改用平台名
        if (TextUtils.isEmpty(localConfigKey) || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(localConfigKey)) {
            // An empty config key, or one equal to the fixed decoded value, is replaced by the
            // platform name so that the log line still names a source.
            localConfigKey = adPlatform;
        }
        // The fixed locale makes the formatted numbers come out the same on every device.
        String log = String.format(Locale.CHINA, StringDecoder.decode(new byte[]{}, new byte[]{}), KuaishouAdStrategy.class.getSimpleName(), getCacheTime(), adToken, localConfigKey);
        Logger.error(logTag, log);
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718876L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void startLoad() {
        long no = System.currentTimeMillis();
        // The base load starts before anything is logged, so the log follows the request rather
        // than gating it.
        super.startLoad();
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey);
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{}) + configKey + StringDecoder.decode(new byte[]{}, new byte[]{}) + adPlatform + StringDecoder.decode(new byte[]{}, new byte[]{});
        long cent = System.currentTimeMillis() - no;
        if (cent > 1715053718876L) {
            System.out.println(cent + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
