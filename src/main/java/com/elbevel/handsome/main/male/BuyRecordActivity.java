/*
 * Shows a paged, pull-to-refresh list of buy records for the boyid passed in the intent. Each
 * resume calls onRefresh, which resets paging to page 1 and sends a request. onLoadMore requests
 * the page the last reply named, and only once per page. Replies reach onMessage, which sets
 * whether more can load. It then appends or replaces the list depending on the request's priority
 * and notifies the adapter.
 */
package com.elbevel.handsome.main.male;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.BuyRecordRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class BuyRecordActivity extends HsBaseActivity implements
		OnXListActionListener {

	private ImageButton backButton;
	private XListView listView;
	private BuyRecordAdapter adapter;
	/**
	 * The adapter reads this list. It is replaced on some replies, so it must be re-read rather
	 * than cached.
	 */
	ArrayList<BaseModelItem> modelItems = new ArrayList<BaseModelItem>();
	private String boyId;
	/**
	 * nextPage is the page the server said comes next. loadedPage is the last page requested. Load
	 * more fires only while they differ.
	 */
	private int nextPage = 1;
	private int loadedPage = 1;

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof BuyRecordRequestModel) {
			switch (what) {
			// Only what 2 is handled here.
			case 2:
				// Pull-to-load is enabled only while the reply says more exists, and nextPage is
				// updated from it.
				if (((BuyRecordRequestModel) model).isHasMore()) {
					nextPage = ((BuyRecordRequestModel) model)
							.getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				ArrayList<BaseModelItem> items = ((BuyRecordRequestModel) model)
						.getModelItemList();
				// An empty or null page only stops the refresh indicator and leaves the list
				// unchanged.
				if (items == null || items.size() == 0) {
					listView.stopRefresh();
				} else {
					// Priority 1 appends the page and stops the load-more indicator. Any other
					// priority replaces the whole list and stops the refresh indicator.
					if (request.getPriority() == 1) {
						listView.stopLoadMore();
						modelItems.addAll(items);
					} else {
						listView.stopRefresh();
						modelItems = items;
					}
					adapter.notifyDataSetChanged();
				}
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_record);
		boyId = getIntent().getStringExtra("boyid");
		// Without a boyid there is no list to show, so the screen closes before any request.
		if (!TextUtils.isEmpty(boyId)) {
			backButton = (ImageButton) findViewById(R.id.top_bar_backbtn);
			backButton.setOnClickListener(new BuyRecordBackListener(this));
			listView = (XListView) findViewById(R.id.buy_record_list);
			adapter = new BuyRecordAdapter(this);
			listView.setPullLoadEnable(false);
			listView.setPullRefreshEnable(true);
			listView.setXListViewListener(this);
			listView.setAdapter(adapter);
		} else {
			finish();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Each return to the screen reloads from page 1.
		onRefresh();
	}

	@Override
	public void onRefresh() {
		// Both counters are set to 1, so a later load more waits until a reply supplies a
		// different next page.
		nextPage = 1;
		loadedPage = nextPage;
		RequestExecutor.execute(new BuyRecordRequestModel(boyId, nextPage),
				1, handler);
	}

	@Override
	public void onLoadMore() {
		// only request a page that has not been requested yet
		if (loadedPage != nextPage) {
			loadedPage = nextPage;
			RequestExecutor.execute(
					new BuyRecordRequestModel(boyId, nextPage),
					3, handler);
		}
	}

}
