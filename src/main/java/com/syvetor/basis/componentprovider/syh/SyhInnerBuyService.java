package com.syvetor.basis.componentprovider.syh;

import android.app.Activity;

import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AppHelper;
import unnamed.InnerBuyServiceImpl;
import unnamed.ResultCallback4;

/**
 * {@link ISyhInnerBuyService} over the app's purchase implementation ({@link InnerBuyServiceImpl}): the pay
 * parameters become its pay order, its result and error become the JSON answers.
 */
public class SyhInnerBuyService implements ISyhInnerBuyService {

    private InnerBuyServiceImpl impl;

    /**
     * Synchronized so that two first payments on different threads make only one implementation.
     * It is built on the first payment, not with the service.
     */
    private synchronized InnerBuyServiceImpl impl() {
        if (impl == null) {
            impl = new InnerBuyServiceImpl(AppHelper.getApplication());
        }
        return impl;
    }

    @Override
    public void pay(Activity activity, PayParams params, int payMode, ResultCallback4<JSONObject> success,
                    ResultCallback4<JSONObject> failure) {
        FunctionInnerBuy.PayOrder order = new FunctionInnerBuy.PayOrder();
        order.setProductId(params.getCommodityId());
        order.setProductName(params.getCommodityName());
        order.setExtra(params.getExtra());
        order.setCount(params.getCount());
        impl().startPayment(activity, payMode, order, result -> {
            JSONObject json = new JSONObject();
            try {
                // A null result still answers success, with an empty order id. A string value does
                // not make put throw, so the exception is ignored.
                json.put("orderId", result == null ? "" : result.getOrderId());
            } catch (JSONException ignored) {
            }
            // Either callback may be null, and the answer is then dropped.
            if (success != null) {
                success.onResult(json);
            }
        }, error -> {
            JSONObject json = new JSONObject();
            try {
                // A null error gives code -1 and an empty message.
                json.put("code", error == null ? -1 : error.getCode());
                json.put("message", error == null ? "" : error.getMessage());
            } catch (JSONException ignored) {
            }
            if (failure != null) {
                failure.onResult(json);
            }
        });
    }
}
