/*
 * Shows the matched profiles for a kind and follows all of them in one request. onCreate reads the
 * launch extras and builds the list with a header holding the count and, for from 1, the quoted
 * kind name. loadGoddess then sends a MatchGoddessRequestModel, and its reply fills goddessItems,
 * appends each uid to selectedUids and refreshes the adapter. The follow button joins those uids
 * for FollowRequestModel, and that reply leads to MainActivity or back. playVoice plays
 * selectedGoddess's clip and animates playView. A platform login path, with the same success
 * handling as FemaleGuideActivity, is reached through onComplete.
 */
package com.elbevel.handsome.main.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.account.LoginRequest;
import com.elbevel.handsome.account.UserInfo;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.MatchgoddessModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.FollowRequestModel;
import com.elbevel.handsome.model.request.MatchGoddessRequestModel;
import com.elbevel.handsome.model.request.SystemInfoRequestModel;
import com.elbevel.handsome.widget.LoadingDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class MaleMatchGoddessActivity extends HsBaseActivity implements Handler.Callback, View.OnClickListener, PlatformActionListener {

	String userId;

	String userName;

	String userIcon;

	String unionId;

	String province;

	String city;

	int gender;

	private MatchGoddessAdapter goddessAdapter;

	private ListView goddessList;

	private ImageButton backButton;

	ArrayList<BaseModelItem> goddessItems;

	private int from;

	/**
	 * Holds each uid from every received list in arrival order; the follow button sends all of
	 * them.
	 */
	ArrayList<String> selectedUids = new ArrayList<String>();
	
	private View headerView;

	private TextView countText;

	private TextView kindNameText;

	private TextView followButton;
	
	/**
	 * Stays empty unless from is 1, so other launches ask for matches with an empty kind id and
	 * the user's mobile instead.
	 */
	private String kid = "";

	private String kindName;
	
	LoadingDialog loadingDialog;

	/**
	 * Handle returned by the last loadGoddess call.
	 */
	Request request;
	
	MatchgoddessModelItem selectedGoddess;

	/**
	 * Begins as the play_voice drawable; playVoice replaces it with the background of the item
	 * view being played, so the next call can stop that animation.
	 */
	AnimationDrawable loadingAnimation2;

	View playView;

	/**
	 * Given to VoicePlayer.playVoice for playback messages.
	 */
	Handler handler11 = new MatchGoddessHandler(this);

	/**
	 * Uses startActivity, so no result comes back; kid and kindname are read only when from is 1.
	 */
	public static void launch(Activity activity, String kid, String kind, int from) {
		Intent intent = new Intent(activity, MaleMatchGoddessActivity.class);
		intent.putExtra("from", from);
		intent.putExtra("kid", kid);
		intent.putExtra("kindname", kind);
		activity.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.male_match_goddess_activity);

		initViews();
		
		from = getIntent().getIntExtra("from", 0);

		goddessAdapter = new MatchGoddessAdapter(this);
		goddessList.setAdapter(goddessAdapter);

		loadingDialog = new LoadingDialog(this);
		loadingDialog.setOnCancelListener(new MatchGoddessCancelListener(this));

		loadingAnimation2 = (AnimationDrawable) getResources().getDrawable(R.drawable.play_voice);
		
		if (from == 1) {
			kid = getIntent().getStringExtra("kid");
			kindName = getIntent().getStringExtra("kindname");
			// The kind name is wrapped in quotes, e.g. Sweet is shown as "Sweet".
			kindNameText.setText("\"" + kindName + "\"");
		} else{
			kindNameText.setVisibility(View.GONE);
		}
		
		loadGoddess();
	}

	private void initViews() {
		backButton = (ImageButton) findViewById(R.id.title_left_layout);
		goddessList = (ListView) findViewById(R.id.male_match_goddess_list);
		followButton = (TextView) findViewById(R.id.male_match_goddess_follow_button);
		backButton.setOnClickListener(this);
		followButton.setOnClickListener(this);
		// add list header
		headerView = getLayoutInflater().inflate(R.layout.male_match_goddess_list_hader, null);
		countText = (TextView) headerView.findViewById(R.id.male_match_goddess__count_text);
		kindNameText = (TextView) headerView.findViewById(R.id.male_match_goddess__kindname_text);
		goddessList.addHeaderView(headerView);
	}

	/**
	 * The dialog stays up until a reply with action 2, 3 or 4 arrives. With from 1 the request
	 * sends kid and an empty mobile; otherwise it needs AppConfig.currentUser for the mobile.
	 */
	private void loadGoddess() {
		loadingDialog.show("正在加载数据...");
		if (from == 1) {
			request = RequestExecutor.execute(new MatchGoddessRequestModel(this.kid, ""), 1, handler);
		} else {
			request = RequestExecutor.execute(new MatchGoddessRequestModel(this.kid, AppConfig.currentUser.getMobile()), 1, handler);
		}
	}

	@Override
	public void onClick(View v) {
		if (v == backButton) {
			onBackPressed();
		} else if (v == followButton) {
			RequestExecutor.execute(new FollowRequestModel(joinUids()), 1, handler);
		}
	}

	/**
	 * Joins with commas, e.g. ["a","b","c"] gives "a,b,c" and an empty list gives "". While the
	 * result is still empty the next uid replaces it, so a leading "" is dropped.
	 */
	final String joinUids() {
		String result = "";
		for (String uid : selectedUids) {
			if (TextUtils.isEmpty(result)) {
				result = uid;
			} else {
				result = (result + "," + uid);
			}
		}
		return result;
	}

	/**
	 * Starts playback, stops any animation still running, resets the play view's background and
	 * takes the animation from its play child. That animation then loops from its first frame. Any
	 * exception thrown on the way ends the method without further effect.
	 */
	final void playVoice() {
		try {
			VoicePlayer.playVoice(this, handler11, selectedGoddess.getmVoice());
			if (loadingAnimation2 != null) {
				if (loadingAnimation2.isRunning()) {
					loadingAnimation2.stop();
				}
			}
			playView.setBackgroundResource(R.drawable.play_voice);
			View animationText2 = playView.findViewById(R.id.male_match_goddess_item_play);
			loadingAnimation2 = (AnimationDrawable) animationText2.getBackground();
			// A running animation is stopped first because start on a running AnimationDrawable
			// does nothing; after stop, start begins again at frame 0.
			if (loadingAnimation2.isRunning()) {
				loadingAnimation2.stop();
				loadingAnimation2.setOneShot(false);
				loadingAnimation2.start();
			} else {
				loadingAnimation2.setOneShot(false);
				loadingAnimation2.start();
			}
		} catch (Exception ex) {

		}

	}


	@Override
	protected void onMessage(int actionId, Request request) {
		super.onMessage(actionId, request);
		RequestModel request2 = request.getParser();
		if (request2 instanceof MatchGoddessRequestModel) {
			switch (actionId) {
				case 2:
					loadingDialog.hide();
					goddessItems = ((MatchGoddessRequestModel) request2).getModelItemList();
					// Uids are appended, not replaced, so a second match reply would add its uids
					// after the first list's.
					collectUids(goddessItems);
					// The count format receives the list size, e.g. 3 for three items.
					countText.setText(String.format(getString(R.string.match_goddess_count_format_text), goddessItems.size()));
					goddessAdapter.notifyDataSetChanged();
					break;
				case 3:
				case 4:
					loadingDialog.hide();
					break;
			}
		}

		if (request2 instanceof FollowRequestModel) {
			switch (actionId) {
				case 2:
					// With from 1 a successful follow opens MainActivity; otherwise the screen
					// backs out.
					if (from == 1) {
						startActivity(new Intent(this, MainActivity.class));
					} else {
						onBackPressed();
					}
					break;
			}
		}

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

	private void collectUids(ArrayList<BaseModelItem> goddessItems) {
		for (BaseModelItem item : goddessItems) {
			selectedUids.add(((MatchgoddessModelItem) item).getmUid());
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

	@Override
	public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
		switch (i) {
			case 8:
				// 用户第三方信息
				uiHandler.post(new MatchGoddessLoginRunnable(this, platform));
				break;
			case 1:
				// 为用户授权第三方
				platform.showUser(null);
				break;
			default:
				break;
		}
	}

	@Override
	public void onError(Platform platform, int i, Throwable throwable) {

	}

	@Override
	public void onCancel(Platform platform, int i) {

	}

	public Handler uiHandler = new Handler(this);

	/**
	 * Stores the user and starts a system info request. IsFirst "1" opens AddInfoActivity;
	 * otherwise the login flag, uid token and JSON are committed synchronously before MainActivity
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
