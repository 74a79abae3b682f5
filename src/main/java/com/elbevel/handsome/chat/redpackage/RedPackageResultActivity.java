/*
 * Shows a red packet handed over by start5: sender nickname and avatar, message, hint, and an
 * amount in points or yuan depending on the current user's pay mode. initViews does all setup once
 * onCreate has set the layout. It may also send an open request for the packet, whose response
 * returns through onMessage. With no packet passed, the activity closes itself.
 */
package com.elbevel.handsome.chat.redpackage;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.pay.PkgInfoModelItem;
import com.elbevel.handsome.model.pay.request.PkgOpenRequestModel;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.squareup.picasso.Picasso;

public class RedPackageResultActivity extends HsBaseActivity implements
        View.OnClickListener {

	private ImageView backButton;

	private HeadWebImageView avatarView;
	private TextView nicknameView;
	private TextView msgView;
	private TextView amountView;
	private TextView hintView;
	private Button linkButton;

	/**
	 * Read from the intent in initViews and used again by onClick for the link.
	 */
	private PkgInfoModelItem info;

	/**
	 * Passes the item as a serializable extra under "info", the key initViews reads back, so both
	 * must stay in sync.
	 */
	public static void start5(Activity activity, PkgInfoModelItem info) {
		Intent intent = new Intent(activity, RedPackageResultActivity.class);
		intent.putExtra("info", info);
		activity.startActivity(intent);
	}

	private void initViews() {

		backButton = (ImageView) this.findViewById(R.id.sh_back);
		avatarView = (HeadWebImageView) this
				.findViewById(R.id.red_package_avatar);
		nicknameView = (TextView) findViewById(R.id.red_package_nicktate);
		msgView = (TextView) this.findViewById(R.id.red_package_msg);
		amountView = (TextView) this.findViewById(R.id.red_package_amount);
		hintView = (TextView) this.findViewById(R.id.red_package_hint);
		linkButton = (Button) findViewById(R.id.red_package_link);

		backButton.setOnClickListener(this);
		linkButton.setOnClickListener(this);

		info = (PkgInfoModelItem) this.getIntent().getSerializableExtra("info");
		if (info != null) {
			nicknameView.setText(info.getNickname() + "的红包");
			// The avatar load is skipped for an empty URL, leaving the view as the layout set it.
			if (!TextUtils.isEmpty(info.getAvatar()))
				Picasso.with(this).load(info.getAvatar())
						.into(avatarView);
			msgView.setText("留言：" + info.getMsg());
			// mode "0": amount shown in points and the link button is visible
			if (AppConfig.currentUser.getPayMode().equals("0")) {
				amountView.setText(info.getPoint() + "积分");
				linkButton.setVisibility(View.VISIBLE);
			} else {
				// The yuan branch leaves the link button's visibility as the layout sets it.
				amountView.setText(info.getPrice() + "元");
			}
			hintView.setText(info.getHint());
			// Opens only a goddess's unopened packet, the one ChatActivity shows in RedPackageDialog first.
			if (AppConfig.currentUser.getSex().equals("0") && info.getStatus().equals("1"))
				RequestExecutor.execute(new PkgOpenRequestModel(info.getOrder_id()), 1, handler);
		} else {
			// With no packet there is nothing to show, so the activity closes and none of the
			// display setup runs.
			this.finish();
		}
	}

	@Override
	protected void onMessage(int code, Request request) {
		super.onMessage(code, request);
		// Open-request responses are singled out, but every code falls to default, so an open
		// result changes nothing on screen.
		RequestModel model = request.getParser();
		if (model instanceof PkgOpenRequestModel) {
			switch (code) {
			default:
				break;
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			this.onBackPressed();
		} else if (v == linkButton) {
			WebViewActivity.start(this, info.getLink(), "");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_red_package);

		// initViews must follow setContentView, since it looks up views in that layout.
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

	}
}
