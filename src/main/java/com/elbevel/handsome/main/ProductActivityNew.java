/*
 * Shows a product detail screen for the items returned by one scene request, with pager images,
 * price, points, a buy button, a like button and an optional recommender section. onCreate reads
 * the sid, gid, fid and jid extras and sends a SceneOneRequestModel through RequestExecutor with
 * the shared handler. Replies come back to onMessage, which switches on the parser type and result
 * code. On success, loadModelItems stores the items and picks currentItem, showPages builds the
 * pager, and updateView fills every view. Delete, like, unlike and buy clicks send further
 * requests whose replies also return to onMessage and update the same currentItem and views.
 */
package com.elbevel.handsome.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.elbevel.handsome.main.goddess.GoodFansActivity;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.SceneModelItem;
import com.elbevel.handsome.model.SceneModelItem.LovePerson;
import com.elbevel.handsome.model.request.CountBuyRequestModel;
import com.elbevel.handsome.model.request.DelProductRequestModel;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.SceneOneRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.web.GoodInfoActivity;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The activity is its own click listener for every clickable view wired in initViews, so onClick
 * tells them apart by view id.
 */
public class ProductActivityNew extends HsBaseActivity implements View.OnClickListener {

	private TextView backText;
	private TextView titleText;
	private TextView deleteText;
	private ImageButton shareButton;

	private ImageButton favButton;
	private ImageButton favButtonTop;

	private ImageView fansIcon;

	private LinearLayout lovePersonsLayout;

	private RelativeLayout sceneLayout;
	private HeadWebImageView headAvatar;

	private TextView infoText;
	private LinearLayout voiceLayout;
	private TextView voiceDuration;
	ImageView voiceIcon;
	List<View> pageViews;
	/**
	 * Holds the animation that playVoice started last, so a later tap can stop it before a new one
	 * starts.
	 */
	AnimationDrawable voiceAnimation;
	ViewPagerCompat viewPager;

	private TextView productTitle;
	private TextView priceText;
	private TextView pointText;
	private TextView buyText;
	private ImageView soldOutImage;

	Bitmap previewBitmap;
	Bitmap shadowBitmap;
	/**
	 * recycleBitmaps recycles and empties this list both in showPages and in onDestroy.
	 */
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();

	/**
	 * loadModelItems appends to this list and never replaces it, so the pager start position in
	 * showPages grows with its size.
	 */
	ArrayList<SceneModelItem> sceneItems = new ArrayList<SceneModelItem>();

	/**
	 * Index into sceneItems that loadModelItems and updateView read to choose currentItem.
	 */
	int currentIndex = 0;
	int scrollOffset = 0;
	boolean isRefreshing = false;
	boolean isCreated = false;

	/**
	 * Intent extras read in onCreate, and any missing one is null. When sceneId and feedId are
	 * both empty, updateView and onMessage use the product-only layout; otherwise they use the
	 * recommender layout.
	 */
	String sceneId;
	String goodsId;
	private String feedId;

	private String jumpId;

	/**
	 * Null until the first successful load, and onClick ignores every tap while it is null.
	 */
	SceneModelItem currentItem;

	PagerAdapter pageAdapter = new ProductPagerAdapter(this);

	Handler voiceHandler = new ProductHintHandler(this);

	/**
	 * Each launcher puts gid plus exactly one of sid, fid or jid, and that choice decides the
	 * layout mode later.
	 */
	public static void startForScene(Context ctx, String sid, String gid) {
		Intent intent = new Intent(ctx, ProductActivityNew.class);
		intent.putExtra("sid", sid);
		intent.putExtra("gid", gid);
		ctx.startActivity(intent);
	}

	public static void startForFeed(Context ctx, String fid, String gid) {
		Intent intent = new Intent(ctx, ProductActivityNew.class);
		intent.putExtra("fid", fid);
		intent.putExtra("gid", gid);
		ctx.startActivity(intent);
	}

	/**
	 * With only jid set, sceneId and feedId are both empty, so the screen shows the product-only
	 * layout.
	 */
	public static void startForJump(Context ctx, String jid, String gid) {
		Intent intent = new Intent(ctx, ProductActivityNew.class);
		intent.putExtra("jid", jid);
		intent.putExtra("gid", gid);
		ctx.startActivity(intent);
	}

	/**
	 * Must run after setContentView because it looks views up by id. It also reads
	 * AppConfig.currentUser, which must already be set.
	 */
	private void initViews() {
		backText = (TextView) findViewById(R.id.back_text);
		backText.setOnClickListener(this);
		titleText = (TextView) findViewById(R.id.product_like_text);
		deleteText = (TextView) findViewById(R.id.product_delete_text);
		deleteText.setOnClickListener(this);
		shareButton = (ImageButton) findViewById(R.id.product_share_button);
		shareButton.setOnClickListener(this);
		// getSex must not return null here. Type "1" never sees the share button.
		if (AppConfig.currentUser.getSex().equals("1")) {
			shareButton.setVisibility(View.GONE);
		}
		favButton = (ImageButton) findViewById(R.id.product_like_button);
		favButton.setOnClickListener(this);

		favButtonTop = (ImageButton) findViewById(R.id.product_like_button_top);
		favButtonTop.setOnClickListener(this);

		fansIcon = (ImageView) findViewById(R.id.product_fans_icon);
		fansIcon.setOnClickListener(this);
		lovePersonsLayout = (LinearLayout) findViewById(R.id.product_love_persons_layout);

		sceneLayout = (RelativeLayout) findViewById(R.id.product_people_layout);
		headAvatar = (HeadWebImageView) findViewById(R.id.product_head_avatar);
		infoText = (TextView) findViewById(R.id.product_info_textview);
		voiceLayout = (LinearLayout) findViewById(R.id.product_voice_layout);
		voiceLayout.setOnClickListener(this);
		voiceDuration = (TextView) findViewById(R.id.product_voice_duration);
		voiceIcon = (ImageView) findViewById(R.id.product_voice_play_icon);

		viewPager = (ViewPagerCompat) findViewById(R.id.product_view_pager);
		viewPager.setFocusable(true);
		// A page margin of -20 px makes neighbouring pages overlap by 20 px. The offscreen limit
		// of 1 keeps one page built on each side.
		viewPager.setPageMargin(-20);
		viewPager.setOffscreenPageLimit(1);

		productTitle = (TextView) findViewById(R.id.product_text_title);
		priceText = (TextView) findViewById(R.id.product_price_text);
		pointText = (TextView) findViewById(R.id.product_point_text);
		buyText = (TextView) findViewById(R.id.product_buy_text);
		buyText.setOnClickListener(this);

		soldOutImage = (ImageView) findViewById(R.id.product_soldout_bg_img);

	}

	/**
	 * Needs currentItem to be non-null: it is read in both branches without a check. It first
	 * re-picks currentItem from sceneItems at currentIndex when the list is not empty.
	 */
	final void updateView() {

		if (sceneItems.size() > 0) {
			currentItem = sceneItems.get(currentIndex);
		}
		// Product-only mode: the recommender section, avatars, fans icon and bottom like button
		// are hidden, and only the top like button shows the like state.
		if (TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(feedId)) {
			sceneLayout.setVisibility(View.GONE);
			titleText.setText("商品详情");
			lovePersonsLayout.setVisibility(View.GONE);
			fansIcon.setVisibility(View.GONE);
			favButton.setVisibility(View.GONE);
			favButtonTop.setImageResource(currentItem.isFav() ? R.drawable.item_product_like_on
					: R.drawable.item_product_like_off);
		} else {
			favButtonTop.setVisibility(View.GONE);
			// Recommender mode: the title uses the recommender's nickname, and either the voice
			// row or the text info is shown, never both.
			titleText.setText(currentItem.getmNickName() + "的推荐");
			headAvatar.setImageUrlParts(currentItem.getmAvatar(), "-w150");
			if (TextUtils.isEmpty(currentItem.getmVoice())) {
				voiceLayout.setVisibility(View.GONE);
				infoText.setVisibility(View.VISIBLE);
				infoText.setText(currentItem.getmInfo());
			} else {
				voiceLayout.setVisibility(View.VISIBLE);
				infoText.setVisibility(View.GONE);
				// The duration is shown with a trailing double quote, for example 12 becomes 12".
				voiceDuration.setText(currentItem.getmTimeSpan() + "\"");
			}

			lovePersonsLayout.removeAllViews();

			ArrayList<LovePerson> persons = currentItem.getLovePersons();
			
			//判断粉丝的个数
			if (Integer.parseInt(currentItem.getCount()) < 4) {
				fansIcon.setVisibility(View.GONE);
			} else {
				fansIcon.setVisibility(View.VISIBLE);
			}
			
			//判断是否已收藏
			if (currentItem.isFav()) {
				favButton.setImageResource(R.drawable.product_like_button_on);
				showLovePersonsBar();
			} else {
				hideLovePersonsBar();
				favButton.setImageResource(R.drawable.product_like_button);
				// When the item is not liked and exactly four persons are listed, the fourth is
				// removed. With the self avatar added below, the row then holds at most four
				// avatars.
				if (persons != null && persons.size() == 4) {
					persons.remove(3);
				}
			}
			if (persons != null) {
				for (LovePerson p : persons) {
					// The current user is skipped here because addSelfAvatar always appends their
					// own avatar last.
					if (!p.getUid().equals(AppConfig.currentUser.getUid())) {
						addLovePersonView(p);
					}
				}
			}
			addSelfAvatar();
			lovePersonsLayout.invalidate();
		}

		// Only the owner of the item sees the delete action.
		if (currentItem.getmUid().equals(AppConfig.currentUser.getUid())) {
			deleteText.setVisibility(View.VISIBLE);
		} else {
			deleteText.setVisibility(View.GONE);
		}

		buyText.setText(currentItem.getMsg());

		// Status 1 disables buying, darkens the button and shows the sold-out image. onClick also
		// refuses to buy for the same status.
		if (currentItem.getStatus() == 1) {
			buyText.setEnabled(false);
			buyText.setBackgroundColor(getResources().getColor(
					R.color.btn_press_yellow));
			soldOutImage.setVisibility(View.VISIBLE);
		} else {
			buyText.setEnabled(true);
			buyText.setBackgroundColor(getResources().getColor(
					R.color.btn_yellow));
			soldOutImage.setVisibility(View.GONE);
		}

		productTitle.setText(currentItem.getmTitle());
		priceText.setText("￥" + currentItem.getmPrice());
		pointText.setText("积分：" + currentItem.getPoint());

	}

	private void recycleBitmaps() {
		for (Bitmap bmp : bitmaps) {
			if (bmp != null && !bmp.isRecycled()) {
				bmp.recycle();
			}
		}
		bitmaps.clear();
	}

	/**
	 * Adds a 30 dp square avatar with 5 dp top and bottom margins. For example, density 2 gives a
	 * 60 px square and 10 px margins.
	 */
	private void addLovePersonView(LovePerson p) {
		HeadWebImageView imageView = (HeadWebImageView) getLayoutInflater()
				.inflate(R.layout.c_avatar_image, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.height = (int) (AppConfig.density * 30);
		params.width = (int) (AppConfig.density * 30);
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
		imageView.setImageUrlParts(p.getAvatar(), "-w150");
		params.setMargins(0, (int) (AppConfig.density * 5), 0,
				(int) (AppConfig.density * 5));
		lovePersonsLayout.addView(imageView, params);
	}

	/**
	 * Same sizing as addLovePersonView, but uses the current user's avatar.
	 */
	private void addSelfAvatar() {
		HeadWebImageView imageView = (HeadWebImageView) getLayoutInflater()
				.inflate(R.layout.c_avatar_image, null);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.height = (int) (AppConfig.density * 30);
		params.width = (int) (AppConfig.density * 30);
		imageView.setScaleType(ScaleType.CENTER_INSIDE);
		imageView.setImageUrlParts(AppConfig.currentUser.getAvatar(), "-w150");
		params.setMargins(0, (int) (AppConfig.density * 5), 0,
				(int) (AppConfig.density * 5));
		lovePersonsLayout.addView(imageView, params);
	}

	/**
	 * Starts playback through VoicePlayer with voiceHandler, then restarts a looping play
	 * animation on the voice icon. Any exception is swallowed, and if playback throws, the
	 * animation is never started.
	 */
	private void playVoice() {
		try {
			VoicePlayer.playVoice(this, voiceHandler, currentItem.getmVoice());
			if (voiceAnimation != null && voiceAnimation.isRunning())
				voiceAnimation.stop();
			voiceIcon.setBackgroundResource(R.drawable.anim_voice_play);
			voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
			if (voiceAnimation.isRunning()) {
				voiceAnimation.stop();
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			} else {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}
		} catch (Exception e) {

		}

	}

	/**
	 * The goods share URL and gid event are used whenever sceneId is empty, which includes feed
	 * and jump launches. Otherwise the scene URL and sid event are used.
	 */
	private void shareProduct() {
		ShareContent content = new ShareContent();
		content.setImageUrl(currentItem.getImg());
		content.setText(currentItem.getmTitle());
		content.setTitle("帮你挑的" + currentItem.getBname()
				+ currentItem.getTname() + ",帅吧！");

		if (TextUtils.isEmpty(sceneId)) {
			content.setUrl(String.format(
							"http://api.app.example/show/share/goods?uid=%1$s&gid=%2$s",
							AppConfig.currentUser.getUid(),
							currentItem.getmGid()));
			content.setTitleUrl(String.format(
							"http://api.app.example/show/share/goods?uid=%1$s&gid=%2$s",
							AppConfig.currentUser.getUid(),
							currentItem.getmGid()));
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("gid", currentItem.getmGid());
			AnalyticsReporter.getInstance().onEvent(this,
					"product_share_click", map);
		} else {
			content.setUrl(String.format(
							"http://api.app.example/show/share/scene?uid=%1$s&sid=%2$s",
							AppConfig.currentUser.getUid(), sceneId));
			content.setTitleUrl(String.format(
							"http://api.app.example/show/share/scene?uid=%1$s&sid=%2$s",
							AppConfig.currentUser.getUid(), sceneId));
			HashMap<String, String> map = new HashMap<String, String>();
			map.put("sid", sceneId);
			AnalyticsReporter.getInstance().onEvent(this,
					"product_share_click", map);
		}

		ShareUtil.showShareDialog(this, content, new ProductShareCallback(
				this, this));

	}

	/**
	 * Slides the avatar row up by 40 dp over 200 ms. For example, density 3 moves it to -120 px.
	 * hideLovePersonsBar runs the reverse animation.
	 */
	private void showLovePersonsBar() {
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(lovePersonsLayout, "translationY",
				new float[] { 0f, -40 * AppConfig.density }).setDuration(200L)
				.start();
	}

	private void hideLovePersonsBar() {
		com.nineoldandroids.animation.ObjectAnimator.ofFloat(lovePersonsLayout, "translationY",
				new float[] { -40 * AppConfig.density, 0f }).setDuration(200L)
				.start();
	}

	/**
	 * Dispatches replies by parser type. Code 2 runs each request's success path, while codes 3
	 * and 4 only hide the loading view.
	 */
	@Override
	protected void onMessage(int code, Request request) {
		super.onMessage(code, request);
		RequestModel model = request.getParser();
		if (model instanceof SceneOneRequestModel) {
			switch (code) {
			case 2:
				hideLoading();
				ArrayList<BaseModelItem> list = ((SceneOneRequestModel) model)
						.getModelItemList();
				// An empty or null list skips loadModelItems, so the views are not filled.
				if (list != null && list.size() > 0) {
					loadModelItems(list);
				}
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof FavRequestModel) {
			switch (code) {
			case 2:
				hideLoading();

				if (TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(feedId)) {
					favButtonTop
							.setImageResource(R.drawable.item_product_like_on);
				} else {
					favButton.setImageResource(R.drawable.product_like_button_on);
					showLovePersonsBar();
				}

				// The like state changes only after the server confirms it. The next tap on a like
				// button therefore sends the opposite request.
				currentItem.setFav(true);
				showToast(getString(R.string.fansok));
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof UnFavRequestModel) {
			switch (code) {
			case 2:
				hideLoading();

				if (TextUtils.isEmpty(sceneId) && TextUtils.isEmpty(feedId)) {
					favButtonTop
							.setImageResource(R.drawable.item_product_like_off);
				} else {
					favButton.setImageResource(R.drawable.product_like_button);
					hideLovePersonsBar();
				}
				currentItem.setFav(false);
				showToast(getString(R.string.cancelok));
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof DelProductRequestModel) {
			switch (code) {
			case 2:
				hideLoading();
				// -1 is RESULT_OK, so the caller learns of the deletion before the screen closes.
				setResult(-1);
				onBackPressed();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		}
	}

	/**
	 * Inflates one page per item and starts each image load. Pages are kept only when there is
	 * more than one item, and the adapter is attached only for three or more.
	 */
	public void showPages(ArrayList<SceneModelItem> list, int currentIndex) {
		pageViews = new ArrayList<View>();
		recycleBitmaps();
		for (SceneModelItem model : list) {
			View imageIconLayout = getLayoutInflater().inflate(
					R.layout.product_page_item, null);
			WebImageView imageView = (WebImageView) imageIconLayout
					.findViewById(R.id.product_image_view);

			imageView.setOnClickListener(new ProductImageClickListener(this));
			imageView.setOnImageSuccessListener(new ProductImageCallback(this,list,imageIconLayout));
			imageView.setImageUrl(model.getImg());
			if (list.size() != 1) {
				pageViews.add(imageIconLayout);
			}
		}
		if (list.size() != 1&&list.size()!=2) {
			viewPager.setAdapter(pageAdapter);
			viewPager.setOnPageChangeListener(new ProductPageChangeListener(this));
			// The start position is the item count times 1000 plus the index. For example, 5 items
			// at index 0 start at 5000, far from position 0.
			viewPager.setCurrentItem(sceneItems.size() * 1000 + currentIndex);
		}
	}

	/**
	 * Opens the item detail page through the Alibaba ItemService by open item id, with the taoke
	 * params. The outcome is reported to ProductTradeCallback.
	 */
	public void showItemDetail() {
		TaeWebViewUiSettings settings = new TaeWebViewUiSettings();
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByOpenItemId(this, new ProductTradeCallback(this),
				settings, currentItem.getOpen_iid(), 2, null, taokeParams);
	}

	@Override
	public void onClick(View v) {
		// Taps are handled only while loadingEnabled is true and an item is loaded.
		if (loadingEnabled && currentItem != null) {
			switch (v.getId()) {
			case R.id.back_text:
				onBackPressed();
				break;
			case R.id.product_delete_text:
				showLoading();
				RequestExecutor.execute(new DelProductRequestModel(currentItem.getmSid()),
						1, handler);
				break;
			case R.id.product_like_button:
			case R.id.product_like_button_top:
				showLoading();
				// The request type follows the current like state. For sex "1", the item owner's
				// uid is also sent with a like.
				if (currentItem.isFav()) {
					RequestExecutor.execute(new UnFavRequestModel(currentItem
							.getmGid(), "", ""),
							1, handler);
				} else {
					if (AppConfig.currentUser.getSex().equals("1")) {
						RequestExecutor.execute(new FavRequestModel(
								currentItem.getmGid(), "", "", currentItem
										.getmUid(), "", "0"),
								1, handler);
					} else {
						RequestExecutor.execute(new FavRequestModel(
								currentItem.getmGid(), "", "", "", "", "0"),
								1, handler);
					}
				}
				break;
			case R.id.product_share_button:
				shareProduct();
				break;
			case R.id.product_voice_layout:
				playVoice();
				break;
			case R.id.product_buy_text:
				if(currentItem.getStatus()==1){
					showToast("此商品已下架");
				}else{
				// Records the buy on the server and as an analytics event before opening the item.
				RequestExecutor.execute(new CountBuyRequestModel(currentItem
						.getmGid(), "0", AppConfig.currentUser.getUid()),
						1, handler);
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("gid", currentItem.getmGid());
				map.put("from", "0");
				map.put("uid", currentItem.getmUid());
				AnalyticsReporter.getInstance().onEvent(this,
						"product_buy_click", map);
				// Items without an open item id open their ad link in a web view. Others go
				// through showItemDetail.
				if(TextUtils.isEmpty(currentItem.getOpen_iid())){
					WebViewActivity.start(this, currentItem.getmAdLink(), "");
				}else{
				showItemDetail();
				}}
				break;
			case R.id.product_img:
				// Opens the ad detail page for the current item's gid.
				GoodInfoActivity.start(this, "http://api.app.example/show/ad/detail?gid=" + currentItem.getmGid());
				break;
				
			case R.id.product_fans_icon:
				GoodFansActivity.start(this, currentItem.getmGid());
				break;
			}
		}
	}

	/**
	 * setContentView must come before initViews, and the extras must be read before the request is
	 * built from them. The result arrives later in onMessage.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_product);
		initViews();
		sceneId = getIntent().getStringExtra("sid");
		goodsId = getIntent().getStringExtra("gid");
		feedId = getIntent().getStringExtra("fid");
		jumpId = getIntent().getStringExtra("jid");
		showLoading();
		RequestExecutor.execute(new SceneOneRequestModel(sceneId, feedId, jumpId, goodsId),
				1, handler);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Frees the page bitmaps once the activity is gone.
		recycleBitmaps();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Casts every entry to SceneModelItem and appends it to sceneItems. Pages are built only when
	 * the list is not empty, but updateView always runs.
	 */
	private void loadModelItems(ArrayList<BaseModelItem> list) {
		for (int i = 0; i < list.size(); i++) {
			SceneModelItem model = (SceneModelItem) list.get(i);
			sceneItems.add(model);
		}
		if(sceneItems.size()!=0){
			currentItem = sceneItems.get(currentIndex);
			showPages(sceneItems,currentIndex);
		}
		updateView();
	}

}
