// Stand-in for the Alibaba (Taobao) SDK class TradeResult: the paid and unpaid order ids of a trade.
package com.alibaba.sdk.android.trade.model;

import java.util.ArrayList;
import java.util.List;

public class TradeResult {
    public List<Long> paySuccessOrders = new ArrayList<Long>();
    public List<Long> payFailedOrders = new ArrayList<Long>();
}
