/*
 * Dialog button handler that opens a chat with the current check-ask item's user, passing a
 * shortened hash of the uid, and then finishes the collection activity without an animation.
 */
package com.elbevel.handsome.main.male;

import android.content.DialogInterface;

import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.chat.ChatActivity;

class MaleCollectionChatListener implements DialogInterface.OnClickListener {

    final MaleCollectionActivity activity;

    MaleCollectionChatListener(MaleCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String hash_uid = new HashUtil().hash(activity.checkAskItem.getUid());
        hash_uid = hash_uid.toLowerCase();
        // Keeps characters 8 up to 24, or up to the end of a shorter hash. A 32-character hash
        // yields the 16 characters at indexes 8 to 23.
        hash_uid = hash_uid.substring(8, hash_uid.length() <= 24 ? hash_uid.length() : 24);
        ChatActivity.startChatWithGids(activity, hash_uid, activity.checkAskItem.getUid(), activity.checkAskItem.getNickname(), activity.checkAskItem.getAvatar(), activity.getLikedIds(), 6);
        activity.finishWithoutAnimation();
    }

}
