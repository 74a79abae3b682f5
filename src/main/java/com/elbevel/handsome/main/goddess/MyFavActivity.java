/*
 * Shows the user's favourite goods page by page and, depending on the "from" extra, a bottom bar
 * that counts choices kept in SharedPreferences. start launches it for a result. onCreate picks
 * the preference file by source and then requests page 1, and onMessage replaces or extends
 * dataList from each FavGoodsListRequestModel result. The button listener classes receive this
 * activity, and updateBottomBar re-reads the preference file so the shown count matches what is
 * stored. A RESULT_OK from any activity started from here is passed back to this screen's caller
 * and closes it.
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
import com.elbevel.handsome.model.request.FavGoodsListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MyFavActivity extends HsBaseActivity implements
OnXListActionListener {
	
	private XListView listView;
	private FavGoodsGridAdapter adapter;
	private Button countButton;
	private ImageButton backButton;
	private LinearLayout bottomBar;
	
	private Button clearButton;
	
	private TextView countText;
	
	/**
	 * Value of the "from" extra, 0 when absent. Sources 2, 4 and 5 each select a preference file;
	 * other values leave favPrefs null.
	 */
	int source;
	
	SharedPreferences favPrefs;
	
	ArrayList<BaseModelItem> dataList = new ArrayList<BaseModelItem>();
	
	
	private int nextPage = 1;
	private int currentPage = 1;
	
	/**
	 * Snapshot of every entry in favPrefs; its size is the count shown in the bottom bar.
	 */
	Map<String, String> favMap =  new HashMap<String, String>();
	/**
	 * The screen is started for a result, so the RESULT_OK set in onActivityResult reaches the
	 * caller under its requestCode.
	 */
	public static void start(Activity activity,int from,int requestCode ){
		Intent intent = new Intent(activity,MyFavActivity.class);
		intent.putExtra("from", from);
		activity.startActivityForResult(intent, requestCode);
	}
	
	
	// Updates the bottom bar buttons and count from the stored choices
	final  void updateBottomBar(){
		// Needs favPrefs, which onCreate sets only for sources 2, 4 and 5. Example: three stored
		// entries enable both buttons and show "3"; no entries disable them and blank the count.
		favMap = (Map<String, String>) favPrefs.getAll();
		if(favMap.size()>0){
			clearButton.setEnabled(true);
			countButton.setEnabled(true);
			countText.setText(favMap.size()+"");
		}else{
			clearButton.setEnabled(false);
			countButton.setEnabled(false);
			countText.setText("");
		}
    }
	
	@Override
	public void onRefresh() {
		nextPage = 1;
		currentPage = 1;
		
		RequestExecutor.execute(new FavGoodsListRequestModel(nextPage),
				1, handler);
		
		
	}
	
	@Override
	public void onLoadMore() {
		// Equal values mean nextPage was already requested and no newer page number has arrived.
		if(currentPage == nextPage){
			return;
		}
		
		currentPage = nextPage;
		RequestExecutor.execute(new FavGoodsListRequestModel(nextPage),
				3, handler);
		
		
		
	}
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		
		RequestModel model = request.getParser();
		if(model instanceof FavGoodsListRequestModel){
			
			switch (what) {
			
			case 2:
				
				ArrayList<BaseModelItem> modelItemList = ((FavGoodsListRequestModel)model).getModelItemList();
				
				
				// hasMore is applied before the list, so load-more is switched on or off even when
				// the page adds no rows.
				if(((FavGoodsListRequestModel)model).isHasMore()){
					nextPage = ((FavGoodsListRequestModel)model).getmNextPage();
					listView.setPullLoadEnable(true);
				}else{
					listView.setPullLoadEnable(false);
				}
			
				
				// Priority 1 comes from onLoadMore's mode 3 and appends. The first load and a
				// refresh replace the field and then scroll to position 1.
				if(request.getPriority() == 1){
					listView.stopLoadMore();
					dataList.addAll(modelItemList);
					adapter.notifyDataSetChanged();
				}else{
					
					listView.stopRefresh();
					dataList = modelItemList;			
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
		// Any child activity returning RESULT_OK, whatever the requestCode, closes this screen
		// with RESULT_OK for its caller.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.my_fav_activity);
		source = getIntent().getIntExtra("from", 0);
		backButton = (ImageButton)findViewById(R.id.my_fav_back);
		backButton.setOnClickListener(new MyFavBackListener(this));
		bottomBar = (LinearLayout)findViewById(R.id.myfav_bottom_bar);
		clearButton = (Button)findViewById(R.id.myfav_bottom_button_delete);
		clearButton.setOnClickListener(new MyFavCollectionListener(this));
		countButton = (Button)findViewById(R.id.myfav_bottom_button_done);
		countButton.setOnClickListener(new MyFavDoneListener(this));
		countText = (TextView)findViewById(R.id.myfav_bottom_choice_count);
		listView = (XListView)findViewById(R.id.my_fav_gridView);
		adapter = new FavGoodsGridAdapter(this);
		listView.setPullLoadEnable(false);
		// Both pulls start off. Only a response with more pages turns load-more on, and
		// pull-to-refresh is not enabled anywhere in this class.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setAdapter(adapter);
		
		if(source == 2){
			bottomBar.setVisibility(View.VISIBLE);
			favPrefs = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
			// favMap is read here and again inside updateBottomBar, which overwrites it.
			favMap = (Map<String, String>)favPrefs.getAll();
			updateBottomBar();
		}else if(source == 4){
			bottomBar.setVisibility(View.VISIBLE);
			favPrefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
			favMap = (Map<String, String>)favPrefs.getAll();
			updateBottomBar();
			// Source 4 uses the same bar, with the count button relabelled.
			countButton.setText("添加");
		}else if(source == 5){
			favPrefs = getSharedPreferences(AppConfig.nineEditDir, Context.MODE_PRIVATE);
			// Source 5 empties its preference file synchronously with commit and shows no bottom
			// bar.
			favPrefs.edit().clear().commit();
		}
		
		RequestExecutor.execute(new FavGoodsListRequestModel(nextPage),
				1, handler);
		
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Only source 2 recounts on every resume; source 4's bar is counted once in onCreate.
		if(source == 2){
			updateBottomBar();
		}
	}
}
