// Stand-in for the Alibaba (Taobao) SDK class TaokeParams: the affiliate (Taoke) id of a trade.
package com.alibaba.sdk.android.trade.model;

public class TaokeParams {
    public String pid;
}
