/*
 * Checks the title typed into the add-room popup and acts only when it is non-empty and differs
 * from every room title in the fragment's myItems. In that case it sends an add-room request and
 * dismisses the popup; otherwise it shows a toast.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.AddRoomRequestModel;

class AddRoomClickListener implements View.OnClickListener {
    final RoomListFragment outer;
    final EditText text;

    AddRoomClickListener(RoomListFragment gogoFragment, EditText editText) {
        outer = gogoFragment;
        text = editText;
    }

    @Override
    public void onClick(View v) {
        // Trimming makes a title of only spaces count as empty, so it takes the else branch.
        String title = text.getText().toString().trim();
        if (!TextUtils.isEmpty(title)) {
            for (BaseModelItem item : outer.myItems) {
                // The match is exact and case-sensitive, and each item is cast to RoomModelItem,
                // so myItems must hold only rooms.
                if (((RoomModelItem) item).getTitle().equals(title)) {
                    outer.showToast("试衣间名称不能重复哦");
                    return;
                }
            }
            outer.sendRoomRequest(new AddRoomRequestModel(title));
            outer.popupWindow.dismiss();
        } else {
            outer.showToast("名称不能为空哦");
        }
    }
}
