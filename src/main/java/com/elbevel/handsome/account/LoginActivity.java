/*
 * Login screen that plays an intro animation and then offers mobile or WeChat login. initViews
 * starts the logo pulse, which gets a listener built with this activity; the other animation steps
 * are package-private final methods that no code in this class calls itself. Tapping WeChat
 * authorizes through ShareSDK, and onComplete with action 8 posts a PlatformLoginRunnable to
 * mainHandler. When a WeixinUserInfoRequest reply reaches code 2, a WeixinLoginRequest is sent,
 * and its own code-2 reply ends in onLoginSuccess, which stores the user and opens the next
 * screen.
 */
package com.elbevel.handsome.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.guide.AddInfoActivity;
import com.elbevel.handsome.model.request.SystemInfoRequestModel;
import com.elbevel.handsome.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class LoginActivity extends HsBaseActivity implements Handler.Callback,
		View.OnClickListener, PlatformActionListener {
	/**
	 * Package-private; onMessage passes code, mobile and channel into WeixinLoginRequest.
	 */
	String code;
	String mobile;
	String nickname;
	String channel;
	String openId;
	String password;
	/**
	 * Keeps the WeChat login request returned by RequestExecutor.execute.
	 */
	Request pendingRequest;
	int requestType;

	LoadingDialog loadingDialog;
	private ImageView ivCloudLeft;
	private ImageView ivBall;
	private ImageView ivBird;
	private ImageView ivMountain;
	private RelativeLayout layoutTop;
	private ImageView ivLogo;
	private ImageView ivPlane;
	private ImageView ivButtonLeft;
	private ImageView ivButtonRight;
	private TextView tvTitle;
	private ImageView ivFlower;
	private ImageView btnMobileLogin;
	private ImageView btnWechatLogin;

	/**
	 * Removing a still-valid authorization first forces a fresh one on every tap; showUser(null)
	 * then asks for the profile, and ShareSDK reports back through this activity's onComplete,
	 * onError and onCancel.
	 */
	private void authWechat(Platform wechat) {
		if (wechat.isAuthValid()) {
			wechat.removeAccount();
		}
		wechat.setPlatformActionListener(this);
		wechat.SSOSetting(true);
		wechat.showUser(null);
	}

	private ArrayList<String> params = new ArrayList<String>();

	Handler loginHandler = new LoginHandler(this);

	/**
	 * Built on the thread that creates the activity, with this activity as its Handler.Callback,
	 * so its messages go to handleMessage and posted runnables run on that thread.
	 */
	public Handler mainHandler = new Handler(this);

	/**
	 * Sets the current user and requests system info either way. A user whose isFirst is "1" goes
	 * to AddInfoActivity without the logged-in flag or saved prefs; anyone else gets the flag,
	 * token and JSON saved under "isLogin" and "userinfo" before MainActivity opens.
	 */
	private void onLoginSuccess(UserInfo userInfo) {
		AppConfig.currentUser = userInfo;
		RequestExecutor.execute(new SystemInfoRequestModel(), 1, handler);
		if(userInfo.getIsFirst().equals("1")){
			Intent intent = new Intent(
					LoginActivity.this,
					AddInfoActivity.class);
			startActivity(intent);
		}
		else{
		AppConfig.isLoggedIn = true;
		AppConfig.userToken = userInfo.getUid();
		// prefsName was built from userToken when AppConfig loaded, so setting userToken just
		// above does not change which prefs file is written.
		SharedPreferences preferences = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("isLogin", true);
		editor.putString("userinfo", userInfo.getJson());
		editor.commit();
		Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
		Intent intent = new Intent(LoginActivity.this, MainActivity.class);
		startActivity(intent);
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof WeixinLoginRequest) {
			switch (what) {
			case 2:
				loadingDialog.hide();
				onLoginSuccess(((WeixinLoginRequest) model).getUserInfo());

				break;
			case 3:
				loadingDialog.hide();
				break;
			case 4:
				loadingDialog.hide();
				break;
			}
		} else if (model instanceof WeixinUserInfoRequest) {
			switch (what) {
			case 2:
				WeixinUserInfoResponse userInfo = ((WeixinUserInfoRequest) model)
						.getResponse();
				Log.e("---", userInfo.getCity() + "===" + userInfo.getProvince());
				// Province and city from the WeChat profile are sent together with the stored
				// mobile, channel and code, plus the JPush registration id.
				pendingRequest = RequestExecutor.execute(new WeixinLoginRequest(
						mobile, userInfo.getProvince(), userInfo.getCity(),
						channel, code,cn.jpush.android.api.JPushInterface.getRegistrationID(this)), 1, handler);
				break;
			case 3:
				loadingDialog.hide();
				break;
			case 4:
				loadingDialog.hide();
				break;
			}
		}
	}

	@Override
	public void onCancel(Platform platform, int action) {
	}

	@Override
	public void onClick(View v) {
		if (v==btnMobileLogin) {
			startActivity(new Intent(LoginActivity.this, MobileLoginActivityNew.class));
		}
		else if(v==btnWechatLogin){
			Platform wechat = ShareSDK.getPlatform("Wechat");
			authWechat(wechat);
		}

	}

	@Override
	public void onComplete(Platform platform, int action,
			HashMap<String, Object> returnRes) {
		// Action 1 asks for the profile again, so a completed authorization flows on into a
		// profile fetch. Action 8 is handed to mainHandler so the login work runs on the
		// activity's thread.
		switch (action) {
		case 1: {
			platform.showUser(null);
			break;
		}
		case 8: {
			mainHandler.post(new PlatformLoginRunnable(this, platform));
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login_new);
		initViews();

		// Created only here, so a request reply that reaches onMessage before onCreate would find
		// no dialog.
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new LoginCancelListener(this));
	}

	@Override
	public void onError(Platform platform, int action, Throwable t) {

	}


	@Override
	protected void onResume() {
		super.onResume();

	}

	@Override
	public boolean handleMessage(Message msg) {
		// Returning false lets Handler go on to its own handleMessage; every case here only prints
		// a marker.
		switch (msg.what) {
		case 2: {
			System.out.println("---------------");
		}
			break;
		case 3: {// 取消
			System.out.println("-------MSG_AUTH_CANCEL--------");
		}
			break;
		case 4: {// 错误
			System.out.println("-------MSG_AUTH_ERROR--------");
		}
			break;
		case 5: {// 完成
			System.out.println("--------MSG_AUTH_COMPLETE-------");
		}
			break;
		}
		return false;
	}
	
	/**
	 * Ends by starting the animations, so the intro plays on every onCreate, including when the
	 * activity is recreated.
	 */
	private void initViews() {
		ivCloudLeft = (ImageView) findViewById(R.id.cloud1);
		ivBall = (ImageView) findViewById(R.id.ball);
		ivBird = (ImageView) findViewById(R.id.bird);
		ivMountain = (ImageView) findViewById(R.id.mountain);

		layoutTop = (RelativeLayout) findViewById(R.id.layout_top);
		ivLogo = (ImageView) findViewById(R.id.iv_logo);
		ivPlane = (ImageView) findViewById(R.id.plane);
		ivButtonLeft = (ImageView) findViewById(R.id.button_left);
		ivButtonRight = (ImageView) findViewById(R.id.button_right);
		tvTitle = (TextView) findViewById(R.id.title);

		ivFlower = (ImageView) findViewById(R.id.flower);
		btnMobileLogin = (ImageView)findViewById(R.id.iv_login_mobile);
		btnMobileLogin.setOnClickListener(this);
		btnWechatLogin = (ImageView)findViewById(R.id.iv_login_wechat);
		btnWechatLogin.setOnClickListener(this);
		
		startAnimations();
	}
	private void startAnimations() {
		startLogoAnimation();
	}
	private void startLogoAnimation() {
		// Pulses the ball: each scale animator runs 200 ms and repeats 3 times in REVERSE mode
		// (2), giving four passes of 1.0 to 1.3 to 1.0 to 1.3 to 1.0. That is 800 ms of motion
		// after a 1000 ms delay.
		AnimatorSet at = new AnimatorSet();
		ValueAnimator sx = ObjectAnimator.ofFloat(ivBall, "scaleX", new float[] {
				1.0f, 1.3f}).setDuration(200L);
		ValueAnimator sy = ObjectAnimator.ofFloat(ivBall, "scaleY", new float[] {
				1.0f, 1.3f}).setDuration(200L);
		sx.setRepeatCount(3);
		sx.setRepeatMode(2);
		sy.setRepeatCount(3);
		sy.setRepeatMode(2);
		at.playTogether(sx, sy);
		at.setStartDelay(1000L);
		at.addListener(new LoginCompleteCallback(this));
		at.start();
	}

	final void slideInBird() {
		ivBird.setVisibility(View.VISIBLE);
		AnimatorSet at = new AnimatorSet();
		// The bird starts 100 + 50 × density pixels above its place, for example 250 px at density
		// 3, and bounces down to 0.
		at.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(ivBird, "translationY", (new float[] {
						-(100 + 50 * AppConfig.density), 0.0f})).setDuration(400L)});
		at.setInterpolator(new BounceInterpolator());
		at.addListener(new LoginDelay500msListener(this));
		at.start();
	}

	final void animateBallAndMountain() {
		AnimatorSet at1 = new AnimatorSet();
		// The ball fades out while the mountain drops in from the same offset as the bird, both
		// over 500 ms.
		at1.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(ivBall, "alpha", (new float[] {
						1.0f, 0.0f})).setDuration(500L)});
		at1.addListener(new LoginEmptyCallback(this));
		at1.start();

		ivMountain.setVisibility(View.VISIBLE);
		AnimatorSet at2 = new AnimatorSet();
		at2.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(ivMountain, "translationY",
						(new float[] {-(100 + 50 * AppConfig.density), 0.0f})).setDuration(500L)});
		at2.addListener(new LoginStepCallback(this));
		at2.start();
	}

	final void animateTopLayout() {
		layoutTop.setVisibility(View.VISIBLE);
		AnimatorSet at = new AnimatorSet();
		// Moves the top layout from -(550 + 20 × density) to 300, for example from -610 to 300 at
		// density 3, with a bounce.
		at.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(layoutTop, "translationY",
						(new float[] {-(550 + 20 * AppConfig.density), 300.0f})).setDuration(400L)});
		at.setInterpolator(new BounceInterpolator());
		at.addListener(new LoginStepOneListener(this));
		at.start();

		// Turns the cloud 90° counterclockwise about its bottom-left corner (pivot x 0, y 1 of its
		// own size), 100 ms late, and keeps the end pose.
		RotateAnimation animation = new RotateAnimation(0, -90, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(400);
		animation.setFillAfter(true);
		animation.setStartOffset(100);
		ivCloudLeft.startAnimation(animation);
	}

	/**
	 * Cross-fades over one second: the top layout goes to alpha 0 while the logo goes from 0 to 1.
	 */
	final void animateLogoFade() {
		AnimatorSet at1 = new AnimatorSet();
		at1.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(layoutTop, "alpha", (new float[] {
						1.0f, 0.0f})).setDuration(1000L)});
		at1.addListener(new NoopLoginListener(this));
		at1.start();

		ivLogo.setVisibility(View.VISIBLE);
		AnimatorSet at2 = new AnimatorSet();
		at2.playTogether(new Animator[] {
				ObjectAnimator.ofFloat(ivLogo, "alpha", (new float[] {
						0.0f, 1.0f})).setDuration(1000L)});
		at2.addListener(new LoginStepTwoListener(this));
		at2.start();
	}

	/**
	 * The two buttons grow vertically and the flower and title grow horizontally from zero, all
	 * over 300 ms.
	 */
	final void showButtons() {
		ivButtonLeft.setVisibility(View.VISIBLE);
		ivButtonRight.setVisibility(View.VISIBLE);
		ivFlower.setVisibility(View.VISIBLE);
		tvTitle.setVisibility(View.VISIBLE);
		AnimatorSet at = new AnimatorSet();
		at.playTogether(ObjectAnimator.ofFloat(ivButtonLeft, "scaleY", (new float[] {
						0.0f, 1.0f})).setDuration(300L),
				ObjectAnimator.ofFloat(ivButtonRight, "scaleY", (new float[] {
						0.0f, 1.0f})).setDuration(300L),
				ObjectAnimator.ofFloat(ivFlower, "scaleX", (new float[] {
						0.0f, 1.0f})).setDuration(300L),
				ObjectAnimator.ofFloat(tvTitle, "scaleX", (new float[] {
						0.0f, 1.0f})).setDuration(300L));
		at.addListener(new LoginPlatformListener(this));
		at.start();
	}

	/**
	 * Attaches no listener: the plane grows to full size over 1000 ms while the mountain fades out
	 * in 500 ms.
	 */
	final void animatePlane() {
		ivPlane.setVisibility(View.VISIBLE);
		AnimatorSet at = new AnimatorSet();
		at.playTogether(ObjectAnimator.ofFloat(ivPlane, "scaleX", (new float[] {
						0.0f, 1.0f})).setDuration(1000L),
				ObjectAnimator.ofFloat(ivPlane, "scaleY", (new float[] {
						0.0f, 1.0f})).setDuration(1000L),
				ObjectAnimator.ofFloat(ivMountain, "alpha", (new float[] {
						1.0f, 0.0f})).setDuration(500L));
		at.start();
	}
}
