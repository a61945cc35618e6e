// Stand-in for the Alipay sign-in (com.alipay.sdk): the served SDK blocks waiting for the Alipay app or its login page; sign-in answers "not signed in" (cancelled).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public static final String RESULT_CANCELLED = "6001";

    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("memo", "");
        result.put("result", "");
        return result;
    }
}
