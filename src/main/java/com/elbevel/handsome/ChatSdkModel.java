/*
 * Configures the chat SDK model: turns off the SDK's own friend roster, reports the package name
 * as the process name, enables debug mode, and lets callers release the chat database helper.
 */
package com.elbevel.handsome;

import android.content.Context;

import com.easemob.applib.model.DefaultHXSDKModel;
import com.elbevel.handsome.database.HxDatabaseHelper;

/**
 * HX SDK Model
 */
public class ChatSdkModel extends DefaultHXSDKModel {

	public ChatSdkModel(Context ctx) {
		super(ctx);
	}

	/**
	 * 不使用环信好友体系
	 */
	@Override
	public boolean getUseHXRoster() {
		return false;
	}

	public void clearCache() {
		HxDatabaseHelper.getInstance(context).release();
	}

	@Override
	public String getAppProcessName() {
		String appName = context.getPackageName();
		return appName;
	}

	/**
	 * 开启调试模式
	 */
	@Override
	public boolean isDebugMode() {
		return true;
	}
}
