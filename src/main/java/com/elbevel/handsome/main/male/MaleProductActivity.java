/*
 * Shows a pager of products from one scene, collection or list and lets the user like, buy,
 * compare or hear a voice note for the product on screen. onCreate reads the ids from the intent,
 * sends a SceneListRequestModel, clears the favourites preferences and registers the like
 * receiver. onMessage passes the reply to onItemsLoaded, which numbers the items and records
 * favourites, then calls refreshCurrentItem and showPages. currentIndex selects the product shown,
 * and items, favItems, currentItem and the views are package-visible so the pager listeners and
 * the receiver can read and change them. A liked product is marked in three places kept together:
 * its fav flag, the favItems list and the prefs store keyed by gid.
 */
package com.elbevel.handsome.main.male;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.elbevel.base.http.Request;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.SceneModelItem;
import com.elbevel.handsome.model.request.CountBuyRequestModel;
import com.elbevel.handsome.model.request.SceneListRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 商品详情界面
 */
public class MaleProductActivity extends HsBaseActivity implements View.OnClickListener {
    private TextView backText;
    private TextView numText;
    private HeadWebImageView avatarImage;
    private TextView infoText;
    private LinearLayout voiceLayout;
    private TextView voiceLengthText;
    private ImageButton fittingButton;
    /**
     * nsid comes from the intent and, when empty, is taken from the first loaded item's uid. It is
     * then sent with the like, buy-count and similar requests.
     */
    private String nsid;
    String sceneId; // 场景ID
    String fid;
    String jid;
    ViewPagerCompat pager;
    ImageView voiceIcon;
    AnimationDrawable voiceAnimation;

    private TextView priceText;
    private TextView sizeText;
    private TextView similarButton;
    private TextView titleText;
    private TextView buyButton;
    ImageView favButton;
    WebImageView mainImage;
    private ImageView soldOutIcon;
    Bitmap bitmap; 
    Bitmap thumbBitmap;
    /**
     * originX/originY and targetX/targetY are set once in onCreate and give the start and end
     * points of the fly-to-favourites animation.
     */
    float originX;
    float originY;
    private String goodsId;
    float targetX;
    float targetY;
    /**
     * currentIndex indexes into items, and refreshCurrentItem and toggleFavorite both read the
     * item at this position.
     */
    int currentIndex = 0; // 记录当前商品
    int pageCount = 0;
    boolean sceneLoaded = false;
    boolean likeBusy = false;

    List<View> pageViews;
    /**
     * Bitmaps held here are recycled and the list is cleared each time showPages rebuilds the
     * pages and again in onDestroy.
     */
    List<Bitmap> bitmaps = new ArrayList<Bitmap>();
    ArrayList<SceneModelItem> favItems = new ArrayList<SceneModelItem>();

    ArrayList<SceneModelItem> items = new ArrayList<SceneModelItem>();
    SceneModelItem currentItem;

    android.support.v4.view.PagerAdapter pagerAdapter = new ProductPagerAdapter(this);

    /**
     * Each starter sets exactly one of "sid", "jid" or "fid", so the other two read back as null
     * in onCreate and go to SceneListRequestModel as null.
     */
    public static void startBySceneId(Context context, String sceneId, String gid, String nsid) {
        Intent intent = new Intent(context, MaleProductActivity.class);
        intent.putExtra("sid", sceneId);
        intent.putExtra("gid", gid);
        intent.putExtra("nsid", nsid);
        context.startActivity(intent);
    }
    
    public static void startByJid(Context context, String jid, String gid, String nsid) {
        Intent intent = new Intent(context, MaleProductActivity.class);
        intent.putExtra("jid", jid);
        intent.putExtra("gid", gid);
        intent.putExtra("nsid", nsid);
        context.startActivity(intent);
    }
    
    public static void startByFid(Context context, String fid, String gid, String nsid) {
        Intent intent = new Intent(context, MaleProductActivity.class);
        intent.putExtra("fid", fid);
        intent.putExtra("gid", gid);
        intent.putExtra("nsid", nsid);
        context.startActivity(intent);
    }

    /**
     * Nothing is animated directly here. The set scales the main image to zero while moving it by
     * target minus origin, the main image is reloaded with the current item's picture, and the set
     * is handed to the ProductLoadListener registered for a successful load. For example, with
     * screenWidth 1080 and density 3, the horizontal shift is 990 − 540 = 450 px.
     */
    private void flyToCart(View v) {
        com.nineoldandroids.animation.AnimatorSet task = new com.nineoldandroids.animation.AnimatorSet();
        task.playTogether(
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(mainImage, "scaleX", new float[] { 1f, 0f }).setDuration(400),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(mainImage, "scaleY", new float[] { 1f, 0f }).setDuration(400),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(mainImage, "translationX", new float[] { 0, targetX - originX }).setDuration(400),
                com.nineoldandroids.animation.ObjectAnimator.ofFloat(mainImage, "translationY", new float[] { 0, targetY - originY }).setDuration(400));
        task.setInterpolator(new AccelerateInterpolator());
        task.addListener(new ProductAnimationListener(this));

        mainImage.updateImage(items.get(currentIndex).getImg(), 1);
        mainImage.setOnImageSuccessListener(new ProductLoadListener(this, task));
    }

    /**
     * Favourites are stored under the goods id with the item's JSON as value, so saving the same
     * item twice keeps a single entry. commit writes synchronously.
     */
    private void saveFavorite(SceneModelItem item) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(item.getmGid(), item.getJson());
        editor.commit();
    }
    
    private void removeFavorite(SceneModelItem item) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(item.getmGid());
        editor.commit();
    }
    
    SharedPreferences prefs;


    private final int likeType = 1;
    private final int unlikeType = 2;

    private MaleProductActivity$LikeBroadcastReceiver likeReceiver;

    TextView favCountText;
    
    /**
     * The local fav flag changes at once, before the server answers. Type 1 sends "1", type 2
     * sends "0", and any other type does nothing.
     */
    private void setFavorite(SceneModelItem item, int type) {
        switch (type) {
        case 1:
            item.setFav(true);
            RequestExecutor.execute(new LikePushGoodRequestModel(item.getmGid(), "1", nsid), 1, handler);
            break;
        case 2:
            item.setFav(false);
            RequestExecutor.execute(new LikePushGoodRequestModel(item.getmGid(), "0", nsid), 1, handler);
            break;
        default:break;
        }
    }

    /**
     * Items are numbered from 1 as strings, so the third item becomes "3" and shows as "NO.3".
     * Items already liked on the server go into favItems and the cleared prefs store, so the count
     * starts from the server's likes.
     */
    private void onItemsLoaded(final ArrayList<BaseModelItem> modelItems) {
        for (int i = 0; i < modelItems.size(); i++) {
            SceneModelItem item = (SceneModelItem) modelItems.get(i);
            item.setNum(i + 1 + "");
            if (TextUtils.isEmpty(nsid)) {
                nsid = item.getmUid();
            }
            if (item.isFav()) {
                favItems.add(item);
                saveFavorite(item);
            }
            items.add(item);
        }

        // refreshCurrentItem handles an empty list itself, so it runs before the size check below.
        refreshCurrentItem();

        if (items.size() != 0) {
            currentItem = items.get(currentIndex);
            priceText.setText("￥" + currentItem.getmPrice());
            titleText.setText(currentItem.getmTitle());
            // Pages are built only when at least one item came back. An empty reply leaves
            // pageViews null.
            showPages(items, currentIndex);
            avatarImage.setImageUrl(items.get(currentIndex).getmAvatar());
        }
    }

    final void refreshCurrentItem() {
        if (items.size() > 0 ) {
            currentItem = items.get(currentIndex);
            numText.setText("NO." + currentItem.getNum());
            priceText.setText("￥" + currentItem.getmPrice());
            titleText.setText(currentItem.getmTitle());
            if (TextUtils.isEmpty(currentItem.getSize())) {
                sizeText.setText(currentItem.getSize_msg());
            } else {
                // The red span starts at index 5 and ends 6 characters before the end of the
                // formatted detail_have_size text, so the colouring depends on that string keeping
                // those fixed lengths around the size. A 20-character message colours indexes 5 to
                // 13.
                String msg = String.format(getString(R.string.detail_have_size), currentItem.getSize());
                SpannableStringBuilder style = new SpannableStringBuilder(msg);
                style.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.little_red)), 5, msg.length() - 6,
                        Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                sizeText.setText(style);
            }
            // Status 1 shows the sold-out mark, and the same value makes the buy button show a
            // toast instead of buying.
            if (currentItem.getStatus() == 1) {
            	soldOutIcon.setVisibility(View.VISIBLE);
            } else {
            	soldOutIcon.setVisibility(View.GONE);
            }
            if (currentItem.isFav()) {
                favButton.setImageResource(R.drawable.fav_bg);
            } else {
                favButton.setImageResource(R.drawable.nofav_bg);
            }
            // The favourite count is the number of entries in the prefs store, not the size of
            // favItems.
            favCountText.setText("" + prefs.getAll().size());
            
            // An item without a voice URL shows its text info. Otherwise the voice row shows the
            // length followed by a double quote, for example 12".
            if (TextUtils.isEmpty(currentItem.getmVoice())){
            	voiceLayout.setVisibility(View.GONE);
            	infoText.setVisibility(View.VISIBLE);
            	infoText.setText(currentItem.getmInfo());
            } else {
            	voiceLayout.setVisibility(View.VISIBLE);
            	infoText.setVisibility(View.GONE);
            	voiceLengthText.setText(currentItem.getmTimeSpan() + "\"");
            }
        } else {
            // With no items, the labels are blanked and the size line is hidden. Nothing here
            // makes it visible again.
            numText.setText("");
            priceText.setText("");
            titleText.setText("");
            sizeText.setVisibility(View.INVISIBLE);
            soldOutIcon.setVisibility(View.GONE);
        }
    }

    private void toggleFavorite() {
        // This does nothing while the list or pageViews is empty. For a single item, showPages
        // leaves pageViews empty, so the toggle is ignored.
        if (items.size() != 0 && pageViews.size() != 0) { // 避免出问题
            if (items.get(currentIndex).isFav()) {
                // Unliking always sends the "0" request, but it removes the item from favItems and
                // prefs, and updates the count, only if the item was listed.
                setFavorite(items.get(currentIndex), unlikeType); // 强行取消喜欢
                if (favItems.contains(items.get(currentIndex))) {
                    favItems.remove(items.get(currentIndex));
                    removeFavorite(items.get(currentIndex));
                    favCountText.setText(prefs.getAll().size() + "");
                }
                favButton.setImageResource(R.drawable.nofav_bg);
            } else {
                // Liking starts the fly animation, sends the "1" request, and adds the item to
                // favItems and prefs only once.
                flyToCart(pageViews.get(currentIndex));
                setFavorite(items.get(currentIndex), likeType);
                if (!favItems.contains(items.get(currentIndex))) {
                    favItems.add(items.get(currentIndex));
                    saveFavorite(items.get(currentIndex));
                }
                favButton.setImageResource(R.drawable.fav_bg);
            }
        }
    }

    /**
     * Null or already recycled bitmaps are skipped, so calling this twice, as showPages followed
     * by onDestroy can do, is harmless.
     */
    private void recycleBitmaps() {
        for (Bitmap bp : bitmaps) {
            if (bp != null && !bp.isRecycled()) {
                bp.recycle();
            }
        }
        bitmaps.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.male_product_detail);
        showLoading();
        nsid = getIntent().getStringExtra("nsid");
        sceneId = getIntent().getStringExtra("sid");
        fid = getIntent().getStringExtra("fid");
        goodsId = getIntent().getStringExtra("gid");
        jid = getIntent().getStringExtra("jid");
        backText = (TextView) findViewById(R.id.male_product_back);
        backText.setOnClickListener(new BackClickListener(this));

        numText = (TextView) findViewById(R.id.male_product_num);
        
        fittingButton = (ImageButton) findViewById(R.id.male_product_match_btn);
        fittingButton.setOnClickListener(this);
        
        avatarImage = (HeadWebImageView) findViewById(R.id.male_product_avatar);
        
        infoText = (TextView) findViewById(R.id.male_product_info);
        voiceLayout = (LinearLayout) findViewById(R.id.male_product_voice_ll);
        voiceLayout.setOnClickListener(this);
        voiceLengthText = (TextView) findViewById(R.id.male_product_voice_size);
        voiceIcon = (ImageView) findViewById(R.id.male_product_voice_img);

        favCountText = (TextView) findViewById(R.id.male_product_num_favorite);

        pager = (ViewPagerCompat) findViewById(R.id.male_product_pager);
        pager.setFocusable(true);
        // A margin of −20 px lets neighbouring pages overlap by 20 px, and the offscreen limit
        // keeps one page alive on each side.
        pager.setPageMargin(-20);
        pager.setOffscreenPageLimit(1);

        soldOutIcon = (ImageView) findViewById(R.id.male_product_sold_out);

        mainImage = (WebImageView) findViewById(R.id.male_product_main_image);
        priceText = (TextView) findViewById(R.id.male_product_price);
        sizeText = (TextView) findViewById(R.id.male_product_size);
        titleText = (TextView) findViewById(R.id.male_product_title);
        similarButton = (TextView) findViewById(R.id.male_product_similar_product);
        buyButton = (TextView) findViewById(R.id.male_product_buy);
        favButton = (ImageView) findViewById(R.id.male_product_favorite);

        similarButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);

        // With screenWidth 1080 and density 3, the animation starts at (540, 1020/1.56 + 198 ≈
        // 851.8) and aims at (990, 138).
        originX = AppConfig.screenWidth / 2;
        originY = (float) ((AppConfig.screenWidth - 20 * AppConfig.density) / 1.56 + 66 * AppConfig.density);
        targetX = AppConfig.screenWidth - 30 * AppConfig.density;
        targetY = 46 * AppConfig.density;

        // prefs is assigned only after this call, so onItemsLoaded's saveFavorite relies on the
        // reply arriving after onCreate has finished.
        RequestExecutor.execute(new SceneListRequestModel(sceneId, fid, jid, goodsId, nsid), 1, handler);
        prefs = getSharedPreferences(AppConfig.goodsForChatDir, Context.MODE_PRIVATE);
        // Clearing the store on every create means the favourite count and the fitting check only
        // see likes made since this screen opened.
        prefs.edit().clear().commit();
        likeReceiver = new MaleProductActivity$LikeBroadcastReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("male.choose.like.product");
        // The receiver registered here is unregistered in onDestroy. Both must stay paired, or the
        // activity leaks or unregistering throws.
        registerReceiver(likeReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        recycleBitmaps();
        unregisterReceiver(likeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    Handler voiceHandler = new MaleProductHandler(this);
    
    private void playVoice(){
    	try {
			// VoicePlayer gets voiceHandler to report playback. Any exception here or below is
			// swallowed, so the animation is not started.
			VoicePlayer.playVoice(this, voiceHandler, currentItem.getmVoice());
			
			if (voiceAnimation != null && voiceAnimation.isRunning()) {
			    voiceAnimation.stop();
            }
    		// Setting the background again replaces the drawable, so the new AnimationDrawable is
    		// fetched and restarted as a looping animation.
    		voiceIcon.setBackgroundResource(R.drawable.voice_active_animation);
    		
			voiceAnimation = (AnimationDrawable) voiceIcon.getBackground();
    		if (voiceAnimation.isRunning()) {
    			voiceAnimation.stop();
    			voiceAnimation.setOneShot(false);
    			voiceAnimation.start();
    		} else {
    			voiceAnimation.setOneShot(false);
    			voiceAnimation.start();
    		}
    	} catch (Exception e) {}
    }

    @Override
    protected void onMessage(int msgType, Request request) {
        super.onMessage(msgType, request);
        RequestModel rm = request.getParser();
        if (rm instanceof SceneListRequestModel) {
            switch (msgType) {
            case 2:
                // msgType 2 fills the pager. Types 3 and 4 only hide the spinner and clear
                // loadingEnabled, which makes onClick ignore every later tap.
                hideLoading();
                onItemsLoaded(((SceneListRequestModel) rm).getModelItemList());
                break;
            case 3:
            case 4:
                hideLoading();
                loadingEnabled = false;
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored until the first item is shown and after a failed load has cleared
        // loadingEnabled.
        if (loadingEnabled && currentItem != null) {
            if (v == similarButton) {
                // The similar screen is opened for the current goods id and nsid with the fixed
                // arguments 1 and 1.
                SimilarActivity.startSimilar(this, currentItem.getmGid(), nsid, 1, 1);
            } else if (v == favButton) {
                toggleFavorite();
            } else if (v == buyButton) {
            	if (currentItem.getStatus() == 1) {
            		showToast("此商品已下架");
            	} else {
            		// The buy is counted before leaving the screen. An empty open_iid opens the ad
            		// link in a web view; otherwise showItemDetail shows the item detail.
            		RequestExecutor.execute(new CountBuyRequestModel(currentItem.getmGid(), "2", nsid), 1, handler);
            		if (TextUtils.isEmpty(currentItem.getOpen_iid())) {
            			WebViewActivity.startWithIds(this, currentItem.getmAdLink(), "", currentItem.getmGid(), nsid);
                    } else {
                        showItemDetail();
            		}
            	}
            } else if (v == fittingButton) {
            	// The collection screen opens only when at least one favourite is in the store.
            	// The analytics event is sent in both cases.
            	if (prefs.getAll().size() != 0){
            		MaleCollectionActivity.start(this, nsid, 1, 1);
            	} else {
            		showToast("至少喜欢一件哦~~");
            	}
            	HashMap<String, String> map = new HashMap<String, String>();
                AnalyticsReporter.getInstance().onEvent(this, "product_fitting_click", map);
            } else if (v == voiceLayout) {
            	playVoice();
            }
        }
    }

    /**
     * One page is inflated per item, and each starts loading its image. Pages are collected only
     * when there is more than one item, and the adapter is attached only for three or more. The
     * start position uses this.items, which is the same list in the onItemsLoaded call: for 5
     * items with current 2, it is 5002.
     */
    public void showPages(final ArrayList<SceneModelItem> items, final int current) {
    	pageViews = new ArrayList<View>();
        recycleBitmaps();
        
        for (SceneModelItem item : items) {
        	View page = getLayoutInflater().inflate(R.layout.male_product_detail_page, null);
        	final WebImageView image = (WebImageView) page.findViewById(R.id.male_product_detail_image);
        	image.setOnClickListener(new DetailClickListener(this));
        	image.setOnImageSuccessListener(new ProductImageLoadCallback(this, items, page));
        	image.setImageUrl(item.getImg());
        	if (items.size() != 1){
                pageViews.add(page);
            }
        }
        
        if (items.size() != 1 && items.size() != 2) {
        	pager.setAdapter(pagerAdapter);
        	pager.setOnPageChangeListener(new PageChangeListener(this));
            pager.setCurrentItem(this.items.size() * 1000 + current);
        }
    }
    
    /**
     * This is reached only when open_iid is non-empty. It opens the item through the Alibaba
     * ItemService with PayResultCallback receiving the result and the fixed taoke pid.
     */
    public void showItemDetail() {
        TaeWebViewUiSettings taeWebViewUiSettings = new TaeWebViewUiSettings();

        TaokeParams taokeParams = new TaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByOpenItemId(this, new PayResultCallback(this),
            taeWebViewUiSettings, currentItem.getOpen_iid(), 2, null, taokeParams);
    }
    
}
