/*
 * Shows the app version and checks for an update on request. The update button sends an
 * UpdateRequestModel through RequestExecutor, and the reply arrives in onMessage. onMessage stores
 * the parsed item in updateItem and then opens a dialog or shows a toast. The dialog's confirm
 * listener reads the same updateItem later, so that field carries the reply from onMessage to the
 * click.
 */
package com.elbevel.handsome.main.more;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.UpdateModelItem;
import com.elbevel.handsome.model.request.UpdateRequestModel;

public class AboutActivity extends HsBaseActivity {

	private ImageButton backButton;
	private TextView versionText;
	private Button updateButton;
	/**
	 * Holds the last update reply. It is package-private so UpdateConfirmListener can read the URL
	 * when the dialog button is clicked.
	 */
	UpdateModelItem updateItem;

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel parser = request.getParser();
		// Only update replies with what 2 are handled here; any other request or code is left to
		// the base class.
		if (parser instanceof UpdateRequestModel) {
			switch (what) {
			case 2:
				// a non-empty url means a newer version is available
				updateItem = ((UpdateRequestModel) parser).getmItem();
				if (updateItem != null
						&& !TextUtils.isEmpty(updateItem.getUrl())) {
					// showUpdateDialog reads updateItem, so the field must be assigned before this call.
					showUpdateDialog();
				} else {
					showToast("\u5f53\u524d\u4e3a\u6700\u65b0\u7248\u672c");
				}

				break;
			}
		}
	}

	public void showUpdateDialog() {
		// The positive button has no listener, so it only closes the dialog; the negative button
		// opens the URL through UpdateConfirmListener.
		new AlertDialog.Builder(this)
				.setTitle(updateItem.getTitle())
				.setMessage(updateItem.getMsg())
				.setPositiveButton("\u53d6\u6d88", null)
				.setNegativeButton("\u786e\u5b9a",
						new UpdateConfirmListener(this)).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);

		backButton = (ImageButton) findViewById(R.id.about_back);
		backButton.setOnClickListener(new AboutBackListener(this));
		
		versionText = (TextView) findViewById(R.id.about_version);
		versionText.setText(String.format(getString(R.string.about_version), AppConfig.versionName));

		updateButton = (Button) findViewById(R.id.about_update);
		updateButton.setOnClickListener(new UpdateClickListener(this));
	}
}
