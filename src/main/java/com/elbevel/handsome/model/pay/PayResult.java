/*
 * Splits Alipay's answer on ';' and each part at its first '=', then strips one pair of
 * surrounding braces. For example, "resultStatus={9000};memo={};result={ok}" gives "9000", "" and
 * "ok". A field stays null when its key is absent or the input is empty.
 */
package com.elbevel.handsome.model.pay;

import android.text.TextUtils;

/**
 * The answer string of an Alipay payment, "resultStatus={9000};memo={..};result={..}", split into
 * its parts.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) return;
        for (String part : rawResult.split(";")) {
            int eq = part.indexOf('=');
            // A part with no '=' carries no key and is skipped.
            if (eq < 0) continue;
            String key = part.substring(0, eq);
            String value = part.substring(eq + 1);
            if (value.startsWith("{") && value.endsWith("}")) value = value.substring(1, value.length() - 1);
            if (key.equals("resultStatus")) resultStatus = value;
            else if (key.equals("result")) result = value;
            else if (key.equals("memo")) memo = value;
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
