/*
 * Feeds a home list of three row kinds into a ListView. getItemViewType maps item types 1, 2 and 3
 * to view types 0, 1 and 2. getView inflates the matching layout on first use, caches its child
 * views in a HomeListHolder stored as the view tag, and then calls bindSelectItem, bindClassItem
 * or bindNineItem to fill it. Listeners created while binding receive the adapter itself, and
 * class rows record the last bound holder and item in shared fields. The constructor also starts a
 * background thread running a CountdownTicker, and scheduleTick queues at most one pending refresh
 * message on tickHandler.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.HomeListModelItem;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.model.SelectModelItem;
import com.elbevel.handsome.widget.AutoLinearLayout;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.HsGridViewForScrollView;
import com.elbevel.handsome.widget.TagTextView;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductListAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private Context context;

	/**
	 * Backing rows, filled through addAll and emptied through clear; each element is cast to
	 * HomeListModelItem when a row is requested.
	 */
	private ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();

	/**
	 * Picks the layout from the item type; any type outside 1 to 3 leaves the result null.
	 */
	private View inflateItemView(HomeListModelItem item) {
		View v = null;
		switch (item.getType()) {
			case 1:
				v = inflater.inflate(R.layout.product_list_select_item, null);
				break;
			case 2:
				v = inflater.inflate(R.layout.product_list_class_item, null);
				break;
			case 3:
				v = inflater.inflate(R.layout.product_list_nine_item, null);
				break;
		}
		return v;
	}

	//九宫格栏目数据绑定
	private void bindNineItem(HomeListModelItem item, HomeListHolder holder, int position) {
		// The cast relies on type-3 rows carrying a HomeNineModelItem.
		final HomeNineModelItem modelItem = (HomeNineModelItem) item.getItem();
		// A null avatar view means the holder lacks the nine-row views, and then nothing is bound.
		if (holder.avatarView != null) {
			if (!TextUtils.isEmpty(modelItem.getAvatar())) {
				Picasso.with(activity).load(modelItem.getAvatar())
						.placeholder(R.drawable.circle_male)
						.into(holder.avatarView);
			} else {
				// Cancelling the pending load keeps a recycled row from later receiving the image
				// requested for a previous row, and the placeholder is set in its place.
				Picasso.with(activity).cancelRequest(holder.avatarView);
				holder.avatarView.setImageResource(R.drawable.circle_male);
			}
			if (!TextUtils.isEmpty(modelItem.getType_img())) {
				Picasso.with(activity).load(modelItem.getType_img())
						.into(holder.coverView);
			} else {
				Picasso.with(activity).cancelRequest(holder.coverView);
				holder.coverView.setImageDrawable(null);
			}

			holder.titleView.setText(modelItem.getInfo());
			holder.nicknameView.setText(modelItem.getNickname());
			holder.infoView.setText(modelItem.getTitle());
			String txtPopularUser = String.format(activity.getString(R.string.nine_popular_user), modelItem.getNum());
			Spannable sp = new SpannableString(txtPopularUser);
			// The count is coloured from offset 2 for its own length, so the format string has to
			// put the number right after its first two characters; for a count of "15" the span
			// covers characters 2 to 4.
			sp.setSpan(new ForegroundColorSpan(Color.parseColor("#cb004c")), 2, modelItem.getNum().length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			holder.moreView.setText(sp);

			// A fresh member adapter is created on every bind, so a recycled grid shows this row's
			// members rather than the previous row's.
			holder.userGrid.setAdapter(new HeadAvatarAdapter2(this, modelItem.getContains()));
			holder.userGrid.setOnItemClickListener(new HomeNineUserItemClickListener(this));

			holder.hintView.setText(String.format(activity.getString(R.string.txt_bag_price_hint), modelItem.getBag_num()));
			// With members, the grid and count line show and the hint hides; with none, the hint
			// shows only when the current user's sex is "0" and the bag number is not "0".
			if (modelItem.getContains().size() > 0) {
				holder.userGrid.setVisibility(View.VISIBLE);
				holder.moreView.setVisibility(View.VISIBLE);
				holder.hintView.setVisibility(View.GONE);
			} else {
				holder.moreView.setVisibility(View.GONE);
				holder.userGrid.setVisibility(View.GONE);

				if ((AppConfig.currentUser.getSex().equals("0"))) {
					if(modelItem.getBag_num().equals("0")) {
						holder.hintView.setVisibility(View.GONE);
					} else {
						holder.hintView.setVisibility(View.VISIBLE);
					}
				} else {
					holder.hintView.setVisibility(View.GONE);
				}
			}
			// Only when the current user's sex is "0" and the point value is not "0" does the
			// button read share-to-earn with a "+points" label; in every other case the label is
			// emptied so recycled rows lose stale text.
			if ((AppConfig.currentUser.getSex().equals("0"))) {
				if(!modelItem.getPoint().equals("0")) {
					holder.labelView.setText("+" + modelItem.getPoint());
					holder.priceView.setText("分享赚分");
				} else {
					holder.priceView.setText("分享");
					holder.labelView.setText("");
				}
			} else {
				holder.priceView.setText("分享");
				holder.labelView.setText("");
			}

			holder.nineGrid.setAdapter(new NineImageAdapter(this, modelItem.getNineList()));

			// Reset before adding so recycled rows do not pile up earlier tags; the width is the
			// screen width minus 80 density-scaled pixels, e.g. 1080 - 80 × 3 = 840 on a 3.0
			// density screen.
			holder.tagsLayout.reset();
			holder.tagsLayout.setWidth((int) (AppConfig.screenWidth - 80 * AppConfig.density));

			// Each tag becomes a red 9sp TextView, 11 dp high, with a 20 px right margin and 5 dp
			// of right padding.
			for (final String tag : modelItem.getTags()) {
				TagTextView tv = new TagTextView(activity);
				tv.setText(tag);
				tv.setTextColor(activity.getResources().getColor(R.color.red_mark));
				tv.setTextSize(9);
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						(int) (11 * AppConfig.density));
				params.setMargins(0, 0, 20, 0);
				tv.setLayoutParams(params);
				tv.setPadding(0, 0, (int) (5 * AppConfig.density), 0);
				holder.tagsLayout.addChildView(tv);
			}

			//仅对当前用户本人显示
			if (AppConfig.currentUser.getUid().equals(modelItem.getUid())) {
				holder.iconView.setVisibility(View.VISIBLE);
			} else {
				holder.iconView.setVisibility(View.GONE);
				}
			holder.container.setOnClickListener(new HomeNineUserClickListener(this, modelItem));
			holder.nineGrid.setOnItemClickListener(new HomeNineGridItemClickListener(this,modelItem));

			//分享赚分点击事件
			holder.countdownLayout.setOnClickListener(new FeedShareClickListener(this,position,modelItem));
			holder.iconView.setOnClickListener(new PublishNineClickListener(this,modelItem));
		}

	}

	//若没有待处理的消息，则发送一次刷新消息
	public void scheduleTick() {
		// Checking for a queued what-0 message first collapses repeated calls made before the
		// handler runs into a single refresh.
		if (tickHandler.hasMessages(0) == false) {
			Message message = tickHandler.obtainMessage(0);
			tickHandler.sendMessage(message);
		}
	}

	/**
	 * Runnable run by loadThread, which the constructor starts, and handed this adapter.
	 */
	CountdownTicker loader = new CountdownTicker(this);
	long lastUpdate = 0;
	public boolean loaded = false;
	private Thread loadThread;

	/**
	 * scheduleTick posts its what-0 messages here; uiHandler is a separate handler that also holds
	 * this adapter.
	 */
	Handler tickHandler = new RefreshHandler(this);

	Handler uiHandler = new CountdownHandler(this);


	//将剩余秒数转换为分／秒的各位数字
	public int[] splitToDigits(int elapse) {
		int minutes1;
		int minutes2;
		int seconds1;
		int seconds2;

		// Above one hour only the part below the hour is split, so hours are dropped: 3725 s
		// leaves 125, which gives 2 min 5 s and the digits {0, 2, 0, 5}.
		int remainder = elapse % 3600;//不足一小时的秒数

		if (elapse > 3600) {
				if (remainder == 0) {
					seconds2 = 0;
					seconds1 = 0;
					minutes2 = 0;
					minutes1 = 0;
				} else if (remainder < 60) {
					seconds1 = remainder / 10;
					seconds2 = remainder % 10;
					minutes2 = 0;
					minutes1 = 0;
				} else {
					int minutesPure = remainder / 60;
					minutes1 = minutesPure / 10;
					minutes2 = minutesPure % 10;
					if (remainder % 60 != 0) {
						int secondsPure = remainder % 60;
						seconds1 = secondsPure / 10;
						seconds2 = secondsPure % 10;
					} else {//无剩余秒数
						seconds2 = 0;
						seconds1 = 0;
					}
				}
		} else {
				// Up to and including one hour the whole value is split: 754 s gives 12 min 34 s,
				// i.e. {1, 2, 3, 4}, and exactly 3600 gives 60 minutes, i.e. {6, 0, 0, 0}.
				int minutesPure = elapse / 60;
				minutes1 = minutesPure / 10;
				minutes2 = minutesPure % 10;
				if (elapse % 60 != 0) {
					int secondsPure = elapse % 60;
					seconds1 = secondsPure / 10;
					seconds2 = secondsPure % 10;
				} else {//无剩余秒数
					seconds2 = 0;
					seconds1 = 0;
				}
			}

		// Order is tens of minutes, units of minutes, tens of seconds, units of seconds.
		return new int[]{minutes1, minutes2, seconds1, seconds2};
	}

	public int selectedPosition;
	/**
	 * Shared state written by bindClassItem: the holder and item of the class row bound most
	 * recently, overwritten on every bind.
	 */
	HomeListHolder currentHolder;
	public HomeListModelItem.HomeClassModelItem currentItem;

	/**
	 * Stores this row as the current class row before filling it; the click listener receives the
	 * adapter rather than the item.
	 */
	private void bindClassItem(HomeListModelItem item, HomeListHolder holder, View v) {
		HomeListModelItem.HomeClassModelItem i = (HomeListModelItem.HomeClassModelItem) item.getItem();
		currentHolder = holder;
		currentItem = i;
		if (holder.shareAvatarView != null) {
			if (!TextUtils.isEmpty(i.getAvatar())) {
				Picasso.with(activity).load(i.getAvatar())
						.placeholder(R.drawable.circle_male)
						.into(holder.shareAvatarView);
			} else {
				Picasso.with(activity).cancelRequest(holder.shareAvatarView);
				holder.shareAvatarView.setImageResource(R.drawable.circle_male);
			}
				holder.stateView.setText(i.getTitle());

		      //点击事件
			v.setOnClickListener(new HomeClassClickListener(this));
		}
	}

	//精选栏目数据绑定
	private void bindSelectItem(HomeListModelItem item, HomeListHolder holder, View v) {
		SelectModelItem i = (SelectModelItem) item.getItem();
		if (holder.bannerView != null) {
			if (!TextUtils.isEmpty(i.getPhoto())) {
				Picasso.with(activity).load(i.getPhoto()).into(holder.bannerView);
			}

			holder.footerView.setText(i.getTitle());
			v.setOnClickListener(new SelectionClickListener(this,i));
		}
	}

	/**
	 * Returns null for any position at or past the end, which getItemViewType turns into view type
	 * -1.
	 */
	public BaseModelItem getItemAt(int position) {
		if (items != null && position < items.size()) {
			return items.get(position);
		}

		return null;
	}

	Activity activity;

	/**
	 * The context is cast to Activity because Picasso and string lookups go through the activity
	 * field, so a non-Activity context throws ClassCastException here. The ticker thread starts at
	 * once, before any items exist.
	 */
	public ProductListAdapter(Context context) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);

		activity = (Activity) this.context;

		loadThread = new Thread(loader);
		loadThread.start();
	}

	/**
	 * Neither clear nor addAll notifies observers, so the caller has to call notifyDataSetChanged
	 * afterwards for the list to redraw.
	 */
	public void clear() {
		items.clear();
	}

	public void addAll(ArrayList<BaseModelItem> newItems) {
		items.addAll(newItems);
	}

	//列表的Item个数
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		return getItemAt(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are plain positions, so they do not stay with a row when the data changes.
		return position;
	}

	//不同Item显示不同 Type，总共三种
	@Override
	public int getItemViewType(int position) {
		HomeListModelItem item = (HomeListModelItem) getItemAt(position);
		// Any other type maps to -1, which a ListView treats as a row type it does not recycle.
		return item == null ? -1 : item.getType() == 1 ? 0 :
				(item.getType() == 2 ? 1 :
						(item.getType() == 3 ? 2 : -1));
	}

	//用于显示不同类型的数据（三种）
	@Override
	public int getViewTypeCount() {
		// Has to cover the three non-negative values getItemViewType returns, 0 to 2.
		return 3;
	}

	@Override
	public View getView(int position, View v, ViewGroup parent) {
		HomeListModelItem item = (HomeListModelItem) getItemAt(position);
		HomeListHolder holder = null;

		// Child views are looked up only when a new row is inflated; a recycled row of the same
		// view type reuses the holder kept in its tag.
		if (v == null) {
			holder = new HomeListHolder();
			v = inflateItemView(item);
			// Only the fields of the row's own kind are filled; a failed cast inside a try leaves
			// the fields after it null, which the bind methods check through their first view.
			if (item.getType() == 2) {
				try {
					holder.shareAvatarView = (HeadWebImageView) v.findViewById(R.id.share_avatar);
					holder.stateView = (TextView) v.findViewById(R.id.state);
					holder.hoursView = (TextView) v.findViewById(R.id.hours);
					holder.minutesView = (TextView) v.findViewById(R.id.minutes);
					holder.secondsView = (TextView) v.findViewById(R.id.seconds);
					holder.tenthsView = (TextView) v.findViewById(R.id.tenths);
				} catch (Exception e) {
				}
			} else if (item.getType() == 1) {
				try {
					holder.bannerView = (WebImageView) v.findViewById(R.id.careornot);
					holder.footerView = (TextView) v.findViewById(R.id.record);
				} catch (Exception e) {
				}
			} else if (item.getType() == 3) {
				try {
					holder.container = (RelativeLayout) v.findViewById(R.id.outer_container);
					holder.avatarView = (HeadWebImageView) v.findViewById(R.id.owner_avatar);
					holder.nicknameView = (TextView) v.findViewById(R.id.owner_nickname);
					holder.titleView = (TextView) v.findViewById(R.id.owner_title);
					holder.tagsLayout = (AutoLinearLayout) v.findViewById(R.id.owner_tags);
					holder.infoView = (TextView) v.findViewById(R.id.nine_info);
					holder.nineGrid = (HsGridViewForScrollView) v.findViewById(R.id.nine_grid);
					holder.moreView = (TextView) v.findViewById(R.id.more);
					holder.userGrid = (HsGridViewForScrollView) v.findViewById(R.id.nine_user_grid);
					holder.countdownLayout = (LinearLayout) v.findViewById(R.id.countdown_layout);
					holder.labelView = (TextView) v.findViewById(R.id.label_view);
					holder.hintView = (TextView) v.findViewById(R.id.share_hint);
					holder.coverView = (WebImageView) v.findViewById(R.id.owner_avatar_cover);
					holder.iconView = (ImageView) v.findViewById(R.id.icon);
					holder.priceView = (TextView)v.findViewById(R.id.price);
				} catch (Exception e) {
				}
			}

			v.setTag(holder);
		} else {
			holder = (HomeListHolder) v.getTag();
		}

		// Class rows also keep their item in the holder before binding.
		switch (item.getType()) {
			case 1:
				bindSelectItem(item, holder, v);
				break;
			case 2:
				holder.item = item;
				bindClassItem(item, holder, v);
				break;
			case 3:
				bindNineItem(item, holder, position);
				break;
		}
		return v;
	}

}
