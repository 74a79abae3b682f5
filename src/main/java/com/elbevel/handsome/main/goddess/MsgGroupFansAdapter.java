/*
 * Binds one row per entry of the owning activity's dataList into the fans row layout, always in
 * one style whatever the sex. The tag row and VIP badge are hidden, star icons are male ones, the
 * nickname is blue, and the info lines show kind name and job. It adds liked and bought goods
 * counts. Each is hidden at zero and otherwise shown with the text after its first three
 * characters, up to but not including the last one, coloured pink.
 */
package com.elbevel.handsome.main.goddess;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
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

class MsgGroupFansAdapter extends BaseAdapter {

	MsgGroupFansAdapter(MsgGroupActivityNew aActivity) {
		super();
		activity = aActivity;
	}

	final MsgGroupActivityNew activity;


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
		TextView tvNickname = (TextView) convertView.findViewById(R.id.tv_nickname);
		TextView tvInfo = (TextView) convertView.findViewById(R.id.tv_info);
		TextView tvInfo2 = (TextView) convertView.findViewById(R.id.tv_info2);
		TextView tvCity = (TextView) convertView.findViewById(R.id.tv_city);
		ImageView ivVip = (ImageView) convertView.findViewById(R.id.iv_vip);
		ImageView ivStar = (ImageView) convertView.findViewById(R.id.iv_star);
		TextView tvLike = (TextView) convertView.findViewById(R.id.tv_like);
		TextView tvBuy = (TextView) convertView.findViewById(R.id.tv_buy);
		
		ivHead.setImageUrlParts(item.getAvatar(), "-w150");
			//小哥哥
			llTag.setVisibility(View.GONE);
			// A star of "0" hides the icon. Otherwise the drawable named icon_male_star_ plus the
			// value is looked up, so star "2" resolves icon_male_star_2.
			if(item.getStar().equals("0")){
				ivStar.setVisibility(View.GONE);
			}else{
				ivStar.setVisibility(View.VISIBLE);
				ivStar.setImageResource(activity.getResources().getIdentifier("icon_male_star_"+item.getStar(), "drawable", AppConfig.packageName));
			}
		tvNickname.setText(item.getNickname());

			ivVip.setVisibility(View.GONE);
			// INVISIBLE keeps the empty line's space in the row instead of collapsing it.
			if(TextUtils.isEmpty(item.getKindname())){
				tvInfo.setVisibility(View.INVISIBLE);
			}else{
				tvInfo.setVisibility(View.VISIBLE);
				tvInfo.setText(String.format(activity.getString(R.string.goddess_question_kind),item.getKindname()));
			}
			tvNickname.setTextColor(activity.getResources().getColor(R.color.blue_view_text));
		tvCity.setText(item.getCity());
		
		if(TextUtils.isEmpty(item.getNsjob())){
			tvInfo2.setVisibility(View.INVISIBLE);
		}else{
			tvInfo2.setVisibility(View.VISIBLE);
			tvInfo2.setText(String.format(activity.getString(R.string.goddess_question_job),item.getNsjob()));
		}
		
		// The count string must parse as a decimal integer; a null or non-numeric value makes
		// parseInt throw.
		if(Integer.parseInt(item.getGoods_like_num())==0){
			tvLike.setVisibility(View.GONE);
		}else{
			tvLike.setVisibility(View.VISIBLE);
			String likeNum = activity.getString(R.string.goods_num2,item.getGoods_like_num());
			SpannableStringBuilder likeBuilder = new SpannableStringBuilder(likeNum);
			// Colours indices 3 up to length - 1, leaving the last character plain, so an
			// 8-character text colours indices 3 to 6. The text must be at least 4 characters long
			// or setSpan throws.
			likeBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pink_text)), 3, likeNum.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tvLike.setText(likeBuilder);
		}
		// The same rule applies to the bought count, formatted with goods_num3 instead of
		// goods_num2.
		if(Integer.parseInt(item.getGoods_buy_num())==0){
			tvBuy.setVisibility(View.GONE);
		}else{
			tvBuy.setVisibility(View.VISIBLE);
			String buyNum = activity.getString(R.string.goods_num3,item.getGoods_buy_num());
			SpannableStringBuilder buyBuilder = new SpannableStringBuilder(buyNum);
			buyBuilder.setSpan(new ForegroundColorSpan(activity.getResources().getColor(R.color.pink_text)), 3, buyNum.length()-1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tvBuy.setText(buyBuilder);
		}
		return convertView;
	}

}
