/*
 * Manages the user's list of quick replies. onCreate loads the list, and the save button either
 * edits editingItem or adds the typed content as a new reply. Each request's success response
 * (code 2) carries the full updated list, which replaces replyList before the adapter is notified.
 * Codes 3 and 4 only clear the loading view.
 */
package com.elbevel.handsome.chat.tools;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.IdNameModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddReplyRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsDelReplyRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsEditReplyRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsReplyRequestModel;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class EditQuickReplayActivity extends HsBaseActivity implements
		View.OnClickListener {

	private TextView backButton;
	private TextView saveButton;
	private XListView listView;
	private EditQuickReplayAdapter adapter;

	/**
	 * Package-visible and replaced wholesale on each response rather than updated in place; the
	 * fetch and delete responses may set it to null.
	 */
	ArrayList<BaseModelItem> replyList = new ArrayList<>();
	EditText contentInput;

	/**
	 * When non-null, save sends an edit for this item's id; a successful edit clears it, returning
	 * save to adding.
	 */
	IdNameModelItem editingItem;

	public static void start7(Activity activity) {
		Intent intent = new Intent(activity, EditQuickReplayActivity.class);
		activity.startActivity(intent);
	}

	@Override
	protected void onMessage(int code, Request request) {
		super.onMessage(code, request);
		RequestModel model = request.getParser();
		if (model instanceof MsgToolsReplyRequestModel) {
			switch (code) {
			case 2:
				hideLoading();
				// A null list from the fetch still overwrites replyList but skips the adapter
				// notify.
				replyList = ((MsgToolsReplyRequestModel) model)
						.getModelItemList();

				if (replyList != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}

		} else if (model instanceof MsgToolsDelReplyRequestModel) {
			// A delete response is handled like the fetch, and the returned list replaces
			// replyList.
			switch (code) {
			case 2:
				hideLoading();
				replyList = ((MsgToolsDelReplyRequestModel) model)
						.getModelItemList();

				if (replyList != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof MsgToolsEditReplyRequestModel) {
			switch (code) {
			case 2:
				hideLoading();
				ArrayList<BaseModelItem> list = ((MsgToolsEditReplyRequestModel) model)
						.getModelItemList();
				// Edit and add replace and notify the adapter only for a non-null list.
				if (list != null) {
					replyList = list;
					adapter.notifyDataSetChanged();
				}
				// Cleared even when the returned list is null, so the next save adds rather than
				// edits.
				editingItem = null;
				contentInput.setText("");
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}

		} else if (model instanceof MsgToolsAddReplyRequestModel) {
			switch (code) {
			case 2:
				hideLoading();
				ArrayList<BaseModelItem> list = ((MsgToolsAddReplyRequestModel) model)
						.getModelItemList();
				if (list != null) {
					replyList = list;
					adapter.notifyDataSetChanged();
				}
				// The input clears on success even if no list came back.
				contentInput.setText("");
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == saveButton) {
			String content = contentInput.getText().toString().trim();
			// Whitespace-only content counts as empty, so nothing is sent.
			if (TextUtils.isEmpty(content)) {
				showToast("内容不能为空");
			} else {
				if (editingItem != null) {//编辑
					RequestExecutor.execute(new MsgToolsEditReplyRequestModel(
							editingItem.getId(), content),
							1, handler);
				} else {//新增
					RequestExecutor.execute(
							new MsgToolsAddReplyRequestModel(content),
							1, handler);
				}
			}
		} else if (v == backButton) {
			this.onBackPressed();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		this.setContentView(R.layout.activity_edit_quick_replay);
		showLoading();

		saveButton = (TextView) findViewById(R.id.quick_replay_save);
		saveButton.setOnClickListener(this);
		backButton = (TextView) findViewById(R.id.quick_replay_back);
		backButton.setOnClickListener(this);
		contentInput = (EditText) findViewById(R.id.quick_replay_content);

		listView = (XListView) this.findViewById(R.id.quick_list_xlist);
		// Pull-to-load and pull-to-refresh are off, so the list changes only through the responses
		// in onMessage.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		adapter = new EditQuickReplayAdapter(EditQuickReplayActivity.this);
		listView.setAdapter(adapter);

		// This initial fetch's code 2, 3 or 4 response ends the loading shown above.
		RequestExecutor.execute(new MsgToolsReplyRequestModel(),
				1, handler);
	}

}
