/*
 * Shows a paged list of shelf goods to pick from. The current picks are kept in a
 * SharedPreferences file chosen by the launch source, and a bottom bar shows how many there are.
 * start passes the source as the "from" extra; onCreate picks the preference file and asks for
 * page 1, and onRefresh and onLoadMore ask for more pages, whose results come back through
 * onMessage. nextPage and loadedPage are shared between the paging methods and onMessage, and
 * items is the list the responses fill. When a child screen returns RESULT_OK, this one closes
 * with the same result.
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
import com.elbevel.handsome.model.request.ShelfGoodsListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyShelfForChooseActivity extends HsBaseActivity implements OnXListActionListener {

	/**
	 * Launches the chooser for a result. from selects the preference file and bottom-bar mode in
	 * onCreate, where 2, 4 and 5 are handled, and requestCode comes back to the caller's
	 * onActivityResult.
	 */
	public static void start(Activity context, int from,int requestCode) {
		Intent intent = new Intent(context, MyShelfForChooseActivity.class);
		intent.putExtra("from", from);
		context.startActivityForResult(intent, requestCode);
	}

	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
	private XListView listView;
	private MyShelfGoodsAdapter adapter;
	private TextView titleText;
	private ImageButton backButton;
	private Button confirmButton;
	private Button clearButton;
	/**
	 * Page number to ask for next; it only moves forward when a response reports more pages.
	 */
	private int nextPage = 1;
	/**
	 * Snapshot of every entry in prefs, reloaded by updateBottomBar; its size is the pick count.
	 */
	Map<String,String> selected = new HashMap<String,String>();
	int source;
	SharedPreferences prefs;
	private TextView countText;
	private LinearLayout bottomBar;
	
	@Override
	public void onRefresh() {
		// Both counters go back to 1, so the next load-more after this refresh compares against a
		// fresh start.
		nextPage = 1;
		loadedPage = 1;

		ShelfGoodsListRequestModel m = new ShelfGoodsListRequestModel(nextPage);
		RequestExecutor.execute(m, 1, handler);

	}
	/**
	 * Last page already requested by onLoadMore. Comparing it with nextPage blocks a second
	 * request for the same page: two pull-ups before page 2 arrives send page 2 only once.
	 */
	private int loadedPage = 1;

	@Override
	public void onLoadMore() {
		
		if (loadedPage != nextPage) {
			loadedPage = nextPage;
			ShelfGoodsListRequestModel m = new ShelfGoodsListRequestModel(nextPage);
			RequestExecutor.execute(m, 3, handler);

		}
	}


	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof ShelfGoodsListRequestModel) {
			switch (what) {
			case 2:
				ArrayList<BaseModelItem> newItems = ((ShelfGoodsListRequestModel) model).getModelItemList();
				// An empty page only ends the refresh animation; pull-load state, nextPage and the
				// list stay as they were.
				if (newItems == null || newItems.size() == 0) {
					listView.stopRefresh();
					break;
				}
				
				if (((ShelfGoodsListRequestModel) model).isHasMore()) {
					nextPage = ((ShelfGoodsListRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				// Priority 1 is what onCreate and onRefresh pass, and it appends to the list. Any
				// other priority, such as the 3 from onLoadMore, replaces items with the new list
				// and jumps to position 1.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					items.addAll(newItems);
					adapter.notifyDataSetChanged();
				} else {
					listView.stopRefresh();
					items = newItems;
					adapter.notifyDataSetChanged();
					listView.setSelection(1);
					
				}

				break;
			}
		}
	}
	

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any request code counts: whichever child returned RESULT_OK, this chooser passes
		// RESULT_OK up and closes.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		}
	}
	
	/**
	 * Requires prefs to be set, which onCreate does only for sources 2, 4 and 5. Clear and confirm
	 * are enabled and the count shown only when at least one entry exists: 3 stored picks show
	 * "3", and none leaves the text empty.
	 */
	final void updateBottomBar() {
		selected = (Map<String, String>) prefs.getAll();
		if(selected.size()>0){
			clearButton.setEnabled(true);
			confirmButton.setEnabled(true);
			countText.setText(""+selected.size());
		}else{
			clearButton.setEnabled(false);
			confirmButton.setEnabled(false);
			countText.setText("");
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_myshelfforchoose);
		source = getIntent().getIntExtra("from", 0);
		
		//Title界面
		titleText = (TextView)findViewById(R.id.title_text);
		titleText.setText(getString(R.string.myshelf_choose));
		backButton = (ImageButton)findViewById(R.id.title_back_button);
		backButton.setOnClickListener(new ChooseBackListener(this));
		
		bottomBar = (LinearLayout)findViewById(R.id.bottom_bar);
		clearButton = (Button)findViewById(R.id.shelf_clear_button);
		clearButton.setOnClickListener(new ChooseCollectionListener(this));

		confirmButton = (Button)findViewById(R.id.shelf_confirm_button);
		confirmButton.setOnClickListener(new ChooseDoneListener(this));
		countText = (TextView)findViewById(R.id.shelf_count_text);
		listView = (XListView) findViewById(R.id.shelf_display);
		adapter = new MyShelfGoodsAdapter(this);
		// Pull-load starts off and is turned on only when a response reports more pages;
		// pull-refresh stays off.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		
		// Sources 2 and 4 show the bottom bar over different preference files, and 4 also relabels
		// the confirm button. Source 5 empties its file with a synchronous commit before the first
		// load and leaves the bar as the layout sets it. Other sources set no prefs.
		if(source == 2){
			bottomBar.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
			selected = (Map<String, String>) prefs.getAll();
			updateBottomBar();
		}else if(source == 4){
			bottomBar.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
			selected = (Map<String, String>) prefs.getAll();
			updateBottomBar();
			confirmButton.setText("添加");
		}else if(source == 5){
			prefs = getSharedPreferences(AppConfig.nineEditDir, Context.MODE_PRIVATE);	//清空商品
			prefs.edit().clear().commit();
		}
		
		ShelfGoodsListRequestModel m = new ShelfGoodsListRequestModel(nextPage);
		RequestExecutor.execute(m, 1, handler);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Only source 2 recounts on return, so picks changed by another screen update the bar;
		// source 4 keeps the count read in onCreate.
		if(source == 2){
			updateBottomBar();
		}
	}
	
}
