/*
 * Lists goods similar to the gid extra in a paged XListView and shows how many goods are marked
 * liked, counting every entry in the goodsForChatDir preferences file. onCreate reads the extras,
 * requests page 1 and registers a receiver for male.choose.like.similar that recounts and
 * refreshes; onDestroy unregisters it. Responses arrive through onMessage, and page with lastPage
 * keep a page from being requested twice. Any child activity that returns RESULT_OK makes this
 * screen return RESULT_OK and close.
 */
package com.elbevel.handsome.main.male;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.sdk.android.AlibabaSDK;
import com.alibaba.sdk.android.trade.ItemService;
import com.alibaba.sdk.android.trade.model.TaokeParams;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.request.GoodToolsRequestModel;
import com.elbevel.handsome.model.request.SimilarGoodsListRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;
import com.taobao.tae.sdk.webview.TaeWebViewUiSettings;

import java.util.ArrayList;
import java.util.Map;

public class SimilarActivity extends HsBaseActivity implements OnXListActionListener {
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with registerReceiver in onCreate; without it the receiver would stay registered
		// after the activity is gone.
		unregisterReceiver(likeReceiver);
	};
	
	private String gid;
	String nsid;
	private int page = 1;
	ArrayList<BaseModelItem> goodsList = new ArrayList<BaseModelItem>();
	SimilarGridAdapter adapter;
	int fromSource;
	private int lastPage = 1;
	private XListView listView;
	private ImageButton backButton;
	private TextView countText;
	private ImageButton actionButton;
	
	SharedPreferences prefs;
	/**
	 * Snapshot of every preference entry, replaced on each recount.
	 */
	Map<String, String> likedItems;
	
	/**
	 * Started for a result so that RESULT_OK from later screens can be passed back through
	 * onActivityResult.
	 */
	public static void startSimilar(Activity context, String gid, String nsid, int fromSource, int requestCode) {
		Intent intent = new Intent(context, SimilarActivity.class);
		intent.putExtra("from", fromSource);
		intent.putExtra("gid", gid);
		intent.putExtra("nsid", nsid);
		context.startActivityForResult(intent, requestCode);
	}
	
	/**
	 * Sends the like with this screen's nsid and broadcasts male.choose.like.chat with the good's
	 * id under gid; that action differs from the one this activity listens for, so its own
	 * receiver does not fire.
	 */
	void addLikedGood(String goodId, String gid) {
		RequestExecutor.execute(new LikePushGoodRequestModel(goodId, gid, nsid),
				1, handler);
		Intent intent = new Intent();
		intent.setAction("male.choose.like.chat");
		intent.putExtra("gid", goodId);
		sendBroadcast(intent);
	}
	
	final void refreshLikedCount() {
		// The count is the number of keys in the whole preferences file, without filtering.
		likedItems = (Map<String, String>) prefs.getAll();
		countText.setText(likedItems.size() + "");
	}
	
	private SimilarActivity$LikeBroadcastReceiver likeReceiver;
	
	@Override
	public void onRefresh() {
		page = 1;
		lastPage = 1;
		RequestExecutor.execute(new SimilarGoodsListRequestModel(gid, page),
				1, handler);
	}

	@Override
	public void onLoadMore() {
		// A page is requested at most once until a response moves page on to the next one.
		if(lastPage != page) {
			lastPage = page;
			RequestExecutor.execute(new SimilarGoodsListRequestModel(gid, page), 
					3, handler);
		}
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof SimilarGoodsListRequestModel) {
			switch (what) {
			case 2:
				ArrayList<BaseModelItem> temp = ((SimilarGoodsListRequestModel) model).getModelItemList();
				if(((SimilarGoodsListRequestModel) model).isHasMore()) {
					page = ((SimilarGoodsListRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				}else {
					listView.setPullLoadEnable(false);
				}
				// Priority 1 results are appended; any other priority replaces goodsList and moves
				// the list to position 1.
				if(request.getPriority() == 1) {
					listView.stopLoadMore();
					goodsList.addAll(temp);
					adapter.notifyDataSetChanged();
				}else {
					listView.stopRefresh();
					goodsList = temp;
					adapter.notifyDataSetChanged();
					listView.setSelection(1);
				}
				break;
			default:
				break;
			}
		}else if(model instanceof GoodToolsRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				showToast("操作成功");
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}
	}

	public void openTaokeDetail(GoodsModelItem item) {
		TaeWebViewUiSettings webViewUiSettings = new TaeWebViewUiSettings();
		TaokeParams taokeParams = new TaokeParams();
		taokeParams.pid = "YOUR_TAOKE_PID";
		// Opens the item's detail by its open item id through the Alibaba trade ItemService, and
		// SimilarPayResultCallback receives the outcome along with the tapped item.
		AlibabaSDK.getService(ItemService.class)
		.showTaokeItemDetailByOpenItemId(this,
				new SimilarPayResultCallback(this, item), 
				webViewUiSettings, item.getOpen_iid(),
				2, null,
				taokeParams);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts, so every child that returns RESULT_OK closes this screen.
		if(resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.similar_activity);
		fromSource = getIntent().getIntExtra("from", 0);
		gid = getIntent().getStringExtra("gid");
		nsid = getIntent().getStringExtra("nsid");
		
		backButton = (ImageButton) findViewById(R.id.similar_btn_back);
		backButton.setOnClickListener(new SimilarBackClickListener(this));
		countText = (TextView) findViewById(R.id.text_number);
		actionButton = (ImageButton) findViewById(R.id.btn_chat);
		actionButton.setOnClickListener(new SimilarFittingClickListener(this));
		
		listView = (XListView) findViewById(R.id.similar_list);
		adapter = new SimilarGridAdapter(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		
		RequestExecutor.execute(new SimilarGoodsListRequestModel(gid, page), 1, handler);
		
		// prefs and countText must be set before refreshLikedCount, which reads both.
		prefs = getSharedPreferences(AppConfig.goodsForChatDir, MODE_PRIVATE);
		refreshLikedCount();
		likeReceiver = new SimilarActivity$LikeBroadcastReceiver(this);
		IntentFilter likeFilter = new IntentFilter();
		likeFilter.addAction("male.choose.like.similar");
		registerReceiver(likeReceiver, likeFilter);
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Recounts on return, since the preferences may have changed while another screen was in
		// front.
		refreshLikedCount();
	}

}
