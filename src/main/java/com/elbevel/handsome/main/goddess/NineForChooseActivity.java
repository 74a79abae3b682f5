/*
 * Shows a paged list of nine-item entries to pick from, loading page 1 in onCreate and further
 * pages through the list's pull actions. onRefresh, onLoadMore and onMessage share nextPage and
 * loadedPage so that each page is requested once. onMessage appends to items or clears it first,
 * depending on the priority the request was sent with.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.NineRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class NineForChooseActivity extends HsBaseActivity implements OnXListActionListener {
	

	/**
	 * The caller receives the result under request code 1.
	 */
	public static void start(Activity context) {
		Intent intent = new Intent(context, NineForChooseActivity.class);
		context.startActivityForResult(intent, 1);
	}

	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
	private XListView listView;
	private NineListAdapter adapter;
	private ImageButton backButton;
	
	private int nextPage = 1;
	
	@Override
	public void onRefresh() {
		nextPage = 1;
		loadedPage = 1;

		NineRequestModel m = new NineRequestModel(nextPage);
		RequestExecutor.execute(m, 1, handler);

	}
	/**
	 * Last page handed to onLoadMore. When it equals nextPage, that page was already asked for, so
	 * repeated pull-ups send it once.
	 */
	private int loadedPage = 1;

	@Override
	public void onLoadMore() {
		
		if (loadedPage != nextPage) {
			loadedPage = nextPage;
			NineRequestModel m = new NineRequestModel(nextPage);
			RequestExecutor.execute(m, 3, handler);

		}
	}


	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof NineRequestModel) {
			switch (what) {
			case 2:
				
				// Paging state updates before the empty check, so a last, empty page still turns
				// pull-load off.
				if (((NineRequestModel) model).isHasMore()) {
					nextPage = ((NineRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				ArrayList<BaseModelItem> newItems = ((NineRequestModel) model).getModelItemList();
				
				// Priority 1, used by onCreate and onRefresh, keeps the existing items and adds to
				// them. Other priorities, such as onLoadMore's 3, clear items first, and that
				// clear happens even when the new page is empty.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
				} else {
					listView.stopRefresh();
					items.clear();
				}
				
				
				if (newItems == null || newItems.size() == 0) {
					break;
				}
				// items is changed in place rather than replaced, so the same list object lasts
				// for the activity's life.
				items.addAll(newItems);
				adapter.notifyDataSetChanged();

				break;
			}
		}
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_ninedisplay);
			
		//Title界面
		backButton = (ImageButton)findViewById(R.id.nine_list_back_button);
		backButton.setOnClickListener(new NineBackClickListener(this));

		listView = (XListView) findViewById(R.id.nine_list_display);
		adapter = new NineListAdapter(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		NineRequestModel m = new NineRequestModel(nextPage);
		RequestExecutor.execute(m, 1, handler);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}
	
}
