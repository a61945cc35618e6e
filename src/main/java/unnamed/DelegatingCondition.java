/*
 * Wraps another status object and forwards readiness and request checks to it, but never reports
 * itself as valid; a null argument is stored as is, so forwarded calls would throw
 * NullPointerException.
 */
package unnamed;

/**内部持有一个对象，isReady 和 checkRequest 的检查都交给它执行；isValid 固定返回 false
 */
public class DelegatingCondition extends BaseAdStatus {

    //代理类
    private BaseAdStatus inner;

    public DelegatingCondition(BaseAdStatus ad) {
        this.inner = ad;
    }

    @Override
    public boolean isValid() {
        return false;
    }

    //调用的代理类的方法
    @Override
    public boolean isReady() {
        return inner.isReady();
    }


    //代理类的方法
    @Override
    public boolean checkRequest(AdConfig11 ctx) {
        return inner.checkRequest(ctx);
    }
}
