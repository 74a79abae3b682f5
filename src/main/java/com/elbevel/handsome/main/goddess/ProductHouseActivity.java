/*
 * Lists goods for one of several entry modes passed through start, and lets the user filter, pull
 * to refresh and page through them. onCreate reads the mode, requests the product type list and,
 * for mode 2, the boy info whose tid becomes fid before the first page load. Responses arrive in
 * onMessage, which builds the type popup or fills the goods list. The mode also picks which
 * SharedPreferences file counts the selected items shown in the bottom bar. Child screens report
 * back through onActivityResult, which applies filter criteria, finishes with a result or sends a
 * tool request.
 */
package com.elbevel.handsome.main.goddess;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.ProductSubTypeModelItem;
import com.elbevel.handsome.model.ProductTypeModelItem;
import com.elbevel.handsome.model.request.BoyLackInfoRequestModel;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.GoodToolsRequestModel;
import com.elbevel.handsome.model.request.GoodsListRequestModel;
import com.elbevel.handsome.model.request.ProductTypeListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;

import java.util.ArrayList;
import java.util.Map;

/**
 * 宝贝屋
 */
public class ProductHouseActivity extends HsBaseActivity implements OnXListActionListener {

	private ImageButton backButton;
	TextView titleText;
	ImageView arrowView;
	private ImageButton rightButton;
	RelativeLayout headerLayout;
	private XListView listView;
	private GoodsGridAdapter goodsAdapter;
	SubTypeGridAdapter typeAdapter;
	/**
	 * Backing list for the grid; onMessage appends to it for priority-1 responses and replaces it
	 * for any other.
	 */
	ArrayList<BaseModelItem> goodsList = new ArrayList<BaseModelItem>();
	// 产品类型
	ArrayList<BaseModelItem> subTypeList = new ArrayList<BaseModelItem>();
	PopupWindow popupWindow;
	View popupView;
	private Button favButton;
	private Button filterButton;
	private TextView favCountText;
	private LinearLayout bottomLayout;

	private ArrayList<GoodsModelItem> goodsItems = new ArrayList<GoodsModelItem>();
	SharedPreferences prefs;
	Map<String, String> prefsAll;
	/**
	 * Next page to request; reset to 1 by onRefresh and advanced to the server's next page
	 * whenever a response says more pages exist.
	 */
	private int pageNo = 1;
	String boyId = "";
	String fid = "";
	String bid = "";
	String kid = "";
	String minPrice = "";
	String maxPrice = "";
	String height = "";
	String weight = "";
	String attrs = "";
	// 入口类型，由start传入
	int from;
	View selectedTypeView;
	String searchMsg;
	private ArrayList<String> selectedNames = new ArrayList<String>();
	/**
	 * Set once filter criteria come back with request code 2; after that every goods request sends
	 * an empty boy id instead of boyId.
	 */
	boolean filtered = false;
	/**
	 * Last page already requested by onLoadMore; while it equals pageNo, further load-more calls
	 * are ignored, so a page is never requested twice before its response arrives.
	 */
	private int lastPage = 1;

	/**
	 * 进入宝贝屋
	 * 
	 * @param activity
	 * @param id
	 *            from为2时为boyid，为3时为fid(分类ID)
	 * @param from
	 * @param requestCode
	 */
	public static void start(Activity activity, String id, int from, int requestCode) {
		Intent intent = new Intent(activity, ProductHouseActivity.class);
		// Only modes 2 and 3 carry an id; any other mode starts with just the "from" extra.
		if (from == 2)
			intent.putExtra("boyid", id);
		else if (from == 3)
			intent.putExtra("fid", id);
		intent.putExtra("from", from);
		activity.startActivityForResult(intent, requestCode);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_product_list);
		from = getIntent().getIntExtra("from", 0);
		// Mode 0 means no "from" extra was given; the screen stops after setting its layout, with
		// no listeners, requests or prefs, so later callbacks must not assume those fields are
		// set.
		if(from == 0){
			return;
		}
		backButton = (ImageButton) findViewById(R.id.back);
		backButton.setOnClickListener(new BackPressClickListener(this));

		titleText = (TextView) findViewById(R.id.title);
		titleText.setOnClickListener(new FilterToggleClickListener(this));

		rightButton = (ImageButton) findViewById(R.id.right);
		rightButton.setOnClickListener(new SearchClickListener(this));
		
		arrowView = (ImageView) findViewById(R.id.arrow);
		arrowView.setOnClickListener(new ScreeningClickListener(this));
		headerLayout = (RelativeLayout) findViewById(R.id.layout_header);

		listView = (XListView) findViewById(R.id.listview);
		goodsAdapter = new GoodsGridAdapter(this);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setAdapter(goodsAdapter);

		bottomLayout = (LinearLayout) findViewById(R.id.layout_bottom);
		filterButton = (Button) findViewById(R.id.btn_filter);
		filterButton.setOnClickListener(new CollectionClickListener(this));
		favButton = (Button) findViewById(R.id.btn_fav);
		favButton.setOnClickListener(new FinishWithResultClickListener(this));
		favCountText = (TextView) findViewById(R.id.text_count);

		showLoading();
		// Answers to this request build the type popup in onMessage.
		RequestExecutor.execute(new ProductTypeListRequestModel(), 1, handler);
		if (from == 2) {
			boyId = getIntent().getStringExtra("boyid");
			RequestExecutor.execute(new BoyLackInfoRequestModel(getIntent().getStringExtra("boyid")), 1,
					handler);
			bottomLayout.setVisibility(View.VISIBLE);
			// prefs must be assigned before updateBottomBar, which reads it. Entry 2 keeps earlier
			// selections.
			prefs = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
			updateBottomBar();
		} else if (from == 3) {
			bottomLayout.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.favDir, Context.MODE_PRIVATE);
			// 每次清空
			prefs.edit().clear().commit();
			favButton.setText("收藏");
			updateBottomBar();
		}else if (from == 4) {
			bottomLayout.setVisibility(View.VISIBLE);
			prefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
			favButton.setText("添加");
			updateBottomBar();
		} else if (from == 5){
			// Entry 5 leaves the bottom bar hidden and never calls updateBottomBar. onResume skips it
			// for the same reason.
			prefs = getSharedPreferences(AppConfig.nineEditDir, Context.MODE_PRIVATE);
			// 每次清空
			prefs.edit().clear().commit();
		}
	}

	/**
	 * View.setAlpha, used on the arrow below, needs API 11.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void showTypePopup(ArrayList<BaseModelItem> data) {
		popupView = LayoutInflater.from(this).inflate(R.layout.layout_product_type, null);

		RelativeLayout allView = (RelativeLayout) popupView.findViewById(R.id.layout_all);
		allView.setOnClickListener(new ResetFilterClickListener(this));

		LinearLayout typeLayout = (LinearLayout) popupView.findViewById(R.id.layout_type);
		for (int i = 0; i < data.size(); i++) {
			ProductTypeModelItem item = (ProductTypeModelItem) data.get(i);
			WebImageView photo = (WebImageView) LayoutInflater.from(this).inflate(R.layout.view_mutable_webimage, null);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
			// Each type icon is 50dp wide and one fifth of the grid height minus 10px; for example
			// screenHeight 1920, avatarSize 120 and density 3 give (1800 × 0.8 − 138) = 1302, then
			// 1302 / 5 = 260 and 260 − 10 = 250px.
			params.width = (int) (50 * AppConfig.density);
			double h = (AppConfig.screenHeight - AppConfig.avatarSize) * 0.8 - 46 * AppConfig.density;
			int v = (int) (h / 5);
			params.height = v - 10;
			photo.setLayoutParams(params);
			// The first type starts selected: it shows its secondary photo, cannot be clicked
			// again, and its sub-types fill subTypeList for the grid adapter. With empty data
			// nothing is selected and subTypeList keeps its earlier value.
			if (i == 0) {
				photo.setImageUrlParts(item.getPhoto_sec(), "-w150");
				photo.setEnabled(false);
				selectedTypeView = photo;
				subTypeList = item.getmSubItemList();
			} else {
				photo.setImageUrl(item.getPhoto());
				photo.setEnabled(true);
			}

			photo.setTag(item);
			photo.setOnClickListener(new ProductTypeClickListener(this));
			typeLayout.addView(photo);
		}
		
		
		GridView typeGrid = (GridView) popupView.findViewById(R.id.gridview);
		typeGrid.setOnItemClickListener(new SubTypeItemClickListener(this));
		LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
		// The grid takes four fifths of the screen width and the same height h used for the icons.
		params2.width = AppConfig.screenWidth * 4 / 5;
		params2.height = (int) ((AppConfig.screenHeight - AppConfig.avatarSize) * 0.8 - 46 * AppConfig.density);
		typeGrid.setLayoutParams(params2);
		typeAdapter = new SubTypeGridAdapter(this);
		typeGrid.setAdapter(typeAdapter);

		// The popup spans the full width and 80% of the screen height less avatarSize.
		popupWindow = new PopupWindow(popupView, AppConfig.screenWidth,
				(int) ((AppConfig.screenHeight - AppConfig.avatarSize) * 0.8));
		ColorDrawable dw = new ColorDrawable(0);
		popupWindow.setBackgroundDrawable(dw);
		popupWindow.update();
		popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		popupWindow.setTouchable(true);
		// 设置点击弹窗外隐藏自身
		popupWindow.setOutsideTouchable(true);
		popupWindow.setFocusable(true);
		popupWindow.setAnimationStyle(R.style.popupAnimation);
		popupWindow.setOnDismissListener(new FilterPopupDismissListener(this));
		// In mode 2 the popup is built but not shown here. When it is shown, the arrow is disabled
		// and dimmed so it cannot open a second popup.
		if (from != 2){
			popupWindow.showAtLocation(popupView, Gravity.TOP, 0, headerLayout.getBottom() + AppConfig.avatarSize);
			arrowView.setEnabled(false);
			arrowView.setAlpha(0.5f);
		}
	
		popupWindow.setTouchInterceptor(new FilterPopupTouchListener(this));
	}

	// 根据已选条目数更新底部按钮状态
	final void updateBottomBar() {
		// The count is the number of keys in prefs, whatever their values; 3 stored keys enable
		// both buttons and show "3", zero disables them and clears the count. prefs must already
		// be assigned.
		prefsAll = (Map<String, String>) prefs.getAll();
		if (prefsAll.size() > 0) {
			filterButton.setEnabled(true);
			favButton.setEnabled(true);
			favCountText.setText(prefsAll.size() + "");
		} else {
			filterButton.setEnabled(false);
			favButton.setEnabled(false);
			favCountText.setText("");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		selectedNames.clear();
		// Re-reads the counts when coming back from a child screen, for the modes whose bottom bar
		// is shown.
		if (from == 2 || from == 3
				|| from == 4)
			updateBottomBar();
	}

	@Override
	public void onRefresh() {
		pageNo = 1;
		lastPage = 1;
		// Both this and onLoadMore send the same criteria; they differ in the page and the number
		// passed to RequestExecutor (4 here, 3 in onLoadMore).
		if (filtered)
			RequestExecutor.execute(new GoodsListRequestModel("", fid, bid, kid, minPrice, maxPrice,
					height, weight, attrs, pageNo), 4, handler);
		else
			RequestExecutor.execute(new GoodsListRequestModel(boyId, fid, bid, kid, minPrice, maxPrice,
					height, weight, attrs, pageNo), 4, handler);
	}

	@Override
	public void onLoadMore() {
		// Example: after a refresh pageNo and lastPage are 1; a response with more pages sets
		// pageNo to 2, so the next call requests page 2 and sets lastPage to 2, and a repeat call
		// before that response finds them equal and does nothing.
		if(lastPage != pageNo){
			lastPage = pageNo;
			if (filtered)
				RequestExecutor.execute(new GoodsListRequestModel("", fid, bid, kid, minPrice, maxPrice,
						height, weight, attrs, pageNo), 3, handler);
			else
				RequestExecutor.execute(new GoodsListRequestModel(boyId, fid, bid, kid, minPrice, maxPrice,
						height, weight, attrs, pageNo), 3, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof ProductTypeListRequestModel) {
			// For every model type, what 2 is the branch that reads the parsed data; 3 and 4 only
			// hide the loading view.
			switch (what) {
			case 2:
				hideLoading();
				showTypePopup(((ProductTypeListRequestModel) model).getModelItemList());
				break;

			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof GoodsListRequestModel) {
			switch (what) {
			case 2:
				ArrayList<BaseModelItem> data = ((GoodsListRequestModel) model).getModelItemList();
				searchMsg = ((GoodsListRequestModel) model).getSearchMsg();
				// Load-more is allowed only while the response reports further pages.
				if(((GoodsListRequestModel) model).isHasMore()){
					pageNo = ((GoodsListRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				}else{
					listView.setPullLoadEnable(false);
				}
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					goodsList.addAll(data);
					goodsAdapter.notifyDataSetChanged();
				} else {
					listView.stopRefresh();
					goodsList = data;
					goodsAdapter.notifyDataSetChanged();
					// After a replacing load the list jumps back to position 1.
					listView.setSelection(1);
				}
				break;
			}
		} else if (model instanceof BoyLackInfoRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				ProductSubTypeModelItem data2 = ((BoyLackInfoRequestModel) model).getmItem();
				// An empty name shows "全部" as the title.
				if(TextUtils.isEmpty(data2.getName())){
					titleText.setText("全部");
				}else{
					titleText.setText(data2.getName());
				}
				
				// The category id from the boy info drives the first goods load.
				fid = data2.getTid();
				onRefresh();
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof FavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof UnFavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof GoodToolsRequestModel){
			switch (what){
			case 2:
				hideLoading();
				showToast("操作成功");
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
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			// For request codes 1, 3 and 5 the screen closes, passing RESULT_OK upward only in
			// modes 2 to 5.
			case 1:
			case 3:
			case 5:
				if(from == 2 || from == 3 || from == 4 || from == 5)
					setResult(RESULT_OK);
				finish();
				break;
			case 2://筛选
				// Filter results replace all criteria and reload from page 1; fid and the boy id
				// are kept.
				if(data != null){
					filtered = true;
					bid = data.getStringExtra("bid");
					kid = data.getStringExtra("kid");
					maxPrice = data.getStringExtra("maxprice");
					minPrice = data.getStringExtra("minprice");
					height = data.getStringExtra("height");
					weight = data.getStringExtra("weight");
					attrs = data.getStringExtra("attrs");
					onRefresh();
				}
				break;
			// Request code 4 is the one PublishGoodActivity.start uses; a successful publish
			// closes this screen too, without setting a result.
			case 4:
				finish();
				break;
			default:
				break;
			}
		} else if (requestCode == 100) {
			String gid = data.getStringExtra("gid");
			RequestExecutor.execute(new GoodToolsRequestModel(gid, resultCode), 1, handler);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}
}
