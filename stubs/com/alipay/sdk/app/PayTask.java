// Stand-in for the Alipay SDK class PayTask, a billing service: a payment is never made here, so
// pay() answers "user cancelled" (resultStatus 6001), which the app reads as not paid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Blocks like the real call; answers "resultStatus={..};memo={..};result={..}". */
    public String pay(String orderInfo) {
        return "resultStatus={6001};memo={用户取消};result={}";
    }
}
