/*
 * Binds one row per entry of the owning activity's dataList, each showing avatar, nickname, city,
 * a star icon and two info lines. The entry's sex string picks the style. "0" shows up to two tags
 * and female star icons, while any other value hides the tags and uses male star icons. A separate
 * check on "1" then decides the VIP badge, the nickname colour and which fields fill the info
 * lines. Each row view is tagged with its entry.
 */
package com.elbevel.handsome.main.goddess;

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

class GoodFansAdapter extends BaseAdapter {

	GoodFansAdapter(GoodFansActivity aActivity) {
		super();
		activity = aActivity;
	}

	final GoodFansActivity activity;


	@Override
	public int getCount() {
		return activity.dataList.size();
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0L;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		FansMaleModelItem item = (FansMaleModelItem) activity.dataList.get(position);
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.item_goddess_fans, null);
		}
		// The row view carries its entry as its tag, replaced on each bind.
		convertView.setTag(item);
		HeadWebImageView ivHead = (HeadWebImageView) convertView.findViewById(R.id.iv_head);
		LinearLayout llTag = (LinearLayout) convertView.findViewById(R.id.ll_tag);
		TagTextView tvTag1 = (TagTextView) convertView.findViewById(R.id.tv_tag1);
		TagTextView tvTag2 = (TagTextView) convertView.findViewById(R.id.tv_tag2);
		TextView tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
		TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
		TextView tvInfo2 = (TextView) convertView.findViewById(R.id.tv_info2);
		TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city);
		ImageView ivVip = (ImageView) convertView.findViewById(R.id.iv_vip);
		ImageView ivStar = (ImageView) convertView.findViewById(R.id.iv_star);
		
		ivHead.setImageUrlParts(item.getAvatar(), "-w150");
		// getSex must not be null, since equals is called on it directly.
		if(item.getSex().equals("0")){
			//小妹妹
			if(item.getTags().length>0){
				llTag.setVisibility(View.VISIBLE);
				tvTag1.setVisibility(View.VISIBLE);
				tvTag1.setText(item.getTags()[0]);
				if(item.getTags().length>1){
					tvTag2.setVisibility(View.VISIBLE);
					tvTag2.setText(item.getTags()[1]);
				}else{
					tvTag2.setVisibility(View.GONE);
				}
			}else{
				llTag.setVisibility(View.GONE);
				tvTag1.setVisibility(View.GONE);
				tvTag2.setVisibility(View.GONE);
			}
			// A star value of "0" hides the icon. Any other value is looked up as a drawable named
			// icon_female_star_ plus the value, so star "3" resolves icon_female_star_3 in the app
			// package.
			if(item.getStar().equals("0")){
				ivStar.setVisibility(View.GONE);
			}else{
				ivStar.setVisibility(View.VISIBLE);
				ivStar.setImageResource(activity.getResources().getIdentifier("icon_female_star_"+item.getStar(), "drawable", AppConfig.packageName));
			}
		}else{
			//小哥哥
			llTag.setVisibility(View.GONE);
			if(item.getStar().equals("0")){
				ivStar.setVisibility(View.GONE);
			}else{
				ivStar.setVisibility(View.VISIBLE);
				ivStar.setImageResource(activity.getResources().getIdentifier("icon_male_star_"+item.getStar(), "drawable", AppConfig.packageName));
			}
		}
		tvNickname.setText(item.getNickname());
		// This split tests "1", not "0". An entry with sex "0" goes through the tag branch above
		// and the else branch here. A value other than "0" or "1" takes the male star branch above
		// but still reaches this else branch.
		if(item.getSex().equals("1")){
			ivVip.setVisibility(View.GONE);
			if(TextUtils.isEmpty(item.getKindname())){
				// INVISIBLE, not GONE, keeps the empty line's space in the row instead of
				// collapsing it.
				tvInfo.setVisibility(View.INVISIBLE);
			}else{
				tvInfo.setVisibility(View.VISIBLE);
				tvInfo.setText(String.format(activity.getString(R.string.goddess_question_kind),item.getKindname()));
			}
			tvNickname.setTextColor(activity.getResources().getColor(R.color.blue_view_text));
			if(TextUtils.isEmpty(item.getJobname())){
				tvInfo2.setVisibility(View.INVISIBLE);
			}else{
				tvInfo2.setVisibility(View.VISIBLE);
				tvInfo2.setText(String.format(activity.getString(R.string.goddess_question_job),item.getJobname()));
			}
		}else{
			// Only this branch can show the VIP badge; the "1" branch always hides it.
			if(item.isVip()){
				ivVip.setVisibility(View.VISIBLE);
			}else{
				ivVip.setVisibility(View.GONE);
			}
			tvNickname.setTextColor(activity.getResources().getColor(R.color.pink_text));
			if(TextUtils.isEmpty(item.getHobbies())){
				tvInfo.setVisibility(View.INVISIBLE);
			}else{
				tvInfo.setVisibility(View.VISIBLE);
				tvInfo.setText(String.format(activity.getString(R.string.male_hobby_format2),item.getHobbies()));
			}
			if(TextUtils.isEmpty(item.getNsjob())){
				tvInfo2.setVisibility(View.INVISIBLE);
			}else{
				tvInfo2.setVisibility(View.VISIBLE);
				tvInfo2.setText(String.format(activity.getString(R.string.goddess_question_job),item.getNsjob()));
			}
		}
		tvCity.setText(item.getCity());
		return convertView;
	}

}
