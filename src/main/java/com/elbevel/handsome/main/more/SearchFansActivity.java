/*
 * Searches fans by keyword and shows the results in a paged list. SearchKeyListener calls search
 * on Enter, SearchTextWatcher empties the list on each edit, and onLoadMore asks for further
 * pages. Every reply comes back to onMessage, which fills the items list that SearchFansAdapter
 * reads. The sex extra from launch picks the profile screen an item opens and how the rows are
 * styled.
 */
package com.elbevel.handsome.main.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.model.request.FansSearchRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class SearchFansActivity extends HsBaseActivity implements
		AdapterView.OnItemClickListener, OnXListActionListener {

	private Button backButton;
	EditText searchEdit;
	ImageView clearButton;
	XListView listView;
	SearchFansAdapter adapter;
	/**
	 * onMessage may replace this list with a new one, so the adapter and the watcher reach it
	 * through the activity each time.
	 */
	ArrayList<BaseModelItem> items = new ArrayList<>();

	/**
	 * page is the next page to request, taken from the last reply; loadedPage is the last page a
	 * load-more was sent for.
	 */
	int page = 1;
	private String keyword = "";
	String sex;
	int loadedPage = 1;

	public static void launch(Context context, String sex) {
		Intent intent = new Intent(context, SearchFansActivity.class);
		intent.putExtra("sex", sex);
		context.startActivity(intent);
	}

	/**
	 * Empty keys are ignored. A new keyword restarts at page 1; the same keyword re-requests the
	 * current page. Search sends RequestExecutor mode 1 (priority 0) and load-more mode 3
	 * (priority 1), and onMessage uses that priority to tell them apart.
	 */
	final void search(String key) {
		if (!TextUtils.isEmpty(key)) {
			if (!keyword.equals(key)) {
				page = 1;
				loadedPage = 1;
			}
			keyword = key;
			RequestExecutor.execute(new FansSearchRequestModel(key, "" + page),
					1, handler);
		}
	}

	@Override
	public void onRefresh() {
	}

	/**
	 * Example: the first reply reports more with next page 2, so page is 2 and loadedPage is 1.
	 * One load-more sends page 2 and sets loadedPage to 2, and a second scroll does nothing until
	 * a reply moves page to 3.
	 */
	@Override
	public void onLoadMore() {
		// skip when the next page has already been requested
		if (loadedPage != page) {
			loadedPage = page;
			RequestExecutor.execute(new FansSearchRequestModel(keyword, "" + page),
					3, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel parser = request.getParser();
		if (parser instanceof FansSearchRequestModel) {
			switch (what) {
			// page advances only while the reply reports more, and pull-to-load is switched off on
			// the last page.
			case 2:
				hideLoading();
				if (((FansSearchRequestModel) parser).isHasMore()) {
					page = ((FansSearchRequestModel) parser).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				ArrayList<BaseModelItem> loadItems = ((FansSearchRequestModel) parser)
						.getModelItemList();
				// An empty page leaves items and the adapter untouched; only stopLoad is called.
				if (loadItems == null || loadItems.size() == 0) {
					listView.stopLoad();
				} else {
					// Priority 1 marks a load-more, whose results are appended; any other priority
					// is a fresh search, whose results replace the list.
					if (request.getPriority() == 1) {
						listView.stopLoadMore();
						items.addAll(loadItems);
					} else {
						listView.stopLoad();
						items = loadItems;
					}

					adapter.notifyDataSetChanged();
				}
				break;
			// Codes 3 and 4 only dismiss the loading view.
			case 3:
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
		setContentView(R.layout.activity_fans_search);
		sex = getIntent().getStringExtra("sex");
		if (TextUtils.isEmpty(sex) || sex == null) {
			finish();
		}

		backButton = (Button) findViewById(R.id.search_fans_back);
		backButton.setOnClickListener(new SearchBackListener(this));
		searchEdit = (EditText) findViewById(R.id.search_fans_edit);
		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		searchEdit.setOnKeyListener(new SearchKeyListener(this));
		clearButton = (ImageView) findViewById(R.id.search_fans_clear);
		clearButton.setOnClickListener(new ClearSearchListener(this));
		listView = (XListView) findViewById(R.id.search_fans_list);
		// Both pull gestures start disabled; onMessage enables load-more only when a reply reports
		// another page.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		adapter = new SearchFansAdapter(this);
		listView.setAdapter(adapter);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The row's item comes from the view tag set in SearchFansAdapter.getView, because the
		// adapter's getItem returns null.
		FansMaleModelItem item = (FansMaleModelItem) view.getTag();
		// sex "0" opens MaleShowActivity; any other value opens GoddesShowActivity.
		if (sex.equals("0")) {
			MaleShowActivity.start(this, item.getUid());
		} else {
			GoddesShowActivity.start(this, item.getUid());
		}
	}

	@Override
    protected void onResume() {
        super.onResume();
    }
	
}
