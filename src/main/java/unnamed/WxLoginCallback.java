/*
 * Receives a WeChat SDK response, a UserInfo and a Project through three separate callbacks.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public interface WxLoginCallback {

    void onResp(BaseResp resp);

    void onUserInfoReceived(UserInfo userInfo);

    void onTokenReceived(Project project);

}
