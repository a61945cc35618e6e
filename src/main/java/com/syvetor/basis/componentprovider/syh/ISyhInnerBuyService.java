package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import androidx.annotation.IntDef;

import org.json.JSONObject;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import unnamed.ResultCallback4;

/**
 * In-app purchase of the app's member goods: pays one commodity with the chosen pay mode.
 */
public interface ISyhInnerBuyService {

    /**
     * These numbers go straight to the purchase implementation, so they must match its pay modes.
     */
    int PAY_MODE_DEFAULT = 0;
    int PAY_MODE_ALIPAY = 1;
    int PAY_MODE_WECHAT = 2;

    /**
     * Source retention: lint checks pay mode arguments at call sites, and nothing of it is kept at
     * runtime.
     */
    @IntDef({PAY_MODE_DEFAULT, PAY_MODE_ALIPAY, PAY_MODE_WECHAT})
    @Retention(RetentionPolicy.SOURCE)
    @interface PayMode {
    }

    /** What to pay: the commodity and how many. */
    class PayParams {
        private String commodityId;
        private String commodityName;
        /**
         * One unless set. setCount checks nothing, so zero or a negative count goes into the pay
         * order as it is.
         */
        private int count = 1;
        private String extra;

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityName() {
            return commodityName;
        }

        public void setCommodityName(String commodityName) {
            this.commodityName = commodityName;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** Pays; success gets the order ({"orderId": ...}), failure the error ({"code": ..., "message": ...}). */
    void pay(Activity activity, PayParams params, @PayMode int payMode, ResultCallback4<JSONObject> success,
             ResultCallback4<JSONObject> failure);
}
