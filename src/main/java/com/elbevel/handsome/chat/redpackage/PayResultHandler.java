/*
 * Turns messages posted to the pay activity into outcomes. For what 1, the status of the raw
 * payment result string decides between returning RESULT_OK to the caller and showing a pending or
 * failure toast. For what 2, the object is only shown in a toast.
 */
package com.elbevel.handsome.chat.redpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.elbevel.handsome.model.pay.PayResult;

class PayResultHandler extends Handler {
	final PayRedPackageActivity activity;

	PayResultHandler(PayRedPackageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case 1: { // 支付宝支付结果
			PayResult payResult = new PayResult((String) msg.obj);

			payResult.getResult();

			String resultStatus = payResult.getResultStatus();

			// resultStatus 为“9000”则代表支付成功
			if (TextUtils.equals(resultStatus, "9000")) {
				// The caller receives order_id and msg extras, which SendRedPackageDialog passes
				// on unchanged to its own caller.
				activity.setResult(Activity.RESULT_OK, new Intent().putExtra("order_id", activity.orderInfo.getOrder_id()).putExtra("msg", activity.payInfo.getMsg()));
				activity.finish();

			} else {

				// “8000”代表支付结果还在等待确认
				if (TextUtils.equals(resultStatus, "8000")) {
					activity.showToast("支付结果确认中");

				} else {
					// 其他值判断为支付失败
					activity.showToast("支付失败");

				}
			}
			break;
		}
		case 2: {
			Toast.makeText(activity, "检查结果为：" + msg.obj, Toast.LENGTH_SHORT)
					.show();
			break;
		}
		default:
			break;
		}
	}
}
