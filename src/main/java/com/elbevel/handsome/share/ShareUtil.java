/*
 * Builds ShareSDK one-key share dialogs from a ShareContent and saves shared images to the device
 * gallery. Both show methods copy the same content fields, use dialog mode with the classic theme,
 * take the site name from app_name and hide QZone. showShareDialog adds a save entry whose
 * listener ends in saveImage, while showPlatformShare can preset one platform from the content.
 */
package com.elbevel.handsome.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.OnekeyShareTheme;
import cn.sharesdk.tencent.qzone.QZone;

import com.elbevel.handsome.R;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * 分享工具
 */
public class ShareUtil {
    /**
     * 分享对话框
     */
    public static void showShareDialog(Context context, ShareContent shareContent, ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareContent.getTitle());
        oks.setTitleUrl(shareContent.getTitleUrl());
        oks.setText(shareContent.getText());
        oks.setImageUrl(shareContent.getImageUrl());
        oks.setUrl(shareContent.getUrl());
        oks.setSite(context.getString(R.string.app_name));
        oks.setSiteUrl("");
        oks.setSilent(false);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();// 设置为dialog模式
        oks.disableSSOWhenAuthorize();
        // The callback receives the complete, error and cancel events for whichever platform is
        // used.
        oks.setCallback(shareCallback);
        // The launcher icon serves as both bitmaps of the custom entry, which is labelled with
        // save_to_device. The listener keeps the context and the content so that the click can
        // rebuild the image file name.
        oks.setCustomerLogo(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher),
                context.getResources().getString(R.string.save_to_device),
                new SaveImageClickListener(context, shareContent));
        oks.addHiddenPlatform(QZone.NAME);// 隐藏qq空间
        oks.show(context);
    }

    // 保存图片
    public static void saveImage(Context context, String imgName, String srcPath) {
        // For srcPath /sdcard/cache and imgName a.jpg the file is /sdcard/cache/a.jpg; insertImage
        // copies it into the media store with the title a.jpg and no description.
        File file = new File(srcPath, imgName);
        try {
            MediaStore.Images.Media.insertImage(context.getContentResolver(),
                    file.getAbsolutePath(), imgName, null);
        } catch (FileNotFoundException e) {
            // A missing file is logged, and the scan broadcast and the toast below are skipped.
            e.printStackTrace();
            return;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getPath())));
        Toast.makeText(context, "图片已保存到相册", Toast.LENGTH_SHORT).show();
    }

    /**
     * 指令分享.
     */
    public static void showPlatformShare(Context activity, ShareContent shareContent, ShareCallback shareCallback) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareContent.getTitle());
        oks.setTitleUrl(shareContent.getTitleUrl());
        oks.setText(shareContent.getText());
        oks.setImageUrl(shareContent.getImageUrl());
        oks.setUrl(shareContent.getUrl());
        oks.setSite(activity.getString(R.string.app_name));
        oks.setSiteUrl("");
        oks.setSilent(false);
        oks.setTheme(OnekeyShareTheme.CLASSIC);
        oks.setDialogMode();// 设置为dialog模式
        oks.disableSSOWhenAuthorize();
        // With no platform set, the user picks one from the dialog.
        if (shareContent.getPlatform() != null) {
            oks.setPlatform(shareContent.getPlatform());
        }
        oks.setCallback(shareCallback);
        TextView TextView = new TextView(activity);
        ViewGroup.LayoutParams llp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        TextView.setLayoutParams(llp);
        TextView.setBackgroundColor(activity.getResources().getColor(R.color.trans));
        oks.addHiddenPlatform(QZone.NAME);
        oks.show(activity);
    }
}
