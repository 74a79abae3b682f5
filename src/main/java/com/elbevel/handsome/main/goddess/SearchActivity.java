/*
 * Search entry screen. Hot words load once in onCreate and suggestion words arrive in onMessage,
 * each replacing the list its adapter draws from. A chosen hot word or suggestion goes through
 * saveSearchWord, which stores it in a SharedPreferences history before opening the result screen.
 * The history is re-read and laid out as tags in up to three rows on every onResume, so a word
 * saved before opening the results appears on return. When the result screen ends with RESULT_OK,
 * this screen passes RESULT_OK to its own caller and closes.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.SearchHotWordsRequestModel;
import com.elbevel.handsome.model.request.SearchSuggestRequestModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SearchActivity extends HsBaseActivity implements AdapterView.OnItemClickListener {
	ImageView keywordClearButton;
	private Button searchButton;
	EditText keywordInput;
	ListView suggestList;
	LinearLayout suggestContainer;

	private GridView hotWordsGrid;
	private TextView historyTitle;
	private LinearLayout historyRow2;
	private LinearLayout historyRow3;
	private LinearLayout historyRow1;

	/**
	 * Replaced wholesale by onMessage, after which the matching adapter is notified.
	 */
	ArrayList<String> hotWords = new ArrayList<String>();
	ArrayList<String> suggestWords = new ArrayList<String>();
	/**
	 * Preferences file named by AppConfig.searchDir, used as a map from word to an int rank.
	 */
	private SharedPreferences preferences;
	/**
	 * historyMap is the getAll snapshot and sortedHistory its entries sorted by
	 * EntryValueComparator; loadHistory refreshes both, so saveSearchWord works from the state at
	 * the last onResume.
	 */
	private Map<String, Integer> historyMap;
	private List<Map.Entry<String, Integer>> sortedHistory;

	/**
	 * The caller's "from" extra, defaulting to 0, is passed on to SearchResultActivity.
	 */
	private int from;

	private HistoryAdapter hotWordsAdapter;
	private SearchHistoryAdapter suggestAdapter;

	/**
	 * Only what 2 is handled; other outcomes leave the current lists in place.
	 */
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel requestModel = request.getParser();
		if (requestModel instanceof SearchHotWordsRequestModel) {
			switch (what) {
			case 2:
				hotWords = ((SearchHotWordsRequestModel) requestModel).getmItem();
				hotWordsAdapter.notifyDataSetChanged();
				break;
			}
		} else if (requestModel instanceof SearchSuggestRequestModel) {
			switch (what) {
			case 2:
				suggestWords = ((SearchSuggestRequestModel) requestModel).getmItem();
				suggestAdapter.notifyDataSetChanged();
				break;
			}
		}
	}

	/**
	 * Records keyword and opens the results with request code 3; an existing word is removed and
	 * rewritten with the new rank instead of becoming a second key.
	 */
	final void saveSearchWord(String keyword) {
		SharedPreferences.Editor editor = preferences.edit();
		if (historyMap.containsKey(keyword)) {
			editor.remove(keyword);
		}
		// The rank is one more than the first sorted entry's value, or 1 with no history; a first
		// entry of 5 gives 6.
		editor.putInt(keyword, sortedHistory.size() == 0 ? 1 : (sortedHistory.get(0).getValue() + 1));
		// When a new word is added with 10 or more saved words, the entry at index 9 is removed to
		// cap the stored history.
		if (!historyMap.containsKey(keyword) && sortedHistory.size() >= 10) {
			editor.remove(sortedHistory.get(9).getKey());
		}
		// commit writes synchronously before the result screen starts, so loadHistory on return
		// sees the new entry.
		editor.commit();
		SearchResultActivity.launch(this, keyword, from, 3);
	}

	/**
	 * Builds a clickable tag for one word and places it in the first of historyRow2, historyRow3
	 * and historyRow1 that stays narrower than AppConfig.screenWidth after the tag is added; if
	 * none fits, the tag is dropped.
	 */
	private void addHistoryTag(String keyword) {
		TextView tv = new TextView(this);
		tv.setText(keyword);
		tv.setBackgroundResource(R.drawable.bg_follow_list_fans);
		tv.setTextColor(getResources().getColor(R.color.text_color3));
		tv.setTextSize(14);
		tv.setSingleLine();
		LinearLayout.LayoutParams lpv = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		// The side margins are raw pixels, while the padding is scaled by density.
		lpv.setMargins(20, 0, 20, 0);
		tv.setLayoutParams(lpv);
		tv.setPadding((int) (10 * AppConfig.density), (int) (3 * AppConfig.density), (int) (10 * AppConfig.density),
				(int) (3 * AppConfig.density));
		tv.setTag(keyword);
		tv.setOnClickListener(new SuggestClickListener(this));

		// put the tag into the first row that still has room for it
		historyRow2.measure(0, 0);
		// measure(0, 0) passes an UNSPECIFIED spec, so each row reports its natural width; a row
		// already at or past the screen width is skipped without trying.
		historyRow3.measure(0, 0);
		historyRow1.measure(0, 0);
		if (historyRow2.getMeasuredWidth() < AppConfig.screenWidth) {
			if (!historyRow2.isShown()) {
				historyRow2.setVisibility(View.VISIBLE);
			}
			historyRow2.addView(tv);
			historyRow2.measure(0, 0);
			// If adding the tag makes the row overflow, the tag is taken back out and the next row
			// is tried, using the widths measured above.
			if (historyRow2.getMeasuredWidth() >= AppConfig.screenWidth) {
				historyRow2.removeView(tv);
				if (historyRow3.getMeasuredWidth() < AppConfig.screenWidth) {
					if (!historyRow3.isShown()) {
						historyRow3.setVisibility(View.VISIBLE);
					}
					historyRow3.addView(tv);
					historyRow3.measure(0, 0);
					if (historyRow3.getMeasuredWidth() >= AppConfig.screenWidth) {
						historyRow3.removeView(tv);
						if (historyRow1.getMeasuredWidth() < AppConfig.screenWidth) {
							if (!historyRow1.isShown()) {
								historyRow1.setVisibility(View.VISIBLE);
							}
							historyRow1.addView(tv);
							historyRow1.measure(0, 0);
							if (historyRow1.getMeasuredWidth() >= AppConfig.screenWidth) {
								historyRow1.removeView(tv);
							}
						}
					}
				} else {
					if (historyRow1.getMeasuredWidth() < AppConfig.screenWidth) {
						if (!historyRow1.isShown()) {
							historyRow1.setVisibility(View.VISIBLE);
						}
						historyRow1.addView(tv);
						historyRow1.measure(0, 0);
						if (historyRow1.getMeasuredWidth() >= AppConfig.screenWidth) {
							historyRow1.removeView(tv);
						}
					}
				}
			}
		} else {
			if (historyRow3.getMeasuredWidth() < AppConfig.screenWidth) {
				if (!historyRow3.isShown()) {
					historyRow3.setVisibility(View.VISIBLE);
				}
				historyRow3.addView(tv);
				historyRow3.measure(0, 0);
				if (historyRow3.getMeasuredWidth() >= AppConfig.screenWidth) {
					historyRow3.removeView(tv);
					if (historyRow1.getMeasuredWidth() < AppConfig.screenWidth) {
						if (!historyRow1.isShown()) {
							historyRow1.setVisibility(View.VISIBLE);
						}
						historyRow1.addView(tv);
						historyRow1.measure(0, 0);
						if (historyRow1.getMeasuredWidth() >= AppConfig.screenWidth) {
							historyRow1.removeView(tv);
						}
					}
				}
			} else {
				if (historyRow1.getMeasuredWidth() < AppConfig.screenWidth) {
					if (!historyRow1.isShown()) {
						historyRow1.setVisibility(View.VISIBLE);
					}
					historyRow1.addView(tv);
					historyRow1.measure(0, 0);
					if (historyRow1.getMeasuredWidth() >= AppConfig.screenWidth) {
						historyRow1.removeView(tv);
					}
				}
			}
		}
	}

	/**
	 * The suggestion list and the hot words grid share one onItemClick, which takes the clicked
	 * view's tag as the word.
	 */
	private void initViews() {
		keywordInput = (EditText) findViewById(R.id.search_keyword);
		keywordInput.addTextChangedListener(new SearchTextWatcher(this));
		keywordInput.setOnKeyListener(new SearchKeyListener(this));

		keywordClearButton = (ImageView) findViewById(R.id.clear_search_button);
		keywordClearButton.setOnClickListener(new ClearSearchClickListener(this));

		searchButton = (Button) findViewById(R.id.search_button);
		searchButton.setOnClickListener(new SearchButtonClickListener(this));

		suggestContainer = (LinearLayout) findViewById(R.id.search_suggest_container);
		suggestList = (ListView) findViewById(R.id.search_suggest_list);
		suggestAdapter = new SearchHistoryAdapter(this);
		suggestList.setAdapter(suggestAdapter);
		suggestList.setOnItemClickListener(this);

		historyTitle = (TextView) findViewById(R.id.history_title);
		historyRow2 = (LinearLayout) findViewById(R.id.history_row2);
		historyRow3 = (LinearLayout) findViewById(R.id.history_row3);
		historyRow1 = (LinearLayout) findViewById(R.id.history_row1);

		hotWordsGrid = (GridView) findViewById(R.id.hot_words);
		hotWordsAdapter = new HistoryAdapter(this);
		hotWordsGrid.setAdapter(hotWordsAdapter);
		hotWordsGrid.setOnItemClickListener(this);

		// Opened here, before the first onResume calls loadHistory.
		preferences = getSharedPreferences(AppConfig.searchDir, Context.MODE_PRIVATE);
	}

	private void loadHistory() {
		// Every stored value is treated as an Integer rank.
		historyMap = (Map<String, Integer>) preferences.getAll();
		// The rows are emptied first, so repeated resumes do not add duplicate tags.
		historyRow2.removeAllViews();
		historyRow3.removeAllViews();
		historyRow1.removeAllViews();
		sortedHistory = new ArrayList<Map.Entry<String, Integer>>(historyMap.entrySet());
		Collections.sort(sortedHistory, new EntryValueComparator(this));
		int limitCount = 0;
		for (Map.Entry<String, Integer> entry : sortedHistory) {

			// The title becomes visible once at least one entry exists.
			if (!historyTitle.isShown()) {
				historyTitle.setVisibility(View.VISIBLE);
			}
			addHistoryTag(entry.getKey());

			// 最多显示十条
			limitCount++;
			if (limitCount == 10) {
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		initViews();
		// from is read after initViews and is used only when a word is saved.
		from = getIntent().getIntExtra("from", 0);
		// Hot words are fetched once per creation, in mode 1.
		RequestExecutor.execute(new SearchHotWordsRequestModel(), 1, handler);
	}

	/**
	 * Any RESULT_OK, whatever its request code, is passed on to this screen's caller, and search
	 * closes.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		saveSearchWord((String) view.getTag());
	}

	@Override
	protected void onResume() {
		super.onResume();
		loadHistory();
	}

	/**
	 * Opens search for a result, and from is forwarded to the result screen.
	 */
	public static void launch(Activity activity, int from, int requestCode) {
		Intent intent = new Intent(activity, SearchActivity.class);
		intent.putExtra("from", from);
		activity.startActivityForResult(intent, requestCode);
	}
}
