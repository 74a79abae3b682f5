/*
 * Shows one user's profile, chosen by the uid extra, as a header of photo, avatar and details
 * above a paged list filled from FanGoodsListRequestModel responses. onCreate builds the views and
 * sends a profile request and a page-1 goods request. Every response comes back through onMessage,
 * which binds the profile once via bindData, appends to or replaces goodsList, saves edited user
 * info, or opens a chat. On the user's own profile, tapping the photo or avatar starts a pick,
 * crop and upload chain through onActivityResult, with photoType choosing the uploaded field.
 */
package com.elbevel.handsome.main.male;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.BitmapUtils;
import com.elbevel.base.util.HashUtil;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.account.PersonalInfoActivity;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ReportActivity;
import com.elbevel.handsome.main.more.BigPhotoActivity;
import com.elbevel.handsome.model.CheckFollowModelItem;
import com.elbevel.handsome.model.MaleShowModelItem;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;
import com.elbevel.handsome.model.request.FanGoodsListRequestModel;
import com.elbevel.handsome.model.request.MaleShowRequestModel;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.HsGridViewForScrollView;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;
import com.elbevel.handsome.widget.XScrollView;

import java.io.File;
import java.util.ArrayList;

public class MaleShowActivity extends HsBaseActivity implements
		View.OnClickListener, OnXListActionListener {

	private RelativeLayout titleBar;
	private ImageButton backButton;
	private TextView nameTitleText;
	private TextView editText;
	
	private ImageButton reportButton;
	XScrollView scrollView;
	private WebImageView photoView;
	private HeadWebImageView avatarView;
	private Button followButton;
	private TextView nicknameText;
	private LinearLayout infoLayout;
	private TextView infoText;
	private TextView cityText;
	private TextView jobText;
	private TextView starText;
	private TextView hobbiesText;
	
	private RelativeLayout fansLayout;
	
	private TextView goddessNumText;
	
	private HsGridViewForScrollView goddessGrid;
	
	private MaleShowAdapter fanAdapter;
	private RelativeLayout headerLayout;
	private XListView listView;
	private TextView titleText;
	
	/**
	 * Same path the crop intents write to; requests 20 and 40 upload this file's path.
	 */
	File tmpImageFile = null;
	private String uid = "";
	/**
	 * Null until the first profile response with an item; onClick ignores every view except back
	 * until it is set.
	 */
	private MaleShowModelItem maleItem = null;
	/**
	 * Next page to request; it changes only when a goods response reports more pages, taking that
	 * response's next-page value.
	 */
	private int page = 1;
	ArrayList<BaseModelItem> goodsList = new ArrayList<BaseModelItem>();
	ArrayList<BaseModelItem> recommendList = new ArrayList<BaseModelItem>();
	
	/**
	 * Makes bindData run once per profile load; it is cleared before a reload after personal info
	 * is edited.
	 */
	private boolean loaded = false;
	/**
	 * Last page sent by onLoadMore; compared with page so repeated pulls before a response arrives
	 * do not send the same page again.
	 */
	private int lastPage = 1;
	/**
	 * Chooses the upload field. 1 means the large photo and 2 means the avatar. It must be set
	 * before pickImage starts a pick.
	 */
	private int photoType;
	
	/**
	 * onCreate finishes at once when the uid passed here is null or empty.
	 */
	public static void start(Context context, String uid) {
		Intent intent = new Intent(context, MaleShowActivity.class);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}
	
	/**
	 * Asks the system crop activity for a square 640 by 640 JPEG written to tmp_faceImage.jpeg in
	 * the image cache, the same file as tmpImageFile. With return-data false the result is that
	 * file, not a bitmap in the returned intent, and request code 40 then uploads it.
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
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.imageCacheDir, 
                		"tmp_faceImage.jpeg")));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 40);
	}

	/**
	 * Stores the returned user info as JSON under userinfo and reloads only the images whose URL
	 * changed.
	 */
	private void saveUserInfo(UserInfo userInfo) {
		SharedPreferences prefs = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = prefs.edit();
		edit.putString("userinfo", userInfo.getJson());
		edit.commit();
		// These comparisons read the old currentUser, so the assignment at the end must stay last
		// or no image would ever reload.
		if(!AppConfig.currentUser.getAvatar().equals(userInfo.getAvatar())) {
			avatarView.setImageUrlParts(userInfo.getAvatar(), "-w150");
		}

		if(!AppConfig.currentUser.getPhoto().equals(userInfo.getPhoto())) {
			photoView.setImageUrlParts(userInfo.getPhoto(), "-w320h480");
		}
		AppConfig.currentUser = userInfo;
	}

	/**
	 * photoType 2 puts the path in the fourth EditInfoRequest argument and any other value in the
	 * fifth; onMessage then saves the user info that comes back.
	 */
	private void uploadAvatar(String file) {
		showLoading();
		if(photoType == 2) {
			RequestExecutor.execute(new EditInfoRequest(null, null, null, file,
					null, null, null, null, null, null, null, null, null, null),
					1, handler);
		}else {
			RequestExecutor.execute(new EditInfoRequest(null, null, null, null,
					file, null, null, null, null, null, null, null, null, null),
					1, handler);
		}
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.btn_back);
		backButton.setOnClickListener(this);
		
		nameTitleText = (TextView) findViewById(R.id.title_text);
		editText = (TextView) findViewById(R.id.action_button);
		editText.setOnClickListener(this);
		
		reportButton = (ImageButton)findViewById(R.id.report_button);
		reportButton.setOnClickListener(this);
		
		photoView = (WebImageView) findViewById(R.id.image);

		avatarView = (HeadWebImageView) findViewById(R.id.avatar);
		avatarView.setOnClickListener(this);
		
		followButton = (Button) findViewById(R.id.follow_button);
		followButton.setOnClickListener(this);
		
		nicknameText = (TextView) findViewById(R.id.nickname);
		
		infoLayout = (LinearLayout) findViewById(R.id.info_layout);
		infoText = (TextView) findViewById(R.id.info_text);
		cityText = (TextView) findViewById(R.id.city_text);
		jobText = (TextView) findViewById(R.id.job_text);
		starText = (TextView) findViewById(R.id.star_text);
		hobbiesText = (TextView) findViewById(R.id.hobbies_text);
		
		fansLayout = (RelativeLayout) findViewById(R.id.fans_layout);
		fansLayout.setOnClickListener(this);
		
		goddessNumText = (TextView) findViewById(R.id.goddess_num);
		
		goddessGrid = (HsGridViewForScrollView) findViewById(R.id.grid);
		headerLayout = (RelativeLayout) findViewById(R.id.header_layout);
		RelativeLayout.LayoutParams lllParams =  (RelativeLayout.LayoutParams) headerLayout.getLayoutParams();		
		// measure(0, 0) passes UNSPECIFIED specs, so getMeasuredHeight gives the nickname's
		// natural height before layout.
		nicknameText.measure(0, 0);
		// One screen width plus 46 dp plus the nickname height; e.g. a 1080 px wide screen at
		// density 3 with a 60 px nickname gives 1080 + 138 + 60 = 1278 px.
		lllParams.height = (int) (AppConfig.screenWidth + 46.0F * AppConfig.density) + nicknameText.getMeasuredHeight();
		headerLayout.setLayoutParams(lllParams);
		
		listView = (XListView) findViewById(R.id.list);
		// Load-more stays off until a goods response reports more pages.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		fanAdapter = new MaleShowAdapter(this);
		listView.setAdapter(fanAdapter);
		
		titleBar = (RelativeLayout) findViewById(R.id.layout_layout);
		titleText = (TextView) findViewById(R.id.title_text1);
		
		scrollView = (XScrollView) findViewById(R.id.scrollview);
		scrollView.setTheTitle(titleText);
		scrollView.setTitle(titleBar);
		scrollView.setCurrentView(listView);

		// Makes sure a file exists at the crop output path before any crop or upload uses it.
		tmpImageFile = new File(AppConfig.imageCacheDir, "tmp_faceImage.jpeg");
		try {
			if (!tmpImageFile.exists()) {
				tmpImageFile.createNewFile();
			}
		} catch (Exception e) {
			
		}
	}
	
	private int listHeight;
	/**
	 * Fills the header from maleItem; returns at once when maleItem is null or already bound.
	 */
	private void bindData(){
		if(maleItem == null || loaded) {
			return ;
		}
		loaded = true;
		nameTitleText.setText(maleItem.getmNickName());
		
		// Own profile: follow and report hide, edit shows, and the photo becomes tappable for
		// replacement, with a placeholder when no photo is set.
		if(AppConfig.currentUser.getUid().equals(uid)) {
			followButton.setVisibility(View.GONE);
			reportButton.setVisibility(View.GONE);
			editText.setVisibility(View.VISIBLE);
			photoView.setOnClickListener(this);
			if(!TextUtils.isEmpty(maleItem.getmPhoto())) {
				photoView.setImageUrlParts(maleItem.getmPhoto(), "-w640");
			}else {
				photoView.setImageResource(R.drawable.icon_male_checkin_pic_bg);
			}
		}else {
			// Another user's profile: follow and report show only when that user's sex differs
			// from the current user's, and a missing photo falls back to the avatar.
			if(AppConfig.currentUser.getSex().equals(maleItem.getmSex())) {
				followButton.setVisibility(View.GONE);
				reportButton.setVisibility(View.GONE);
			}else {
				followButton.setVisibility(View.VISIBLE);
				reportButton.setVisibility(View.VISIBLE);
			}
			editText.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(maleItem.getmPhoto())) {
				photoView.setImageUrlParts(maleItem.getmPhoto(), "-w640");
			}else {
				photoView.setImageUrlParts(maleItem.getmAvatar(), "-w640");
			}
		}
		avatarView.setImageUrlParts(maleItem.getmAvatar(), "-w150");
		nicknameText.setText(maleItem.getmNickName());
		
		Drawable drawable;
		// Sex "0" gets the woman icon and any other value the man icon; setBounds is required
		// because setCompoundDrawables draws nothing without bounds.
		if(maleItem.getmSex().equals("0")) {
			drawable = getResources().getDrawable(R.drawable.icon_male_woman);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}else {
			drawable = getResources().getDrawable(R.drawable.icon_male_man);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		}
		nicknameText.setCompoundDrawables(null, null, drawable, null);
		
		// Each optional detail row is made visible and filled only when its value is non-empty.
		if(!TextUtils.isEmpty(maleItem.getmInfo())) {
			infoLayout.setVisibility(View.VISIBLE);
			infoText.setText(maleItem.getmInfo());
		}
		
		if(!TextUtils.isEmpty(maleItem.getmCity())) {
			cityText.setVisibility(View.VISIBLE);
			// The city line is the city, three spaces, then the weather, put into the male_city
			// format string.
			cityText.setText(String.format(getString(R.string.male_city), maleItem.getmCity() + "   " + maleItem.getWeather()));
		}
		if(!TextUtils.isEmpty(maleItem.getmJob())) {
			jobText.setVisibility(View.VISIBLE);
			jobText.setText(String.format(getString(R.string.male_job), maleItem.getmJob()));
		}
		if(!TextUtils.isEmpty(maleItem.getmStar())) {
			starText.setVisibility(View.VISIBLE);
			starText.setText(String.format(getString(R.string.male_star), maleItem.getmStar()));
		}
		if(!TextUtils.isEmpty(maleItem.getmHobbies())) {
			hobbiesText.setVisibility(View.VISIBLE);
			hobbiesText.setText(String.format(getString(R.string.male_hobbies), maleItem.getmHobbies()));
		}
		
		goddessNumText.setText(maleItem.getGoddess_num());
		
		HeadAdapter adapter = new HeadAdapter(this);
		goddessGrid.setAdapter(adapter);
		
		// Screen height minus 46 dp minus the avatar size; e.g. 1920 px tall at density 3 with a
		// 150 px avatar gives 1920 - 138 - 150 = 1632 px.
		listHeight = (int) (AppConfig.screenHeight - 46.0F * AppConfig.density - AppConfig.avatarSize);
		ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
		layoutParams.height = listHeight;
		listView.setLayoutParams(layoutParams);
		
		// ScrollResetTask is posted to run 100 ms later rather than at once.
		new Handler().postDelayed(new ScrollResetTask(this), 100);
	}
	
	/**
	 * Below API 19 the gallery request carries the crop extras itself, so the picked image is
	 * cropped straight into tmpImageFile and request 20 uploads it.
	 */
	private void pickImageFromGallery() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 640);
		intent.putExtra("outputY", 640);
		intent.putExtra("scale", true);
		intent.putExtra("return-data", false);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(AppConfig.imageCacheDir, 
                		"tmp_faceImage.jpeg")));
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);
		startActivityForResult(intent, 20);
	}

	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void pickImageKitKat() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, 50);
	}

	@Override
	public void onRefresh() {
		page = 1;
		lastPage = 1;
		RequestExecutor.execute(new FanGoodsListRequestModel(uid, page),
				1, handler);
	}

	@Override
	public void onLoadMore() {
		// Example: page 1 answers with next page 2, so page is 2 and lastPage 1; a pull sends page
		// 2 and sets lastPage to 2, and later pulls are ignored until a response moves page to 3.
		if(lastPage != page) {
			lastPage = page;
			RequestExecutor.execute(new FanGoodsListRequestModel(uid, page), 
					3, handler);
		}
	}
	
	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof MaleShowRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				maleItem = ((MaleShowRequestModel) model).getmItem();
				recommendList = ((MaleShowRequestModel) model).getModelItemList();
				// When the response has no item, maleItem stays null and onClick keeps ignoring
				// everything but back.
				if (maleItem != null) {
					bindData();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		} else if(model instanceof FanGoodsListRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				ArrayList<BaseModelItem> temp = ((FanGoodsListRequestModel) model).getModelItemList();
				if(((FanGoodsListRequestModel) model).isHasMore()) {
					page = ((FanGoodsListRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				}else {
					listView.setPullLoadEnable(false);
				}
				// The request's priority decides between appending the new items to goodsList and
				// replacing the list with them.
				if(request.getPriority() == 1) {
					listView.stopLoadMore();
					goodsList.addAll(temp);
					fanAdapter.notifyDataSetChanged();
				}else {
					listView.stopRefresh();
					goodsList = temp;
					fanAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}else if(model instanceof EditInfoRequest) {
			switch (what) {
			case 2:
				hideLoading();
				UserInfo item = ((EditInfoRequest) model).getUserInfo();
				saveUserInfo(item);
				break;
			case 3:
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		}else if(model instanceof CheckFollowRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				CheckFollowModelItem item = ((CheckFollowRequestModel) model).getmItem();
				// Status "1" opens a chat with this user; any other status shows the server's
				// message, with one button handled by GoddessDialogListener and one that only
				// dismisses.
				if(item.getUser_status().equals("1")) {
					HashUtil hash = new HashUtil();
	    			String md5 = hash.hash(uid).toLowerCase();
	    			// chat id is the hash from index 8 up to 24 (or its end)
	    			String xmppUID = md5.substring(8, md5.length() <= 24 ? md5.length() : 24);
					ChatActivity.startChat(this, xmppUID, uid, maleItem.getmNickName(), maleItem.getmAvatar(), 3);
				}else {
					new AlertDialog.Builder(this)
			        .setMessage(item.getMsg())
			        .setNegativeButton("完善信息", new GoddessDialogListener(this))
			        .setPositiveButton("取消", null)
			        .show();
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

	/**
	 * Callers set photoType first; the result returns through onActivityResult as code 20 below
	 * API 19, or as 50 and then 40 from API 19.
	 */
	public void pickImage() {
		if (Build.VERSION.SDK_INT < 19) {
			pickImageFromGallery();
		} else {
			pickImageKitKat();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results other than RESULT_OK, such as a cancelled pick, are ignored.
		if(resultCode == RESULT_OK) {
			// Code 3 returns from PersonalInfoActivity; clearing loaded lets the reloaded profile
			// bind again.
			if(requestCode == 3) {
				loaded = false;
				page = 1;
				showLoading();
				RequestExecutor.execute(new MaleShowRequestModel(uid, page), 1, handler);
			} else if (requestCode == 20) {
				if (data != null) {
					uploadAvatar(tmpImageFile.getAbsolutePath());
				}
			} else if(requestCode == 50){
				if (data != null) {
					Uri uri = data.getData();
					String path = BitmapUtils.getPathFromUri(getApplicationContext(), uri);
					cropImage(Uri.fromFile(new File(path)));
				}
			} else if(requestCode == 40) {
				// No null check on data here, because the upload reads tmpImageFile and not the
				// returned intent.
				uploadAvatar(tmpImageFile.getAbsolutePath());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// until the profile is shown, only the back button responds
		if ((maleItem == null || loadingView.isShown()) && v.getId() != R.id.btn_back) {
			return;
		}
		switch (v.getId()) {
		case R.id.btn_back:
			onBackPressed();
			break;
		case R.id.report_button:
			ReportActivity.start(this, uid);
			break;
		case R.id.action_button:
			startActivityForResult(new Intent(this, PersonalInfoActivity.class), 3);
			break;
		case R.id.image:
			photoType = 1;
			pickImage();
			break;
		case R.id.avatar:
			// Tapping the user's own avatar starts a new avatar pick; anyone else's avatar opens
			// in BigPhotoActivity.
			if(AppConfig.currentUser.getUid().equals(uid)) {
				photoType = 2;
				pickImage();
			}else {
				BigPhotoActivity.start(this, maleItem.getmAvatar());
			}
			break;
		case R.id.follow_button:
			showLoading();
			// Follow first asks the server whether a chat is allowed; the CheckFollowRequestModel
			// branch of onMessage handles the answer.
			RequestExecutor.execute(new CheckFollowRequestModel(uid, "1"), 1, handler);
			break;
		case R.id.fans_layout:
			if (maleItem != null)	{
				MaleFansActivity.start(this, uid, maleItem.getmNickName(), "1");
			}
			break;
		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.male_show_layout);
		// While this loading view shows, onClick ignores taps other than back.
		showLoading();
		initViews();
		uid = getIntent().getStringExtra("uid");
		if(TextUtils.isEmpty(uid) || uid == null) {
			finish();
			return;
		}
		// Both requests start at page 1.
		RequestExecutor.execute(new MaleShowRequestModel(uid, page), 1, handler);
		
		RequestExecutor.execute(new FanGoodsListRequestModel(uid, page),
				1, handler);
	}

}
