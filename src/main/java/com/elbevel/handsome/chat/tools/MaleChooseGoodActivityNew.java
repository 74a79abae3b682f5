/*
 * Loads a list of pushed goods for the nsid, maleid and gids extras and shows them as stacked,
 * swipeable cards. The user can like or unlike each card, buy, share or open similar items, and on
 * confirm the like count is returned to the caller. onCreate sizes the card, sends the list
 * request and clears the like preferences file. onMessage passes a successful reply to
 * onGoodsLoaded, which numbers the goods, collects the liked ones and builds the pager pages.
 * Every like change updates likedItems and the preferences file together, and refreshCurrentItem
 * redraws the card from goodsItems at currentIndex.
 */
package com.elbevel.handsome.chat.tools;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.male.SimilarActivity;
import com.elbevel.handsome.model.request.CountBuyRequestModel;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;
import com.elbevel.handsome.model.tools.request.CancelLikePushGoodRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.model.tools.request.PushGoodsListRequestModel;
import com.elbevel.handsome.share.ShareCallback;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.viewpager.StackPageTransformer;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.ArrayList;
import java.util.List;

public class MaleChooseGoodActivityNew extends HsBaseActivity implements View.OnClickListener {

	ViewPagerCompat viewPager;
	/**
	 * Whatever bitmaps are held here are released together by recycleBitmaps, both before pages
	 * are rebuilt and when the activity is destroyed.
	 */
	List<Bitmap> bitmaps = new ArrayList<Bitmap>();
	private TextView topButton,numberView,priceView,sizeView,titleView,likeCountView,confirmButton, similarButton;
	private RelativeLayout cardLayout;
	private ImageView soldOutBadge,buyButton,likeImage;
	private ImageButton shareButton;
	
	Bitmap previewBitmap,thumbBitmap;
	
	/**
	 * likedItems holds the same item objects as goodsItems, so contains and remove in
	 * onLikeClicked work on entries taken from goodsItems.
	 */
	ArrayList<PushGoodsModelItem> likedItems = new ArrayList<PushGoodsModelItem>();
	ArrayList<PushGoodsModelItem> goodsItems = new ArrayList<PushGoodsModelItem>();
	List<View> pageViews;
	
	float contentWidth = 0, halfWidth, itemHeight, indicatorHeight;
	
	int cardWidth;
	
	/**
	 * hasNoLikes is set when the loaded list had no liked item, and changed is set on any like
	 * added or removed. Together they decide whether onBackPressed asks before leaving.
	 */
	private Boolean hasNoLikes = false, changed = false;
	
	String nsid;
	String gids;
	PushGoodsModelItem currentItem;
	/**
	 * Index into goodsItems of the card whose details are shown. It starts at the first item.
	 */
	int currentIndex = 0;
	private int totalCount;
	int pageOffset = 0;
	private String maleId;
	private SharedPreferences likePrefs;
	
	PagerAdapter pagerAdapter = new InfiniteImagePagerAdapter(this);

	/**
	 * Action codes accepted by updateLikeState. Any other value changes nothing and sends no
	 * request.
	 */
	private final int likeAction = 1, unlikeAction = 2, cancelLikeAction = 3;
	
	/**
	 * Stores the item's JSON under its id. A repeated id overwrites the entry, and commit writes
	 * synchronously, so the entry exists once this returns.
	 */
	private void saveLikedItem(PushGoodsModelItem item) {
		SharedPreferences.Editor editor = likePrefs.edit();
		editor.putString(item.getId(), item.getJson());
		editor.commit();
	}
	
	private void removeLikedItem(PushGoodsModelItem item) {
		SharedPreferences.Editor editor = likePrefs.edit();
		editor.remove(item.getId());
		editor.commit();
	}
	
	/**
	 * Sets the local like code before sending the matching request through handler. Only the code
	 * "1" counts as liked anywhere in this class, so "0" and "2" both show the item as not liked.
	 */
	private void updateLikeState(PushGoodsModelItem currentItem,int action) {
		switch (action) {
		case likeAction:
			currentItem.setIslike("1");
			RequestExecutor.execute(new LikePushGoodRequestModel(currentItem.getId(), "1", nsid), 1, handler);
			break;
		case unlikeAction:
			currentItem.setIslike("0");
			RequestExecutor.execute(new LikePushGoodRequestModel(currentItem.getId(), "0", nsid), 1, handler);
			break;
			
		case cancelLikeAction:
			currentItem.setIslike("2");
			RequestExecutor.execute(new CancelLikePushGoodRequestModel(currentItem.getId(), nsid), 1, handler);
			break;

		default:
			break;
		}
		
		
	}
	
	@Override
	protected void onMessage(int msgType, Request request) {
		super.onMessage(msgType, request);
		RequestModel parser = request.getParser();
		// Only replies to the goods list request are handled here. Like, cancel and buy-count
		// replies go only to the base class.
		if (parser instanceof PushGoodsListRequestModel) {
			switch (msgType) {
			case 2:
				hideLoading();
				PushGoodsListRequestModel req = (PushGoodsListRequestModel)parser;
				ArrayList<BaseModelItem> items = req.getModelItemList();
				onGoodsLoaded(items);
				break;
			
			// Failure types turn loadingEnabled off, after which onClick ignores every click on
			// this screen.
			case 3:
			case 4:
				hideLoading();
				loadingEnabled = false;
				break;

			default:
				break;
			}
		} 
	}

	private void onGoodsLoaded(ArrayList<BaseModelItem> items) {
		
		// totalCount keeps the full list size for the message in the back dialog.
		totalCount = items.size();

		PushGoodsModelItem item;
		
		for (int i=0;i<items.size();i++) {
			item = (PushGoodsModelItem) items.get(i);
			// Numbers are 1-based strings, so the third item gets "3" and is shown as "NO.3".
			item.setNum(""+(i+1));
			if (item.getIslike().equals("1")) {
				likedItems.add(item);
				saveLikedItem(item);
			}
			goodsItems.add(item);
		}
		
		// No liked item at load time means onBackPressed will always show a dialog.
		if (likedItems.size() == 0) {
			hasNoLikes = true;
		}
		
		// Runs before the pages are built. With an empty list it blanks the card fields and hides
		// the size and sold-out views.
		refreshCurrentItem();
		
		if (goodsItems.size() != 0) {
			currentItem = goodsItems.get(currentIndex);
			priceView.setText("￥"+currentItem.getPrice());
			titleView.setText(currentItem.getTitle());
	
			loadPageViews(goodsItems,currentIndex);
			
			likeCountView.setText(""+likedItems.size());
		}
	
	}
	
	/**
	 * Redraws every card field from goodsItems at currentIndex, so currentIndex must already point
	 * at the item to show.
	 */
	final void refreshCurrentItem() {
		if (goodsItems.size() > 0) {
			currentItem = goodsItems.get(currentIndex);

			numberView.setText("NO."+currentItem.getNum());
			priceView.setText("￥"+currentItem.getPrice());
			titleView.setText(currentItem.getTitle());
			
			// With no size value, the size message is shown as plain text instead of the formatted
			// size.
			if (TextUtils.isEmpty(currentItem.getSize())) {
				sizeView.setText(currentItem.getSize_msg());
			} else {
				String content = String.format(getString(R.string.good_size), currentItem.getSize());
				SpannableStringBuilder spb = new SpannableStringBuilder(content);
				// Colours from index 5 up to six characters before the end, so the template is
				// expected to wrap the size in five leading and six trailing characters. For
				// example, size "XL" in a 13-character result gives a span of 5 to 7, which covers
				// "XL".
				spb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.hs_red)), 5, content.length()-6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
				sizeView.setText(spb);
			}
			
			// Status 1 shows the sold-out badge. The buy button refuses the same status.
			if (currentItem.getStatus() == 1) {
				soldOutBadge.setVisibility(View.VISIBLE);
			} else {
				soldOutBadge.setVisibility(View.GONE);
			}

			if (currentItem.getIslike().equals("1")) {
				likeImage.setImageResource(R.drawable.btn_like_on);
			} else {
				likeImage.setImageResource(R.drawable.btn_like_off);
			}
			
		} else {
			numberView.setText("");
			priceView.setText("");
			titleView.setText("");
			sizeView.setVisibility(View.INVISIBLE);
			soldOutBadge.setVisibility(View.GONE);
		}
		
	}
	
	/**
	 * Builds the share content from the current item's share fields, using share_url as both the
	 * link and the title link. onClick only reaches this when currentItem is set.
	 */
	private void shareCurrentItem() {
		ShareContent shareContent = new ShareContent();

		shareContent.setImageUrl(currentItem.getShare_img());

		shareContent.setText(currentItem.getShare_msg());
		shareContent.setTitle(currentItem.getShare_title());
		shareContent.setUrl(currentItem.getShare_url());
		shareContent.setTitleUrl(currentItem.getShare_url());

		ShareUtil.showShareDialog(this, shareContent, new ShareCallback(this));
	}
	/**
	 * The positive button runs ConfirmSelectionListenerNew. The negative button has no listener
	 * and only dismisses the dialog.
	 */
	public void showConfirmDialog(String positiveBtnText,
			String negativeBtnText, String message) {
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(message)
				.setPositiveButton(positiveBtnText, new ConfirmSelectionListenerNew(this))
				.setNegativeButton(negativeBtnText, null).show();
	}

	/**
	 * Toggles the like on the item at currentIndex based on whether its code is "1". The list and
	 * the preferences entry are changed only when membership actually changes, and only then is
	 * changed set.
	 */
	private void onLikeClicked() {
		if (goodsItems.get(currentIndex).getIslike().equals("1")) {
			updateLikeState(goodsItems.get(currentIndex), cancelLikeAction);
			
			if (likedItems.contains(goodsItems.get(currentIndex))) {
				likedItems.remove(goodsItems.get(currentIndex));
				removeLikedItem(goodsItems.get(currentIndex));
				
				changed = true;
			}
			likeImage.setImageResource(R.drawable.btn_like_off);
			likeCountView.setText(""+likedItems.size());
		} else {
			updateLikeState(goodsItems.get(currentIndex), likeAction);
			if (!likedItems.contains(goodsItems.get(currentIndex))) {
				likedItems.add(goodsItems.get(currentIndex));	
				saveLikedItem(goodsItems.get(currentIndex));
				changed = true;
			}
			// After a like, the pager moves one page past pageOffset, so the next card comes
			// forward.
			viewPager.setCurrentItem(pageOffset+ 1);
			likeCountView.setText(""+likedItems.size());
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_choose_good);
		showLoading();
		nsid = getIntent().getStringExtra("nsid");
		maleId = getIntent().getStringExtra("maleid");
		gids = getIntent().getStringExtra("gids");
		
		topButton = (TextView) findViewById(R.id.top_button);
		topButton.setOnClickListener(new BackClickListenerNew(this));
		numberView = (TextView) findViewById(R.id.number);
		shareButton = (ImageButton) findViewById(R.id.btn_share);
		shareButton.setOnClickListener(this);
		viewPager = (ViewPagerCompat) findViewById(R.id.good_pager);
		viewPager.setFocusable(true);
		// A negative page margin makes neighbouring pages overlap. At density 3 the margin is -120
		// px.
		viewPager.setPageMargin((int) (-40 * AppConfig.density));
		viewPager.setPageTransformer(true,new StackPageTransformer());
		viewPager.setOnPageChangeListener(new PageChangeListenerNew(this));
		soldOutBadge = (ImageView)findViewById(R.id.soldout);
		priceView = (TextView)findViewById(R.id.price);
		sizeView = (TextView)findViewById(R.id.size);
		titleView = (TextView)findViewById(R.id.desc);
		buyButton = (ImageView)findViewById(R.id.buyimage);
		likeImage = (ImageView)findViewById(R.id.likeimage);
		likeCountView = (TextView)findViewById(R.id.likecount);
		confirmButton = (TextView)findViewById(R.id.btn_confirm);
		cardLayout = (RelativeLayout)findViewById(R.id.cardview);
		similarButton = (TextView) findViewById(R.id.similar_button);
		
		likeImage.setOnClickListener(this);
		buyButton.setOnClickListener(this);
		likeCountView.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		similarButton.setOnClickListener(this);
		
		halfWidth = AppConfig.screenWidth/2;

		// With screenWidth 1080 and density 3, itemHeight = (1080 - 60) / 1.56 + 198 ≈ 851.8 px,
		// contentWidth = 990 and indicatorHeight = 138.
		itemHeight = (float) ((AppConfig.screenWidth- (20 * AppConfig.density)) / 1.56 + 66 * AppConfig.density);
		contentWidth = AppConfig.screenWidth - 30 * AppConfig.density;
		indicatorHeight = 46 * AppConfig.density;
		
		// The card is 20 dp narrower than the screen and 10 dp shorter than its own width. At 1080
		// px and density 3 that is 1020 by 990 px.
		cardWidth = (int) (AppConfig.screenWidth - 20 * AppConfig.density);
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardLayout.getLayoutParams();
		layoutParams.width = cardWidth;
		layoutParams.height = (int) (cardWidth - 10 * AppConfig.density);
		
		cardLayout.setLayoutParams(layoutParams);
		
		// The reply arrives through handler in onMessage, which fills the lists.
		RequestExecutor.execute(new PushGoodsListRequestModel(nsid, maleId, gids), 1, handler);
		
		likePrefs = getSharedPreferences(AppConfig.goodsForChatDir, MODE_PRIVATE);
		// Clearing the file drops likes saved earlier, so it reflects only the list loaded by this
		// screen.
		likePrefs.edit().clear().commit();
	}

	/**
	 * Rebuilds pageViews from scratch, recycling held bitmaps first, then inflates one page per
	 * item and starts its image load with click and success callbacks bound to that page.
	 */
	public void loadPageViews(ArrayList<PushGoodsModelItem> items, int pos) {
		pageViews = new ArrayList<View>();
		
		recycleBitmaps();
		
		for (PushGoodsModelItem item : items) {
			View view = getLayoutInflater().inflate(R.layout.item_good,null);
			
			WebImageView imageView = (WebImageView) view.findViewById(R.id.webimage);
			imageView.setOnClickListener(new GoodInfoClickListenerNew(this));
			imageView.setOnImageSuccessListener(new GoodsImagesLoadCallback(this,items,view));
			
			imageView.setImageUrl(item.getImg());
			
			// A single item is never added to pageViews.
			if (items.size()!=1) {
				pageViews.add(view);
			}
			
		}
		// The adapter is attached only for three or more goods. With one or two, the method
		// returns after the image loads have started.
		if (items.size() == 1 || items.size() == 2) {
			return;
		}
		viewPager.setAdapter(pagerAdapter);
		
		// Keeps three pages on each side of the current one alive.
		viewPager.setOffscreenPageLimit(3);
		// Starts at a large multiple of the list size plus pos, so the page index modulo the size
		// equals pos and there is a long run of pages to swipe back through. With 5 goods and pos
		// 2 this gives 5002, and 5002 % 5 = 2.
		viewPager.setCurrentItem(goodsItems.size()*1000+pos);
	}

	public void showAlertDialog(String positiveBtnText,
			String negativeBtnText, String message) {
		new AlertDialog.Builder(this)
				.setTitle("")
				.setMessage(message)
				.setPositiveButton(positiveBtnText,
				new CloseDialogListener(this))
				.setNegativeButton(negativeBtnText, null).show();
	}
	
	@Override
	public void onBackPressed() {
		// Leaves directly only when the load found at least one like and nothing has changed
		// since. Otherwise the user sees the like count out of totalCount, or a no-likes alert
		// when none remain.
		if (!hasNoLikes && !changed) {
			super.onBackPressed();
			return;
		}
		if (likedItems.size() > 0) {
			showConfirmDialog(getString(R.string.cancel),
					getString(R.string.confirm),
					String.format(getString(R.string.dialog_msg), ""+totalCount, ""+likedItems.size()));
		} else {
			showAlertDialog(
					getString(R.string.dialog_title),
					getString(R.string.yes),
					getString(R.string.dialog_msg2));
		}
	}
	
	/**
	 * Opens the current item's open_iid through the trade ItemService with the taoke parameters.
	 * The outcome goes to OrderTradeCallbackNew.
	 */
	public void showItemDetail() {
		TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();
		// 配置唯一的淘客信息
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByOpenItemId(MaleChooseGoodActivityNew.this, new OrderTradeCallbackNew(this), taeWebViewUiSettings, currentItem.getOpen_iid(), 2, null,
				taokeParams);
	}
	
	@Override
	public void onClick(View v) {
		// Nothing responds while loadingEnabled is off. While no item is loaded, only the confirm
		// button works.
		if (loadingEnabled) {
			if (currentItem == null && v != confirmButton) {
				return;
			}
			if (v == likeImage) {
				onLikeClicked();
			} else if (v == buyButton) {
				if (currentItem.getStatus() == 1) {
					showToast("此商品已下架");
					return;
				}
				// The buy is counted before leaving. An item without open_iid opens its ad link in
				// the in-app web view, and any other item opens the trade item detail.
				RequestExecutor.execute(new CountBuyRequestModel(currentItem.getId(), "2", nsid), 1, handler);
				if (TextUtils.isEmpty(currentItem.getOpen_iid())) {
					WebViewActivity.startWithIds(MaleChooseGoodActivityNew.this, currentItem.getAd_link(), "", currentItem.getId(), nsid);
				}else{
					showItemDetail();
				}
			} else if(v == shareButton) {
				shareCurrentItem();
			} else if (v == likeCountView) {
				
			} else if (v == confirmButton) {
				// A result is set only when something is liked. Otherwise finish returns the
				// default canceled result.
				if (likedItems.size() != 0) {
					setResult(RESULT_OK, new Intent().putExtra("num", likedItems.size()).putExtra("gids", gids));
				}
				finish();
			} else if (v==similarButton) {
				SimilarActivity.startSimilar(this, currentItem.getId(), nsid, 1, 1);
			}
		}
		
	}
	
	boolean previewLoaded = false;
	boolean thumbLoaded = false;
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		recycleBitmaps();
	}
	
	/**
	 * Skips null and already recycled bitmaps, then empties the list so the next batch starts
	 * fresh.
	 */
	private void recycleBitmaps() {
		for (Bitmap bitmap : bitmaps) {
			if (bitmap != null && !bitmap.isRecycled()) {
				bitmap.recycle();
			}
		}
		bitmaps.clear();
	}
}
