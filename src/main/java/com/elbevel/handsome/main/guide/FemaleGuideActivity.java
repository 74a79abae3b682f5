/*
 * Guide screen around a cached voice clip, AppConfig.cacheDir + "nsVoice.amr", which can be
 * replayed or deleted here, followed by sign-in by mobile number or through the Wechat platform.
 * When launched with from mode 2, it instead returns the clip length to the caller. The Wechat
 * path runs authWithPlatform, and ShareSDK reports back in onComplete, which posts a
 * UserInfoLoginRunnable to handler10. That runnable copies the profile into this activity's fields
 * and starts a LoginRequest. The reply reaches onMessage, and a LoginRequest without error ends in
 * onLoginSuccess. voiceLength, loginRequest, loadingDialog and the profile fields are shared with
 * the helper classes in this package.
 */
package com.elbevel.handsome.main.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.LoginRequest;
import com.elbevel.handsome.account.MobileLoginActivity;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.media.AudioRecorder;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.SystemInfoRequestModel;
import com.elbevel.handsome.widget.CircleWaveView;
import com.elbevel.handsome.widget.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Timer;

/**
 * 引导注册用户页面
 */
public class FemaleGuideActivity extends HsBaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

	private ImageButton backButton;

	LinearLayout recordLayout;

	ImageButton recordButton;

	CircleWaveView waveView;

	LinearLayout replayLayout;

	/**
	 * The mode travels as the "from" extra; onCreate reads it with default 0, and only mode 2
	 * changes the layout.
	 */
	public static void launch(Activity activity, int fromMode, int requestCode) {
		Intent intent = new Intent(activity, FemaleGuideActivity.class);
		intent.putExtra("from", fromMode);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Raised by one on each VoiceTickRunnable run, then sent as text to MobileLoginActivity or as
	 * the finish result.
	 */
	int voiceLength = 0;

	AudioRecorder voicePlayer;

	TextView voiceText;

	private Button wechatButton;

	private Button finishButton;

	/**
	 * Stays null until UserInfoLoginRunnable starts a login, so cancelling the dialog before that
	 * cancels nothing.
	 */
	Request loginRequest;

	LoadingDialog loadingDialog;

	Animation scaleAnimation;

	private Animation slideAnimation;

	private ImageButton deleteVoiceButton;

	private Button mobileLoginButton;

	/**
	 * A Timer runs its tasks off the UI thread, which is why VoiceTimerTask hands each tick to
	 * runOnUiThread before counting.
	 */
	Timer timer;

	VoiceTimerTask timerTask;

	private int fromMode;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.back_button:
				onBackPressed();
				break;
			case R.id.voice_text:
				// 播放
				voicePlayer.playRecording("nsVoice.amr");
				break;
			case R.id.delete_voice_button:
				// 删除录音
				File removeFile = new File(AppConfig.cacheDir + "nsVoice.amr");
				if (removeFile.exists()) {
					removeFile.delete();
				}
				recordLayout.setVisibility(View.INVISIBLE);
				recordButton.setVisibility(View.VISIBLE);
				replayLayout.setVisibility(View.GONE);
				replayLayout.startAnimation(slideAnimation);
				break;
			case R.id.mobile_login_button:
				// 手机号登陆
				MobileLoginActivity.start4(this, "0", "", "", voiceLength + "");
				break;
			case R.id.wechat_button:
				// 微信登陆
				authWithPlatform(ShareSDK.getPlatform("Wechat"));
				break;
			case R.id.finish_button:
				// 完成录音
				setResult(-1, new Intent().putExtra("voicelength", voiceLength));
				onBackPressed();
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.female_guide_activity);

		fromMode = getIntent().getIntExtra("from", 0);

		backButton = (ImageButton) this.findViewById(R.id.back_button);
		backButton.setOnClickListener(this);

		recordLayout = (LinearLayout) this.findViewById(R.id.record_layout);
		recordButton = (ImageButton) this.findViewById(R.id.record_button);
		recordButton.setOnTouchListener(new FemaleGuideTouchListener(this));
		waveView = (CircleWaveView) this.findViewById(R.id.wave_view);

		replayLayout = (LinearLayout) this.findViewById(R.id.replay_layout);
		mobileLoginButton = (Button) this.findViewById(R.id.mobile_login_button);
		mobileLoginButton.setOnClickListener(this);
		wechatButton = (Button) this.findViewById(R.id.wechat_button);
		wechatButton.setOnClickListener(this);
		finishButton = (Button) this.findViewById(R.id.finish_button);
		finishButton.setOnClickListener(this);
		voiceText = (TextView) this.findViewById(R.id.voice_text);
		voiceText.setOnClickListener(this);
		deleteVoiceButton = (ImageButton) this.findViewById(R.id.delete_voice_button);
		deleteVoiceButton.setOnClickListener(this);

		voicePlayer = AudioRecorder.getInstance();

		timer = new Timer();

		scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.scale);
		// Both animations get 700 ms here, replacing any duration set in their resources.
		scaleAnimation.setDuration(700);

		slideAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_down_to_top);
		slideAnimation.setDuration(700);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new FemaleGuideCancelListener(this));

		// Mode 2 is the path that only finishes a recording: both login buttons disappear and the
		// finish button, which returns the length, appears.
		if (fromMode == 2) {
			mobileLoginButton.setVisibility(View.GONE);
			wechatButton.setVisibility(View.GONE);
			finishButton.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Removing a still-valid authorization makes the platform sign in afresh. showUser(null) then
	 * requests the signed-in user's own profile. The results arrive through this activity's
	 * PlatformActionListener methods.
	 */
	private void authWithPlatform(Platform plat) {
		// 先清除用户数据（即退出账号）
		if (plat.isAuthValid()) {
			plat.removeAccount();
		}

		plat.setPlatformActionListener(this);
		plat.SSOSetting(true);

		// 获取用户资源
		plat.showUser(null);
	}

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		// For code 8 the login work is posted to handler10 rather than done inline, so the dialog
		// and request start on the handler's thread; codes other than 8 and 1 are ignored.
		switch (i) {
			case 8:
				// 用户第三方信息
				Log.d("FemaleGuideActivity", "User_info: " + hashMap.toString());
				handler10.post(new UserInfoLoginRunnable(this, platform));
				break;
			case 1:
				// 为用户授权第三方
				platform.showUser(null);
				break;
		}
	}

	/**
	 * Platform errors and cancellations leave the screen as it is, with no dialog shown and no
	 * request started.
	 */
	@Override
	public void onError(Platform platform, int i, Throwable throwable) {
	}

	@Override
	public void onCancel(Platform platform, int i) {
	}

	@Override
	protected void onMessage(int actionId, Request request) {
		super.onMessage(actionId, request);
		RequestModel request2 = request.getParser();
		if (request2 instanceof LoginRequest) {
			switch (actionId) {
				case 2:
					loadingDialog.hide();
					if (((BaseRequestModel) request2).hasError()) {
						showToast(((BaseRequestModel) request2).getErrorMsg());
					} else {
						onLoginSuccess(((LoginRequest) request2).getResponse());
					}
					break;
				case 3:
				case 4:
					loadingDialog.hide();
					break;
			}
		}
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
			case 3:
				System.out.println("-------MSG_AUTH_CANCEL--------");
				break;
			case 5:
				System.out.println("--------MSG_AUTH_COMPLETE-------");
				break;
			case 4:
				System.out.println("-------MSG_AUTH_ERROR--------");
				break;
			case 2:
				System.out.println("---------------");
				break;
		}
		return false;
	}

	/**
	 * Created during construction with this activity as its callback, so posted runnables run on
	 * the thread that built the activity.
	 */
	public Handler handler10 = new Handler(this);

	/**
	 * Filled by UserInfoLoginRunnable from the platform's stored profile just before the login
	 * request is built.
	 */
	String userId;

	String userName;

	String userIcon;

	String unionId;

	String province;

	String city;

	/**
	 * Stays 0 unless the platform reports "m", which sets 1; "f" also sets 0.
	 */
	int gender;

	/**
	 * The user becomes AppConfig.currentUser and a system info request starts in both branches.
	 * IsFirst "1" opens AddInfoActivity without marking the session. Otherwise the login flag, uid
	 * token and user JSON are saved with commit, which writes synchronously, and then MainActivity
	 * opens.
	 */
	private void onLoginSuccess(UserInfo response) {
		AppConfig.currentUser = response;
		RequestExecutor.execute(new SystemInfoRequestModel(), 1, handler);
		if (response.getIsFirst().equals("1")) {
			startActivity(new Intent(this, AddInfoActivity.class));
		} else {
			AppConfig.isLoggedIn = true;
			AppConfig.userToken = response.getUid();
			// 标记登录
			SharedPreferences prefs = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putBoolean("isLogin", true);
			editor.putString("userinfo", response.getJson());
			editor.commit();

			Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
			startActivity(new Intent(this, MainActivity.class));
		}
	}

}
