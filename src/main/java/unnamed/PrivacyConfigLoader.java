/*
 * Caches a privacy text chosen from a bundled asset, but only while the privacy policy is not yet
 * accepted and a non-empty category is given. The work runs through TaskRunner: the asset is read
 * as a JSON array of PrivacyConfigBean, and the first entry whose categoryIn equals the argument
 * is formatted with its categoryOut and content. The formatted result is then written to an MMKV
 * store under a decoded key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ResourceUtils;
import com.talratra.guang.pack.bean.PrivacyConfigBean;

import java.util.List;

/**
 * 隐私配置加载器
 */
public class PrivacyConfigLoader {

    /**
     * 缓存隐私配置
     *
     * @param shLogic 要匹配的 categoryIn
     */
    public static void cachePrivacyConfig(String shLogic) {
        long startTime = System.currentTimeMillis();
        // Once privacy has been accepted, the call does nothing beyond the timing check.
        if (!PrivacyPolicyManager.getInstance().isPrivacyAccepted()) {
            long costTime;
            // A null or empty category also skips all work, so shLogic is non-null inside the
            // lambda and equals() cannot throw.
            if (!TextUtils.isEmpty(shLogic)) {
                TaskRunner.execute(() -> {
                    long costTime2;
                    long startTime1 = System.currentTimeMillis();
                    String assets2String = ResourceUtils.readAssets2String(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (assets2String != null) {
                        try {
                            // A malformed asset, or a parse that yields null, ends in the catch
                            // block and nothing is stored.
                            List<PrivacyConfigBean> parsedList = JSON.parseArray(assets2String, PrivacyConfigBean.class);
                            for (PrivacyConfigBean item : parsedList) {
                                // Only the first matching entry is written, and the break stops
                                // later entries with the same categoryIn from overwriting it; if
                                // nothing matches, nothing is written.
                                if (item != null && shLogic.equals(item.categoryIn)) {
                                    String content = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), item.categoryOut, item.content);
                                    MmkvFactory.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{})).encode(StringDecoder.decode(new byte[]{}, new byte[]{}), content);
                                    break;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if ((costTime2 = (System.currentTimeMillis() - startTime1)) > 1715053719137L) {
                        System.out.println(costTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
                costTime = System.currentTimeMillis() - startTime;
                if (costTime > 1715053719137L) {
                    System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1715053719137L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        long costTime3 = System.currentTimeMillis() - startTime;
        if (costTime3 > 1715053719137L) {
            System.out.println(costTime3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
