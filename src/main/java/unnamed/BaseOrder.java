/*
 * Abstract base holding a fixed order number and a settable callback; the two-argument constructor
 * also logs a warning through Logger2 when its flag is true.
 */
package unnamed;

public abstract class BaseOrder {
    public final String orderNo;

    public Runnable callback = null;

    public final String getOrderNo() {
        return this.orderNo;
    }

    public BaseOrder(String orderNo) {
        this.orderNo = orderNo;
    }

    public BaseOrder(String orderNo, boolean unusedBoolean) {
        this.orderNo = orderNo;
        if (unusedBoolean) {
            Logger2.w(this, "do not handle ORDER any more, %s", orderNo);
        }
    }
}
