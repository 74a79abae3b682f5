/*
 * Shows one recommended product. onCreate reads gid and sid from the intent, shows the loading
 * view and issues ScenceMaleShowRequestModel, and onMessage binds the returned SceneModelItem when
 * a result arrives with what 2, hiding the loader on 2, 3 or 4. Until that item exists every click
 * except back is ignored. From the loaded page the user can share it, play the owner's voice note
 * with a looping animation, open the detail page, buy through either a web link or the Alibaba
 * trade SDK, or like or dislike it, which sends the vote and closes the page.
 */
package com.elbevel.handsome.main;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.SceneModelItem;
import com.elbevel.handsome.model.request.CountBuyRequestModel;
import com.elbevel.handsome.model.request.ScenceMaleShowRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.web.GoodInfoActivity;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.HashMap;

public class ProductOneMaleActivity extends HsBaseActivity implements View.OnClickListener{

	private TextView btnBack;

	private TextView tvOwnerTitle;

	private ImageButton btnLike, btnDislike, btnShare;

	private RelativeLayout layoutHead;

	private HeadWebImageView ivAvatar;

	private TextView tvInfo;

	private LinearLayout layoutVoice;

	private TextView tvVoiceTime;

	ImageView ivVoice;

	private TextView tvTitle;

	private TextView tvPrice;

	private TextView tvSize;

	private ImageView btnBuy;

	private ImageView ivSoldOut;

	private WebImageView ivDetail;

	SceneModelItem item;

	String gid;

	private String sid;

	AnimationDrawable voiceAnimation;

	/**
	 * Vote codes used only by praise.
	 */
	private final int typeLike = 1, typeDislike = 2;

	/**
	 * Sends "1" for like and "0" for dislike with the product gid and owner uid, then leaves the
	 * page at once without waiting for the reply.
	 */
	private void praise(SceneModelItem item, int type) {
		switch (type) {
			case typeLike:
				RequestExecutor.execute(new LikePushGoodRequestModel(item.getmGid(), "1", this.item.getmUid()), 1, this.handler);
				break;
			case typeDislike:
				RequestExecutor.execute(new LikePushGoodRequestModel(item.getmGid(), "0", this.item.getmUid()), 1, this.handler);
				break;
		}

		onBackPressed();
	}

	private void initViews() {
		btnBack = (TextView) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		tvOwnerTitle = (TextView) findViewById(R.id.tvOwnerTitle);

		btnShare = (ImageButton) findViewById(R.id.btnShare);
		btnShare.setOnClickListener(this);
		layoutHead = (RelativeLayout) findViewById(R.id.layoutHead);
		ivAvatar = (HeadWebImageView) findViewById(R.id.ivAvatar);
		tvInfo = (TextView) findViewById(R.id.tvInfo);
		layoutVoice = (LinearLayout) findViewById(R.id.layoutVoice);
		layoutVoice.setOnClickListener(this);
		tvVoiceTime = (TextView) findViewById(R.id.tvTime);
		ivVoice = (ImageView) findViewById(R.id.ivVoice);
		tvTitle = (TextView) findViewById(R.id.tvTitle);
		tvPrice = (TextView) findViewById(R.id.tvPrice);
		tvSize = (TextView) findViewById(R.id.tvSize);
		btnBuy = (ImageView) findViewById(R.id.btnBuy);
		btnBuy.setOnClickListener(this);
		ivDetail = (WebImageView) findViewById(R.id.ivDetail);
		ivDetail.setOnClickListener(this);

		btnDislike = (ImageButton) findViewById(R.id.btnDislike);
		btnLike = (ImageButton) findViewById(R.id.btnLike);
		btnDislike.setOnClickListener(this);
		btnLike.setOnClickListener(this);

		ivSoldOut = (ImageView)findViewById(R.id.ivSoldOut);

	}

	private void bindData() {

		// The avatar URL gets the "-w150" part through setImageUrlParts.
		ivAvatar.setImageUrlParts(item.getmAvatar(), "-w150");
		tvOwnerTitle.setText(item.getmNickName() + "的推荐");
		ivDetail.setImageUrl(item.getImg());

		tvPrice.setText("￥" + item.getmPrice());
		tvTitle.setText(item.getmTitle());
		// Without a size the server's size message is shown as is; with one, the formatted text is
		// coloured from character 5 up to six characters before its end, so the highlight lands on
		// the size only if the format puts five characters before it and six after it.
		if(TextUtils.isEmpty(item.getSize())) {
			tvSize.setText(item.getSize_msg());
		} else {
			String txtSize = String.format(getString(R.string.txt_model_size), item.getSize());
			SpannableStringBuilder builder = new SpannableStringBuilder(txtSize);
			builder.setSpan(
					new ForegroundColorSpan(getResources().getColor(R.color.pink_mark)), 5, txtSize.length() - 6, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
			tvSize.setText(builder);
		}
		// A voice note replaces the text info, and its label shows the length followed by a double
		// quote, e.g. 12".
		if(TextUtils.isEmpty(item.getmVoice())) {
			layoutVoice.setVisibility(View.GONE);
			tvInfo.setVisibility(View.VISIBLE);
			tvInfo.setText(item.getmInfo());
		} else {
			layoutVoice.setVisibility(View.VISIBLE);
			tvInfo.setVisibility(View.GONE);
			tvVoiceTime.setText(item.getmTimeSpan() + "\"");
		}
		// Status 1 shows the sold-out mark; the same value blocks buying in onClick.
		if(item.getStatus() == 1) {
			ivSoldOut.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * handler6 is handed to VoicePlayer; any running animation is stopped before the background is
	 * replaced, and the new drawable is then started as a loop.
	 */
	private void playVoice(){
		try{
			VoicePlayer.playVoice(this, handler6, item.getmVoice());
			if(voiceAnimation != null && voiceAnimation.isRunning()) {
				voiceAnimation.stop();
			}
			ivVoice.setBackgroundResource(R.drawable.recving);
			voiceAnimation = (AnimationDrawable) ivVoice.getBackground();
			if(voiceAnimation.isRunning()) {
				voiceAnimation.stop();
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			} else {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}

		}catch (Exception e){}
	}

	Handler handler6 = new OneMaleHintHandler(this);

	/**
	 * Logs a share click with the gid from the intent, then fills the share dialog from the item's
	 * share fields, using the share URL both as the link and the title link.
	 */
	private void share() {
		HashMap<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("gid", gid);
		AnalyticsReporter.getInstance().onEvent(this, "product_share_click", eventParams);

		ShareContent content = new ShareContent();
		content.setImageUrl(item.getShare_img());
		content.setText(item.getShare_msg());
		content.setTitle(item.getShare_title());
		content.setUrl(item.getShare_url());
		content.setTitleUrl(item.getShare_url());

		ShareUtil.showShareDialog(this, content, new OneMaleShareCallback(this, this));
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		// Only results parsed by ScenceMaleShowRequestModel are handled; replies to the like and
		// buy-count requests fall through.
		RequestModel resultModel = request.getParser();
		if (resultModel instanceof ScenceMaleShowRequestModel) {
			switch (what) {
				case 2:
					hideLoading();
					item = ((ScenceMaleShowRequestModel) resultModel).getmItem();
					// A null item leaves the page unbound, so the click guard keeps everything but
					// back disabled.
					if (item != null) {
						bindData();
					}
					break;
				case 3:
				case 4:
					hideLoading();
					break;
			}
		}
	}

	//跳转淘宝详情
	public void openTaobaoDetail() {
		// Opens the item by its open iid with the trade SDK, passing default web view settings and
		// the Taoke params; the callback receives this activity.
		TaeWebViewUiSettings webViewUiSettings = new TaeWebViewUiSettings();

		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";//设置淘客参数
		AlibabaSDK.getService(ItemService.class).showTaokeItemDetailByOpenItemId(
				this,
				new OneMaleTradeCallback(this),
				webViewUiSettings,
				item.getOpen_iid(),
				2,
				null,
				taokeParams);
	}
	
	@Override
	public void onClick(View v) {
		// Guards every action that reads item, which is null until the first successful load.
		if(item == null && v.getId() != R.id.btnBack) {
			return;
		}
		switch (v.getId()) {
			case R.id.btnBack:
				onBackPressed();
				break;
			case R.id.btnShare:
				share();
				break;
			case R.id.layoutVoice:
				playVoice();
				break;
			// The detail page is built from the gid read from the intent, not from the loaded
			// item.
			case R.id.ivDetail:
				GoodInfoActivity.start(ProductOneMaleActivity.this,
						"http://api.shop.example/show/ad/detail?gid="+gid);
				break;
			case R.id.btnBuy:
				// Sold-out items only get a toast; otherwise the buy is counted with source "3",
				// both on the server and in analytics, before navigating.
				if(item.getStatus() == 1) {
					showToast("此商品已下架");
					break;
				}
				RequestExecutor.execute(new CountBuyRequestModel(item.getmGid(), "3", item.getmUid()), 1, handler);

				HashMap<String, String> params = new HashMap<String, String>();
				params.put("gid", item.getmGid());
				params.put("from", "3");
				params.put("uid", item.getmUid());
				AnalyticsReporter.getInstance().onEvent(this, "product_buy_click", params);

				// Items without an open iid fall back to the ad link in a web view; the rest open
				// through the trade SDK.
				if(TextUtils.isEmpty(item.getOpen_iid())) {
					WebViewActivity.startWithIds(this, item.getmAdLink(), "", item.getmGid(), item.getmUid());
				} else {
					openTaobaoDetail();
				}
				break;
			case R.id.btnLike:
				praise(item, typeLike);
				break;
			case R.id.btnDislike:
				praise(item, typeDislike);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		useLoadingView = true;
		setContentView(R.layout.activity_product_onemale);
		gid = getIntent().getStringExtra("gid");
		sid = getIntent().getStringExtra("sid");
		
		initViews();
		showLoading();
		
		// The same request is executed twice, with the second argument 2 and then 1; only a reply
		// delivered with what 2 binds the page.
		RequestExecutor.execute(new ScenceMaleShowRequestModel(sid,gid), 2, handler);
		RequestExecutor.execute(new ScenceMaleShowRequestModel(sid,gid), 1, handler);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	

}
