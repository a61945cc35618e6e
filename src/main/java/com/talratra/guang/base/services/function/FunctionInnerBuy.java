package com.talratra.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ResultCallback1;
import unnamed.ResultCallback2;

/**
 * In-app purchase service of the host: user id, token check, products, payment and order queries.
 */
public interface FunctionInnerBuy {

    void setUserId(String userId);

    String getUserId();

    /**
     * Success and failure go to separate callbacks. queryPurchaseStatus takes no error callback.
     */
    void verifyToken(String token, ResultCallback2<String> callback, ResultCallback1 error);

    void queryPurchaseStatus(ResultCallback2<PurchaseStatus> callback);

    void queryAllProducts(ResultCallback2<JSONArray> callback, ResultCallback1 error);

    void queryProducts(String productId, ResultCallback2<JSONArray> callback, ResultCallback1 error);

    void startPayment(Activity act, int isAg, PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error);

    void startPaymentOnTop(PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error);

    void queryOrderHistory(ResultCallback2<JSONArray> callback, ResultCallback1 error);

    void verifyPurchase(PayOrder payOrder, ResultCallback2<PayResult> callback, ResultCallback1 error);

    void queryOrderStatus(String orderId, ResultCallback2<OrderStatus> callback, ResultCallback1 errorCallback);

    /** A product to pay for. */
    class PayOrder {
        private String productId;
        private String productName;
        private String extra;
        /**
         * Defaults to 1, so an order that never sets count is for a single unit.
         */
        private int count = 1;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    /** Outcome of a payment: the order it made. */
    class PayResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }
    }

    /** Current purchase: its token and when it expires. */
    class PurchaseStatus {
        private long expireTime;
        private String token;

        public long getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(long expireTime) {
            this.expireTime = expireTime;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /** State of one order, as the server answers it (parsed by fastjson). */
    class OrderStatus {
        private String orderId;
        /**
         * Kept as the server's number. It stays 0 when the answer has no status key.
         */
        private int status;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
