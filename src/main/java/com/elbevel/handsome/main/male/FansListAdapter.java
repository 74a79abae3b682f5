/*
 * Supplies the fans list rows, one per entry of the fans screen's list. getView inflates or reuses
 * a row, attaches the item as its tag and fills the avatar, tags, star badge, nickname, hobby or
 * kind line, city and job. The screen's sex value chooses which of these show. getItem always
 * returns null, so a row's model is reached through its tag.
 */
package com.elbevel.handsome.main.male;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.TagTextView;

class FansListAdapter extends BaseAdapter {

	final MaleFansActivity fansActivity;

	FansListAdapter(MaleFansActivity fansActivity) {
		this.fansActivity = fansActivity;
	}

	@Override
	public int getCount() {
		// The row count is the fans list size, so an empty list gives no rows.
		return fansActivity.fans.size();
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
	public View getView(final int position, View convertView, ViewGroup parent) {
		FansMaleModelItem item = (FansMaleModelItem) fansActivity.fans.get(position);
		if (convertView == null) {
			// Rows are recycled, so the visibilities below are set in both directions; otherwise a
			// reused row would keep fields shown or hidden for an earlier item.
			convertView = fansActivity.getLayoutInflater().inflate(R.layout.item_fans_list, null);
		}
		convertView.setTag(item);
		HeadWebImageView header = (HeadWebImageView) convertView.findViewById(R.id.img_header);
		LinearLayout tag_layout = (LinearLayout) convertView.findViewById(R.id.tag_layout);
		TagTextView tag1 = (TagTextView) convertView.findViewById(R.id.tv_tag1);
		TagTextView tag2 = (TagTextView) convertView.findViewById(R.id.tv_tag2);
		TextView nickname = (TextView) convertView.findViewById(R.id.tv_nickname);
		TextView hobby = (TextView) convertView.findViewById(R.id.tv_hobby);
		TextView job = (TextView) convertView.findViewById(R.id.tv_job);
		TextView city = (TextView) convertView.findViewById(R.id.tv_city);
		ImageView vip = (ImageView) convertView.findViewById(R.id.img_vip);
		ImageView iv_vip_degree = (ImageView) convertView.findViewById(R.id.iv_vip_degree);
		header.setImageUrlParts(item.getAvatar(), "-w150");
		// When sex is "1", at most the first two tags are shown: a single tag hides tag2, and no
		// tags hides the whole tag layout.
		if (fansActivity.sex.equals("1")) {
			if (item.getTags().length > 0) {
				tag_layout.setVisibility(View.VISIBLE);
				tag1.setVisibility(View.VISIBLE);
				tag1.setText(item.getTags()[0]);
				if (item.getTags().length > 1) {
					tag2.setVisibility(View.VISIBLE);
					tag2.setText(item.getTags()[1]);
				} else {
					tag2.setVisibility(View.GONE);
				}
			} else {
				tag_layout.setVisibility(View.GONE);
				tag1.setVisibility(View.GONE);
				tag2.setVisibility(View.GONE);
			}
			if (item.getStar().equals("0")) {
				iv_vip_degree.setVisibility(View.GONE);
			} else {
				iv_vip_degree.setVisibility(View.VISIBLE);
				// The drawable is found by name: star "2" resolves icon_female_star_2 in the app
				// package, while star "0" hides the badge instead.
				iv_vip_degree.setImageResource(
						fansActivity.getResources().getIdentifier("icon_female_star_" + item.getStar(), "drawable", AppConfig.packageName)
				);
			}
		} else {
			// Any sex other than "1" hides the tags and uses the male star drawables.
			tag_layout.setVisibility(View.GONE);
			if (item.getStar().equals("0")) {
				iv_vip_degree.setVisibility(View.GONE);
			} else {
				iv_vip_degree.setVisibility(View.VISIBLE);
				iv_vip_degree.setImageResource(
						fansActivity.getResources().getIdentifier("icon_male_star_" + item.getStar(), "drawable", AppConfig.packageName)
				);
			}
		}
		nickname.setText(item.getNickname());
		// Sex "0" hides the vip mark, shows the kind name in place of hobbies and uses the code
		// colour for the nickname. Any other value shows vip from the item flag and shows the
		// hobbies line.
		if (fansActivity.sex.equals("0")) {
			vip.setVisibility(View.GONE);
			if (TextUtils.isEmpty(item.getKindname())) {
				// INVISIBLE keeps the field's space in the row, unlike GONE.
				hobby.setVisibility(View.INVISIBLE);
			} else {
				hobby.setVisibility(View.VISIBLE);
				hobby.setText(String.format(fansActivity.getString(R.string.txt_kindname), item.getKindname()));
			}
			nickname.setTextColor(fansActivity.getResources().getColor(R.color.register_code_day));
		} else {
			if (item.isVip()) {
				vip.setVisibility(View.VISIBLE);
			} else {
				vip.setVisibility(View.GONE);
			}
			nickname.setTextColor(fansActivity.getResources().getColor(R.color.register_text_day));
			if (TextUtils.isEmpty(item.getHobbies())) {
				hobby.setVisibility(View.INVISIBLE);
			} else {
				hobby.setVisibility(View.VISIBLE);
				hobby.setText(String.format(fansActivity.getString(R.string.txt_hobbies), item.getHobbies()));
			}
		}
		city.setText(item.getCity());
		// Job follows the same rule for every sex: empty hides it, and otherwise it is formatted
		// into txt_job.
		if (TextUtils.isEmpty(item.getNsjob())) {
			job.setVisibility(View.INVISIBLE);
		} else {
			job.setVisibility(View.VISIBLE);
			job.setText(String.format(fansActivity.getString(R.string.txt_job), item.getNsjob()));
		}
		return convertView;
	}

}
