/*
 * onCreate sends both FanGoodsListRequestModel for page 1 and UserInfoRequest for the fan. The
 * goods go to FansRoomGridAdapter. onMessage ignores every reply but code 2, and by model type it
 * sets the header name, replaces or appends goods, or removes one item after an UnFavRequestModel
 * reply. items, editMode and selectedPosition are package-private state that other classes can
 * reach.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.UserInfoRequest;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.FanGoodsListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

/**
 * A fan's room: the goods that fan collected, two per row, paged. The delete button toggles an
 * edit mode whose remove buttons send goods_del_collection.
 */
public class FansRoomActivity extends HsBaseActivity implements View.OnClickListener, OnXListActionListener {

	/**
	 * The list the grid shows; cleared on refresh, appended on load more.
	 */
	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
	boolean editMode;
	/**
	 * Index removed from items when an UnFavRequestModel reply arrives, so it must still point at
	 * the same item then.
	 */
	int selectedPosition;

	private String fid;
	/**
	 * page is the next page to fetch and loadedPage the last one asked for by load more. When they
	 * are equal, onLoadMore sends nothing. Example: a reply announces next page 2, so page is 2
	 * and loadedPage is 1. Load more sends page 2 and sets loadedPage to 2, and a second scroll
	 * before the reply sends nothing.
	 */
	private int page = 1;
	private int loadedPage = 1;
	private XListView listView;
	private FansRoomGridAdapter adapter;
	private TextView userText;

	public static void launch(Activity activity, String fid) {
		activity.startActivity(new Intent(activity, FansRoomActivity.class).putExtra("fid", fid));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_room_fans);
		fid = getIntent().getStringExtra("fid");
		userText = (TextView) findViewById(R.id.fans_room_user);
		findViewById(R.id.fans_room_back).setOnClickListener(this);
		findViewById(R.id.fans_room_del).setOnClickListener(this);
		listView = (XListView) findViewById(R.id.fans_room_product_list);
		// Load more stays off until a reply reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new FansRoomGridAdapter(this);
		listView.setAdapter(adapter);
		RequestExecutor.execute(new FanGoodsListRequestModel(fid, page), 1, handler);
		// The header names the fan; the goods' nicknames are those of the goddesses who picked them.
		RequestExecutor.execute(new UserInfoRequest(fid), 1, handler);
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.fans_room_back) {
			finish();
		} else {
			// Any click other than back comes from the delete button. It flips edit mode and
			// redraws the grid.
			editMode = !editMode;
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onRefresh() {
		// Both counters go back to 1, so a later load more can ask for page 2 again.
		page = 1;
		loadedPage = 1;
		RequestExecutor.execute(new FanGoodsListRequestModel(fid, page), 1, handler);
	}

	@Override
	public void onLoadMore() {
		if (loadedPage != page) {
			loadedPage = page;
			RequestExecutor.execute(new FanGoodsListRequestModel(fid, page), 3, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (what != 2) {
			return;
		}
		if (model instanceof UserInfoRequest) {
			userText.setText(((UserInfoRequest) model).getUserInfo().getNickname());
		} else if (model instanceof FanGoodsListRequestModel) {
			FanGoodsListRequestModel list = (FanGoodsListRequestModel) model;
			// page moves only when more pages exist; otherwise it keeps its last value.
			if (list.isHasMore()) {
				page = list.getmNextPage();
			}
			listView.setPullLoadEnable(list.isHasMore());
			// Priority 1 is a load-more page and is appended; anything else replaces the list.
			if (request.getPriority() == 1) {
				listView.stopLoadMore();
			} else {
				listView.stopRefresh();
				// Cleared only when the reply arrives, so the old goods stay visible during a
				// refresh.
				items.clear();
			}
			if (list.getModelItemList() != null) {
				items.addAll(list.getModelItemList());
			}
			adapter.notifyDataSetChanged();
		} else if (model instanceof UnFavRequestModel) {
			// Removal by index, so the list must not have been reordered or refreshed since the
			// remove button was pressed.
			items.remove(selectedPosition);
			adapter.notifyDataSetChanged();
		}
	}
}
