/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app, alipaysdk-android). The real one
 * can't complete a payment here: it needs the Alipay app or Alipay's servers (under Robolectric
 * it answers "5000" or, trying mobilegw.alipay.com, "4000"). This one answers each order string
 * as an Alipay user who cancels: resultStatus "6001", unless a test has set [alipayUser].
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    /** The user in Alipay: gets the order string and gives payV2's result map. Cancels. */
    public static volatile Function<String, Map<String, String>> alipayUser = orderInfo -> {
        Map<String, String> result = new LinkedHashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    };

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Blocks until the user has answered, as the real call does; not on the main thread. */
    public synchronized Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        return alipayUser.apply(orderInfo);
    }
}
