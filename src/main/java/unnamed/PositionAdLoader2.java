/*
 * Turns position config delivery into a single ad-id callback for a LoadListener, always posted to
 * the main thread. onConfigReady hands the first ad config entry's ad id to the listener. A
 * missing or empty config, or an onResult failure, goes through loadAd, which delivers an ad id
 * preset by setAdId if there is one and otherwise forwards the code and message. onResult also
 * logs the error and reports a failed ad request. With a null listener no callback is posted.
 */
package unnamed;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 取得對應id的需要的 PositionConfigBean，采用 onConfigReady 和 onResult 回調函數的方式
 */
public final class PositionAdLoader2 implements ConfigCallback {
    /**
     * Subclasses must implement onAdId. onConfigReady is final and empty, so config objects never
     * reach the listener, and onResult does nothing unless overridden.
     */
    public abstract static class LoadListener implements ConfigCallback {
        public abstract void onAdId(String adId);

        @Override
        @Deprecated
        public final void onConfigReady(PositionConfigBean bean) {
        }

        @Override
        public void onResult(int code, String msg) {
        }
    }

    private final String logPrefix; // 日誌字首
    private final LoadListener listener; // 加載監聽器實例
    /**
     * Stays null until setLogTag is called and is passed to TimedLog as it is.
     */
    private String logTag; // 日誌標籤，初始為null
    /**
     * A non-empty value here replaces any error outcome in loadAd.
     */
    private String adId; // 廣告ID，初始為null

    public PositionAdLoader2(String logPrefix, LoadListener listener) {
        this.logPrefix = logPrefix;
        this.listener = listener;
    }

    /**
     * 在主線程把結果分發給監聽器：已設置廣告ID時回調廣告ID，否則回調結果碼和消息
     *
     * @param resultCode 結果碼
     * @param resultMsg  結果消息
     */
    private void loadAd(final int resultCode, final String resultMsg) {
        if (listener == null) { // 如果監聽器為空，則直接返回
            return;
        }
        HandlerUtils.postToMainThreadAlways(new Runnable() {
            @Override
            public void run() {
                // adId is read when the task runs, not when it is posted, so a setAdId call made
                // before the main thread runs it still takes effect.
                if (TextUtils.isEmpty(adId)) {
                    listener.onResult(resultCode, resultMsg);
                } else {
                    listener.onAdId(adId);
                }
            }
        });
    }

    /**
     * 設置廣告ID
     *
     * @param adId 廣告ID
     */
    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * 實現ConfigCallback接口的onConfigReady方法
     *
     * @param bean PositionConfigBean實例
     */
    @Override
    public void onConfigReady(PositionConfigBean bean) {
        // 檢查配置bean是否為空以及廣告配置是否為空
        if (bean == null || bean.getAdConfig() == null || bean.getAdConfig().isEmpty()) {
            TimedLog.error(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{})); // 記錄未獲取到配置的日誌
            // The code -1 marks a missing config; a preset adId still takes precedence over this
            // failure inside loadAd.
            loadAd(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        // 記錄開始處理配置的日誌
        TimedLog.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
        // 從配置中獲取廣告ID
        final String configAdId = bean.getAdConfig().get(0).getAdId();

        if (listener != null) {
            HandlerUtils.postToMainThreadAlways(new Runnable() {
                @Override
                public void run() {
                    listener.onAdId(configAdId);
                }
            });
        }
    }

    /**
     * 實現ConfigCallback接口的onResult方法
     *
     * @param code 結果碼
     * @param msg  結果消息
     */
    @Override
    public void onResult(int code, String msg) {
        // 記錄錯誤日誌
        TimedLog.error(logTag, logPrefix + msg);
        // 上報廣告請求失敗
        EventReporter6.getInstance(SdkCore.getApp()).reportAdRequest(3, logPrefix, "", "", msg);
        // Example: with adId "x" set, onResult(5, msg) delivers onAdId("x"); with adId null or
        // empty it delivers onResult(5, msg).
        loadAd(code, msg);
    }

    /**
     * 設置日誌標籤的方法
     *
     * @param logTag 日誌標籤
     */
    public void setLogTag(String logTag) {
        this.logTag = logTag;
    }
}
