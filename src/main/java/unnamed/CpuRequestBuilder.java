/*
 * Builds Baidu content-union request objects from a shared LoadConfig, a ContentConfig and a
 * channel ID string, and passes a few of their values on to callers. buildAdRequest combines
 * getFontSize, parseChannelId and the settings' preload flag, name and description into a
 * CPUAdRequest. buildWebAdRequestParam builds the web variant from the same settings. The three
 * inputs are stored once in final fields and only read afterwards. Every method times its own
 * body, prints the elapsed milliseconds only when they pass a fixed threshold, and returns its
 * value unchanged.
 */
package unnamed;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.talratra.guang.content.base.model.ContentConfig;

/**
 * CPU 加载配置
 */
public final class CpuRequestBuilder {

    /*目前的全部配置*/
    private final LoadConfig settings;

    /*当前组件配置*/
    private final ContentConfig config;

    /*对应的频道 ID*/
    private final String channelId;

    /**
     * Stores the references without copying or checking them; a null channelId is not rejected
     * here and only shows up later as parseChannelId's fallback of 1090.
     */
    public CpuRequestBuilder(@NonNull LoadConfig settings,
                      @NonNull ContentConfig config,
                      @NonNull String channelId) {
        this.settings = settings;
        this.config = config;
        this.channelId = channelId;
    }


    /**
     * Reports the settings' preload flag, the same value both request builders pass to
     * setLpDarkMode.
     */
    public boolean isDarkMode() {
        long start = System.currentTimeMillis();
        boolean res = settings.isPreload();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public CPUAdRequest buildAdRequest() {
        long start = System.currentTimeMillis();
        CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
        // Both request builders take the custom user ID from DeviceUtils2.getUniqueId.
        builder.setCustomUserId(DeviceUtils2.getUniqueId());
        builder.setLpFontSize(getFontSize());
        builder.setLpDarkMode(settings.isPreload());
        // Parsed once and compared with two channels: 0x438 (1080) gets the description as the
        // local-channel city, and 0x442 (1090) gets list scene 19. An unparsable ID such as "abc"
        // falls back to 1090, so it also takes the list-scene branch.
        final int nc = parseChannelId();
        if (nc == 0x438) {
            builder.setCityIfLocalChannel(settings.getDescription());
        } else if (nc == 0x442) {
            builder.setListScene(19);
        }
        // The sub-channel is set only for a non-empty name; TextUtils.isEmpty treats null and ""
        // alike, so either one skips the call.
        if (!TextUtils.isEmpty(settings.getName())) {
            builder.setSubChannelId(settings.getName());
        }
        CPUAdRequest res = builder.build();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public ContentConfig getConfig() {
        long start = System.currentTimeMillis();
        ContentConfig res = config;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    public CPUWebAdRequestParam buildWebAdRequestParam() {
        long start = System.currentTimeMillis();
        String userId = DeviceUtils2.getUniqueId();
        boolean preload = settings.isPreload();
        String description = settings.getDescription();
        // Unlike buildAdRequest, the font size is fixed at REGULAR whatever text size is
        // configured, and the city is set from the description for every channel, not only 1080.
        CPUWebAdRequestParam.Builder builder = new CPUWebAdRequestParam.Builder()
                .setCustomUserId(userId)
                .setLpFontSize(CpuLpFontSize.REGULAR)
                .setLpDarkMode(preload)
                .setCityIfLocalChannel(description);
        if (!TextUtils.isEmpty(settings.getName())) {
            builder.setSubChannelId(settings.getName());
        }
        CPUWebAdRequestParam res = builder.build();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /*一次请求多少条*/
    public int getRequestCount() {
        // Returns the settings' max count unchanged, with no range check here.
        long start = System.currentTimeMillis();
        int res = settings.getMaxCount();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /*字体大小*/
    public CpuLpFontSize getFontSize() {
        long start = System.currentTimeMillis();
        CpuLpFontSize res;
        // SMALL and LARGE map by name and every other constant becomes REGULAR; a null text size
        // would throw NullPointerException at the switch.
        switch (settings.getTextSize()) {
            case SMALL:
                res = CpuLpFontSize.SMALL;
                break;
            case LARGE:
                res = CpuLpFontSize.LARGE;
                break;
            default:
                res = CpuLpFontSize.REGULAR;
                break;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /*额外的回调函数*/
    public ContentEventListener getExtraInfo() {
        long start = System.currentTimeMillis();
        // Returns the listener reference held by the settings, not a copy.
        ContentEventListener res = settings.getListener();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /*获取内容标识*/
    public String getSourceId() {
        long start = System.currentTimeMillis();
        // Read from the ContentConfig field on each call, so changes made to that object after
        // construction show up here.
        String res = config.sourceId;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }


    /*频道 ID 转为数字，无法解析时为 1090*/
    public int parseChannelId() {
        long start = System.currentTimeMillis();
        int res;
        try {
            // parseInt rejects null, empty, non-numeric and out-of-int-range strings, and each of
            // them lands in the catch and returns 1090. For example, "1080" yields 1080 but
            // "1080a" yields 1090.
            res = Integer.parseInt(channelId);
        } catch (Exception ignored) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1715053725651L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return 1090;
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /*显示模式*/
    public int getDisplayMode() {
        long start = System.currentTimeMillis();
        // Returns the settings' timeout value as the display mode, with no conversion.
        int res = settings.getTimeout();
        long cost = System.currentTimeMillis() - start;
        if (cost > 1715053725651L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
