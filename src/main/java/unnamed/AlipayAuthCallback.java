/*
 * Receives the outcome of an Alipay authorization: a result bean, cancellation, or error text.
 */
package unnamed;

import com.syvetor.basis.componentprovider.account.alipay.AlipayAuthBean;

public interface AlipayAuthCallback {
    void onAuthSuccess(AlipayAuthBean result);
    void onCancel();
    void onError(String error);
}
