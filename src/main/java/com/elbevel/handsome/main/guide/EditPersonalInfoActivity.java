/*
 * Shows the signed-in user's profile from AppConfig.currentUser and lets each row be edited, by
 * launching an editor screen, by picking and cropping an avatar, or by starting a location lookup.
 * Editor screens return text in the "txt" extra, and onActivityResult maps each request code to an
 * EditInfoRequest carrying that text in one positional slot. Replies to these requests return
 * through onMessage, where code 2 hands the new UserInfo to saveUserInfo. That method persists it,
 * pushes a changed nickname to the chat service, replaces currentUser and redraws every row
 * through bindUserInfo.
 */
package com.elbevel.handsome.main.guide;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.easemob.chat.EMChatManager;
import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.BitmapUtils;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.EditInfoActivity;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.account.EditSizeActivity;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;

import java.io.File;

public class EditPersonalInfoActivity extends HsBaseActivity implements
		OnClickListener {
	private ImageButton backButton;
	private SeekBar heightSeekBar;
	private RelativeLayout avatarRow;
	private WebImageView avatarView;
	private RelativeLayout nameRow;
	private TextView nameText;
	private RelativeLayout locationRow;
	TextView locationText;
	private RelativeLayout voiceRow;
	private TextView voiceLengthText;
	private RelativeLayout jobRow;
	private TextView jobText;
	private RelativeLayout hobbyRow;
	private TextView hobbyText;
	private RelativeLayout incomeRow;
	private TextView incomeText;
	private RelativeLayout descriptionRow;
	private TextView descriptionText;
	private Button mainButton;
	File tempImage = null;
	/**
	 * Null until the first tap on the location row creates it in initLocation; onBackPressed stops
	 * it if it exists.
	 */
	LocationClient locationClient;
	// 设置定位模式
	private com.baidu.location.LocationClientOption.LocationMode tempMode = LocationMode.Hight_Accuracy;
	// 返回的定位结果坐标系
	private String tempcoor = "gcj02";

	/**
	 * Builds the same 640x640 square JPEG crop into the temp file; its result returns as request
	 * code 40.
	 */
	private void cropImage(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/jpeg");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				AppConfig.imageCacheDir, "tmp_faceImage.jpeg")));
		intent.putExtra("outputFormat", CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 40);
	}

	private void saveUserInfo(UserInfo userInfo) {
		SharedPreferences settings = getSharedPreferences(AppConfig.prefsName,
				Context.MODE_PRIVATE);
		Editor edit = settings.edit();
		edit.putString("userinfo", userInfo.getJson());
		edit.commit();
		// The new nickname is compared with currentUser before currentUser is overwritten below,
		// so only a real change is sent to EMChatManager; moving the assignment above this would
		// stop the sync.
		boolean b = !AppConfig.currentUser.getNickname().equals(
				userInfo.getNickname());
		if (b) {
			EMChatManager.getInstance().updateCurrentUserNick(
					userInfo.getNickname());
		}
		AppConfig.currentUser = userInfo;
		// Redraws all rows from the user just stored.
		bindUserInfo();
	}

	/**
	 * 上传头像
	 * 
	 * @param path
	 *            上传文件的地址
	 */
	private void uploadAvatar(String path) {

		showLoading();
		// The path goes in the fifth constructor slot with every other field null.
		RequestExecutor.execute(new EditInfoRequest(null, null, null, null,
				path, null, null, null, null, null, null, null, null, null),
				1, handler);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		heightSeekBar = (SeekBar) findViewById(R.id.seekbar_height);
		TouchConsumer touchConsumer;
		touchConsumer = new TouchConsumer(this);
		heightSeekBar.setOnTouchListener(touchConsumer);
		avatarRow = (RelativeLayout) findViewById(R.id.rl_avatarRow);
		avatarRow.setOnClickListener(this);
		avatarView = (WebImageView) findViewById(R.id.iv_avatar);
		nameRow = (RelativeLayout) findViewById(R.id.rl_nameRow);
		nameRow.setOnClickListener(this);
		nameText = (TextView) findViewById(R.id.tv_name);
		locationRow = (RelativeLayout) findViewById(R.id.rl_locationRow);
		locationRow.setOnClickListener(this);
		locationText = (TextView) findViewById(R.id.tv_location);
		voiceRow = (RelativeLayout) findViewById(R.id.rl_voiceRow);
		voiceLengthText = (TextView) findViewById(R.id.tv_voiceLength);
		jobRow = (RelativeLayout) findViewById(R.id.rl_jobRow);
		jobRow.setOnClickListener(this);
		jobText = (TextView) findViewById(R.id.tv_profession);
		hobbyRow = (RelativeLayout) findViewById(R.id.rl_hobbyRow);
		hobbyRow.setOnClickListener(this);
		hobbyText = (TextView) findViewById(R.id.tv_hobby);
		incomeRow = (RelativeLayout) findViewById(R.id.rl_incomeRow);
		incomeRow.setOnClickListener(this);
		incomeText = (TextView) findViewById(R.id.tv_income);
		descriptionRow = (RelativeLayout) findViewById(R.id.rl_descriptionRow);
		descriptionRow.setOnClickListener(this);
		descriptionText = (TextView) findViewById(R.id.tv_descripion);
		mainButton = (Button) findViewById(R.id.btn_main);
		mainButton.setOnClickListener(this);
		// Ensures the temp file exists before any pick or crop intent targets it; any exception is
		// ignored.
		tempImage = new File(AppConfig.imageCacheDir, "tmp_faceImage.jpeg");
		try {
			if (!tempImage.exists()) {
				tempImage.createNewFile();
			}
		} catch (Exception e) {
		}

		// bindUserInfo reads every view looked up above, so it has to stay at the end of
		// initViews.
		bindUserInfo();
	}

	private void bindUserInfo() {
		// Integer.parseInt throws NumberFormatException if the percentage is null or not an
		// integer; "72" sets progress 72.
		heightSeekBar.setProgress(Integer.parseInt(
				AppConfig.currentUser.getPercentage()));
		avatarView.setImageUrl(AppConfig.currentUser.getPhoto());
		nameText.setText(AppConfig.currentUser.getInfo());
		locationText.setText(AppConfig.currentUser.getCity());
		// The voice row listener is set on every bind; setOnClickListener replaces the previous
		// one, so repeated binds leave a single listener.
		voiceRow.setOnClickListener(this);
		// The timespan is shown with a trailing double quote, so 15 displays as 15".
		voiceLengthText.setText(AppConfig.currentUser.getTimespan()+"\"");
		jobText.setText(AppConfig.currentUser.getNsJob());
		hobbyText.setText(AppConfig.currentUser.getStarName());
		incomeText.setText(AppConfig.currentUser.getHobbies());
		descriptionText.setText(AppConfig.currentUser.getKindName());
	}

	private void initLocation() {
		// Registers a LocationReceiver for this activity, then sets high accuracy, gcj02
		// coordinates, a 1000 ms scan interval, address lookup and GPS; onClick calls start()
		// after this returns.
		locationClient = new LocationClient(getApplicationContext()); // 实例化LocationClient类
		LocationReceiver locationListener = new LocationReceiver(this);
		locationClient.registerLocationListener(locationListener); // 注册监听函数

		LocationClientOption option = new LocationClientOption();

		option.setLocationMode(tempMode);// 设置定位模式

		option.setCoorType(tempcoor);// 设置返回的定位结果坐标系

		int span = 1000;
		option.setScanSpan(span);// 发起定位请求的间隔，单位ms

		option.setIsNeedAddress(true);// 需要地址信息

		option.setOpenGps(true);// 使用gps

		option.setIgnoreKillProcess(true);

		locationClient.setLocOption(option); // 给LocationClient类设置定位相关的属性
	}

	/**
	 * 获取相册图片 api < 19
	 */
	private void pickImageFromGallery() {
		// Below API 19 the picker carries the crop extras itself and writes the temp file
		// directly; the result is code 20.
		Intent intentPickImage = new Intent(Intent.ACTION_GET_CONTENT, null);
		intentPickImage.setType("image/*");
		intentPickImage.putExtra("crop", "true");
		intentPickImage.putExtra("aspectX", 1);
		intentPickImage.putExtra("aspectY", 1);
		intentPickImage.putExtra("outputX", 640);
		intentPickImage.putExtra("outputY", 640);
		intentPickImage.putExtra("scale", true);
		intentPickImage.putExtra("return-data", false);
		intentPickImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(
				AppConfig.imageCacheDir, "tmp_faceImage.jpeg")));
		intentPickImage.putExtra("outputFormat", CompressFormat.JPEG.toString());
		intentPickImage.putExtra("noFaceDetection", true);
		startActivityForResult(intentPickImage, 20);
	}

	/**
	 * 获取相册图片 api >= 19
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void pickImageKitKat() {
		// From API 19 the picker only returns a URI as code 50, which onActivityResult turns into
		// a separate crop.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, 50);
	}

	@Override
	protected void onMessage(int code, Request request) {
		super.onMessage(code, request);
		RequestModel requestModel = request.getParser();

		// Codes 3 and 4 only clear the loading view; code 2 clears it and saves the returned user,
		// which rebinds the rows.
		if (requestModel instanceof EditInfoRequest) {
			switch (code) {
			case 3:
			case 4:
				hideLoading();
				break;

			case 2:
				hideLoading();
				EditInfoRequest EditInfoRequest = (EditInfoRequest) requestModel;
				saveUserInfo(EditInfoRequest.getUserInfo());
				break; 
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_edit_personal_info);
		initViews();
	}

	@Override
	public void onClick(View v) {
		// Rows are told apart by view id; each editor launch passes a request code that
		// onActivityResult uses to pick the request field.
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.rl_avatarRow:
			pickImage();// 修改头像
			break;
		case R.id.rl_nameRow:
			EditInfoActivity.start2(this, AppConfig.currentUser.getInfo(), 1, 5);
			break;
		case R.id.rl_locationRow:
			// The loading view is shown before the client is built and started, and this branch
			// never hides it.
			showLoading();
			if (locationClient == null) {
				initLocation();
			}
			locationClient.start();
			break;
		case R.id.rl_voiceRow: // 自我介绍
			FemaleGuideActivity.launch(this, 2, 11);
			break;
		case R.id.rl_jobRow: // 行业
			// Sex "1" edits the job name with editor type 2, any other value the NsJob field with
			// type 1; both return as request code 6.
			if(AppConfig.currentUser.getSex().equals("1")){
				EditInfoActivity.start2(this, AppConfig.currentUser.getJobName(),
						2, 6);
			}else{
				EditInfoActivity.start2(this, AppConfig.currentUser.getNsJob(),
						1, 6);
			}

			break;
		case R.id.rl_descriptionRow: // 就业
			MaleGuideActivity.launch(this, 2, 7);
			break;
		case R.id.rl_hobbyRow: // 最爱
			EditInfoActivity.start2(this, AppConfig.currentUser.getStar(),
					3, 9);
			break;

		case R.id.rl_incomeRow: // 个人爱好
			EditInfoActivity.start2(this, AppConfig.currentUser.getHobbies(),
					1, 10);
			break;
		case R.id.btn_main:
			// MainActivity is started without finishing this screen.
			Intent intent = new Intent(EditPersonalInfoActivity.this, MainActivity.class);
			startActivity(intent);
			break;
		case R.id.tv_height: // 身高
			EditSizeActivity.start3(this, 12);
			break;
		}
	}

	public void pickImage() {
		if (Build.VERSION.SDK_INT < 19) { // api < 19
			pickImageFromGallery();
		} else { // api >= 19
			pickImageKitKat();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// name stays "" when no result intent comes back, so the text-based requests below
			// would send an empty string.
			String name= "";
			if(data != null){
				name = data.getStringExtra("txt");
			}
			// Each text branch places name in its own constructor slot: 3 uses the third, 5 the
			// twelfth, 9 the thirteenth, 10 the ninth and 7 the eighth.
			if (requestCode == 3) { // 昵称
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, name,
						null, null, null, null, null, null, null, null, null,
						null, null), 1, handler);
			} else if (requestCode == 5) { // 修改名字
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null,
						null, null, null, null, null, null, null, null, name,
						null, null), 1, handler);
			} else if (requestCode == 6) { // 行业

				// Sex "1" sends the value in the sixth slot and any other sex in the seventh,
				// matching which field onClick opened for editing.
				if(AppConfig.currentUser.getSex().equals("1")){
					RequestExecutor.execute(new EditInfoRequest(null, null,
							null, null, null, name, null, null, null, null,
							null, null, null, null), 1, handler);
				}else{
					RequestExecutor.execute(new EditInfoRequest(null, null,
							null, null, null, null, name, null, null, null,
							null, null, null, null), 1, handler);
				}

			} else if (requestCode == 9) { // 最爱
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null,
						null, null, null, null, null, null, null, null, null,
						name, null), 1, handler);
			} else if (requestCode == 10) { // 个人爱好
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null,
						null, null, null, null, null, name, null, null, null,
						null, null), 1, handler);
			} else if (requestCode == 7) { // 就业情况
				showLoading();
				RequestExecutor.execute(new EditInfoRequest(null, null, null,
						null, null, null, null, name, null, null, null, null,
						null, null), 1, handler);
			} else if (requestCode == 11) {
				// With a result intent the length comes from the "voicelength" int extra,
				// defaulting to 0, so 8 becomes "8"; without one it falls back to name.
				String voiceLength = name;
				if(data != null){
					voiceLength = "" + data.getIntExtra("voicelength", 0);
				}
				// The path is built by plain concatenation, so cacheDir has to end with a
				// separator; when the file does not exist nothing is sent.
				File file = new File(AppConfig.cacheDir + "nsVoice.amr");
				if(file.exists()){
					showLoading();
					RequestExecutor.execute(new EditInfoRequest(null, null,
							null, null, null, null, null, null, null, file.getAbsolutePath(),
							voiceLength, null, null, null), 1, handler);
				}
			
			}
			else if (requestCode == 20) {
				// Code 20 uploads the temp file only when a result intent came back.
				if (data != null) {
					uploadAvatar(tempImage.getAbsolutePath());
				}
			} else if (requestCode == 50) {
				if (data != null) {
					Uri uri = data.getData();
					// The returned content URI has to resolve to a real file path, because the
					// crop is handed a file URI built from it.
					String newPath = BitmapUtils.getPathFromUri(getApplicationContext(),
							uri);
					cropImage(Uri.fromFile(new File(newPath)));
				}
			} else if (requestCode == 40) {
				// Code 40 skips the data check because the crop output lands in the temp file, not
				// in the intent.
				uploadAvatar(tempImage.getAbsolutePath());
			}
		}
	}

	@Override
	public void onBackPressed() {
		// While the loading view is showing, back only hides it and the screen stays. Otherwise
		// location updates stop, RESULT_OK goes to the caller and the activity closes through
		// super.
		if (loadingView.isShown())
			hideLoading();
		else {
			if (locationClient != null)
				locationClient.stop();
			setResult(RESULT_OK);
			super.onBackPressed();
		}
	}
    
}
