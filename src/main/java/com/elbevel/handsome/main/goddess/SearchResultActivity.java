/*
 * Shows paged search results for the "word" extra, loading pages through RequestExecutor and
 * applying each reply in onMessage. onCreate sends the first page; onRefresh restarts at page 1,
 * and onLoadMore sends the next page once per page, using loadedPage as a guard that onMessage
 * lowers again after a failed load-more. For "from" values 2, 3 and 4, a bottom tools bar shows
 * how many entries a SharedPreferences file holds and enables its buttons only when it holds some.
 * Results for request code 100 become a GoodToolsRequestModel request, whose reply hides the
 * loading view and shows a toast on success.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.GoodToolsRequestModel;
import com.elbevel.handsome.model.request.SearchGoodsListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Map;

/**
 * 搜索结果
 */
public class SearchResultActivity extends HsBaseActivity implements
		OnXListActionListener {

	private XListView resultList;
	private SearchResultGoodsAdapter resultAdapter;
	private TextView titleView;
	private TextView countView;
	private Button clearButton;
	private Button actionButton;
	private LinearLayout toolsBar;
	private ImageButton backButton;

	/**
	 * Assigned in onCreate only for sources 2 to 5, so updateBottomBar must not run for any other
	 * source because it reads this directly.
	 */
	SharedPreferences prefs;
	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
	/**
	 * Snapshot of every entry in prefs, taken again on each updateBottomBar call; only its size is
	 * used here.
	 */
	Map<String, String> savedMap;
	/**
	 * Next page to request. It starts at 1 and moves to the server's next page after each
	 * successful reply that reports more.
	 */
	private int page = 1;
	private String keyword;
	private ArrayList<String> keywords = new ArrayList<String>();
	/**
	 * Last page actually requested. onLoadMore sends only while this differs from page. Example:
	 * page 1 loads with next page 2, so page is 2 and loadedPage is 1; the first onLoadMore sends
	 * page 2 and sets loadedPage to 2, and further calls do nothing until a reply sets page to 3.
	 */
	private int loadedPage = 1;
	int sourceType;

	/**
	 * The "from" value picks the bottom-bar mode in onCreate, and the caller receives this
	 * screen's result under requestCode.
	 */
	public static void launch(Activity activity, String word, int from,
			int requestCode) {
		Intent i = new Intent(activity, SearchResultActivity.class);
		i.putExtra("from", from);
		i.putExtra("word", word);
		activity.startActivityForResult(i, requestCode);
	}

	/**
	 * Enables both buttons and shows the count when prefs holds any entry. For example, 3 entries
	 * give enabled buttons and "3", while an empty file gives disabled buttons and empty text.
	 */
	final void updateBottomBar() {
		savedMap = (Map<String, String>) prefs.getAll();

		if (savedMap.size() > 0) {
			clearButton.setEnabled(true);
			actionButton.setEnabled(true);
			countView.setText(savedMap.size() + "");
		} else {
			clearButton.setEnabled(false);
			actionButton.setEnabled(false);
			countView.setText("");
		}
	}

	@Override
	public void onRefresh() {
		// Setting loadedPage equal to page means onLoadMore stays idle until this reply moves page
		// forward.
		page = 1;
		loadedPage = page;
		RequestExecutor.execute(new SearchGoodsListRequestModel(keyword, page),
				1, handler);
	}

	@Override
	public void onLoadMore() {
		if (loadedPage != page) {
			loadedPage = page;
			RequestExecutor.execute(new SearchGoodsListRequestModel(keyword,
					page), 3, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();

		if (model instanceof SearchGoodsListRequestModel) {
			switch (what) {
			case 2:
				// Case 2 is where the reply's item list is read; the other handled codes only stop
				// the loading state.
				ArrayList<BaseModelItem> modelItemList = ((SearchGoodsListRequestModel) model)
						.getModelItemList();

				if (((SearchGoodsListRequestModel) model).isHasMore()) {
					// Taking the server's next page makes page differ from loadedPage, which is
					// what lets the next onLoadMore fire.
					page = ((SearchGoodsListRequestModel) model).getmNextPage();

					resultList.setPullLoadEnable(true);
				} else {
					resultList.setPullLoadEnable(false);
				}

				// Priority tells the two requests apart: 0 comes from onCreate and onRefresh (mode
				// 1), 1 from onLoadMore (mode 3).
				if (request.getPriority() == 1) {
					resultList.stopLoadMore();
					items.addAll(modelItemList);

					resultAdapter.notifyDataSetChanged();
				} else {
					resultList.stopLoadMore();
					// A first-page reply replaces the items reference with the new list instead of
					// appending, then moves the list to position 1.
					items = modelItemList;
					resultAdapter.notifyDataSetChanged();
					resultList.setSelection(1);
				}
				break;
			case 3:
			case 4:
				// A failed load-more may ask for the same page again.
				if (request.getPriority() == 1) {
					resultList.stopLoadMore();
					// Example: a load-more for page 3 fails, so page and loadedPage are both 3;
					// lowering loadedPage to 2 lets the next onLoadMore send page 3 again.
					loadedPage = page - 1;
				}
				break;
			}
		} else if (model instanceof GoodToolsRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				showToast("\u64cd\u4f5c\u6210\u529f");
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			if (requestCode != 100) {
				setResult(Activity.RESULT_OK);
				finish();
			}
		} else {
			if (requestCode == 100 && data != null) {
				String gid = data.getStringExtra("gid");
				RequestExecutor
						.execute(new GoodToolsRequestModel(gid, resultCode),
								1, handler);
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ENABLE_SLIDE = true;

		setContentView(R.layout.activity_goods_list);

		// With the default 0 no tools bar is shown and prefs stays null.
		sourceType = getIntent().getIntExtra("from", 0);
		keyword = getIntent().getStringExtra("word");

		backButton = (ImageButton) findViewById(R.id.search_result_back);
		backButton.setOnClickListener(new SearchResultBackListener(this));

		titleView = (TextView) findViewById(R.id.tag);

		titleView.setText(keyword);

		toolsBar = (LinearLayout) findViewById(R.id.tools);
		clearButton = (Button) findViewById(R.id.clean);
		clearButton
				.setOnClickListener(new SearchResultCollectionListener(this));
		actionButton = (Button) findViewById(R.id.confirm);
		actionButton.setOnClickListener(new SearchResultConfirmListener(this));
		countView = (TextView) findViewById(R.id.cnt);

		resultList = (XListView) findViewById(R.id.result_list);
		resultAdapter = new SearchResultGoodsAdapter(this);
		resultList.setPullLoadEnable(false);
		resultList.setPullRefreshEnable(false);
		resultList.setXListViewListener(this);
		resultList.setAdapter(resultAdapter);

		RequestExecutor.execute(new SearchGoodsListRequestModel(keyword, page),
				1, handler);

		// Sources 2, 3 and 4 each show the bar over a different preferences file, and 3 and 4
		// relabel the action button. Source 5 shows no bar and only empties its own file.
		if (sourceType == 2) {
			toolsBar.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.chooseDir,
					Context.MODE_PRIVATE);

			updateBottomBar();
		} else if (sourceType == 3) {
			toolsBar.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.favDir, Context.MODE_PRIVATE);
			actionButton.setText("\u6536\u85cf");
			updateBottomBar();
		} else if (sourceType == 4) {
			toolsBar.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.nineDir,
					Context.MODE_PRIVATE);
			actionButton.setText("\u6dfb\u52a0");
			updateBottomBar();
		} else if (sourceType == 5) {
			prefs = getSharedPreferences(AppConfig.nineEditDir,
					Context.MODE_PRIVATE);
			// commit writes the clear synchronously, so the file is already empty when this method
			// returns.
			prefs.edit().clear().commit();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Source 4 is not recounted here, only in onCreate.
		if (sourceType == 2 || sourceType == 3) {
			updateBottomBar();
		}
	}
}
