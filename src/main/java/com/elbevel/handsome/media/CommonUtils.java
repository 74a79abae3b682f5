/*
 * Static helpers used around chat and media: a text summary for an EMMessage chosen by its type,
 * plus checks for mounted external storage and an available network.
 */
package com.elbevel.handsome.media;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.easemob.util.EMLog;
import com.elbevel.handsome.R;

public class CommonUtils {

    static String getString3(Context context, int resId) {

        return context.getResources().getString(resId);
    }
	
	/**
	 * 获取消息提示内容
	 */
	public static String getMessageSummary(EMMessage message, Context context) {

		String summary = "";
		// Location messages differ by direction: a received one returns location_recv formatted
		// with the sender from getFrom, a sent one the plain location_prefix. Text messages return
		// their own body text, and image, voice, video and file return a fixed resource string.
		// Any other type is logged and yields an empty string.
		switch (message.getType()) {
		case LOCATION: {
			if (message.direct == EMMessage.Direct.RECEIVE) {
			    summary = String.format(getString3(context, R.string.location_recv), message.getFrom());
			    return summary;
			}
			else {
			    summary = getString3(context, R.string.location_prefix);
			}
			break;
		}
		case IMAGE: {
			summary = getString3(context, R.string.picture);
			break;
		}
		case TXT: {
			summary = ((TextMessageBody) message.getBody()).getMessage();
			break;
		}
		case VOICE: {
			summary = getString3(context, R.string.voice_prefix);
			break;
		}
		case VIDEO: {
			summary = getString3(context, R.string.video);
			break;
		}
        case FILE: {
            summary = getString3(context, R.string.file);
            break;
        } 
		default: {
			EMLog.e("CommonUtils", "error, unknow type");
			return "";
		}
		}

		return summary;
	}

    public static boolean isSdcardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

	/**
	 * 判断是否是有网络
	 */
	public static boolean isNetworkAvailable(Context ctx) {

		// A null context and a missing active network both report false rather than throwing.
		if (ctx == null) {
			return false;
		}

		ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);

		NetworkInfo netinfo = cm.getActiveNetworkInfo();
		if (netinfo != null) {
			return netinfo.isAvailable();
		}
		return false;
	}
	
}
