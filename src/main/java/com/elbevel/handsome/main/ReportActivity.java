/*
 * Lets the user file a text report about the user whose uid was passed to start. Submitting trims
 * the text, refuses an empty one with a toast, and sends ReportRequestModel with the uid and the
 * reason. When onMessage receives that model with what 2, a confirmation dialog opens whose OK
 * button is handled by ReportDialogClickListener.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.ReportRequestModel;

public class ReportActivity extends HsBaseActivity implements View.OnClickListener{
	private ImageButton btnBack;

	private Button btnSubmit;

	private EditText etContent;

	private String uid;

	/**
	 * Packs the reported uid as the "uid" extra that onCreate reads back.
	 */
	public static void start(Activity activity, String uid) {
		Intent starter = new Intent(activity, ReportActivity.class);
		starter.putExtra("uid", uid);
		activity.startActivity(starter);
	}

	private void initViews() {
		btnBack = (ImageButton) findViewById(R.id.btnBack);
		btnBack.setOnClickListener(this);
		btnSubmit = (Button) findViewById(R.id.btnSubmit);
		btnSubmit.setOnClickListener(this);
		etContent = (EditText) findViewById(R.id.etContent);
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel resultModel = request.getParser();
		// Only the report reply is handled, and only with what 2; other codes show nothing.
		if (resultModel instanceof ReportRequestModel) {
			switch (what) {
				case 2:
					showSuccessDialog();
					break;
			}
		}
	}
	
	public void submitReport(String reason) {
		RequestExecutor.execute(new ReportRequestModel(uid, reason), 1, handler);
	}
	
	public void showSuccessDialog() {
		new AlertDialog.Builder(ReportActivity.this).
				setMessage(getString(R.string.dialog_report_success_msg)).
				setPositiveButton("确定",new ReportDialogClickListener(this)).
				show();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId() ) {
			case R.id.btnBack:
				onBackPressed();
				break;
			case R.id.btnSubmit:
				// Whitespace-only input counts as empty, and the same trimmed text is what gets
				// sent.
				if(TextUtils.isEmpty(etContent.getText().toString().trim())) {
					showToast("内容不能为空");
					break;
				}
				submitReport(etContent.getText().toString().trim());
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report);
		initViews();
		// The uid is in place before any click can reach submitReport, since clicks are delivered
		// only after onCreate returns.
		uid = getIntent().getStringExtra("uid");
	}
}
