/*
 * Runs a phone-number login screen opened through start4. sendVerifyCode asks for an SMS code and
 * submitLogin sends the number and code in a LoginRequest. Both replies arrive in onMessage, which
 * tells them apart by parser type. The "sex" extra decides which extra fields the login carries. A
 * parsed UserInfo is stored in AppConfig and leads to AddInfoActivity or MainActivity. The
 * countdown flag and seconds are static, so every instance of the screen shares them.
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

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

@Deprecated
public class MobileLoginActivity extends HsBaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private EditText mobileInput, codeInput;
	TextView sendCodeButton;
	private Button loginButton;

	private String sex;
	private String nsIdList = "";
	private String kid;
	private String timespan;
	private LoadingDialog loadingDialog;
	Request loginCall;
	/**
	 * Static, so the flag is shared across instances. sendVerifyCode clears it, and countDown
	 * starts a new countdown only while it is false.
	 */
	static boolean countdownRunning = false;
	static int countdownSeconds = 60;
	
	public static void start4(Context context, String sex, String nsidlist, String kid, String timespan){
		Intent intent = new Intent(context, MobileLoginActivity.class);
		intent.putExtra("sex", sex);
		intent.putExtra("nsidlist", nsidlist);
		intent.putExtra("kid", kid);
		intent.putExtra("timespan", timespan);
		context.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mobile_login);
		sex = getIntent().getStringExtra("sex");
		// Sex "1" needs kid and nsIdList for the login request, and any other value needs timespan
		// instead. In the else branch nsIdList keeps its "" default.
		if (sex.equals("1")) {
			nsIdList = getIntent().getStringExtra("nsidlist");
			kid = getIntent().getStringExtra("kid");
		}else{
			timespan = getIntent().getStringExtra("timespan");
		}

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new MobileLoginCancelListener2(this));

		backButton = (ImageButton) findViewById(R.id.mobile_login_back_button);
		backButton.setOnClickListener(this);

		mobileInput = (EditText) findViewById(R.id.mobile_login_phone_number_edittext);
		codeInput = (EditText) findViewById(R.id.mobile_login_verify_code_edittext);

		sendCodeButton = (TextView) findViewById(R.id.mobile_login_send_code_button);
		sendCodeButton.setOnClickListener(this);

		loginButton = (Button) findViewById(R.id.mobile_login_login_button);
		loginButton.setOnClickListener(this);

	}
	
	private void onLoginResult(UserInfo userInfo){
		AppConfig.currentUser = userInfo;
		
		// Sent in both branches. Its reply reaches onMessage, which has no branch for
		// SystemInfoRequestModel in this class.
		RequestExecutor.execute(new SystemInfoRequestModel(), 1, handler);
		
		// An isFirst of "1" opens AddInfoActivity without setting isLoggedIn, the token or the
		// saved preferences. Only the else branch records the login.
		if (userInfo.getIsFirst().equals("1")) {
			Intent intent = new Intent(this, AddInfoActivity.class);
			startActivity(intent);
		} else {
			AppConfig.isLoggedIn = true;
			AppConfig.userToken = userInfo.getUid();
			// commit writes synchronously, so "isLogin" and the user JSON are stored before
			// MainActivity starts.
			SharedPreferences sp = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = sp.edit();
			editor.putBoolean("isLogin", true);
			editor.putString("userinfo", userInfo.getJson());
			editor.commit();
			Toast.makeText(this, "登录成功", Toast.LENGTH_SHORT).show();
			Intent intent = new Intent(this, MainActivity.class);
			startActivity(intent);
		}
	}

	private void submitLogin() {
		// Only the code is checked here. The phone number is sent trimmed but otherwise as typed,
		// because its format is checked only in sendVerifyCode.
		if (TextUtils.isEmpty(codeInput.getText().toString().trim())) {
			showToast("请输入验证码");
			return;
		}

		loadingDialog.show("正在登录...");
		if (sex.equals("1")) {
			// The leading 3 and the empty strings are positional LoginRequest arguments. This
			// branch fills the kid and nsIdList slots, leaves the voice path and timespan empty,
			// and adds the JPush registration id.
			loginCall = RequestExecutor.execute(new LoginRequest(3, "", "", 
					"", "", "", mobileInput.getText().toString().trim(), codeInput.getText().toString().trim(), sex, kid, nsIdList, "", "", "", cn.jpush.android.api.JPushInterface.getRegistrationID(this)), 1, handler);
		}else{
			// Other sex values leave kid and nsIdList empty and pass timespan plus the path of
			// nsVoice.amr under AppConfig.cacheDir. The path is built whether or not the file
			// exists.
			loginCall = RequestExecutor.execute(new LoginRequest(3, "", "", 
					"", "", "", mobileInput.getText().toString().trim(), codeInput.getText().toString().trim(), sex, "", "", new File(AppConfig.cacheDir + "nsVoice.amr").getPath(), timespan, "", cn.jpush.android.api.JPushInterface.getRegistrationID(this)), 1, handler);
		}
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		final RequestModel parser = request.getParser();
		if (parser instanceof GetCodeRequest) {
			switch (what) {
			case 2:
				loadingDialog.hide();
				countDown();
				showToast("短信发送成功");
				break;
			default:
				break;
			}
		}
		if (parser instanceof LoginRequest) {
			switch (what) {
			case 2:
				loadingDialog.hide();
				// If getResponse yields null, the dialog is still hidden but the user stays on
				// this screen with no message.
				UserInfo userInfo = ((LoginRequest) parser).getResponse();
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
		// An invalid number stops here with a toast and no request. A valid one resets the shared
		// countdown to 60 and clears the running flag before GetCodeRequest is sent, so the
		// reply's countDown call can start fresh.
		if (!StringUtils.isMobile(mobile)) {
			ToastUtils.showToast(context, "请输入正确的手机号");
			return;
		}else{
			countdownSeconds = 60;
			countdownRunning = false;
			data.put("mobile", mobile);
			RequestExecutor.execute(new GetCodeRequest(mobile), 1, handler);
		}
	}
	
	Handler handler3 = new MobileLoginCountdownHandler(this);

	public void countDown(){
		// Does nothing while the static flag is true. Otherwise it posts one empty message to
		// handler3 at once and schedules a single CountdownTask run one second later. Timer(true)
		// makes the timer thread a daemon, so it will not keep the process alive.
		if (!countdownRunning) {
        	Message m = new Message();
            handler3.sendMessage(m);
            CountdownTask task = new CountdownTask(this);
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
}
