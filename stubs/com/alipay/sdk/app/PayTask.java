/*
 * Stand-in for the Alipay pay SDK (a billing service that can't be had here): it opens no pay page
 * and moves no money. Every payment answers unpaid ("6001", cancelled) unless a test sets answer.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.Collections;
import java.util.Map;

public class PayTask {
    public static String answer = "6001";

    public PayTask(Activity activity) {
    }

    /** Pays the order; the answer's "resultStatus" is "9000" paid, "8000" pending, else not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        return Collections.singletonMap("resultStatus", answer);
    }
}
