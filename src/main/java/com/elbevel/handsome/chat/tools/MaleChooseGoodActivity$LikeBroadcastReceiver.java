/*
 * Keeps the owning activity's like state in step with broadcasts carrying a goods id in the "gid"
 * extra: each listed item with that id has its islike flag and its place in likedItems flipped,
 * and the heart icon is redrawn when that item is on screen.
 */
package com.elbevel.handsome.chat.tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

public class MaleChooseGoodActivity$LikeBroadcastReceiver extends BroadcastReceiver {

	final MaleChooseGoodActivity activity;

	public MaleChooseGoodActivity$LikeBroadcastReceiver(MaleChooseGoodActivity owner) {
		super();
		activity = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null) {
			String gid = intent.getStringExtra("gid");
			// The loop does not stop at the first match, so duplicate ids in the list are each
			// toggled.
			for (PushGoodsModelItem item : activity.items) {
				if (item.getId().equals(gid)) {
					// 判断是喜欢还是不喜欢，如果原有喜欢的列表中有，那么这次点击将他删除
					if (activity.likedItems.contains(item)) {
						item.setIslike("0");
						activity.likedItems.remove(item);
						if (activity.currentItem.getId().equals(gid)) {
							activity.likeIcon
									.setImageResource(R.drawable.chat_like_icon_nor_selector2);
						}
					} else {// 否则用添加的方式
						item.setIslike("1");
						activity.likedItems.add(item);
						if (activity.currentItem.getId().equals(gid)) {
							activity.likeIcon
									.setImageResource(R.drawable.chat_like_icon_s_selector2);
						}
					}
				}
			}
		}
		// This runs even for a null intent, and the count is the preference store's entry count,
		// not the size of likedItems.
		activity.likeCountText.setText("" + activity.prefs.getAll().size());

	}

}
