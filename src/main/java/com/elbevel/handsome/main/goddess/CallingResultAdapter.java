/*
 * Feeds a list with one row per entry in the result activity's modelItems. Each row gets the
 * sender's nickname, time and avatar, then either the wish text or a voice length. Rows read the
 * activity's list by position rather than through getItem. The bound item is stored as the row's
 * tag for the item click listener, and a per-row listener on the voice layout hands the item and
 * its voice image back to the activity to play.
 */
package com.elbevel.handsome.main.goddess;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.tools.CallBoyModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class CallingResultAdapter extends BaseAdapter {
    final CallingResultActivity activity;

    CallingResultAdapter(CallingResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // The count follows modelItems directly, so the list only redraws for new entries once the
        // adapter is told the data changed.
        return this.activity.modelItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {
        CallBoyModelItem modelItem = (CallBoyModelItem) this.activity.modelItems.get(position);
        if (v == null) {
            v = this.activity.getLayoutInflater().inflate(R.layout.ns_calling_result_list_item, null);
            // Params are set only on newly inflated rows, because a recycled view keeps them. The
            // height is 70 times AppConfig.density, truncated to int, so a density of 1.5 gives
            // 105 pixels.
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(-1, -1);
            params.height = (int) (70.0f * AppConfig.density);
            v.setLayoutParams(params);
        }
        // The tag is refreshed on every bind, recycled views included, so
        // CallingResultItemClickListener reads the item now shown at this position.
        v.setTag(modelItem);
        TextView nickName = (TextView) v.findViewById(R.id.ns_calling_item_name);
        TextView timeStr = (TextView) v.findViewById(R.id.ns_calling_item_time);
        TextView word = (TextView) v.findViewById(R.id.ns_calling_item_wish);
        TextView line = (TextView) v.findViewById(R.id.ns_calling_item_success);
        HeadWebImageView avatar = (HeadWebImageView) v.findViewById(R.id.ns_calling_item_avatar);
        TextView timespan = (TextView) v.findViewById(R.id.ns_calling_item_voice_length);
        LinearLayout voiceLayout = (LinearLayout) v.findViewById(R.id.ns_calling_item_voice_layout);
        ImageView voiceImage = (ImageView) v.findViewById(R.id.ns_calling_item_voice);
        nickName.setText(String.format(this.activity.getString(R.string.somepeople_say), new Object[]{modelItem.getNickname()}));
        timeStr.setText(modelItem.getFomat_time());
        avatar.setImageUrlParts(modelItem.getAvatar(), "-w150");
        // No text means a voice message: show its length instead
        if (TextUtils.isEmpty(modelItem.getWord())) {
            word.setVisibility(View.GONE);
            voiceLayout.setVisibility(View.VISIBLE);
            timespan.setText(modelItem.getTimespan() + "\"");
        } else {
            word.setVisibility(View.VISIBLE);
            voiceLayout.setVisibility(View.GONE);
            word.setText(String.format(this.activity.getString(R.string.wish_somesting), new Object[]{modelItem.getWord()}));
        }
        // Visibility is set on every bind, so a recycled row never carries over a hidden state.
        line.setVisibility(View.VISIBLE);
        // A new listener is attached on each bind so a click captures this row's item and voice
        // image, not those of the view's earlier position.
        voiceLayout.setOnClickListener(new CallingResultAvatarClickListener(this, modelItem, voiceImage));
        return v;
    }
}
