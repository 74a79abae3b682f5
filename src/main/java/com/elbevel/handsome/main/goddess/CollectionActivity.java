/*
 * Shows goods stored in one of three SharedPreferences files, picked by the type extra: 1 for
 * chooseDir, 2 for favDir, 3 for nineDir. onCreate parses each stored value as JSON into
 * goodsItems, then sets up a list without refresh or load-more. updateBottomBar enables the action
 * button and shows how many entries are stored.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class CollectionActivity extends HsBaseActivity {
	private ImageButton backButton;
	private TextView titleText;
	private XListView goodsList;
	private CollectionGridAdapter goodsAdapter;
	private Button actionButton;
	private TextView countText;

	ArrayList<GoodsModelItem> goodsItems = new ArrayList<GoodsModelItem>();

	/**
	 * Only the type goes into the intent; requestCode is used for the result.
	 */
	public static void start(Activity context, int type, int requestCode) {
		Intent intent = new Intent(context, CollectionActivity.class);
		intent.putExtra("type", type);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 1, 2 or 3 select the preferences file; this defaults to 0 when the extra is missing.
	 */
	int listType = 0;
	SharedPreferences prefs;
	Map<String, String> prefsMap;

	/**
	 * Rereads all entries so the bar reflects the file's current contents. With three entries the
	 * button is enabled and the text is "3"; with none the button is disabled and the text
	 * cleared.
	 */
	final void updateBottomBar() {
		prefsMap = (Map<String, String>) prefs.getAll();
		if (prefsMap.size() > 0) {
			actionButton.setEnabled(true);
			countText.setText(prefsMap.size() + "");
		} else {
			actionButton.setEnabled(false);
			countText.setText("");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_collection);
		listType = getIntent().getIntExtra("type", 0);

		backButton = (ImageButton) findViewById(R.id.collection_back_button);
		backButton.setOnClickListener(new CollectionBackListener(this));
		titleText = (TextView) findViewById(R.id.collection_title_text);
		actionButton = (Button) findViewById(R.id.collection_close_button);
		actionButton.setOnClickListener(new CollectionCloseListener(this));
		countText = (TextView) findViewById(R.id.collection_count_text);

		if (listType == 1) {
			prefs = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
		}
		else if (listType == 2) {
			prefs = getSharedPreferences(AppConfig.favDir, Context.MODE_PRIVATE);
			// Types 2 and 3 relabel the button and title; type 1 keeps the layout's text.
			actionButton.setText("收藏");
			titleText.setText("收藏");
		}
		else if (listType == 3) {
			prefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
			actionButton.setText("添加");
			titleText.setText("已添加");
		}
		
		prefsMap = (Map<String, String>) prefs.getAll();
		
		try {
			if (listType == 3) {
				for (java.util.Map.Entry<String, String> entry : prefsMap.entrySet()) {
					// Type 3 values hold a prefix, the literal "split", and then JSON, and only
					// the part after the separator is parsed; for example "asplit{...}" parses
					// "{...}".
					String[] value = entry.getValue().split("split");
					GoodsModelItem item = new GoodsModelItem(new JSONObject(value[1]));
					goodsItems.add(item);
				}
			} else {
				for (String key : prefsMap.keySet()) {
					GoodsModelItem item = new GoodsModelItem(new JSONObject(prefsMap.get(key)));
					goodsItems.add(item);
				}
			}
		} catch (JSONException e) {
			// A JSONException ends the loop, but items parsed before it stay in goodsItems.
			e.printStackTrace();
		}
		goodsList = (XListView) findViewById(R.id.collection_listview);
		goodsAdapter = new CollectionGridAdapter(this);
		goodsList.setPullLoadEnable(false);
		goodsList.setPullRefreshEnable(false);
		goodsList.setAdapter(goodsAdapter);
		// Runs after prefsMap was loaded above and reloads it from the same file.
		updateBottomBar();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
