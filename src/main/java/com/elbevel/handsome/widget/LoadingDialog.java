package com.elbevel.handsome.widget;

import android.content.Context;

/**
 * 加载中对话框: the progress dialog the login and guide screens show while a request runs.
 */
public class LoadingDialog extends HDProgressDialog {

	public LoadingDialog(Context context) {
		super(context);
	}
}
