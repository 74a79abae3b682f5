/*
 * Lets the user invite friends by sharing a link through ShareSDK. The two row listeners call
 * shareTo with a platform name, "Wechat" or "WechatMoments". shareTo builds the share parameters
 * from AppConfig.currentUser and registers this activity as the platform's action listener. The
 * outcome then arrives in onCancel, onComplete or onError, and only a completed share is reported,
 * as an analytics event.
 */
package com.elbevel.handsome.main.more;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.config.AppConfig;

import java.util.HashMap;

public class InviteActivity extends HsBaseActivity implements PlatformActionListener{

	private ImageButton backButton;
	private RelativeLayout wechatLayout;
	private RelativeLayout momentsLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_invite);

		backButton = (ImageButton) findViewById(R.id.invite_back);
		backButton.setOnClickListener(new InviteBackListener(this));

		wechatLayout = (RelativeLayout) findViewById(R.id.invite_wechat);
		momentsLayout = (RelativeLayout) findViewById(R.id.invite_moments);
		wechatLayout.setOnClickListener(new WechatShareListener(this));
		momentsLayout.setOnClickListener(new MomentsShareListener(this));
	}

	@Override
	public void onCancel(Platform arg0, int arg1) {
	}

	@Override
	public void onComplete(Platform arg0, int arg1, HashMap<String, Object> arg2) {
		// The event carries no parameters, so it only counts completed shares.
		AnalyticsReporter.getInstance().onEvent(this, "more_invite_success", new HashMap<String, String>());
	}

	@Override
	public void onError(Platform arg0, int arg1, Throwable arg2) {
	}

	/**
	 * Requires AppConfig.currentUser to be set, because the message text, the link and both images
	 * are read from it. The user's uid becomes the value of the link's uid query parameter.
	 */
	final void shareTo(String shareName) {
		Platform.ShareParams sp = new Platform.ShareParams();
		sp.setTitle(getString(R.string.invite_title));
		sp.setText(String.format(getString(R.string.invite_msg), AppConfig.currentUser.getNickname()));
		sp.setShareType(4);
		String url = "http://api.app.example/show/ad/invite?uid=" + AppConfig.currentUser.getUid();
		sp.setUrl(url);
		sp.setImageUrl(AppConfig.currentUser.getAvatar());
		sp.set("thumbPath", AppConfig.currentUser.getAvatar());

		Platform platform = ShareSDK.getPlatform(shareName);
		// The listener is registered before share so that the result callbacks reach this
		// activity.
		platform.setPlatformActionListener(this);
		platform.share(sp);
	}
}
