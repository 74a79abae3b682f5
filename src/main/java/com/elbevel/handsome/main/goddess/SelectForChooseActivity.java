/*
 * Lets the user browse selection lists filtered by a set of tag names. onCreate requests only the
 * kind list. Its reply takes the first kind as the title and first tag, builds the category popup,
 * draws the tag chips and calls onRefresh, which requests page 1 filtered by selectedTags. Paging
 * uses the same page and loadedPage guard as a load-more, and each reply either appends to items
 * or clears them first. Helper listener classes receive this activity and work on its
 * package-visible fields, such as selectedTags, kinds, selectedKind and popupWindow.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.SelectKindModelItem;
import com.elbevel.handsome.model.SelectModelItem;
import com.elbevel.handsome.model.request.SelectKindListRequestModel;
import com.elbevel.handsome.model.request.SelectListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class SelectForChooseActivity extends HsBaseActivity implements
		AdapterView.OnItemClickListener, OnXListActionListener {

	private ImageButton backButton;
	private LinearLayout tagContainer;
	private XListView listView;

	private SelectModelAdapter listAdapter;
	private int page = 1;
	private int loadedPage = 1;

	TextView titleView;
	/**
	 * Sent as the filter with every list request. showSelectedTags draws one chip per entry, so a
	 * repeated tag shows up twice.
	 */
	ArrayList<String> selectedTags = new ArrayList<String>();
	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
	/**
	 * Replaced as a whole by each kind reply, and may be null if that reply carried no list.
	 */
	ArrayList<BaseModelItem> kinds = new ArrayList<BaseModelItem>();
	/**
	 * Empty until a kind reply arrives with at least one kind, then set to the first kind's name.
	 */
	String selectedKind = "";

	/**
	 * Stays null until a kind reply holds at least one kind, so any code that opens it must allow
	 * for null.
	 */
	PopupWindow popupWindow;
	private SelectKindAdapter categoryAdapter;
	View popupView;

	/**
	 * Starts this screen under request code 1.
	 */
	public static void start32(Activity activity) {
		Intent i = new Intent(activity, SelectForChooseActivity.class);

		activity.startActivityForResult(i, 1);
	}

	/**
	 * Rebuilds the chips from scratch, so it can run after any change to selectedTags. Each chip
	 * stores its tag text with setTag so a click can tell which tag to remove. Padding and margin
	 * values are raw pixels.
	 */
	final void showSelectedTags() {
		tagContainer.removeAllViews();

		for (String tag : selectedTags) {
			TextView textView = new TextView(this);

			textView.setPadding(20, 8, 10, 8);
			textView.setText(tag);
			textView.setTag(tag);

			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			params.setMargins(0, 0, 30, 0);
			textView.setLayoutParams(params);
			textView.setTextColor(Color.parseColor("#ffffff"));
			textView.setTextSize(13f);
			Drawable drawable = getResources().getDrawable(
					R.drawable.btn_item_delete);
			// setCompoundDrawables uses the drawable's bounds as they are, so without these bounds
			// the delete icon would have zero size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
			textView.setCompoundDrawables(null, null, drawable, null);
			textView.setCompoundDrawablePadding(10);
			textView.setBackgroundResource(R.drawable.bg_choice_tag);

			textView.setOnClickListener(new SelectedTagRemoveListener(this));

			tagContainer.addView(textView);
		}
	}

	/**
	 * Builds a new popup and a new adapter on every call, replacing the earlier ones. The popup is
	 * full screen width and 200 dp tall, so a density of 2 gives 400 px.
	 */
	private void createPopup() {
		popupView = getLayoutInflater().inflate(R.layout.popup_category, null);
		GridView popupCategoryList = (GridView) popupView
				.findViewById(R.id.grid_categories);

		categoryAdapter = new SelectKindAdapter(this);
		popupCategoryList.setAdapter(categoryAdapter);
		popupCategoryList
				.setOnItemClickListener(new ChooseKindItemClickListener(this));

		popupWindow = new PopupWindow(popupView, AppConfig.screenWidth,
				(int) (200 * AppConfig.density));

		ColorDrawable dw = new ColorDrawable(getResources().getColor(
				R.color.bg_alpha_transparent));
		// A background drawable is needed on older Android versions for outside touches and the
		// back key to dismiss the popup.
		popupWindow.setBackgroundDrawable(dw);// 设置背景
		popupWindow.update();
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setTouchable(true);// 设置弹窗可触摸
		popupWindow.setOutsideTouchable(true);// 设置弹窗外部可触摸
		popupWindow.setFocusable(true);// 设置弹窗内容可获取到焦点
		popupWindow.setAnimationStyle(R.style.PopupAnimationVertical);
		popupWindow.setTouchInterceptor(new ChoosePopupTouchListener(this));
	}

	/**
	 * Also called right after the kind reply, and that call is what loads the first page.
	 */
	@Override
	public void onRefresh() {
		page = 1;
		loadedPage = page;
		RequestExecutor.execute(new SelectListRequestModel(selectedTags, page),
				1, handler);
	}

	@Override
	public void onLoadMore() {
		// After a failed load-more the two values stay equal, so that page is not requested again
		// until a later success changes page.
		if (loadedPage != page) {
			loadedPage = page;

			RequestExecutor.execute(new SelectListRequestModel(selectedTags,
					page), 3, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();

		if (model instanceof SelectListRequestModel) {
			switch (what) {
			case 2:
				if (((SelectListRequestModel) model).isHasMore()) {
					page = ((SelectListRequestModel) model).getmNextPage();

					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> modelItemList = ((SelectListRequestModel) model)
						.getModelItemList();

				// Priority 1 comes from onLoadMore (RequestExecutor mode 3) and keeps the current
				// items. Priority 0, from onRefresh, clears the items first.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
				} else {
					listView.stopRefresh();

					// A page-1 reply clears the list even when it brings no items, which leaves
					// the screen empty.
					items.clear();
					listAdapter.notifyDataSetChanged();
				}

				// A null or empty list adds nothing, so a load-more reply with no items leaves the
				// current items unchanged.
				if (modelItemList != null && modelItemList.size() != 0) {
					items.addAll(modelItemList);

					listAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				break;
			}
		} else if (model instanceof SelectKindListRequestModel) {
			switch (what) {
			case 2:
				// If the reply has no kinds, no tag is added and no popup is built, but onRefresh
				// still runs with the current tags.
				kinds = ((SelectKindListRequestModel) model).getModelItemList();

				if (kinds != null && kinds.size() > 0) {
					selectedKind = ((SelectKindModelItem) kinds.get(0))
							.getName();

					selectedTags.add(selectedKind);

					titleView.setText(selectedKind);

					createPopup();
				}

				showSelectedTags();

				onRefresh();

				break;
			case 3:
			case 4:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		ENABLE_SLIDE = true;

		setContentView(R.layout.activity_select_choose);

		backButton = (ImageButton) findViewById(R.id.select_back);
		backButton.setOnClickListener(new ChooseBackListener2(this));

		titleView = (TextView) findViewById(R.id.select_title);
		titleView.setOnClickListener(new ChoosePopupToggleListener(this));

		tagContainer = (LinearLayout) findViewById(R.id.my_tags);

		listView = (XListView) findViewById(R.id.list_view);
		listAdapter = new SelectModelAdapter(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setAdapter(listAdapter);

		// The list itself loads only after this kind request's reply arrives.
		RequestExecutor.execute(new SelectKindListRequestModel(),
				1, handler);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The item comes from the clicked row view's tag, not from position, and its detail opens
		// with the current user token as the "uid" extra.
		SelectModelItem item = (SelectModelItem) view.getTag();

		SelectionActivity.launch(this, item.getId(),
				AppConfig.userToken);
	}
}
