/*
 * Shows a user's profile page. onCreate reads the uid extra and requests page one of
 * NsShowRequestModel through RequestExecutor. onMessage takes each reply, binds the profile once
 * through bindShowData and appends product items to itemList for the list. onClick lets the owner
 * edit the profile or replace the photo and avatar, and lets other viewers report, chat, share or
 * open the fans list. Replacing an image runs through pickImage, an optional crop into a shared
 * temp file, onActivityResult and uploadImage, whose EditInfoRequest reply refreshes the stored
 * current user. Voice playback for the profile and for products shares one voiceAnimation field.
 */
package com.elbevel.handsome.main.goddess;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.BitmapUtils;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.EditInfoRequest;
import com.elbevel.handsome.account.PersonalInfoActivity;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.ReportActivity;
import com.elbevel.handsome.main.male.MaleFansActivity;
import com.elbevel.handsome.main.more.BigPhotoActivity;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.CheckFollowModelItem;
import com.elbevel.handsome.model.NsGoodsModelItem;
import com.elbevel.handsome.model.NsShowModelItem;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.FollowNewRequestModel;
import com.elbevel.handsome.model.request.NsShowRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.model.request.UnFollowRequestModel;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.widget.AutoLinearLayout;
import com.elbevel.handsome.widget.HeadWebImageView;
import com.elbevel.handsome.widget.HsGridViewForScrollView;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.TagTextView;
import com.elbevel.handsome.widget.XListView;
import com.elbevel.handsome.widget.XScrollView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class GoddesShowActivity extends HsBaseActivity implements
		View.OnClickListener, OnXListActionListener {
	/**
	 * Crop target file in AppConfig.imageCacheDir; it is created in initViews, and the crop and
	 * gallery intents write their output to the same path.
	 */
	File tempFile = null;

	/**
	 * Uid of the profile shown, taken from the "uid" extra; compared with AppConfig.currentUser to
	 * decide whether the viewer is the owner.
	 */
	String userId = "";

	private TextView titleNameView;
	private TextView editView;
	private ImageButton backButton;
	private ImageButton reportButton;

	XScrollView scrollView;

	private RelativeLayout titleBar;
	private TextView titleView;

	private WebImageView photoImage;
	private HeadWebImageView avatarImage;

	private Button chatButton;

	private TextView nickNameView;
	private WebImageView typeImage;
	private AutoLinearLayout tagsLayout;

	private LinearLayout infoLayout;
	private TextView infoText;

	private LinearLayout voiceLayout;
	private LinearLayout voiceButton;
	ImageView voiceIcon;
	/**
	 * Shared by playShowVoice and playGoodsVoice, so starting either one stops whichever animation
	 * was running before.
	 */
	AnimationDrawable voiceAnimation;
	private TextView voiceTimeView;

	private TextView cityView;
	private TextView jobView;
	private TextView starView;
	private TextView hobbiesView;
	private TextView buyerNumView;

	private RelativeLayout fansLayout;

	private TextView familyNumView;
	private HsGridViewForScrollView familyGrid;

	private LinearLayout shareLayout;
	private TextView shareHintView;
	private Button shareButton;

	private XListView listView;
	/**
	 * Height forced onto the list in initViews, in pixels.
	 */
	private int listHeight;
	private GoddessProductGridAdapter listAdapter;
	NsGoodsModelItem goodsItem;
	View playView;
	/**
	 * Index into itemList of the product that a fav or unfav request was sent for; the
	 * FavRequestModel and UnFavRequestModel replies update that entry.
	 */
	int clickedIndex;

	/**
	 * Which image an upload replaces: 1 after a tap on the photo view, 2 after the owner taps the
	 * avatar; uploadImage places the path in a different EditInfoRequest argument for each.
	 */
	private int pickTarget;

	NsShowModelItem showItem = null;

	/**
	 * Next page to request; onMessage advances it to the server's next page only when more pages
	 * exist.
	 */
	private int currentPage = 1;
	ArrayList<BaseModelItem> itemList = new ArrayList<BaseModelItem>();

	/**
	 * Guards bindShowData so later pages do not rebind the profile; reset only after a profile
	 * edit returns.
	 */
	private boolean dataLoaded = false;

	/**
	 * Launch helper; onCreate finishes at once if the uid extra is empty or missing.
	 */
	public static void start(Context context, String uid) {
		Intent intent = new Intent(context, GoddesShowActivity.class);
		intent.putExtra("uid", uid);
		context.startActivity(intent);
	}

	/**
	 * Crops the given image to a 640 by 640 square and, with return-data false, writes it to the
	 * temp file instead of returning it in the intent, so result code 40 uploads from tempFile
	 * without reading the result data.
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

		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(AppConfig.imageCacheDir,
						"tmp_faceImage.jpeg")));

		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 40);
	}

	/**
	 * Saves the new user JSON under "userinfo", then reloads the avatar or photo only if its URL
	 * changed from the old currentUser. The comparisons must run before currentUser is replaced at
	 * the end.
	 */
	private void updateUserInfo(UserInfo info) {
		SharedPreferences settings = getSharedPreferences(
				AppConfig.prefsName, 0);
		SharedPreferences.Editor editor = settings.edit();
		editor.putString("userinfo", info.getJson());
		editor.commit();

		if (!AppConfig.currentUser.getAvatar().equals(info.getAvatar())) {
			avatarImage.setImageUrlParts(info.getAvatar(), "-w150");
		}

		if (!AppConfig.currentUser.getPhoto().equals(info.getPhoto())) {
			photoImage.setImageUrlParts(info.getPhoto(), "-w320h480");
		}

		AppConfig.currentUser = info;
	}

	/**
	 * Shows the loading view, which stays up until the EditInfoRequest reply reaches onMessage and
	 * hides it.
	 */
	private void uploadImage(String imagePath) {
		showLoading();

		if (pickTarget == 2)
			RequestExecutor.execute(new EditInfoRequest(null, null, null,
					imagePath, null, null, null, null, null, null, null, null,
					null, null), 1, handler);
		else
			RequestExecutor.execute(new EditInfoRequest(null, null, null, null,
					imagePath, null, null, null, null, null, null, null, null,
					null), 1, handler);
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);

		titleNameView = (TextView) findViewById(R.id.title_tv);
		editView = (TextView) findViewById(R.id.edit_tv);
		editView.setOnClickListener(this);
		reportButton = (ImageButton) findViewById(R.id.report);
		reportButton.setOnClickListener(this);
		photoImage = (WebImageView) findViewById(R.id.photo);
		avatarImage = (HeadWebImageView) findViewById(R.id.avatar);
		avatarImage.setOnClickListener(this);
		chatButton = (Button) findViewById(R.id.chat);
		chatButton.setOnClickListener(this);

		nickNameView = (TextView) findViewById(R.id.nickname);

		infoLayout = (LinearLayout) findViewById(R.id.info_block);
		infoText = (TextView) findViewById(R.id.show_info);
		voiceLayout = (LinearLayout) findViewById(R.id.voice_block);
		voiceButton = (LinearLayout) findViewById(R.id.voice_layout);
		voiceButton.setOnClickListener(this);
		voiceIcon = (ImageView) findViewById(R.id.show_voice);

		voiceTimeView = (TextView) findViewById(R.id.show_voice_time);

		cityView = (TextView) findViewById(R.id.city);
		jobView = (TextView) findViewById(R.id.work);
		starView = (TextView) findViewById(R.id.planet);
		hobbiesView = (TextView) findViewById(R.id.hobbies);
		buyerNumView = (TextView) findViewById(R.id.buyer_num);

		fansLayout = (RelativeLayout) findViewById(R.id.fans_layout);
		fansLayout.setOnClickListener(this);

		familyNumView = (TextView) findViewById(R.id.fansNum);
		familyGrid = (HsGridViewForScrollView) findViewById(R.id.familyGrid);

		typeImage = (WebImageView) findViewById(R.id.type_img);
		tagsLayout = (AutoLinearLayout) findViewById(R.id.show_tag);

		shareLayout = (LinearLayout) findViewById(R.id.share_layout);
		shareHintView = (TextView) findViewById(R.id.share_hint);
		shareButton = (Button) findViewById(R.id.share);
		shareButton.setOnClickListener(this);

		listView = (XListView) findViewById(R.id.list);
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(this);
		listAdapter = new GoddessProductGridAdapter(this);
		listView.setAdapter(listAdapter);

		titleBar = (RelativeLayout) findViewById(R.id.relativeLayout1);
		titleView = (TextView) findViewById(R.id.title);

		scrollView = (XScrollView) findViewById(R.id.scrollview);
		scrollView.setTheTitle(titleView);
		scrollView.setTitle(titleBar);
		scrollView.setCurrentView(listView);

		// Screen height minus 46 dp and the avatar size; for example, screenHeight 1920, density 3
		// and avatarSize 200 give 1920 - 138 - 200 = 1582 pixels.
		listHeight = (int) ((AppConfig.screenHeight - 46
				* AppConfig.density - AppConfig.avatarSize));

		ViewGroup.LayoutParams lp = listView.getLayoutParams();
		lp.height = listHeight;
		listView.setLayoutParams(lp);

		// Same path the crop intents write to, so uploads read whatever the last crop produced.
		tempFile = new File(AppConfig.imageCacheDir,
				"tmp_faceImage.jpeg");

		// Creates an empty file if none exists yet; any failure is ignored and the crop intents
		// still point at this path.
		try {
			if (!tempFile.exists()) {
				tempFile.createNewFile();
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Runs once per load: it needs showItem and clears the way again only when dataLoaded is
	 * reset.
	 */
	private void bindShowData() {
		if (showItem == null || dataLoaded) {
			return;
		}

		dataLoaded = true;

		titleNameView.setText(showItem.getmNickName());

		// Owner view: chat and report are hidden, edit is shown, and the photo becomes tappable
		// for replacement; a missing photo falls back to the default head drawable.
		if (AppConfig.currentUser.getUid().equals(userId)) {
			chatButton.setVisibility(View.GONE);
			reportButton.setVisibility(View.GONE);
			editView.setVisibility(View.VISIBLE);

			photoImage.setOnClickListener(this);

			if (!TextUtils.isEmpty(showItem.getmPhoto())) {
				photoImage.setImageUrlParts(showItem.getmPhoto(), "-w640");
			} else {
				photoImage.setImageResource(R.drawable.default_head);
			}
		} else {
			// For other viewers a missing photo falls back to the avatar URL at the same width.
			if (!TextUtils.isEmpty(showItem.getmPhoto())) {
				photoImage.setImageUrlParts(showItem.getmPhoto(), "-w640");
			} else {
				photoImage.setImageUrlParts(showItem.getmAvatar(), "-w640");
			}

			// A viewer whose sex is "0" gets neither chat nor report; any other viewer gets both.
			if (AppConfig.currentUser.getSex().equals("0")) {
				chatButton.setVisibility(View.GONE);
				reportButton.setVisibility(View.GONE);
				editView.setVisibility(View.GONE);
			} else {
				chatButton.setVisibility(View.VISIBLE);
				reportButton.setVisibility(View.VISIBLE);
				editView.setVisibility(View.GONE);
			}
		}

		avatarImage.setImageUrlParts(showItem.getmAvatar(), "-w150");
		nickNameView.setText(showItem.getmNickName());

		Drawable drawable = null;

		// Sex "0" selects male_icon and anything else selects female_icon. setCompoundDrawables
		// draws with the drawable's bounds, so the bounds are set to its minimum size first.
		if (showItem.getmSex().equals("0")) {
			drawable = getResources().getDrawable(R.drawable.male_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
		} else {
			drawable = getResources().getDrawable(R.drawable.female_icon);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(),
					drawable.getMinimumHeight());
		}

		nickNameView.setCompoundDrawables(null, null, drawable, null);
		nickNameView.setCompoundDrawablePadding((int) (5 * AppConfig.density));

		typeImage.setImageUrl(showItem.getType_img());

		// Each optional section starts hidden in the layout and becomes visible only when its
		// field is non-empty.
		if (!TextUtils.isEmpty(showItem.getmInfo())) {
			infoLayout.setVisibility(View.VISIBLE);
			infoText.setText(showItem.getmInfo());
		}

		if (!TextUtils.isEmpty(showItem.getmVoice())) {
			voiceLayout.setVisibility(View.VISIBLE);
			// Duration is followed by a double-quote mark, for example "12" becomes 12".
			voiceTimeView.setText(showItem.getmTimeSpan() + "\"");
		}

		if (!TextUtils.isEmpty(showItem.getmCity())) {
			cityView.setVisibility(View.VISIBLE);
			cityView.setText(String.format(
					getString(R.string.detail_city_info), showItem.getmCity()));
		}

		if (!TextUtils.isEmpty(showItem.getmJob())) {
			jobView.setVisibility(View.VISIBLE);
			jobView.setText(String.format(
					getString(R.string.detail_job_info), showItem.getmJob()));
		}

		if (!TextUtils.isEmpty(showItem.getmStar())) {
			starView.setVisibility(View.VISIBLE);
			starView.setText(String.format(
					getString(R.string.detail_star_info), showItem.getmStar()));
		}

		if (!TextUtils.isEmpty(showItem.getmHobbies())) {
			hobbiesView.setVisibility(View.VISIBLE);
			hobbiesView.setText(String.format(
					getString(R.string.detail_hobbies_info),
					showItem.getmHobbies()));
		}

		if (!TextUtils.isEmpty(showItem.getmBuyerNum())) {
			buyerNumView.setVisibility(View.VISIBLE);
			buyerNumView.setText(String.format(
					getString(R.string.detail_buyer_info),
					showItem.getmBuyerNum()));
		}

		// A viewer with sex "0" sees the share block only on their own page, where chat is also
		// hidden; every other viewer always sees it, with a different button text.
		if (AppConfig.currentUser.getSex().equals("0")) {
			if (AppConfig.currentUser.getUid().equals(showItem.getUid())) {
				shareLayout.setVisibility(View.VISIBLE);
				shareHintView.setVisibility(View.VISIBLE);
				chatButton.setVisibility(View.GONE);
				shareButton.setText("\u5206\u4eab\u6211\u7684\u4e3b\u9875");
			}
		} else {
			shareLayout.setVisibility(View.VISIBLE);
			shareHintView.setVisibility(View.VISIBLE);
			shareButton.setText("\u5206\u4eab\u5979\u7684\u4e3b\u9875");
		}

		bindTags();

		familyNumView.setText(showItem.getmFamiyNum());
		familyGrid.setAdapter(new GoddessShowPhotoAdapter(this, showItem
				.getmFamilyHeadUrlList()));

		// Posted through showVoiceHandler with a 100 ms delay rather than run inline.
		showVoiceHandler.postDelayed(new ScrollResetRunnable(this), 100);
	}

	/**
	 * Returns early when there are no tags; otherwise it resets the layout before adding views, so
	 * rebinding does not duplicate tags.
	 */
	private void bindTags() {
		if (showItem.getTags() == null || showItem.getTags().length == 0) {
			return;
		}

		tagsLayout.reset();
		tagsLayout.setCurrentOrientation(LinearLayout.VERTICAL);

		for (String item : showItem.getTags()) {
			TagTextView tv = new TagTextView(this);
			tv.setText(item);
			tv.setTextColor(getResources().getColor(R.color.dark_red));
			tv.setTextSize(9);

			// Tag height scales with density (11 dp), while the margins are raw pixels.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					(int) (11 * AppConfig.density));

			lp.setMargins(0, 10, 20, 0);

			tv.setLayoutParams(lp);
			tv.setPadding(0, 0, (int) (5 * AppConfig.density), 0);

			tagsLayout.addChildView(tv);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Set before showLoading below and before the base class shows the loading view.
		useLoadingView = true;

		setContentView(R.layout.activity_goddess_show);

		showLoading();
		initViews();

		userId = getIntent().getStringExtra("uid");

		if (TextUtils.isEmpty(userId) || userId == null) {
			finish();
			return;
		}

		// The reply arrives in onMessage through handler; the loading view shown above stays until
		// then.
		RequestExecutor.execute(new NsShowRequestModel(userId, currentPage),
				1, handler);
	}

	/**
	 * Expects goodsItem and playView to be set before the call. Any exception from playback or the
	 * background cast is swallowed, so a failure leaves no animation running.
	 */
	final void playGoodsVoice() {
		try {
			VoicePlayer.playVoice(this, goodsVoiceHandler,
					goodsItem.getmVoice());

			if (voiceAnimation != null && voiceAnimation.isRunning()) {
				voiceAnimation.stop();
			}

			// Setting the animation resource as background and then reading it back gives the
			// AnimationDrawable to start; setOneShot(false) makes it loop until stopped.
			playView.setBackgroundResource(R.drawable.play_goods_voice);

			voiceAnimation = (AnimationDrawable) playView.getBackground();

			if (voiceAnimation.isRunning()) {
				voiceAnimation.stop();
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			} else {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}
		} catch (Exception e) {
			;
		}
	}

	private void playShowVoice() {
		try {
			VoicePlayer.playVoice(this, showVoiceHandler, showItem.getmVoice());

			if (voiceAnimation != null && voiceAnimation.isRunning()) {
				voiceAnimation.stop();
			}

			voiceIcon.setBackgroundResource(R.drawable.play_voice);

			// voiceIcon is the show_voice view itself, so this lookup returns voiceIcon's own
			// background.
			voiceAnimation = (AnimationDrawable) voiceIcon.findViewById(
					R.id.show_voice).getBackground();

			if (voiceAnimation.isRunning()) {
				voiceAnimation.stop();
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			} else {
				voiceAnimation.setOneShot(false);
				voiceAnimation.start();
			}
		} catch (Exception e) {
			;
		}
	}

	/**
	 * Created as field initializers, so both exist before onCreate runs; the profile voice uses
	 * showVoiceHandler and products use goodsVoiceHandler.
	 */
	Handler goodsVoiceHandler = new GoddesShowFirstHandler(this);
	Handler showVoiceHandler = new GoddesShowSecondHandler(this);

	/**
	 * Pre-KitKat path: the picker is asked to crop to a 640 by 640 JPEG in the temp file, and
	 * result code 20 uploads that file when result data is present.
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

		intent.putExtra(MediaStore.EXTRA_OUTPUT,
				Uri.fromFile(new File(AppConfig.imageCacheDir,
						"tmp_faceImage.jpeg")));

		intent.putExtra("outputFormat",
				Bitmap.CompressFormat.JPEG.toString());

		intent.putExtra("noFaceDetection", true); // no face detection
		startActivityForResult(intent, 20);
	}

	/**
	 * KitKat and later: a plain image pick with no crop extras; result code 50 resolves the
	 * returned URI to a path and sends it to cropImage.
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	private void pickImageKitKat() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
		intent.setType("image/*");
		startActivityForResult(intent, 50);
	}

	/**
	 * Builds the share content from the avatar, info text, nickname and share_url, and logs a
	 * show_share_click event with the uid.
	 */
	private void shareShow() {
		ShareContent content = new ShareContent();

		content.setImageUrl(showItem.getmAvatar());
		content.setText(showItem.getmInfo());
		content.setTitle("\u6211\u662f\u4f60\u7684\u79c1\u4eba\u7a7f\u8863\u987e\u95ee--" + showItem.getmNickName());
		content.setUrl(showItem.getShare_url());
		content.setTitleUrl(showItem.getShare_url());

		ShareUtil.showShareDialog(this, content,
				new GoddesShowShareCallback(this, this));

		HashMap<String, String> event = new HashMap<String, String>();
		event.put("uid", showItem.getUid());
		AnalyticsReporter.getInstance().onEvent(this, "show_share_click", event);
	}

	@Override
	public void onRefresh() {
		currentPage = 1;
		lastRequestedPage = 1;
		RequestExecutor.execute(new NsShowRequestModel(userId, currentPage),
				1, handler);
	}

	/**
	 * Last page asked for by load-more; it keeps a page from being requested twice while its reply
	 * is pending.
	 */
	private int lastRequestedPage = 1;

	@Override
	public void onLoadMore() {
		if (lastRequestedPage != currentPage) {
			lastRequestedPage = currentPage;
			RequestExecutor.execute(new NsShowRequestModel(userId, currentPage),
					1, handler);
		}
	}

	@Override
	protected void onMessage(int what, Request data) {
		super.onMessage(what, data);

		RequestModel model = data.getParser();

		// Replies are told apart by parser type. Every branch hides the loading view for codes 2,
		// 3 and 4, and only code 2 uses the parsed data.
		if (model instanceof NsShowRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				showItem = ((NsShowRequestModel) model).getmItem();

				// With no further pages, currentPage stays unchanged and pull-to-load is switched
				// off.
				if (((NsShowRequestModel) model).isHasMore()) {
					currentPage = ((NsShowRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> demoList = ((NsShowRequestModel) model)
						.getModelItemList();

				// Bound before the empty-list check, so a page with a profile but no items still
				// fills the header.
				if (showItem != null) {
					bindShowData();
				}

				if (demoList == null || demoList.size() == 0) {
					return;
				}

				// Pages are appended, not replaced; only a return from the profile editor (request
				// code 3) clears the list.
				itemList.addAll(demoList);

				listAdapter.notifyDataSetChanged();

				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof UnFollowRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof FollowNewRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof EditInfoRequest) {
			switch (what) {
			case 2:
				hideLoading();

				updateUserInfo(((EditInfoRequest) model).getUserInfo());
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof CheckFollowRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				CheckFollowModelItem followItem = ((CheckFollowRequestModel) model)
						.getmItem();

				// User_status "1" with a non-zero call count offers a dialog whose negative button
				// runs GoddesShowChatListener. With a zero count only an acknowledge button is
				// shown. Any other status shows a dialog that runs GoddesShowMaleListener.
				if (followItem.getUser_status().equals("1")) {
					if (followItem.getCall_nums() != 0) {
						new AlertDialog.Builder(this)
								.setMessage(followItem.getMsg())
								.setNegativeButton("\u53d1\u8d77",
										new GoddesShowChatListener(this))
								.setPositiveButton("\u53d6\u6d88", null).show();
					} else {
						new AlertDialog.Builder(this)
								.setMessage(followItem.getMsg())
								.setPositiveButton("\u786e\u5b9a", null).show();
					}
				} else {
					new AlertDialog.Builder(this)
							.setMessage(followItem.getMsg())
							.setNegativeButton("\u5b8c\u5584\u4fe1\u606f",
									new GoddesShowMaleListener(this))
							.setPositiveButton("\u53d6\u6d88", null).show();
				}

				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof FavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();

				// Fav count is stored as a decimal string and adjusted by one, for example "12"
				// becomes "13"; unfav below does the reverse.
				NsGoodsModelItem item = (NsGoodsModelItem) itemList
						.get(clickedIndex);
				item.setFav(true);
				item.setFavCount((Integer.parseInt(item.getFavCount()) + 1)
						+ "");

				listAdapter.notifyDataSetChanged();

				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if (model instanceof UnFavRequestModel) {
			switch (what) {
			case 2:
				hideLoading();
				NsGoodsModelItem item = (NsGoodsModelItem) itemList
						.get(clickedIndex);
				item.setFav(false);
				item.setFavCount((Integer.parseInt(item.getFavCount()) - 1)
						+ "");

				listAdapter.notifyDataSetChanged();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		}
	}

	public void pickImage() {
		// API 19 is KitKat: older versions pick and crop in one step (code 20), newer ones pick
		// first (code 50) and crop separately (code 40).
		if (Build.VERSION.SDK_INT < 19) {
			pickImageFromGallery();
		} else {
			pickImageKitKat();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		if (resultCode == RESULT_OK) {
			// Return from the profile editor: it clears the list, resets paging and dataLoaded,
			// and reloads from page 1 so the header rebinds.
			if (requestCode == 3) {
				dataLoaded = false;
				itemList.clear();
				currentPage = 1;
				lastRequestedPage = 1;
				showLoading();
				RequestExecutor.execute(new NsShowRequestModel(userId,
						currentPage), 1, handler);
			} else if (requestCode == 20) {
				if (data != null) {
					uploadImage(tempFile.getAbsolutePath());
				}
			} else if (requestCode == 50) {
				if (data != null) {
					String path = BitmapUtils.getPathFromUri(getApplicationContext(),
							data.getData());
					cropImage(Uri.fromFile(new File(path)));
				}
			} else if (requestCode == 40) {
				uploadImage(tempFile.getAbsolutePath());
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Only the back button works before the data has been loaded
		if ((showItem == null || loadingView.isShown())
				&& v.getId() != R.id.back_btn) {
			return;
		}

		switch (v.getId()) {
		case R.id.back_btn:
			onBackPressed();
			break;
		case R.id.report:
			ReportActivity.start(this, userId);
			break;
		case R.id.edit_tv:
			startActivityForResult(new Intent(this,
					PersonalInfoActivity.class), 3);
			break;
		case R.id.photo:
			pickTarget = 1;
			pickImage();
			break;
		case R.id.avatar:
			// The owner replaces the avatar (pickTarget 2), while any other viewer opens it full
			// size.
			if (AppConfig.currentUser.getUid().equals(userId)) {
				pickTarget = 2;
				pickImage();
			} else {
				BigPhotoActivity.start(this, showItem.getmAvatar());
			}
			break;
		case R.id.chat:
			// Checks follow status before chatting; the reply is handled in the
			// CheckFollowRequestModel branch of onMessage, which decides which dialog to show.
			RequestExecutor.execute(new CheckFollowRequestModel(userId,
					"1"), 1, handler);
			showLoading();

			HashMap<String, String> event = new HashMap<String, String>();
			event.put("uid", showItem.getUid());
			AnalyticsReporter.getInstance().onEvent(this, "rank_chat_click",
					event);
			break;
		case R.id.voice_layout:
			playShowVoice();
			break;
		case R.id.fans_layout:
			if (showItem != null) {
				MaleFansActivity.start((Context) this, userId,
						showItem.getmNickName(), "0");
			}
			break;
		case R.id.share:
			shareShow();
			break;
		}
	}
}
