/*
 * Shows the profile held in AppConfig.currentUser and lets the user edit it. Each row opens an
 * editor activity for a result. onActivityResult puts the returned "txt" extra, or voice data,
 * into one slot of an EditInfoRequest. onMessage takes the parsed UserInfo, and saveUserInfo
 * stores it, updates the chat nickname and redraws the rows. Sex "1" and other values show
 * different rows, and only sex "0" shows a level bar filled from an NsLevelRequestModel. The
 * location row starts a Baidu LocationClient that is created on first use and stopped in
 * onBackPressed.
 */
package com.elbevel.handsome.account;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.chat.EMChatManager;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.guide.FemaleGuideActivity;
import com.elbevel.handsome.main.guide.MaleGuideActivity;
import com.elbevel.handsome.model.NsLevelModelItem;
import com.elbevel.handsome.model.request.NsLevelRequestModel;
import com.elbevel.handsome.cache.RequestExecutor;

import java.io.File;

public class PersonalInfoActivity extends HsBaseActivity implements View.OnClickListener {

	private ImageButton backButton;
	private RelativeLayout nicknameRow;
	private TextView nicknameText;
	private TextView genderText;
	private RelativeLayout signRow;
	private TextView signText;
	private RelativeLayout locationRow;
	TextView locationText;
	private RelativeLayout heightRow;
	private TextView heightText;
	private RelativeLayout birthdayRow;
	private TextView birthdayText;
	private RelativeLayout hobbyRow;
	private TextView hobbyText;
	private RelativeLayout areaRow;
	private TextView areaText;
	private RelativeLayout incomeRow;
	private TextView incomeText;

	private SeekBar levelSeekBar;
	private TextView nowLevelText;
	private TextView nextLevelText;
	private TextView levelTitleText;
	private LinearLayout levelLayout;

	private RelativeLayout sizeRow;
	private TextView sizeText;

	private LocationClientOption.LocationMode locationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String coorType = "gcj02";
	/**
	 * Stays null until the location row is first tapped. onBackPressed checks for null before
	 * stopping it.
	 */
	LocationClient locationClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set before the layout is applied. loadingView, showLoading and hideLoading used
		// throughout this class are inherited.
		useLoadingView = true;
		setContentView(R.layout.activity_personal_information);

		initViews();
		
		// Only sex "0" makes the level layout visible and sends the level request. Other values
		// keep the layout's XML visibility, and no level data is fetched.
		if(AppConfig.currentUser.getSex().equals("0")){
			levelLayout.setVisibility(View.VISIBLE);
			RequestExecutor.execute(new NsLevelRequestModel(), 1, handler);
		}
	}

	private void initViews(){
		backButton = (ImageButton) findViewById(R.id.personal_information_back_button);
		backButton.setOnClickListener(this);
		
		levelSeekBar = (SeekBar) findViewById(R.id.personal_information_level_seek_bar);
		levelSeekBar.setOnTouchListener(new PersonalInfoTouchListener(this));
		levelLayout = (LinearLayout) findViewById(R.id.personal_information_level_layout);
		nowLevelText = (TextView) findViewById(R.id.personal_information_now_level_text);
		nextLevelText = (TextView) findViewById(R.id.personal_information_next_level_text);
		levelTitleText = (TextView) findViewById(R.id.personal_information_level_title_text);
		
		nicknameRow = (RelativeLayout) findViewById(R.id.personal_information_nickname_row);
		nicknameRow.setOnClickListener(this);
		nicknameText = (TextView) findViewById(R.id.personal_information_nickname_text);
		genderText = (TextView) findViewById(R.id.personal_information_gender_text);

		signRow = (RelativeLayout) findViewById(R.id.personal_information_sign_row);
		signRow.setOnClickListener(this);
		signText = (TextView) findViewById(R.id.personal_information_sign_text);

		locationRow = (RelativeLayout) findViewById(R.id.personal_information_location_row);
		locationRow.setOnClickListener(this);
		locationText = (TextView) findViewById(R.id.personal_information_location_text);

		heightRow = (RelativeLayout) findViewById(R.id.personal_information_height_row);
		heightText = (TextView) findViewById(R.id.personal_information_height_text);

		birthdayRow = (RelativeLayout) findViewById(R.id.personal_information_birthday_row);
		birthdayRow.setOnClickListener(this);
		birthdayText = (TextView) findViewById(R.id.personal_information_birthday_text);

		hobbyRow = (RelativeLayout) findViewById(R.id.personal_information_hobby_row);
		hobbyRow.setOnClickListener(this);
		hobbyText = (TextView) findViewById(R.id.personal_information_hobby_text);

		areaRow = (RelativeLayout) findViewById(R.id.personal_information_area_row);
		areaRow.setOnClickListener(this);
		areaText = (TextView) findViewById(R.id.personal_information_area_text);

		incomeRow = (RelativeLayout) findViewById(R.id.personal_information_income_row);
		incomeRow.setOnClickListener(this);
		incomeText = (TextView) findViewById(R.id.personal_information_income_text);
		
		sizeRow = (RelativeLayout) findViewById(R.id.personal_information_size_row);
		sizeRow.setOnClickListener(this);
		sizeText = (TextView) findViewById(R.id.personal_information_size_text);
		// Runs last because it writes into every text view looked up above.
		refreshUserInfo();
	}
	
	private void refreshUserInfo(){
		nicknameText.setText(AppConfig.currentUser.getNickname());
		// Sex "1" shows "男"; every other value, including "0", shows "女".
		genderText.setText(AppConfig.currentUser.getSex().equals("1") ? "男" : "女");
		signText.setText(AppConfig.currentUser.getInfo());
		locationText.setText(AppConfig.currentUser.getCity());

		// For sex "1", the height row is hidden and gets no click listener, and the birthday row
		// shows the job name. The size row joins height, weight and age; for example 175, 65 and
		// 28 give "身高:175cm;  体重:65kg;  年龄:28年;". Otherwise the size row is hidden, the height row
		// becomes clickable and shows the timespan with a trailing quote (timespan "15" shows
		// 15"), and the birthday row shows getNsJob.
		if (AppConfig.currentUser.getSex().equals("1")) {
			heightRow.setVisibility(View.GONE);
			birthdayText.setText(AppConfig.currentUser.getJobName());
			sizeRow.setVisibility(View.VISIBLE);
			sizeText.setText("身高:" + AppConfig.currentUser.getHeight() + "cm;  体重:"
					+ AppConfig.currentUser.getWeight() + "kg;  年龄:"
							+ AppConfig.currentUser.getAge() + "年;");
		}else{
			sizeRow.setVisibility(View.GONE);
			heightRow.setOnClickListener(this);
			heightText.setText(AppConfig.currentUser.getTimespan() + "\"");
			birthdayText.setText(AppConfig.currentUser.getNsJob());
		}
		// The hobby, area and income rows display the user's star name, hobbies and kind name.
		hobbyText.setText(AppConfig.currentUser.getStarName());
		areaText.setText(AppConfig.currentUser.getHobbies());
		incomeText.setText(AppConfig.currentUser.getKindName());
	}
	
	private void saveUserInfo(UserInfo userInfo){
		// Only the "userinfo" JSON is rewritten. The "isLogin" flag set at login is left
		// untouched.
		SharedPreferences sharedPreferences = getSharedPreferences(AppConfig.prefsName, MODE_PRIVATE);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString("userinfo", userInfo.getJson());
		editor.commit();
		// This must run before currentUser is replaced below, because it compares against the old
		// nickname. The chat nickname is updated only when the name changed.
		if (!AppConfig.currentUser.getNickname().equals(userInfo.getNickname())) {
			EMChatManager.getInstance().updateCurrentUserNick(userInfo.getNickname());
		}
		AppConfig.currentUser = userInfo;
		refreshUserInfo();
	}
	
	private void initLocation(){
		locationClient = new LocationClient(this.getApplicationContext());

		BDLocationListener myListener = new PersonalInfoLocationListener(this);
		locationClient.registerLocationListener(myListener);

		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(locationMode);// 设置定位模式
		option.setCoorType(coorType);
		// With a 1000 ms scan span, the client reports a fix every second until stop is called. In
		// this class the only stop call is in onBackPressed.
		option.setScanSpan(1000);// 设置发起定位请求的间隔时间为1000ms
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		option.setIgnoreKillProcess(true);
		locationClient.setLocOption(option);
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		final RequestModel parser = request.getParser();
		// Replies are told apart by parser type. On code 2, an EditInfoRequest reply saves the
		// returned user and an NsLevelRequestModel reply fills the level bar. Codes 3 and 4 only
		// hide the loading view.
		if(parser instanceof EditInfoRequest) {
			switch (what) {
			case 2:
				hideLoading();
				UserInfo userInfo = ((EditInfoRequest)parser).getUserInfo();
				saveUserInfo(userInfo);
				break;
			case 3:
			case 4:
				hideLoading();
				break;

			default:
				break;
			}
		}else if (parser instanceof NsLevelRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				NsLevelModelItem nsLevelModelItem = ((NsLevelRequestModel)parser).getmItem();
				levelTitleText.setText(nsLevelModelItem.getTitle());
				nowLevelText.setText(nsLevelModelItem.getNow_level());
				nextLevelText.setText(nsLevelModelItem.getNext_level());
				// The percent string goes straight to the seek bar: "75" sets 75. Text that
				// parseInt rejects, such as "75%" or null, falls back to 50.
				try {
					levelSeekBar.setProgress(Integer.parseInt(nsLevelModelItem.getPercent()));
				} catch (Exception e) {
					levelSeekBar.setProgress(50);
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;

			default:
				break;
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK is handled. value defaults to "" when no data comes back. The request
		// code picks which of the fourteen EditInfoRequest arguments gets it, and the rest are
		// null.
		if (resultCode == RESULT_OK) {
			String value = "";
			if (data != null) {
				value = data.getStringExtra("txt");
			}
			// Code 3, from the nickname row, fills argument 3. Code 5, from the sign row, fills
			// argument 12.
			if (requestCode == 3) {
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, value, null, null, null, null, null, null, null, null, null, null, null), 1, handler);
			} else if (requestCode == 5) {
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, null, null, null, null, null, value, null, null), 1, handler);
			}else if (requestCode == 6) {
				if (AppConfig.currentUser.getSex().equals("1")) {
					RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, value, null, null, null, null, null, null, null, null), 1, handler);
				}else{
					RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, value, null, null, null, null, null, null, null), 1, handler);
				}
			}else if (requestCode == 9) {
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, null, null, null, null, null, null, value, null), 1, handler);
			}else if (requestCode == 10) {
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, null, null, value, null, null, null, null, null), 1, handler);
			}else if (requestCode == 7) {
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, null, value, null, null, null, null, null, null), 1, handler);
			}else if (requestCode == 11) {
				// With data, the length is the "voicelength" int as text: 12 gives "12", and a
				// missing extra gives "0". Without data it is value, which is then "". The request
				// is sent only if nsVoice.amr exists in the cache directory, with its absolute
				// path in argument 10 and the length in argument 11.
				String voiceLength = data != null ? "" + data.getIntExtra("voicelength", 0) : value;
				File file = new File(AppConfig.cacheDir + "nsVoice.amr");
				if (file.exists()) {
					showLoading();
					RequestExecutor.execute(new EditInfoRequest(null, null, null, null, null, null, null, null, null, 
							file.getAbsolutePath(), voiceLength, null, null, null), 1, handler);
				}
			}else if (requestCode == 12) {
				sizeText.setText("身高:" + AppConfig.currentUser.getHeight() + "cm;  体重:"
					+ AppConfig.currentUser.getWeight() + "kg;  年龄:"
					+ AppConfig.currentUser.getAge() + "年;");
			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the loading view is visible, a back press only hides it. Otherwise it stops the
		// location client if one exists, returns RESULT_OK and leaves.
		if(loadingView.isShown()){
			hideLoading();
		}else{
			if (locationClient != null) {
				locationClient.stop();
			}
			this.setResult(Activity.RESULT_OK);
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		// The last number passed to each start2, launch or start3 call below matches one of the
		// request codes onActivityResult branches on: 3, 5, 6, 9, 10, 7, 11 and 12.
		switch (v.getId()) {
		case R.id.personal_information_back_button:
			onBackPressed();
			break;
		case R.id.personal_information_nickname_row:
			EditInfoActivity.start2(this, AppConfig.currentUser.getNickname(), 1, 3);
			break;
		case R.id.personal_information_sign_row:
			EditInfoActivity.start2(this, AppConfig.currentUser.getInfo(), 1, 5);
			break;
		case R.id.personal_information_location_row:
			// The loading view is shown before the client starts. The client is built once and
			// reused on later taps.
			showLoading();
			if (locationClient == null) {
				initLocation();
			}
			locationClient.start();
			break;
		case R.id.personal_information_height_row:
			FemaleGuideActivity.launch(this, 2, 11);
			break;
		case R.id.personal_information_birthday_row:
			if (AppConfig.currentUser.getSex().equals("1")) {
				EditInfoActivity.start2(this, AppConfig.currentUser.getJobName(), 2, 6);
			}else{
				EditInfoActivity.start2(this, AppConfig.currentUser.getNsJob(), 1, 6);
			}
			break;
		case R.id.personal_information_hobby_row:
			EditInfoActivity.start2(this, AppConfig.currentUser.getStar(), 3, 9);
			break;
		case R.id.personal_information_area_row:
			EditInfoActivity.start2(this, AppConfig.currentUser.getHobbies(), 1, 10);
			break;
		case R.id.personal_information_income_row:
			MaleGuideActivity.launch(this, 2, 7);
			break;
		case R.id.personal_information_size_row:
			EditSizeActivity.start3(this, 12);
			break;		
		}
	}
}
