/*
 * Shows toasts. The literal duration 0 is Toast.LENGTH_SHORT and 1 is Toast.LENGTH_LONG.
 */
package com.elbevel.handsome.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtil {

	public static void show(Context context, String info) {
		Toast toast = Toast.makeText(context, info, 0);
		toast.show();
	}

	public static void show(Context context, int info) {
		Toast toast = Toast.makeText(context, info, 0);
		toast.show();
	}

	public static void showLong(Context context, String info) {
		Toast toast = Toast.makeText(context, info, 1);
		toast.show();
	}
}
