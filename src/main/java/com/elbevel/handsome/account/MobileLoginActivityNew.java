/*
 * Runs a phone-number login screen that needs no intent extras. sendVerifyCode asks for an SMS
 * code, and submitLogin sends the number, the code and the JPush registration id in a
 * MobileLoginRequest. onMessage routes both replies by parser type. A returned UserInfo is stored
 * in AppConfig and opens AddInfoActivity or MainActivity. The countdown flag and seconds are
 * static and shared by all instances. The root layout reports range changes to this activity,
 * whose two callbacks are empty.
 */
package com.elbevel.handsome.account;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.StringUtils;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.guide.AddInfoActivity;
import com.elbevel.handsome.media.ToastUtils;
import com.elbevel.handsome.model.request.SystemInfoRequestModel;
import com.elbevel.handsome.widget.LoadingDialog;
import com.elbevel.handsome.widget.OnRangeChangeListener;
import com.elbevel.handsome.widget.ResizeLayout;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

public class MobileLoginActivityNew extends HsBaseActivity implements View.OnClickListener, OnRangeChangeListener {

	private ImageButton backButton;
	private EditText mobileInput, codeInput;
	TextView sendCodeButton;
	private Button loginButton;
	private RelativeLayout hintLayout;

	private LoadingDialog loadingDialog;
	Request loginCall;
	static boolean countdownRunning = false;
	static int countdownSeconds = 60;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_login_new);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new MobileLoginCancelListener(this));

		backButton = (ImageButton) findViewById(R.id.mobile_login_back_button);
		backButton.setOnClickListener(this);

		mobileInput = (EditText) findViewById(R.id.mobile_login_phone_number_edittext);
		codeInput = (EditText) findViewById(R.id.mobile_login_verify_code_edittext);

		sendCodeButton = (TextView) findViewById(R.id.mobile_login_send_code_button);
		sendCodeButton.setOnClickListener(this);

		loginButton = (Button) findViewById(R.id.mobile_login_login_button);
		loginButton.setOnClickListener(this);
		
		// loadingContainer is not declared in this class, so this sets the inherited field. The
		// cast requires the root view of activity_mobile_login_new to be a ResizeLayout; any other
		// type makes onCreate throw ClassCastException.
		loadingContainer = findViewById(R.id.mobile_login_root_layout);
		((ResizeLayout)loadingContainer).setListener(this);
		
		hintLayout = (RelativeLayout) findViewById(R.id.mobile_login_hint_layout);
	}
	
	private void onLoginResult(UserInfo userInfo){
		AppConfig.currentUser = userInfo;
		
		// Sent before branching. Its reply reaches onMessage, which has no branch for
		// SystemInfoRequestModel here.
		RequestExecutor.execute(new SystemInfoRequestModel(), 1, handler);
		
		// An isFirst of "1" opens AddInfoActivity without marking the login in AppConfig or in the
		// preferences. Only the else branch does that.
		if (userInfo.getIsFirst().equals("1")) {
			Intent intent = new Intent(this, AddInfoActivity.class);
			startActivity(intent);
		} else {
			AppConfig.isLoggedIn = true;
			AppConfig.userToken = userInfo.getUid();
			SharedPreferences sp = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isLogin", true);
			editor.putString("userinfo", userInfo.getJson());
			// commit writes synchronously, so the login flag and user JSON are stored before
			// MainActivity starts.
			editor.commit();
			Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	private void submitLogin() {
		// Only the code is checked. The phone number's format is validated only in sendVerifyCode.
		if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
			showToast("请输入验证码");
			return;
		}

		loadingDialog.show("正在登录...");
			loginCall = RequestExecutor.execute(new MobileLoginRequest(mobileInput.getText().toString().trim(), codeInput.getText().toString().trim(), cn.jpush.android.api.JPushInterface.getRegistrationID(this)), 1, handler);
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		final RequestModel parser = request.getParser();
		if (parser instanceof GetCodeRequest) {
			switch (what) {
			case 2:
				loadingDialog.hide();
				// This reply is checked with hasError. The countdown and the success toast follow
				// only a reply without an error, while the dialog is hidden either way.
				if (!((GetCodeRequest)parser).hasError()) {
					countDown();
					showToast("短信发送成功");
				}
				break;
			default:
				break;
			}
		}
		if (parser instanceof MobileLoginRequest) {
			switch (what) {
			case 2:
				loadingDialog.hide();
				UserInfo userInfo = ((MobileLoginRequest) parser).getUserInfo();
				// A null user leaves the screen open with the dialog hidden and no message.
				if (userInfo != null) {
					onLoginResult(userInfo);
				}
				break;
			case 3:
			case 4:
				loadingDialog.hide();
				break;
			default:
				break;
			}
		}
	}
	
	public void sendVerifyCode(Context context, String mobile){
		Map<String, String> data = new HashMap<String, String>();
		if (!StringUtils.isMobile(mobile)) {
			ToastUtils.showToast(context, "请输入正确的手机号");
			return;
		}else{
			// Resetting to 60 and clearing the flag before the request lets the reply's countDown
			// call start a new countdown even if an earlier one had set the flag.
			countdownSeconds = 60;
			countdownRunning = false;
			data.put("mobile", mobile);
			RequestExecutor.execute(new GetCodeRequest(mobile), 1, handler);
		}
	}
	
	/**
	 * A field initializer, so the handler is built with this activity during construction, before
	 * onCreate runs.
	 */
	Handler handler4 = new MobileLoginNewCountdownHandler(this);

	public void countDown(){
		// Guarded by the static flag. When false, it posts one empty message to handler4
		// immediately and schedules one MobileLoginCountdownTask run after 1000 ms on a daemon
		// Timer.
		if (!countdownRunning) {
        	Message m = new Message();
            handler4.sendMessage(m);
            MobileLoginCountdownTask task = new MobileLoginCountdownTask(this);
            Timer timer = new Timer(true);
            timer.schedule(task,1000);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			onBackPressed();
		} else if (v == sendCodeButton) {
			sendVerifyCode(this, mobileInput.getText().toString().trim());
		} else if (v == loginButton) {
			submitLogin();
		}
	}

	/**
	 * Both range callbacks are empty, so changes reported by the ResizeLayout have no effect on
	 * this screen.
	 */
	@Override
	public void onStartIndexChanged(int deltaY) {
	}
	
	@Override
	public void onEndIndexChanged(int deltaY) {
	}
}
