/*
 * Builds and shows a ShareSDK one-key share dialog from a ShareModelItem. Title, text, remote
 * image and link come from the item, and the site name comes from the app name. The dialog also
 * gets a custom save-picture button. That button looks for the image in
 * Common.PATH_IMAGE_CACHE_NEW under the MD5 of its remote URL and inserts it into the gallery
 * through saveFile.
 */
package com.elbevel.handsome.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;

import com.elbevel.base.util.StringUtils;
import com.elbevel.handsome.R;
import com.elbevel.handsome.common.Common;

import java.io.File;
import java.io.FileNotFoundException;

public class ShareEvent {

	public static void share(Context context,ShareModelItem data){
		// A null callback means share results are not reported to the caller.
		share(context, data, null);
	}
	
	public static void share(final Context context,final ShareModelItem data, OneKeyShareCallback listener) {
		OnekeyShare oks = new OnekeyShare();
		// title标题
		oks.setTitle(data.getTitle());
		oks.setTitleUrl(data.getTitleUrl());
		// text是分享文本
		oks.setText(data.getText());
		oks.setImageUrl(data.getRemoteImage());
		// The shared link is the item's WxUrl, while titleUrl is set separately from getTitleUrl.
		oks.setUrl(data.getWxUrl());
		// site是分享此内容的网站名称
		oks.setSite(context.getString(R.string.app_name));
		// siteUrl是分享此内容的网站地址
		oks.setSiteUrl("");
		oks.setSilent(false);

		oks.setTheme(OnekeyShareTheme.CLASSIC);

		// 令编辑页面显示为Dialog模式
		oks.setDialogMode();
		// 在自动授权时可以禁用SSO方式
		oks.disableSSOWhenAuthorize();
		oks.setCallback(listener);
		// 添加自定义按钮
		Bitmap enableLogo = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.logo_save_pic);
		// The same drawable serves as both the enabled and the disabled logo.
		Bitmap disableLogo = BitmapFactory.decodeResource(
				context.getResources(), R.drawable.logo_save_pic);
		String label = context.getResources().getString(R.string.save_pic);
		OnClickListener listenerSave = new OnClickListener() {
			public void onClick(View v) {
				// Saving only succeeds if a file named after the MD5 of the remote image URL
				// exists in the cache directory; otherwise saveFile logs the
				// FileNotFoundException.
				saveFile(context,
						StringUtils.md5(data.getRemoteImage()),
						Common.PATH_IMAGE_CACHE_NEW);
			}
		};
		oks.setCustomerLogo(enableLogo, disableLogo, label, listenerSave);
		oks.show(context);
	}

	/**
	 * Inserts the file into MediaStore, then asks the media scanner to index it. A missing file is
	 * only logged, and no broadcast or toast follows.
	 */
	public static void saveFile(Context context, String name, String path) {
		File file = new File(path, name);
		try {
			MediaStore.Images.Media.insertImage(context.getContentResolver(),
					file.getAbsolutePath(), name, null);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return;
		}
		context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
				Uri.parse("file://" + file.getPath())));
		Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
	}
}
