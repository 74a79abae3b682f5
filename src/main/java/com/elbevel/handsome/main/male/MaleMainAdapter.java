/*
 * Backs the male home list with the activity's homeList. Each row shows the user's show image,
 * avatar, nickname, star icon, either a signature or a voice block, and a hobbies label. Rows are
 * recycled through convertView, so every field and visibility is rewritten on each bind, and the
 * click listeners are replaced with new ones tied to the current item. A click on the voice block
 * passes the row's item and voice icon back to the activity for playback.
 */
package com.elbevel.handsome.main.male;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.MaleHomeListModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;

class MaleMainAdapter extends BaseAdapter {
	final MaleMainActivity activity;
	MaleMainAdapter(MaleMainActivity a){activity = a;}

		@Override
		public int getCount() {
			// A null list shows as empty instead of throwing, but getItem and getView still assume
			// the list is non-null.
			return activity.homeList == null ? 0 : activity.homeList.size();
		}

		@Override
		public Object getItem(int position) {
			return activity.homeList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Rows are not told apart by id; every position reports 0.
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final MaleHomeListModelItem m = activity.homeList.get(position);
			View v = convertView;
			if (v == null) {
				// The row is inflated with a null parent, so no parent applies the layout params
				// of the row's XML root.
				v = activity.getLayoutInflater().inflate(R.layout.listitem_male_homelist, null);
			}
			v.setTag(m);
			WebImageView userShowImage = (WebImageView)v.findViewById(R.id.userList_show_image);
			HeadWebImageView userImage = (HeadWebImageView)v.findViewById(R.id.userList_user_image);
			LinearLayout userInfoLayout = (LinearLayout)v
					.findViewById(R.id.layout_userList_info);
			LinearLayout userVoiceLayout = (LinearLayout)v
					.findViewById(R.id.layout_userList_voice);
			ImageView voiceImage = (ImageView)v.findViewById(R.id.userList_voice_image);
			TextView userName = (TextView)v.findViewById(R.id.userList_user_name);
			TextView sign = (TextView)v.findViewById(R.id.userList_sign);
			TextView label = (TextView)v.findViewById(R.id.userList_label);
			TextView voiceTime = (TextView)v.findViewById(R.id.userList_VoiceTime);
			ImageView userImageStar = (ImageView) v.findViewById(R.id.userList_user_image_star);

			userShowImage.setImageUrl(m.getImg());
			userImage.setImageUrlParts(m.getmAvatar(), "-w150");
			userName.setText(m.getmNickName());
			
			// The star drawable is looked up by name, so a star value of 3 resolves
			// icon_male_star_3. An unknown name makes getIdentifier return 0.
			userImageStar.setImageResource(activity.getResources().getIdentifier("icon_male_star_" + m.getmStar(), "drawable",
					activity.getPackageName()));

			sign.setText(m.getmInfo());
			// The duration is shown with a trailing double quote, so 12 is shown as 12".
			voiceTime.setText(m.getmTimeSpan() + "\"");

			// A row without a voice url shows the text signature, and a row with one shows the
			// voice block and duration instead. Both branches set all three views, so a recycled
			// row keeps no state from its previous item.
			if (TextUtils.isEmpty(m.getmVoice())) {
				sign.setVisibility(View.VISIBLE);
				userVoiceLayout.setVisibility(View.GONE);
				voiceTime.setVisibility(View.GONE);
			} else {
				sign.setVisibility(View.GONE);
				userVoiceLayout.setVisibility(View.VISIBLE);
				voiceTime.setVisibility(View.VISIBLE);
			}

			// The hobbies text is put into the male_label_title format string.
			label.setText(String.format(activity.getResources().getString(R.string.male_label_title),
					m.getmHobbies()));

			userInfoLayout.setOnClickListener(new MaleItemClickListener(this,m));
			userVoiceLayout.setOnClickListener(new MaleVoiceClickListener(this,m,voiceImage));
			return v;
		}
}
