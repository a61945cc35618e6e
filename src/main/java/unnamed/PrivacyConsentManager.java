package unnamed;

import android.content.Context;

public interface PrivacyConsentManager {
    /**
     * 初始化
     * @param activity 上下文
     */
    void init(Context activity);

    /**
     * 设置同意结果回调
     */
    void setAgreedListener(ResultCallback7<Boolean> listener);
}
