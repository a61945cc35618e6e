// Stand-in for the Alipay pay (com.alipay.sdk): the served SDK blocks waiting for the Alipay app or its pay page; a pay answers "not paid" (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
