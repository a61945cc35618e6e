/*
 * Contract for starting a login from a filter code, answering through LoginCallback.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.account.other.LoginCallback;

public interface AccountLoginDispatcher {

    void login(String filterCode, Context context, LoginCallback callback);
}
