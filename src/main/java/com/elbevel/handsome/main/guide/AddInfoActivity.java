/*
 * Guides a user through adding a nickname, gender and avatar. Each change is sent through an
 * EditInfoRequest, and the UserInfo that comes back is folded into AppConfig.currentUser and
 * shared preferences. An avatar change starts at pickImage and passes through one or two activity
 * results, each writing the cropped JPEG to the same cache file, before uploadAvatar sends it. The
 * save button sends nickname and gender only once currentUser has an avatar. Replies reach
 * onMessage, where code 2 feeds saveUserInfo, which may mark the user logged in and launch
 * MaleGuideActivity.
 */
package com.elbevel.handsome.main.guide;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.BitmapUtils;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.OnRangeChangeListener;
import com.elbevel.handsome.widget.ResizeLayout;

import java.io.File;

public class AddInfoActivity extends HsBaseActivity implements OnClickListener ,OnRangeChangeListener{

	private ImageButton backButton;
	private RelativeLayout overlayLayout;
	private HeadWebImageView avatarView;
	private EditText nicknameEdit;
	private Button saveButton;
	TextView genderText;
	/**
	 * gender starts empty, and the save branch in onClick refuses to send anything until it holds
	 * a value; showGenderDialog hands this activity to GenderChoiceListener for the choice.
	 */
	String gender = "";
	/**
	 * Points at tmp_faceImage.jpeg in the image cache directory, the path every pick and crop
	 * intent here writes to, so onActivityResult can upload it without reading a path from the
	 * result.
	 */
	File tempImage = null;
	
	/**
	 * Requests a 1:1 crop scaled to 640x640 and written as JPEG to the shared temp file instead of
	 * returned in the intent (return-data false); the result comes back as request code 40.
	 */
	private void cropImage(Uri uri){
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/jpeg");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.imageCacheDir,"tmp_faceImage.jpeg")));
		intent.putExtra("outputFormat", CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 40);
	}
	
	private void saveUserInfo(UserInfo userInfo){
		SharedPreferences settings = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		Editor edit = settings.edit();
		edit.putString("userinfo", userInfo.getJson());
		// Compares against the old currentUser before it is replaced at the end, so the avatar
		// view reloads only when the returned avatar differs.
		if(!AppConfig.currentUser.getAvatar().equals(userInfo.getAvatar())){
			avatarView.setImageUrlParts(userInfo.getAvatar(), "-w150");
		}
		
		// An isFirst value of "0" completes login: token, login flag and current user are set, and
		// the guide continues in MaleGuideActivity.
		if(userInfo.getIsFirst().equals("0")){
			AppConfig.isLoggedIn = true;
			AppConfig.userToken = userInfo.getUid();
			AppConfig.currentUser = userInfo;
			edit.putBoolean("isLogin", true);
			MaleGuideActivity.launch(this, 1, 0);
		}
		// The commit follows the optional isLogin write so that both the JSON and the flag persist
		// together.
		edit.commit();

		// currentUser is replaced in every case, which is what lets the save button's avatar check
		// pass after an upload.
		AppConfig.currentUser = userInfo;
		
	}
	
	/**
	 * 上传头像
	 * @param path 上传文件的地址
	 */
	private void uploadAvatar(String path) {
		// The path goes in the fourth constructor slot with all other fields null, so only the
		// avatar changes; the reply arrives in onMessage.
		showLoading();
		RequestExecutor.execute(new EditInfoRequest(null, null, null, path, null, null, null, null, null, null, null, null, null, null), 1, handler);
	}
	
	/**
	 * 获取相册图片 api < 19
	 */
	private void pickImageFromGallery() {
		// Below API 19 the picker itself gets the same crop extras as cropImage, so one round trip
		// yields the cropped temp file; the result is request code 20.
		Intent intentPickImage = new Intent(Intent.ACTION_GET_CONTENT, null);
		intentPickImage.setType("image/*");
		intentPickImage.putExtra("crop", "true");
		intentPickImage.putExtra("aspectX", 1);
		intentPickImage.putExtra("aspectY", 1);
		intentPickImage.putExtra("outputX", 640);
		intentPickImage.putExtra("outputY", 640);
		intentPickImage.putExtra("scale", true);
		intentPickImage.putExtra("return-data", false);
		intentPickImage.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.imageCacheDir,"tmp_faceImage.jpeg")));
		intentPickImage.putExtra("outputFormat", CompressFormat.JPEG.toString());
		intentPickImage.putExtra("noFaceDetection", true); 
		startActivityForResult(intentPickImage, 20);
	}
	
	/**
	 * 获取相册图片 api >= 19
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void pickImageKitKat(){
		// On API 19 and above the picker only returns a content URI (code 50); onActivityResult
		// resolves it to a file and runs cropImage as a second step.
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, 50);
	}
	@Override
	protected void onMessage(int code, Request request) {
		super.onMessage(code, request);
		RequestModel requestModel = request.getParser();

		// Only EditInfoRequest replies are handled: codes 3 and 4 just clear the loading view,
		// code 2 also saves the returned user.
		if (requestModel instanceof EditInfoRequest) {
			switch (code) {
			case 3:
			case 4:
				hideLoading();
				break;

			case 2: 
				hideLoading();
				EditInfoRequest editInfoRequest = (EditInfoRequest)requestModel;
				saveUserInfo(editInfoRequest.getUserInfo());
				break;
			}
		}
	}
	public void showGenderDialog(Context context){
		Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("选择性别");
		builder.setNegativeButton("取消", null);
		builder.setItems(new String[]{"男", "女"}, new GenderChoiceListener(this));
		builder.create().show();
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_add_info);

		backButton = (ImageButton) findViewById(R.id.btn_back);
		overlayLayout = (RelativeLayout) findViewById(R.id.ll_overlay);
		avatarView = (HeadWebImageView) findViewById(R.id.iv_avatar);
		nicknameEdit= (EditText) findViewById(R.id.edit_nickname);
		saveButton = (Button) findViewById(R.id.btn_save);
		genderText = (TextView) findViewById(R.id.tv_gender);
		loadingContainer = findViewById(R.id.loadingContainer);
		
		backButton.setOnClickListener(this);
		avatarView.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		genderText.setOnClickListener(this);
		((ResizeLayout)loadingContainer).setListener(this);
		if(!TextUtils.isEmpty(AppConfig.currentUser.getAvatar()))
			avatarView.setImageUrlParts(AppConfig.currentUser.getAvatar(), "-w150");
		if(!TextUtils.isEmpty(AppConfig.currentUser.getNickname())){
			nicknameEdit.setText(AppConfig.currentUser.getNickname());
		}
		// Creates the temp file up front so it exists before any intent targets it; a failure is
		// only printed.
		tempImage = new File(AppConfig.imageCacheDir, "tmp_faceImage.jpeg");
		try {
			if (!tempImage.exists()) {
				tempImage.createNewFile();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			onBackPressed();
		} else if (v == avatarView) {
			pickImage();
		} else if(v == saveButton){
			// Trimming makes an all-space nickname count as empty. The checks run nickname,
			// avatar, gender, and only the first failing one shows a toast.
			String nickName = nicknameEdit.getText().toString().trim();
			if(TextUtils.isEmpty(nickName)){
				showToast("昵称不能为空");
			} else if(TextUtils.isEmpty(AppConfig.currentUser.getAvatar())){
				showToast("务必要上传头像哦亲～");
			} else if(TextUtils.isEmpty(gender)){
				showToast("务必要选择性别哦亲～");
			} else {
				showLoading();
				// Gender goes in the first slot and nickname in the third, leaving the avatar
				// untouched.
				RequestExecutor.execute(new EditInfoRequest(gender, null, nickName, null, null, null, null, null, null, null, null, null, null, null), 1, handler);
			}
		} else if(v == genderText){
			showGenderDialog(this);
		}
	}

	@Override
	public void onStartIndexChanged(int index) {
		// The start callback hides the overlay and the end callback shows it again; the index
		// argument is ignored by both.
		overlayLayout.setVisibility(View.GONE);
	}

	@Override
	public void onEndIndexChanged(int index) {
		overlayLayout.setVisibility(View.VISIBLE);
	}

	public void pickImage() {
		// Chooses the one-step picker with built-in crop below API 19, or the pick-then-crop path
		// from API 19 on.
		if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.KITKAT) { // api < 19
			pickImageFromGallery();
		} else { // api >= 19
			pickImageKitKat();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Any result that is not RESULT_OK is ignored for every request code.
		if(resultCode != RESULT_OK)
			return;
		
		if (requestCode == 20) { // 相册选取并裁剪完成 (api < 19)
			if (data != null) {
				// Code 20 uploads only when a result intent came back.
				uploadAvatar(tempImage.getAbsolutePath());
			}
		}
		else if (requestCode == 50){ // 相册选取完成 (api >= 19)，再进行裁剪
			if (data != null){
				Uri uri = data.getData();
				String newPath = BitmapUtils.getPathFromUri(getApplicationContext(), uri);
				// getPathFromUri must give a filesystem path here, since the crop is handed a file
				// URI built from it.
				cropImage(Uri.fromFile(new File(newPath)));
			}
		} else if(requestCode == 40){ // 裁剪完成
			// Code 40 uploads without checking data because the crop writes to the temp file, not
			// into the intent.
			uploadAvatar(tempImage.getAbsolutePath());
		}
	}
}
