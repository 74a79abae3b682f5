// Stand-in for the Alipay SDK class PayTask, a billing service: a payment is never made here, so
// pay() answers "user cancelled" (resultStatus 6001), which the app reads as not paid. Only a test
// in this package may set paid, to get a successful answer (resultStatus 9000).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    static boolean paid;

    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        if (paid) {
            return "resultStatus={9000};memo={};result={" + orderInfo + "&success=\"true\"}";
        }
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
