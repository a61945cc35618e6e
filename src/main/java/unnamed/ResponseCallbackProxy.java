/*
 * Forwards WeChat login callbacks to a replaceable delegate set through setDelegate. Token and
 * response events reach the delegate when one is set and are dropped otherwise. User-info events
 * are never passed on.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;

public class ResponseCallbackProxy implements WxLoginCallback {
    /**
     * Null until setDelegate is called; setting it back to null stops all forwarding.
     */
    private WxLoginCallback delegate;

    @Override
    public void onTokenReceived(Project token) {
        long ts = System.currentTimeMillis();
        if (delegate != null) delegate.onTokenReceived(token);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setDelegate(WxLoginCallback cb) {
        long ts = System.currentTimeMillis();
        // Replacing the delegate affects only callbacks that arrive after this call.
        delegate = cb;
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onUserInfoReceived(UserInfo info) {
        // info is not handed to the delegate, so a delegate never receives user info through this
        // proxy.
        long ts = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        long ts = System.currentTimeMillis();
        // resp is passed on unchanged to the current delegate.
        if (delegate != null) delegate.onResp(resp);
        long elapsed = System.currentTimeMillis() - ts;
        if (elapsed > 1715053718124L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
