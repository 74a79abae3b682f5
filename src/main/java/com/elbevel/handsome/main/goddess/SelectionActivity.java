/*
 * Shows the details and goods of one selection set. onCreate reads the "jid" extra, builds the
 * views and requests SelectGoodsListRequestModel; its reply binds the header item and appends the
 * goods. The favorite button sends UnFavRequestModel or FavRequestModel depending on item.isFav(),
 * and each successful reply updates the icon and the item's flag. favorited keeps the state as
 * first bound, and onBackPressed sets RESULT_OK when the item's current state differs from it.
 * Until the item loads, clicks do nothing except back.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ProductActivityNew;
import com.elbevel.handsome.main.male.MaleProductActivity;
import com.elbevel.handsome.model.MaleHomeListModelItem;
import com.elbevel.handsome.model.SelectModelItem;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.SelectGoodsListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.XListView;
import com.elbevel.handsome.widget.XScrollView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 精选集详情
 */
public class SelectionActivity extends HsBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener {

	/**
	 * Only ever appended to, once for each successful goods reply.
	 */
	ArrayList<BaseModelItem> goods = new ArrayList<BaseModelItem>();
	String itemId;
	/**
	 * Null when the screen was started through launchFromFragment, which puts no "uid" extra.
	 */
	String userId;
	/**
	 * Null until the first goods reply. onClick and onBackPressed check it before reading it.
	 */
	SelectModelItem item;
	private int listHeight;

	private ImageButton backButton;
	private ImageButton shareButton;
	private ImageButton favButton;

	private RelativeLayout titleBar;
	private WebImageView photoView;
	private TextView titleView;
	private TextView messageView;
	private TextView nicknameView;
	private TextView infoView;
	private HeadWebImageView avatarView;
	private LinearLayout tagsContainer;
	private XListView goodsList;
	private SelectionGoodsAdapter goodsAdapter;
	XScrollView scrollView;

	/**
	 * Set to true on every favorite click, and the fav and unfav replies change the icon and flag
	 * only while it is true.
	 */
	private boolean toastEnabled = true;
	/**
	 * Favorite state as it was at the last bindItem call, compared with item.isFav() when leaving.
	 */
	private boolean favorited = false;

	public static void launch(Activity activity, String t_id, String identify) {
		Intent i = new Intent(activity, SelectionActivity.class);

		i.putExtra("jid", t_id);
		i.putExtra("uid", identify);
		activity.startActivityForResult(i, 0);
	}

	/**
	 * Passes no "uid" extra, and the result goes to the fragment under request code 0.
	 */
	public static void launchFromFragment(Fragment fragment, String t_id) {
		Intent i = new Intent(fragment.getActivity(), SelectionActivity.class);

		i.putExtra("jid", t_id);
		fragment.startActivityForResult(i, 0);
	}

	/**
	 * Tag chips are added to tagsContainer without removing earlier ones, so each bind adds
	 * another full set. getTags must return an array, and an empty one hides the container.
	 */
	private void bindItem(SelectModelItem item) {
		photoView.setImageUrl(item.getPhoto());
		photoView.setOnImageSuccessListener(new ScrollResetCallback(this));

		titleView.setText(item.getTitle());

		messageView.setText(item.getMsg());

		nicknameView.setText(item.getNickname());

		infoView.setText(item.getInfo());

		avatarView.setImageUrl(item.getAvatar());

		if (item.isFav()) {
			favButton.setImageResource(R.drawable.selection_title_favorited);
		} else {
			favButton.setImageResource(R.drawable.selection_title_favorite);
		}
		// Records the loaded state for onBackPressed before the user can toggle it.
		favorited = item.isFav();

		if (item.getTags().length == 0) {
			tagsContainer.setVisibility(View.GONE);
		} else {
			for (String t : item.getTags()) {
				TextView tv = new TextView(this);

				tv.setPadding(15, 6, 15, 6);
				tv.setText(t);

				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT,
						LinearLayout.LayoutParams.WRAP_CONTENT);

				params.setMargins(0, 0, 30, 0);
				tv.setLayoutParams(params);
				tv.setTextColor(getResources().getColor(R.color.text_667788));
				tv.setTextSize(12f);
				tv.setSingleLine(true);
				tv.setBackgroundResource(R.drawable.bg_merchant_shop_tag);

				tagsContainer.addView(tv);
			}

			tagsContainer.setVisibility(View.VISIBLE);
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(this);

		shareButton = (ImageButton) findViewById(R.id.share);
		shareButton.setOnClickListener(this);

		favButton = (ImageButton) findViewById(R.id.fav);
		favButton.setOnClickListener(this);

		titleView = (TextView) findViewById(R.id.title);

		messageView = (TextView) findViewById(R.id.caption);

		photoView = (WebImageView) findViewById(R.id.photo);

		nicknameView = (TextView) findViewById(R.id.nickname);

		infoView = (TextView) findViewById(R.id.info);

		avatarView = (HeadWebImageView) findViewById(R.id.avatar);

		tagsContainer = (LinearLayout) findViewById(R.id.tags);

		goodsList = (XListView) findViewById(R.id.goods_list);
		goodsList.setPullLoadEnable(false);
		goodsList.setPullRefreshEnable(false);
		goodsAdapter = new SelectionGoodsAdapter(this);
		goodsList.setAdapter(goodsAdapter);

		titleBar = (RelativeLayout) findViewById(R.id.selection_top);
		scrollView = (XScrollView) findViewById(R.id.scroll_wrapper);
		scrollView.setTitle(titleBar);

		scrollView.setCurrentView(goodsList);

		// Example: a screenHeight of 1920, a density of 3 and an avatarSize of 100 give 1920 - 138
		// - 100 = 1682 px for the goods list.
		listHeight = (int) (AppConfig.screenHeight - 46 * AppConfig.density - AppConfig.avatarSize);

		ViewGroup.LayoutParams lp = goodsList.getLayoutParams();

		lp.height = listHeight;
		goodsList.setLayoutParams(lp);
	}

	/**
	 * Reads share fields from item, so it relies on onClick having already checked that item is
	 * set. It also sends a "select_share_click" analytics event keyed by jid.
	 */
	private void share() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("jid", itemId);
		AnalyticsReporter.getInstance().onEvent(this, "select_share_click", map);

		ShareContent shareContent = new ShareContent();
		shareContent.setImageUrl(item.getShare_img());
		shareContent.setText(item.getShare_msg());
		shareContent.setTitle(item.getShare_title());
		shareContent.setUrl(item.getShare_url());
		shareContent.setTitleUrl(item.getShare_url());
		ShareUtil.showShareDialog(this, shareContent,
				new ShareCompleteListener(this, this));
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();

		if (model instanceof SelectGoodsListRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				ArrayList<BaseModelItem> modelItemList = ((SelectGoodsListRequestModel) model)
						.getModelItemList();

				// Each goods reply replaces item and binds it again.
				item = ((SelectGoodsListRequestModel) model).getmItem();

				bindItem(item);

				if (modelItemList != null && modelItemList.size() != 0) {
					goods.addAll(modelItemList);

					goodsAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof FavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				if (toastEnabled) {
					favButton
							.setImageResource(R.drawable.selection_title_favorited);
					item.setFav(true);
					showToast("\u6210\u529f\u6536\u85cf\u7cbe\u9009\u96c6");
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof UnFavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				if (toastEnabled) {
					item.setFav(false);
					favButton.setImageResource(R.drawable.selection_title_favorite);

					showToast("\u53d6\u6d88\u6536\u85cf\u6210\u529f");
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		// Example: an item loaded as not favorite is then favorited, so isFav is true and
		// favorited is false, which sets RESULT_OK. Favoriting and then unfavoriting leaves the
		// two equal, so no result is set. With item null, a result is set only if favorited is
		// true.
		if (item != null && item.isFav()) {
			if (!favorited) {
				setResult(RESULT_OK);
			}
		} else if (favorited) {
			setResult(RESULT_OK);
		}

		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {
		// A null item blocks share and fav, both of which read item; back is let through at all
		// times.
		if (item != null || v.getId() == R.id.back) {
			switch (v.getId()) {
			case R.id.back:
				onBackPressed();
				break;
			case R.id.share:
				share();
				break;
			case R.id.fav:
				showLoading();
				toastEnabled = true;
				if (item.isFav()) {
					// Branches on the current flag, so one button toggles between the two
					// requests.
					RequestExecutor.execute(new UnFavRequestModel("", "", item
							.getId()), 1, handler);
				} else {
					RequestExecutor.execute(new FavRequestModel("", "", item
							.getId(), "", "", "7"), 1,
							handler);
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ENABLE_SLIDE = true;
		useLoadingView = true;

		setContentView(R.layout.activity_selection);

		// The loading view shown here is hidden by the goods reply, whether it succeeds or fails.
		showLoading();

		itemId = getIntent().getStringExtra("jid");
		if(itemId == null) {
			// finish() only schedules the close, so the rest of onCreate still runs in this call.
			finish();
		}
		
		userId = getIntent().getStringExtra("uid");

		initViews();

		RequestExecutor.execute(new SelectGoodsListRequestModel(itemId),
				1, handler);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's tag holds a MaleHomeListModelItem. If the current user's sex is "0",
		// ProductActivityNew opens by scene id; otherwise MaleProductActivity opens with both the
		// scene id and the user id.
		MaleHomeListModelItem item = (MaleHomeListModelItem) view.getTag();

		if (AppConfig.currentUser.getSex().equals("0")) {
			ProductActivityNew.startForScene(this, item.getmSid(), "");
		} else {
			MaleProductActivity.startBySceneId(this, item.getmSid(), "",
					item.getmUid());
		}
	}

}
