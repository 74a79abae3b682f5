// Stand-in for the Alibaba (Taobao) SDK class ResultCode: the codes of failed SDK calls.
package com.alibaba.sdk.android;

public class ResultCode {
    public static final ResultCode USER_CANCEL = new ResultCode(10005, "user cancelled");
    public static final ResultCode QUERY_ORDER_RESULT_EXCEPTION = new ResultCode(10010, "query order result failed");

    public final int code;
    public final String message;

    ResultCode(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
