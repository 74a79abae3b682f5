/*
 * Screen that edits one profile value and hands it back to the caller as the activity result.
 * start2 passes a mode number and starting text, and onCreate picks the layout from the mode: 1
 * shows a text field with a confirm button, while any other nonzero mode shows a list and hides
 * confirm. Modes 2 and 3 also request a PubListRequestModel, whose reply arrives in onMessage.
 * Confirm returns the trimmed text under "txt" with RESULT_OK.
 */
package com.elbevel.handsome.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.PubListRequestModel;

import java.util.ArrayList;

public class EditInfoActivity extends HsBaseActivity implements
		View.OnClickListener {

	/**
	 * Uses startActivityForResult so the caller gets the result in onActivityResult under the
	 * "txt" key; the type extra selects the mode, and txt prefills the field only in mode 1.
	 */
	public static void start2(Activity activity, String txt, int type,
			int requestCode) {
		Intent it = new Intent(activity, EditInfoActivity.class);
		it.putExtra("type", type);
		it.putExtra("txt", txt);
		activity.startActivityForResult(it, requestCode);
	}

	/**
	 * Holds -1 only until onCreate runs; a missing "type" extra reads as 0, and mode 0 makes no
	 * view visible.
	 */
	private int editType = -1;
	private ImageButton backButton;
	private TextView confirmText;
	private EditText inputEdit;
	private LinearLayout listLayout;
	private ListView listView;

	private EditInfoAdapter adapter;
	/**
	 * Replaced by the parsed list each time a list response is handled in onMessage.
	 */
	ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.title_bar_back_btn:
			onBackPressed();
			break;
		case R.id.title_bar_confirm_tv:
			// Trimming drops outer spaces, so "  Tom " comes back as "Tom".
			returnResult(inputEdit.getText().toString().trim());
			break;
		default:
			break;
		}
	}

	public void returnResult(String txt) {
		setResult(Activity.RESULT_OK, new Intent().putExtra("txt", txt));
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.edit_info_activity);
		initViews();

		editType = getIntent().getIntExtra("type", 0);
		if (editType != 0) {
			if (editType == 1) {
				inputEdit.setVisibility(View.VISIBLE);
				inputEdit.setText(getIntent().getStringExtra("txt"));
				confirmText.setVisibility(View.VISIBLE);
			} else {
				listLayout.setVisibility(View.VISIBLE);
				confirmText.setVisibility(View.GONE);
				adapter = new EditInfoAdapter(this);
				listView.setAdapter(adapter);
				listView.setOnItemClickListener(new EditInfoItemClickListener(
						this));
				// Modes 2 and 3 differ only in the argument given to PubListRequestModel (1 or 5);
				// any other nonzero mode shows an empty list and sends no request.
				if (editType == 2) {
					RequestExecutor.execute(
							new PubListRequestModel(1), 1, handler);
				} else if (editType == 3) {
					RequestExecutor.execute(
							new PubListRequestModel(5), 1, handler);
				}
			}
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_bar_back_btn);
		backButton.setOnClickListener(this);
		confirmText = (TextView) findViewById(R.id.title_bar_confirm_tv);
		confirmText.setOnClickListener(this);
		inputEdit = (EditText) findViewById(R.id.edit_info_edit);

		listLayout = (LinearLayout) findViewById(R.id.edit_info_list_layout);
		listView = (ListView) findViewById(R.id.edit_info_list_lv);
	}

	@Override
	protected void onMessage(int i, Request request) {
		super.onMessage(i, request);
		RequestModel requestModel = request.getParser();
		// Only list responses are handled; on code 2 the parsed list is stored even when null, and
		// only a non-null list triggers a refresh. The adapter exists here because only modes 2
		// and 3 send requests, and both create it first.
		if (requestModel instanceof PubListRequestModel) {
			switch (i) {
			case 2:
				items = ((PubListRequestModel) requestModel).getModelItemList();
				if (items != null) {
					adapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	}
}
