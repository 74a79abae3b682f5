/*
 * Lists the members of one group page by page and opens a chat with a member when a row is tapped.
 * start passes the group's name and id as extras, and onCreate shows the name as the title and
 * requests page 1. onRefresh restarts at page 1 and onLoadMore asks for nextPage, all through
 * RequestExecutor with the activity's handler. onMessage applies each GroupPeopleListRequestModel
 * result: it enables or disables load-more, advances nextPage, and replaces or extends dataList
 * before notifying the adapter.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.model.request.GroupPeopleListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class MsgGroupActivityNew extends HsBaseActivity implements
		AdapterView.OnItemClickListener, OnXListActionListener {

	private XListView listView;
	private MsgGroupFansAdapter adapter;

	ArrayList<BaseModelItem> dataList = new ArrayList<BaseModelItem>();
	/**
	 * Next page to ask for; it moves forward only when a response says more members exist.
	 */
	private int nextPage = 1;
	/**
	 * Starts empty, but onCreate overwrites it with the "group_id" extra, which is null if that
	 * extra is absent.
	 */
	private String groupId ="";
	private TextView titleText;
	private ImageButton backButton;
	/**
	 * Page last requested by load-more; onLoadMore skips while it equals nextPage.
	 */
	private int currentPage = 1;

	public static void start(Context context, String groupName,
			String groupId) {
		Intent intent = new Intent(context, MsgGroupActivityNew.class);
		intent.putExtra("group_name", groupName);
		intent.putExtra("group_id", groupId);
		context.startActivity(intent);
	}

	@Override
	public void onRefresh() {
		nextPage = 1;
		currentPage = 1;
		RequestExecutor.execute(new GroupPeopleListRequestModel(groupId,
				nextPage), 1, handler);

	}

	@Override
	public void onLoadMore() {
		// Example: the first page reports more with next page 2. currentPage 1 differs, so page 2
		// is fetched and currentPage becomes 2. Another pull before nextPage moves finds 2 equal
		// to 2 and stops.
		if (currentPage == nextPage) {
			return;
		}

		currentPage = nextPage;
		RequestExecutor.execute(new GroupPeopleListRequestModel(groupId,
				nextPage), 3, handler);

	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();
		if (model instanceof GroupPeopleListRequestModel) {

			switch (what) {

			case 2:
				hideLoading();
				if (((GroupPeopleListRequestModel) model).isHasMore()) {
					nextPage = ((GroupPeopleListRequestModel) model)
							.getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> modelItemList = ((GroupPeopleListRequestModel) model)
						.getModelItemList();
				// An empty result only ends the refresh indicator and leaves dataList and the
				// adapter as they were.
				if (modelItemList == null || modelItemList.size() == 0) {
					listView.stopRefresh();
					return;
				}

				// Priority 1 (load-more, mode 3) adds the members to dataList. The first load and
				// a refresh assign the page to the field and stop the refresh indicator.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					dataList.addAll(modelItemList);
				} else {
					listView.stopRefresh();
					dataList = modelItemList;
				}

				adapter.notifyDataSetChanged();
				break;
			// Nothing here resets currentPage, so after a load-more that gets this code,
			// onLoadMore stays blocked for that page until onRefresh resets the paging fields.
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.msg_group_activity);
		groupId = getIntent().getStringExtra("group_id");
		backButton = (ImageButton) findViewById(R.id.msg_group_activity_back);
		backButton.setOnClickListener(new MsgGroupBackClickListener(this));
		titleText = (TextView) findViewById(R.id.msg_group_activity_title);
		// The title comes straight from the "group_name" extra set by start.
		titleText.setText(getIntent().getStringExtra("group_name"));
		listView = (XListView) findViewById(R.id.msg_group_activity_fansList);
		// Load-more starts off and is turned on only by a response that reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		listView.setOnItemClickListener(this);
		listView.setXListViewListener(this);
		adapter = new MsgGroupFansAdapter(this);
		listView.setAdapter(adapter);

		showLoading();
		RequestExecutor.execute(new GroupPeopleListRequestModel(groupId,
				nextPage), 1, handler);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

		// The tapped view's tag is cast to FansMaleModelItem. Its hxid, uid, nickname and avatar
		// go to ChatActivity.startChat together with the fixed value 2.
		FansMaleModelItem item = (FansMaleModelItem) view.getTag();
		ChatActivity.startChat(this, item.getHxid(), item.getUid(),
				item.getNickname(), item.getAvatar(), 2);

	};

	@Override
	protected void onResume() {

		super.onResume();

	}
}
