/*
 * Paged product picker that loads room lists into a pull-to-refresh list and shows a goods count.
 * The request code passed to start decides the query: 3 asks for rooms tied to the given boy id,
 * any other nonzero value asks for the plain list, and 0 finishes at once. onMessage stores
 * shelves, collection, nine and selection, advances currentPage when more pages exist, and appends
 * to or replaces productItems by request priority. Results from activities it starts are passed
 * back to its caller, and then it closes.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.RoomModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.MyRoomRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

/**
 * 选择产品界面
 * 
 */
public class ChooseProductActivity extends HsBaseActivity implements
		OnXListActionListener {
	private ImageButton backButton;
	private ImageView searchButton;
	private TextView goodNumText;
	private XListView productList;
	private ChooseProductAdapter productAdapter;

	RoomModelItem shelves;
	RoomModelItem collection;
	RoomModelItem nine;
	RoomModelItem selection;

	String boyId;
	/**
	 * Read from the intent; 0 means no code was given.
	 */
	int requestCode;

	/**
	 * Page number the next request asks for; set to the reply's next page when more pages exist.
	 */
	private int currentPage = 1;

	ArrayList<BaseModelItem> productItems = new ArrayList<BaseModelItem>();

	/**
	 * Last page a load-more was sent for, so onLoadMore requests each page at most once.
	 */
	private int loadMorePage = 1;

	/**
	 * requestCode is both sent as an extra and used for startActivityForResult, so the caller's
	 * onActivityResult sees the same code.
	 */
	public static void start(Activity activity, String boyId, int requestCode) {
		Intent intent = new Intent(activity, ChooseProductActivity.class);
		intent.putExtra("requestCode", requestCode);
		intent.putExtra("boyid", boyId);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Sends the same model in mode 2 and then mode 1; both replies go through onMessage.
	 */
	private void requestRoomList(BaseRequestModel requestModel) {
		RequestExecutor.execute(requestModel, 2, handler);
		RequestExecutor.execute(requestModel, 1, handler);
	}

	private void showGoodNum(String goodNum) {
		String goodText = String
				.format(getString(R.string.goods_num), goodNum);
		Spannable sp = new SpannableString(goodText);

		// Highlights goodNum on the assumption that the formatted goods_num text places it at
		// index 2. For "15" the color covers indices 2 and 3.
		sp.setSpan(
				new ForegroundColorSpan(getResources().getColor(
						R.color.bg_fenhong)), 2,
				goodNum.length() + 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		goodNumText.setText(sp);
	}

	private void loadPage() {
		if (requestCode == 3) {
			requestRoomList(new MyRoomRequestModel(true, boyId, currentPage));
		} else {
			requestRoomList(new MyRoomRequestModel(false, currentPage));
		}
	}

	@Override
	public void onRefresh() {
		// Resets both counters so a refresh starts at page 1 and the load-more guard compares
		// against 1 again.
		currentPage = 1;
		loadMorePage = 1;
		if (requestCode == 3) {
			RequestExecutor.execute(new MyRoomRequestModel(true, boyId,
					currentPage), 1, handler);
		} else {
			RequestExecutor.execute(new MyRoomRequestModel(false, currentPage),
					1, handler);
		}
	}

	@Override
	public void onLoadMore() {
		// Example: a first reply with more pages sets currentPage to 2 while loadMorePage is 1, so
		// page 2 is requested and loadMorePage becomes 2. Further scrolls before that reply send
		// nothing.
		if (loadMorePage != currentPage) {
			loadMorePage = currentPage;
			if (requestCode == 3) {
				RequestExecutor.execute(new MyRoomRequestModel(true, boyId,
						currentPage), 3,
						handler);
			} else {
				RequestExecutor.execute(new MyRoomRequestModel(false,
						currentPage), 3,
						handler);
			}
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof MyRoomRequestModel) {
			switch (what) {
			case 2:
				// An error reply at priority 2 is dropped before anything is cleared, which keeps
				// the current list and paging state.
				if (((BaseRequestModel) model).hasError()
						&& request.getPriority() == 2) {
					return;
				}
				// Without more pages, pull-to-load is disabled and currentPage keeps its last
				// value.
				if (((MyRoomRequestModel) model).isHasMore()) {
					currentPage = ((MyRoomRequestModel) model).getmNextPage();
					productList.setPullLoadEnable(true);
				} else {
					productList.setPullLoadEnable(false);
				}
				ArrayList<BaseModelItem> modelItemList = ((MyRoomRequestModel) model)
						.getModelItemList();

				shelves = ((MyRoomRequestModel) model).getShelves();
				collection = ((MyRoomRequestModel) model).getCollection();
				showGoodNum(((MyRoomRequestModel) model).getGoodNum());
				nine = ((MyRoomRequestModel) model).getNine();
				selection = ((MyRoomRequestModel) model).getSelection();

				// Priority 1 replies (load-more, RequestExecutor mode 3) append to the current items.
				// Any other priority, the first load and a refresh, replaces them.
				if (request.getPriority() == 1) {
					productList.stopLoadMore();
				} else {
					productList.stopRefresh();
					productItems.clear();
				}

				// An empty page still notifies the adapter, so a refresh that returns no items
				// shows an empty list.
				if (modelItemList == null || modelItemList.size() == 0) {
					productAdapter.notifyDataSetChanged();
					return;
				}

				productItems.addAll(modelItemList);
				productAdapter.notifyDataSetChanged();
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// OK passes OK up and closes; codes 9 and 10 pass their code and data up and close; any
		// other result keeps this screen open.
		if (resultCode == Activity.RESULT_OK) {
			setResult(Activity.RESULT_OK);
			finish();
		} else if (resultCode == 9 || resultCode == 10) {
			setResult(resultCode, data);
			finish();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_choose_product);
		requestCode = getIntent().getIntExtra("requestCode", 0);

		if (requestCode == 0) {
			finish();
		}

		boyId = getIntent().getStringExtra("boyid");

		backButton = (ImageButton) findViewById(R.id.choose_product_back_button);
		backButton.setOnClickListener(new ChooseProductBackListener(this));
		goodNumText = (TextView) findViewById(R.id.choose_product_num_text);
		searchButton = (ImageView) findViewById(R.id.choose_product_search_button);
		searchButton.setOnClickListener(new ChooseProductOpenListener(this));
		productList = (XListView) findViewById(R.id.product_listview);
		// Load-more starts disabled and is enabled only when a reply reports more pages.
		productList.setPullLoadEnable(false);
		productList.setPullRefreshEnable(true);
		productList.setXListViewListener(this);
		productAdapter = new ChooseProductAdapter(this);
		productList.setAdapter(productAdapter);
		loadPage();
	}
}
