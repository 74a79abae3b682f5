/*
 * onCreate rebuilds the price and message from the extras and sends PkgOrderRequestModel, and
 * onMessage handles its replies. Code 2 stores the order and starts PayRunnable on a new thread
 * with the order string. Codes 3 and 4 hide the loading view and close the screen. payHandler is
 * the PayResultHandler bound to this activity.
 */
package com.elbevel.handsome.chat.redpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.pay.PayTypeModelItem;
import com.elbevel.handsome.model.pay.PkgOrderModelItem;
import com.elbevel.handsome.model.pay.request.PkgOrderRequestModel;

/**
 * Pays a red packet: creates the order on the server, hands its order string to Alipay
 * (PayRunnable) and, once Alipay answers "9000", returns order_id and msg (PayResultHandler).
 */
public class PayRedPackageActivity extends HsBaseActivity {
    PkgOrderModelItem orderInfo;
    PayTypeModelItem payInfo;
    final Handler payHandler = new PayResultHandler(this);

    /**
     * Only price and msg of payInfo travel in the intent. Any other field of the item is not
     * passed on.
     */
    public static void startForResult(Activity activity, String targetId, PayTypeModelItem payInfo, int requestCode) {
        Intent intent = new Intent(activity, PayRedPackageActivity.class);
        intent.putExtra("nsid", targetId);
        intent.putExtra("price", payInfo.getPrice());
        intent.putExtra("msg", payInfo.getMsg());
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_pay_red_package);
        showLoading();
        // Rebuilt from the two extras because the PayTypeModelItem itself is not put into the
        // intent.
        payInfo = new PayTypeModelItem();
        payInfo.setPrice(getIntent().getStringExtra("price"));
        payInfo.setMsg(getIntent().getStringExtra("msg"));
        RequestExecutor.execute(new PkgOrderRequestModel(getIntent().getStringExtra("nsid"), payInfo.getPrice(), payInfo.getMsg()), 1, handler);
    }

    @Override
    protected void onMessage(int code, Request request) {
        super.onMessage(code, request);
        RequestModel model = request.getParser();
        if (model instanceof PkgOrderRequestModel) {
            switch (code) {
                case 2:
                    hideLoading();
                    orderInfo = ((PkgOrderRequestModel) model).getItem();
                    // With a null order the screen stays open with loading hidden and no payment
                    // started.
                    if (orderInfo != null) new Thread(new PayRunnable(this, orderInfo.getOrder_info())).start();
                    break;
                case 3:
                case 4:
                    hideLoading();
                    // No result is set here before finishing.
                    finish();
                    break;
            }
        }
    }
}
