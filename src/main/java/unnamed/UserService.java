/*
 * Implements UserManager by forwarding each call to one UserAccountManager, which setApplication
 * creates from the given Application. setApplication must therefore run first. Any other method
 * called before it dereferences a null accountManager and throws NullPointerException. Success and
 * error callbacks are adapted to the manager's own callback types through method references. Each
 * call also times the forwarding step and prints the elapsed time only above a fixed threshold.
 */
package unnamed;

import android.app.Application;

import com.talratra.guang.base.beans.UserInfo;

import org.json.JSONObject;

public class UserService extends ApplicationHolder implements UserManager {

    /**
     * Set only in setApplication; a second call replaces it with a fresh manager.
     */
    private UserAccountManager accountManager;

    /**
     * The method references evaluate callbacks and error at once, so a null argument throws
     * NullPointerException here, before requestUser runs.
     */
    @Override
    public void fetchUserInfo(Callbacks3.SuccessCallback<UserInfo> callbacks, Callbacks3.ErrorCallback error) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.requestUser(callbacks::onSuccess, error::onError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands the callback to runWhenUserReady and stores nothing on this service.
     */
    @Override
    public void setConfig(UserInfoCallback callback) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.runWhenUserReady(callback);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The login time is the manager's ctime value.
     */
    @Override
    public long getLoginTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long ctime = accountManager.getCtime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ctime;
    }

    /**
     * Sends str through requestWithSession; as in fetchUserInfo, a null callback fails at its
     * method reference.
     */
    @Override
    public void postJson(String str, Callbacks3.SuccessCallback<JSONObject> callbacks, Callbacks3.ErrorCallback error) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.requestWithSession(str, callbacks::onSuccess, error::onError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Forwards only to retryPendingRefresh; nothing else on this service changes.
     */
    @Override
    public void logout() {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.retryPendingRefresh();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Login state is whatever isWeixinBound reports.
     */
    @Override
    public boolean isLogin() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isWeixinBound = accountManager.isWeixinBound();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isWeixinBound;
    }

    /**
     * Logs in through loginWithRequest with the given Project and delivers a UserInfo on success.
     */
    @Override
    public void sendRequest(Project project, Callbacks3.SuccessCallback<UserInfo> callbacks, Callbacks3.ErrorCallback error) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.loginWithRequest(project, callbacks::onSuccess, error::onError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long currentTimeMillis = System.currentTimeMillis();
        UserInfo info = accountManager.getUserInfo();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return info;
    }

    /**
     * Has the same shape as postJson, but is forwarded to requestWithUser.
     */
    @Override
    public void getJson(String str, Callbacks3.SuccessCallback<JSONObject> callbacks, Callbacks3.ErrorCallback error) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.requestWithUser(str, callbacks::onSuccess, error::onError);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * VIP state is whatever isAliBound reports.
     */
    @Override
    public boolean isVip() {
        long currentTimeMillis = System.currentTimeMillis();
        boolean isAliBound = accountManager.isAliBound();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return isAliBound;
    }

    /**
     * Forwards j to setServerTime, not to the ctime value that getLoginTime returns.
     */
    @Override
    public void setLoginTime(long j) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.setServerTime(j);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * super.setApplication runs before the manager is built, so ApplicationHolder holds the
     * application before any account work starts.
     */
    @Override
    public void setApplication(Application application) {
        long currentTimeMillis = System.currentTimeMillis();
        super.setApplication(application);
        accountManager = new UserAccountManager(application);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Passes the token to bindAliAccount.
     */
    @Override
    public void setToken(String token) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.bindAliAccount(token);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The expiry time is the manager's getServerTime value.
     */
    @Override
    public long getVipExpireTime() {
        long currentTimeMillis = System.currentTimeMillis();
        long serverTime = accountManager.getServerTime();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return serverTime;
    }

    /**
     * The four strings go to bindWeixinAccount in the same order.
     */
    @Override
    public void updateAccount(String str, String str2, String str3, String str4) {
        long currentTimeMillis = System.currentTimeMillis();
        accountManager.bindWeixinAccount(str, str2, str3, str4);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1715053719088L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
