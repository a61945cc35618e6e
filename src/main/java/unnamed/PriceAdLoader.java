package unnamed;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 广告价格获取器，实现AdRequester接口，用于获取广告价格并回调
 */
public class PriceAdLoader implements AdRequester {
    private static final String tag = StringDecoder.decode(new byte[] {}, new byte[] {}); // 用于日志标记的标签

    @Override
    /**
     * 空实现，不做任何处理
     *
     * @param errorCallback 回调
     */
    public void loadAd(ErrorCallback errorCallback) {
        long curTime = System.currentTimeMillis(); // 当前时间，用于性能检查

        long startTime = System.currentTimeMillis() - curTime; // 计算执行时间
        if (startTime > 1715053718976L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * 从指定的AdLoader获取广告价格并回调
     *
     * @param adLoader AdLoader对象
     * @param errorCallback 接收价格的回调
     */
    @Override
    public void loadWithLoader(AdLoader adLoader, ErrorCallback errorCallback) {
        long curTime = System.currentTimeMillis(); // 当前时间，用于性能检查

        // 检查AdLoader对象是否为空
        if (adLoader == null) {
            long startTime = System.currentTimeMillis() - curTime; // 计算执行时间
            if (startTime > 1715053718976L) {
                System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }

        // 判断AdLoader的状态是否为5
        if (adLoader.getLoadStatus() == 5) {
            String desp = adLoader.getAdDesc(); // 获取广告描述信息

            // 获取AdRevenueStore实例并通知收益
            AdRevenueStore.getInstance().notifyDecimal(adLoader.getRevenue(), notifyResult -> {
                long lambdaCurTime = System.currentTimeMillis(); // 当前时间，用于性能检查

                TimedLog.debug(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + desp); // 记录日志信息
                TimedLog.debug(tag, StringDecoder.decode(new byte[] {}, new byte[] {}) + notifyResult.toString()); // 记录日志信息

                errorCallback.onError(notifyResult.toString()); // 回调价格

                long lambdaStartTime = System.currentTimeMillis() - lambdaCurTime; // 计算执行时间
                if (lambdaStartTime > 1715053718976L) {
                    System.out.println(lambdaStartTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
            });
        }

        long startTime = System.currentTimeMillis() - curTime; // 计算执行时间
        if (startTime > 1715053718976L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    @Override
    public int getRetryCount() {
        long curTime = System.currentTimeMillis(); // 当前时间，用于性能检查

        long startTime = System.currentTimeMillis() - curTime; // 计算执行时间
        if (startTime > 1715053718976L) {
            System.out.println(startTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return 6; // 返回重试次数
    }
}
