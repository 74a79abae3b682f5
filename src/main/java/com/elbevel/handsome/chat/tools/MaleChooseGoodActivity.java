/*
 * Shows a swipeable set of goods for one session, lets the user like, unlike, buy or find similar
 * goods, and returns the liked ids to the caller. onCreate wires the views, clears the per-session
 * preference store and requests the goods list. onMessage hands the parsed list to setItems, which
 * fills items and likedItems and builds the pages through setupPager. Likes live in three places:
 * each item's islike flag, the likedItems list, and the preference store, whose size drives the
 * like counter and whose keys become the returned id list. A broadcast receiver applies likes made
 * elsewhere.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.MaleCollectionActivity;
import com.elbevel.handsome.main.male.SimilarActivity;
import com.elbevel.handsome.model.request.CountBuyRequestModel;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;
import com.elbevel.handsome.model.tools.request.CancelLikePushGoodRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.model.tools.request.PushGoodsListRequestModel;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class MaleChooseGoodActivity extends HsBaseActivity implements
		View.OnClickListener {

	private TextView backButton;
	private TextView numberText;
	private ImageButton collectionButton;
	TextView likeCountText;
	ViewPagerCompat viewPager;
	private ImageView soldOutIcon;
	WebImageView flyImage;
	private TextView titleText;
	private TextView priceText;
	private TextView sizeText;
	private TextView similarButton;
	private TextView buyButton;
	ImageView likeIcon;

	/**
	 * Session id, sent with every like, cancel, buy-count and list request and passed on to the
	 * screens this one opens.
	 */
	String nsid;

	/**
	 * 男嘉宾ID
	 */
	private String maleId;
	/**
	 * 所有商品的ID，用逗号分隔
	 */
	String goodIds;

	/**
	 * 负责缓存喜欢的商品的表
	 */
	SharedPreferences prefs;
	/**
	 * 当前显示的商品
	 */
	PushGoodsModelItem currentItem;
	/**
	 * 所有商品的个数
	 */
	private int totalCount;

	Bitmap firstBitmap;
	Bitmap secondBitmap;

	// 图片飞动动画的起始位置和結束位置
	// 起始为中心
	// 結束为右边
	float startX;
	float startY;
	/**
	 * The zero here is replaced in onCreate, where all four animation coordinates are computed
	 * from screen width and density.
	 */
	float endX = 0;
	float endY;

	// 商品列表
	ArrayList<PushGoodsModelItem> items = new ArrayList<PushGoodsModelItem>();
	// 喜欢的商品列表
	ArrayList<PushGoodsModelItem> likedItems = new ArrayList<PushGoodsModelItem>();

	// 初始时没有喜欢的商品
	private Boolean noInitialLikes = false;
	// 喜欢的商品有变动
	private Boolean likesChanged = false;

	/**
	 * 当前用户划到的商品序号
	 */
	int currentIndex = 0;

	/**
	 * 上一个用户浏览的商品序号
	 */
	int lastIndex = 0;

	/**
	 * One inflated page per item, rebuilt by each setupPager call; an empty list makes onLikeClick
	 * return early.
	 */
	List<View> pageViews;
	List<Bitmap> bitmapList = new ArrayList<Bitmap>();
	private boolean pendingRefresh = false;
	private boolean destroyed = false;

	/**
	 * Registered in onCreate and unregistered in onDestroy, so it only acts while this activity
	 * exists.
	 */
	private MaleChooseGoodActivity$LikeBroadcastReceiver likeReceiver;

	boolean ready = false;
	boolean animating = false;

	/*
	 * Adapter provides pageViews to the viewPager widget
	 */
	android.support.v4.view.PagerAdapter pagerAdapter = new InfinitePagerAdapter(this);

	/**
	 * Codes switched on by updateLike; they map to the islike values "1", "0" and "2".
	 */
	private final int likeAction = 1;
	private final int unlikeAction = 2;
	private final int cancelAction = 3;

	/**
	 * 打开挑选商品页面
	 */
	public static void start(Activity activity, String nsid, String mid,
							 String gids, int requestCode) {
		// The extra keys must match the ones onCreate reads back: "nsid", "maleid" and "gids".
		Intent in = new Intent(activity, MaleChooseGoodActivity.class);
		in.putExtra("nsid", nsid);
		in.putExtra("maleid", mid);
		in.putExtra("gids", gids);

		activity.startActivityForResult(in, requestCode);

	}

	// 直接飞向右上角的喜欢图标
	private void flyToCart(View flyicon) {
		// Runs the four 400 ms animations together, shrinking flyImage to nothing while moving it
		// from the start point to the end point. With screenWidth 1080 and density 3, startX is
		// 540 and endX is 990, so translationX runs 0 to 450. endY is 138 and startY is about
		// 851.8, so translationY runs 0 to about -713.8.
		com.nineoldandroids.animation.AnimatorSet task = new com.nineoldandroids.animation.AnimatorSet();
		task.playTogether(com.nineoldandroids.animation.ObjectAnimator.ofFloat(flyImage, "scaleX", 1, 0).setDuration(400),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(flyImage, "scaleY", 1, 0).setDuration(400),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(flyImage, "translationX",
						0,
						endX - startX).setDuration(400),
				com.nineoldandroids.animation.ObjectAnimator.ofFloat(flyImage, "translationY", 0,
						endY - startY).setDuration(400));

		task.setInterpolator(new AccelerateInterpolator());
		// The set is never started in this method. It goes to the ImageLoadedListener registered
		// on flyImage below, and ShowNextPageListener reacts to its lifecycle.
		task.addListener(new ShowNextPageListener(this));

		// 图片加载成功后回调
		flyImage.updateImage(items.get(currentIndex).getImg(), 1);
		flyImage.setOnImageSuccessListener(new ImageLoadedListener(this, task));

	}

	/**
	 * 将喜欢的商品保存到本地
	 */
	private void saveLike(PushGoodsModelItem item) {
		// The key is the goods id, so liking an item twice keeps one entry, and the entry count
		// equals the number of distinct liked ids.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(item.getId(), item.getJson());
		// commit writes synchronously, so the like counter read right after already includes this
		// entry.
		editor.commit();
	}

	/**
	 * @param likeOrDelte
	 *            1 喜欢，2 不喜欢，3 取消
	 */
	private void updateLike(PushGoodsModelItem item, int likeOrDelte) {
		switch (likeOrDelte) {
			// Each case sets the item's islike flag at once, before the server replies, so the UI
			// reflects the choice immediately.
			case likeAction:
				item.setIslike("1");
				RequestExecutor.execute(new LikePushGoodRequestModel(item.getId(), "1",
						nsid), 1, handler);
				break;
			case unlikeAction:
				item.setIslike("0");
				RequestExecutor.execute(new LikePushGoodRequestModel(item.getId(), "0",
						nsid), 1, handler);
				break;
			case cancelAction:
				// A cancelled like is marked "2", which refreshView and onLikeClick treat the same
				// as not liked because they only test for "1".
				item.setIslike("2");
				RequestExecutor.execute(new CancelLikePushGoodRequestModel(item.getId(),
						nsid), 1, handler);
				break;
		}
	}

	/**
	 * Runs once with the server list: it numbers items from 1, copies initially liked ones into
	 * likedItems and the preference store, then shows the item at currentIndex and builds the
	 * pages.
	 */
	private void setItems(ArrayList<BaseModelItem> items) {
		totalCount = items.size();
		for (int i = 0; i < items.size(); i++) {
			PushGoodsModelItem temp = (PushGoodsModelItem) items.get(i);
			temp.setNum("" + (i + 1));

			// 如果是喜欢的商品，则将其添加到喜欢的商品列表当中
			if (temp.getIslike().equals("1")) {
				likedItems.add(temp);
				this.saveLike(temp);
			}
			this.items.add(temp);
		}


		// An empty initial like set makes onBackPressed always ask for confirmation, even if
		// nothing changes later.
		if (likedItems.size() == 0) {
			noInitialLikes = true;
		}
		refreshView();
		// 加载pagerAdadpter
		if (this.items.size() != 0) {
			currentItem = this.items.get(currentIndex);
			priceText.setText("￥" + currentItem.getPrice());
			titleText.setText(currentItem.getTitle());
			setupPager(this.items, currentIndex);
		}

	}

	/**
	 * 从本地删除喜欢的商品
	 */
	private void removeLike(PushGoodsModelItem item) {
		SharedPreferences.Editor editor = prefs.edit();
		editor.remove(item.getId());
		editor.commit();
	}

	/**
	 * 这个函数用来往服务器发送，你的“喜欢”和“不喜欢”的商品
	 */
	private void onLikeClick() {

		// Returns early with no items or no pages. setupPager leaves pageViews empty when there is
		// exactly one item, so liking is unavailable then.
		if (items.size() == 0 || pageViews.size() == 0) {
			return;
		}

		// A liked item is cancelled on the server and removed locally; any other state is liked,
		// animated and saved. Each tap toggles between the two.
		if (items.get(currentIndex).getIslike().equals("1")) {
			// 更新服务器，删除此项
			updateLike(items.get(currentIndex), cancelAction);
			// 删除本地缓存
			if (likedItems.contains(items.get(currentIndex))) {
				likedItems.remove(items.get(currentIndex));
				this.removeLike(items.get(currentIndex));
				likesChanged = true;
				// The counter is only refreshed on removal; on the like path it is left to the
				// broadcast receiver or refreshView.
				likeCountText.setText(""
						+ prefs.getAll().size());
			}
			// 变空的
			likeIcon.setImageResource(R.drawable.chat_like_icon_nor_selector2);
		} else {
			// 添加到本地，和向服务器上传
			flyToCart(pageViews.get(currentIndex));
			this.updateLike(items.get(currentIndex), likeAction);
			if (!likedItems.contains(items.get(currentIndex))) {
				likedItems.add(items.get(currentIndex));
				this.saveLike(items.get(currentIndex));
				likesChanged = true;
			}
			// 变实色的
			likeIcon.setImageResource(R.drawable.chat_like_icon_s_selector2);
		}

	}

	// 包装额外信息的显示
	final void refreshView() {
		// Reads currentIndex, so callers must update that index before calling. It redraws number,
		// price, title, size, sold-out badge, heart and counter.
		if (items.size() > 0) {
			currentItem = items.get(currentIndex);
			numberText.setText("NO." + currentItem.getNum());

			priceText.setText("￥" + currentItem.getPrice());
			titleText.setText(currentItem.getTitle());

			// Without a size the plain size message is shown; otherwise the formatted size text is
			// coloured from index 5 up to six characters before its end.
			if (TextUtils.isEmpty(currentItem.getSize())) {
				sizeText.setText(currentItem.getSize_msg());
			} else {
				String string = String.format(
						getString(R.string.male_good_size_color), currentItem
								.getSize());
				SpannableStringBuilder builder = new SpannableStringBuilder(
						string);
				ForegroundColorSpan colorSpan = new ForegroundColorSpan(
						getResources().getColor(R.color.base_layout_bg_color));

				builder.setSpan(colorSpan, 5, string.length() - 6,
						Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

				sizeText.setText(builder);
			}

			// Status 1 shows the sold-out badge; onClick uses the same value to block buying.
			if (currentItem.getStatus() == 1) {
				soldOutIcon.setVisibility(View.VISIBLE);
			} else {
				soldOutIcon.setVisibility(View.GONE);
			}

			if (currentItem.getIslike().equals("1")) {
				// 变实色的
				likeIcon.setImageResource(R.drawable.chat_like_icon_s_selector2);
			} else {
				// 变空的
				likeIcon.setImageResource(R.drawable.chat_like_icon_nor_selector2);
			}

			likeCountText.setText("" + prefs.getAll().size());
		} else {

			// With no items the fields are blanked and the size line hidden, and it stays hidden
			// even if items arrive later.
			numberText.setText("");
			priceText.setText("");
			titleText.setText("");
			sizeText.setVisibility(View.INVISIBLE);
			soldOutIcon.setVisibility(View.GONE);
		}

	}

	private void recycleBitmaps() {
		// Skips null and already recycled entries, then empties the list so the same bitmap is
		// never recycled twice. Called before pages are rebuilt and in onDestroy.
		for (Bitmap bitmap : bitmapList) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		bitmapList.clear();
	}

	@Override
	protected void onMessage(int type, Request request) {

		super.onMessage(type, request);
		RequestModel parser = request.getParser();
		// Only goods-list replies are handled here. Type 2 carries the parsed list; types 3 and 4
		// end loading and clear loadingEnabled, which makes onClick ignore every later click.
		if (parser instanceof PushGoodsListRequestModel) {
			switch (type) {
				case 2:
					hideLoading();
					setItems(((PushGoodsListRequestModel) parser).getModelItemList());
					break;
				case 3:
				case 4:
					hideLoading();
					loadingEnabled = false;
					break;
			}
		}

	}

	/*
	 * 生成每个商品的页面，并设置viewPager的adapter
	 */
	public void setupPager(final ArrayList<PushGoodsModelItem> source,
						   int index) {
		pageViews = new ArrayList<View>();
		// Bitmaps from the previous set of pages are recycled before new pages are inflated.
		recycleBitmaps();
		GoodsImageLoadListener goodsImageLoadListener;

		for (PushGoodsModelItem item : source) {
			View pageView = getLayoutInflater().inflate(
					R.layout.male_choose_good_body, null);
			WebImageView imgView = (WebImageView) pageView
					.findViewById(R.id.male_choose_good_image);
			imgView.setOnClickListener(new GoodInfoClickListener(this));

			goodsImageLoadListener = new GoodsImageLoadListener(
					MaleChooseGoodActivity.this, source, pageView);

			imgView.setOnImageSuccessListener(goodsImageLoadListener);
			imgView.setImageUrl(item.getImg());

			// A single item gets no page views.
			if (source.size() != 1) {
				pageViews.add(pageView);
			}

		}

		// From setItems, source is never empty, so the adapter is only attached for three or more
		// items.
		if (source.size() != 1 && source.size() != 2) {
			viewPager.setAdapter(pagerAdapter);
			viewPager.setOnPageChangeListener(new PageChangeListener(this));
			// The start position has a remainder of index when divided by the item count and lies
			// far from zero. With 5 items and index 0 it is 5000.
			viewPager.setCurrentItem((items.size()) * 1000 + index);
		}

	}

	public MaleChooseGoodActivity() {
	}

	public void showNoLikeDialog(String sure, String no, String title) {
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(title)
				.setPositiveButton(sure, new CancelDialogListener(this))
				.setNegativeButton(no,
				null).show();
	}

	public void showLeaveDialog(String sure, String no, String title) {
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(title)
				.setPositiveButton(sure, new ConfirmSelectionListener(this))
				.setNegativeButton(no,
				null).show();
	}

	public void showItemDetail() {
		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
		TaokeParams taokeParams = new TaokeParams();

		taokeParams.pid = "YOUR_TAOKE_PID"; // 淘客注册时分配的pid
		ItemService itemService = AlibabaSDK
				.getService(ItemService.class);

		itemService.showTaokeItemDetailByOpenItemId(
				this,
				new OrderTradeCallback(this), taeWebViewUiSettings,
				currentItem.getOpen_iid(),
				2,
				null, taokeParams);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			// Any OK result from a child screen ends this one. The preference keys are joined with
			// commas, for example "a" and "b" give "a,b", and are returned with their count.
			goodIds = "";

			Set<String> keys = prefs.getAll().keySet();
			for (String value : keys) {
				if (TextUtils.isEmpty(goodIds)) {
					goodIds = value;
				} else {
					goodIds += "," + value;
				}
			}
			setResult(
					RESULT_OK,
					new Intent().putExtra("num", prefs.getAll().size())
							.putExtra("gids", goodIds));
			finish();
		}
	}

	@Override
	public void onBackPressed() {

		// Leaving without a dialog is only allowed when there were initial likes and none changed.
		// Otherwise the dialog depends on whether any like is still stored.
		if (noInitialLikes || likesChanged) {

			if (prefs.getAll().size() > 0) {
				showLeaveDialog(getString(R.string.male_out_with_like_sure),
						getString(R.string.male_out_with_like_no), String
						.format(
								getString(R.string.male_out_with_like2),
								"" + totalCount, "" + likedItems.size()));
			} else {
				showNoLikeDialog(
						getString(R.string.male_out_without_like_sure),
						getString(R.string.male_out_without_like_no),
						getString(R.string.male_out_without_like1));
			}
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// When loadingEnabled is off, every click, including likes and buys, is ignored.
		if (!loadingEnabled) {
			return;
		}
		// The similar and buy buttons need a current item; the heart and collection button do not.
		if (currentItem == null && (v == similarButton || v == buyButton)) {
			return;
		}
		if (v == similarButton) {
			SimilarActivity.startSimilar(this, currentItem.getId(), nsid, 2, 1);
		} else if (v == likeIcon) {
			onLikeClick();
		} else if (v == buyButton) {
			if (currentItem.getStatus() == 1) {
				showToast("此商品已下架");
			} else {
				// 计入通用购买，购买动作
				RequestExecutor.execute(new CountBuyRequestModel(
								currentItem.getId(),
								"2", nsid)
						, 1, handler);

				if (TextUtils.isEmpty(currentItem.getOpen_iid())) {
					WebViewActivity.startWithIds(this,
							currentItem.getAd_link(),
							"", currentItem.getId(), nsid);
				} else {
					showItemDetail();
				}
			}
		} else if (v == collectionButton) {

			// The collection screen only opens when at least one like is stored, but the analytics
			// event is sent either way.
			if (prefs.getAll().size() != 0) {
				MaleCollectionActivity.start(this, nsid, 2, 1);
			} else {
				showToast("至少喜欢一件哦~~");
			}
			HashMap<String, String> record = new HashMap<String, String>();
			AnalyticsReporter.getInstance().onEvent(this,
					"choose_fitting_click",
					record);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		useLoadingView = true;
		setContentView(R.layout.male_choose_good_activity);

		showLoading();

		nsid = getIntent().getStringExtra("nsid");
		maleId = getIntent().getStringExtra("maleid");
		goodIds = getIntent().getStringExtra("gids");

		backButton = (TextView) findViewById(R.id.chat_male_choose_good_title_back);
		backButton.setOnClickListener(new BackClickListener(this));

		numberText = (TextView) findViewById(R.id.chat_male_choose_good_title_num);

		collectionButton = (ImageButton) findViewById(R.id.chat_male_choose_good_title_collection);
		collectionButton.setOnClickListener(this);

		likeCountText = (TextView) findViewById(R.id.chat_male_choose_good_like_number);

		viewPager = (ViewPagerCompat) findViewById(R.id.male_choose_good_view_pager);
		viewPager.setFocusable(true);
		viewPager.setPageMargin(-20);
		viewPager.setOffscreenPageLimit(1);

		soldOutIcon = (ImageView) findViewById(R.id.male_choose_good_sold_out);

		flyImage = (WebImageView) findViewById(R.id.male_choose_good_fly_image);

		priceText = (TextView) findViewById(R.id.male_choose_good_price);
		sizeText = (TextView) findViewById(R.id.male_choose_good_size);
		titleText = (TextView) findViewById(R.id.male_choose_good_title);
		similarButton = (TextView) findViewById(R.id.male_choose_good_similar);
		buyButton = (TextView) findViewById(R.id.male_choose_good_buy);
		likeIcon = (ImageView) findViewById(R.id.male_choose_good_like);

		similarButton.setOnClickListener(this);
		likeIcon.setOnClickListener(this);
		buyButton.setOnClickListener(this);

		// The flight starts at the horizontal centre and at a height derived from width and
		// density; it ends 30 dp from the right edge and 46 dp from the top.
		startX = AppConfig.screenWidth / 2;
		startY = (float) ((AppConfig.screenWidth - 20.0F * AppConfig.density)
				/ 1.56 + 66.0F * AppConfig.density);
		endX = AppConfig.screenWidth - 30.0F * AppConfig.density;
		endY = 46.0F * AppConfig.density;

		// The list request is sent here, and its reply reaches setItems through onMessage.
		RequestExecutor.execute(new PushGoodsListRequestModel(
						nsid, maleId, goodIds), 1,
				handler);

		// 记录，这些衣服中，你喜欢的所有ID
		prefs = getSharedPreferences(AppConfig.goodsForChatDir, MODE_PRIVATE);
		// Clearing the store makes the like counter and the returned id list cover only this
		// visit.
		prefs.edit().clear().commit();

		// 加载喜欢的动作的广播接收者
		likeReceiver = new MaleChooseGoodActivity$LikeBroadcastReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction("male.choose.like.chat");
		// Only broadcasts with action "male.choose.like.chat" reach the receiver.
		registerReceiver(likeReceiver, filter);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Recycles all page bitmaps and unregisters the receiver so no broadcast touches views
		// after destruction.
		recycleBitmaps();
		unregisterReceiver(likeReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
