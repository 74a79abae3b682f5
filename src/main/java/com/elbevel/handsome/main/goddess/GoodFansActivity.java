/*
 * Shows a paged list of the fans of one good, passed in as the "goodId" extra, and opens a profile
 * when a row is tapped. onCreate, onRefresh and onLoadMore each build a GoodFansRequestModel for a
 * page and hand it to RequestExecutor with the activity's handler. Each result comes back through
 * onMessage, which updates the paging fields, the load-more switch and dataList. nextPage and
 * currentPage are shared by all three paths: onRefresh resets both to 1, and onLoadMore compares
 * them so the same page is not asked for twice.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.model.request.GoodFansRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class GoodFansActivity extends HsBaseActivity implements
		AdapterView.OnItemClickListener, OnXListActionListener {

	private XListView listView;
	private GoodFansAdapter adapter;
	private String goodId;
	ArrayList<BaseModelItem> dataList = new ArrayList<BaseModelItem>();

	/**
	 * Page number the next load-more will request; it is set from the response's getmNextPage only
	 * while the response reports more items.
	 */
	private int nextPage = 1;
	private ImageButton backButton;
	/**
	 * Last page requested by load-more; when it equals nextPage, that page is already in flight or
	 * no later page was reported, so onLoadMore does nothing.
	 */
	private int currentPage = 1;

	/**
	 * The extra key "goodId" must match what onCreate reads, or the activity finishes at once.
	 */
	public static void start(Context context, String goodId) {
		Intent intent = new Intent(context, GoodFansActivity.class);
		intent.putExtra("goodId", goodId);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		nextPage = 1;
		currentPage = 1;

		RequestExecutor.execute(new GoodFansRequestModel(goodId, nextPage),
				1, handler);

	}

	@Override
	public void onLoadMore() {
		// Example: page 1 reports more with next page 2, leaving currentPage 1 and nextPage 2, so
		// this check passes. A second pull before the reply finds both at 2 and returns. If page 2
		// then reports no more, nextPage stays 2 and load-more stays blocked.
		if (currentPage == nextPage) {
			return;
		}

		currentPage = nextPage;
		RequestExecutor.execute(new GoodFansRequestModel(goodId, nextPage),
				3, handler);

	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();
		if (model instanceof GoodFansRequestModel) {

			switch (what) {

			case 2:
				hideLoading();
				if (((GoodFansRequestModel) model).isHasMore()) {
					// nextPage changes only here, so a last page leaves it where it was.
					nextPage = ((GoodFansRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> modelItemList = ((GoodFansRequestModel) model)
						.getModelItemList();
				// A missing or empty page ends here before dataList or the adapter changes, so the
				// rows already shown stay.
				if (modelItemList == null || modelItemList.size() == 0) {
					listView.stopRefresh();
					return;
				}

				// Priority 1 (load-more, RequestExecutor mode 3) appends. The first load and
				// refresh (mode 1, priority 0) assign the new page to the field and end the refresh
				// indicator.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					dataList.addAll(modelItemList);
				} else {
					listView.stopRefresh();
					dataList = modelItemList;
				}

				adapter.notifyDataSetChanged();
				break;
			case 3:
				hideLoading();
				if (request.getPriority() == 1) {
					// For a load-more request this sets currentPage one below nextPage, e.g. 1
					// when nextPage is 2, so the check in onLoadMore lets the same page be asked
					// for again.
					currentPage = nextPage - 1;
				}
				break;
			case 4:
				hideLoading();
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.good_fans_activity);
		goodId = getIntent().getStringExtra("goodId");
		// Without a good id there is nothing to request, so the activity closes before any view is
		// wired.
		if (goodId == null || TextUtils.isEmpty(goodId)) {
			finish();
			return;
		}
		backButton = (ImageButton) findViewById(R.id.good_fans_activity_back);
		backButton.setOnClickListener(new GoodFansBackClickListener(this));
		listView = (XListView) findViewById(R.id.good_fans_activity_fansList);
		// Load-more stays off until a response reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		adapter = new GoodFansAdapter(this);
		listView.setAdapter(adapter);

		// This loading view is hidden by whichever of codes 2, 3 or 4 onMessage receives for the
		// request.
		showLoading();
		RequestExecutor.execute(new GoodFansRequestModel(goodId, nextPage),
				1, handler);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The tapped row's view tag is cast to FansMaleModelItem. A sex of "1" opens
		// MaleShowActivity and any other value opens GoddesShowActivity, both with the item's uid.
		FansMaleModelItem item = (FansMaleModelItem) view.getTag();

		if (item.getSex().equals("1")) {
			MaleShowActivity.start(this, item.getUid());
		} else {
			GoddesShowActivity.start(this, item.getUid());
		}

	};

	@Override
	protected void onResume() {

		super.onResume();

	}
}
