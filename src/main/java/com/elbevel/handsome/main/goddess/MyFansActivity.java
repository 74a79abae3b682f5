/*
 * Shows paged FamilyRequestModel results for the uid passed as the "uid" extra. onCreate,
 * onRefresh and onLoadMore each send a request for a page number through RequestExecutor.
 * onMessage handles only code-2 results: it switches load-more on or off, moves nextPage forward,
 * and replaces or appends to dataList before notifying the adapter. No loading view is shown, and
 * results with other codes are ignored.
 */
package com.elbevel.handsome.main.goddess;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.FamilyRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

@Deprecated
public class MyFansActivity extends HsBaseActivity implements
		OnXListActionListener {

	private XListView listView;
	private FansGridAdapter adapter;
	private String uid;
	ArrayList<BaseModelItem> dataList = new ArrayList<BaseModelItem>();

	/**
	 * Next page to request; it moves only when a response reports more pages.
	 */
	private int nextPage = 1;
	private ImageButton backButton;
	/**
	 * Page last asked for by load-more; onLoadMore does nothing while it equals nextPage.
	 */
	private int currentPage = 1;

	@Override
	public void onRefresh() {
		nextPage = 1;
		currentPage = 1;
		RequestExecutor.execute(new FamilyRequestModel(uid, nextPage),
				1, handler);

	}

	@Override
	public void onLoadMore() {
		// Example: page 1 reports next page 2, so currentPage 1 differs and page 2 is requested
		// with currentPage set to 2. Further pulls return here until a response moves nextPage to
		// 3.
		if (currentPage == nextPage) {
			return;
		}

		currentPage = nextPage;
		RequestExecutor.execute(new FamilyRequestModel(uid, nextPage),
				3, handler);

	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();
		if (model instanceof FamilyRequestModel) {

			switch (what) {

			case 2:

				// hasMore decides both the pull-up switch and whether nextPage moves. A last page
				// leaves nextPage equal to currentPage, which keeps onLoadMore idle.
				if (((FamilyRequestModel) model).isHasMore()) {
					nextPage = ((FamilyRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> modelItemList = ((FamilyRequestModel) model)
						.getModelItemList();
				// An empty or null page stops the refresh indicator and returns before dataList or
				// the adapter is touched.
				if (modelItemList == null || modelItemList.size() == 0) {
					listView.stopRefresh();
					return;
				}

				// Priority 1 (load-more, mode 3) appends to dataList. The first load and a refresh
				// (priority 0) assign the page to the field instead.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					dataList.addAll(modelItemList);
				} else {
					listView.stopRefresh();
					dataList = modelItemList;
				}

				adapter.notifyDataSetChanged();
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_fans_activity);
		uid = getIntent().getStringExtra("uid");
		// A missing or empty uid finishes the activity before any view is looked up or any request
		// is sent.
		if (TextUtils.isEmpty(uid) || uid == null) {
			finish();
			return;
		}
		backButton = (ImageButton) findViewById(R.id.my_fans_activity_back);
		backButton.setOnClickListener(new MyFansBackClickListener(this));
		listView = (XListView) findViewById(R.id.my_fans_activity_list);
		// Load-more starts off and is enabled only once a response reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new FansGridAdapter(this);
		listView.setAdapter(adapter);

		// The first page is requested with RequestExecutor mode 1, so it replaces the list.
		RequestExecutor.execute(new FamilyRequestModel(uid, nextPage),
				1, handler);

	}

	@Override
	protected void onResume() {

		super.onResume();

	}
}
