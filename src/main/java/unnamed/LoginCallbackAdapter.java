/*
 * Implements every LoginCallback method as a no-op, so subclasses override only the events they
 * need.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

/**
 * 登录回调适配器
 *
 *
 */
public class LoginCallbackAdapter implements LoginCallback {

    @Override
    public void onError() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onLogin(LOGIN_STYLE style) {

    }
}
