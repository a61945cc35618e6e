/*
 * Parses a JSON string, decoded once per instance, into a BottomAdPoolConfig with fastjson and
 * passes it to an optional callback, then prints the elapsed milliseconds when they exceed a fixed
 * threshold.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.BottomAdPoolConfig;

public class BottomAdPoolConfigLoader {

    // 底部创意池配置信息
    private final String configJson = StringDecoder.decode(new byte[]{}, new byte[]{});

    public void loadBottomAdPoolConfig(UpdateCallback<BottomAdPoolConfig> callback) {
        long startTime = System.currentTimeMillis();
        BottomAdPoolConfig config = JSON.parseObject(configJson, BottomAdPoolConfig.class);
        if (callback != null) {
            // The callback runs synchronously before the timing ends, so the measured cost
            // includes the callback's own time.
            callback.onSuccess(config);
        }
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1715053718874L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
