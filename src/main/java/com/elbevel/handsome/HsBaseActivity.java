/*
 * Base activity for the app's screens. It adds a spinning loading indicator to the layout, handles
 * network results and reports the app's online and offline state. Completed responses are parsed
 * into a BaseRequestModel: errors are shown as toasts, error code 1 logs the user out, and the
 * common block can open a points popup with bubble animations or schedule an ad popup. Lifecycle
 * calls register each activity with MainApplication, switch the chat event listener and analytics
 * on and off, and send one online report per foreground session. The class also derives chat login
 * credentials from the current user's uid.
 */
package com.elbevel.handsome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.elbevel.base.BaseActivity;
import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.HashUtil;
import com.elbevel.base.util.ViewInflater;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.MainActivity;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.male.MaleMainActivityNew;
import com.elbevel.handsome.model.CommonModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.tools.request.AppStateRequestModel;
import com.elbevel.handsome.widget.bubble.FloatingBubbleView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

public class HsBaseActivity extends BaseActivity implements EMEventListener{

	private Animation loadingAnimation;

	protected ImageView loadingView;
	protected View loadingContainer;

	protected boolean loadingEnabled = true;
	protected boolean useLoadingView = false;
	protected boolean registeredForEvents = false;

	/**
	 * Only runs from setContentView when useLoadingView is true, since it looks up the
	 * mms_loading_view container in the new layout. Without that container the view is never
	 * attached and loadingAnimation stays null.
	 */
	private void initLoadingView() {
		loadingView = new ImageView(this);
		loadingView.setImageResource(R.drawable.loading_icon);
		loadingView.setScaleType(ImageView.ScaleType.FIT_XY);
		loadingContainer = findViewById(R.id.mms_loading_view);
		if (loadingContainer != null) {
			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);
			// 30 density-independent pixels square, for example 90 px at density 3.
			lp.width = (int)(AppConfig.density*30);
			lp.height = (int) (AppConfig.density*30);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			((RelativeLayout)loadingContainer).addView(loadingView,lp);
	        loadingAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate_repeat);
	        LinearInterpolator lin = new LinearInterpolator();
	        loadingAnimation.setInterpolator(lin);
	        loadingView.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onMessage(int networkEventCode, Request request) {
		super.onMessage(networkEventCode, request);
		RequestModel model = request.getParser();

		switch (networkEventCode) {
		// request completed
		case 2:
			hideLoading();

			try {
				// The bytes are decoded with the platform default charset; parse errors are
				// swallowed, so the checks below read whatever state the model holds.
				model.parseJson(new String(request.getBytes2()),request);
			} catch (Exception e) {
			}

	        // Priority-2 requests skip both the error toast and the common block. An error with an
	        // empty message breaks out of the outer switch and skips the common block too.
	        if(((BaseRequestModel)model).hasError()&&request.getPriority()!=2){
	        	if(TextUtils.isEmpty(((BaseRequestModel)model).getErrorMsg())){
	        		break;
	        	}

				// The toast is shown for every error code. Code 1 then clears the login flag in
				// memory and in preferences, logs out through MainApplication and opens the login
				// screen; code 100 returns before the common block; other codes continue.
				showToast(((BaseRequestModel) model).getErrorMsg());
				// invalid_session 重新登录
				switch (((BaseRequestModel) model).getmErrorCode()) {
					case 1:
						AppConfig.isLoggedIn = false;
						SharedPreferences.Editor editor = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE).edit();
						editor.putBoolean("isLogin", false);
						// commit writes synchronously, so the flag is stored before logout begins.
						editor.commit();
						MainApplication.instance.logoutAndFinish();
						startActivity(new Intent(getApplicationContext(), LoginActivity.class));
						break;
					case 100:
						return;
				}
	        }

	        CommonModelItem commonModelItem =((BaseRequestModel)model).getCommon();
	        // When points are present the points popup opens. An ad popup is then scheduled on a
	        // new thread, with DelayedAdRunnable when points were shown and ShortDelayedAdRunnable
	        // otherwise.
	        if (commonModelItem != null&&request.getPriority()!=2) {
	        	if(!TextUtils.isEmpty(commonModelItem.getPoint())){
	        		showPointDialog(commonModelItem);
	        	}
	        	if(commonModelItem.getAdModelItem()!=null){
	        		if(!TextUtils.isEmpty(commonModelItem.getPoint())){
	        			new Thread(new DelayedAdRunnable(this, commonModelItem)).start();
	        		}else{
	        			new Thread(new ShortDelayedAdRunnable(this, commonModelItem)).start();
	        		}
	        	}
			}

			break;
		// Failures (3 and 4) only stop the loading indicator.
		case 3:
		case 4:
			hideLoading();
			break;

		default:
			break;
		}
	}

	public void showAdDialog(CommonModelItem.AdModelItem adItem) {
		View contentView = getLayoutInflater().inflate(R.layout.popup_ad, null);
        WebImageView headImg = (WebImageView) contentView.findViewById(R.id.ad_image_view);
        ImageView mImageView =(ImageView) contentView.findViewById(R.id.ad_close);
        // The ad image loads through WebImageView's staged file, local and HTTP pipeline.
        headImg.setImageUrl(adItem.getImageurl());


        // Full-screen popup sized from the AppConfig screen dimensions.
        final PopupWindow popupWindow =new PopupWindow(contentView,
        		AppConfig.screenWidth, AppConfig.screenHeight);

        mImageView.setOnClickListener(new PopupCloseClickListener(this, popupWindow));

        headImg.setOnClickListener(new PopupShareClickListener(this, popupWindow,adItem));

        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.popup_background)));
        popupWindow.update();
        // These flags are set before showAtLocation so they apply to this showing.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor(new PopupOutsideTouchListener(this, popupWindow));
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

	}

	public void showPointDialog(CommonModelItem commonModelItem) {
		// Fifteen bubble views are added to the bubble layout and started after the popup shows.
		// The list and the layout are then handed to PopupDismissCleanupListener.
		final ArrayList<FloatingBubbleView> floatingBubbleViews = new ArrayList<FloatingBubbleView>();

        // inflate the popup layout and fill it with data
        View contentView = getLayoutInflater().inflate(R.layout.popup_integral, null);
        RelativeLayout bubblesViewLayout = (RelativeLayout) contentView.findViewById(R.id.bubblesViewLayout);
        TextView jifenNumView = (TextView) contentView.findViewById(R.id.active_dlg_jifen_num);
        TextView jifenDiazhiView = (TextView) contentView.findViewById(R.id.active_dlg_jifen_diazhi);

        jifenDiazhiView.setText(commonModelItem.getPoint_msg());
        jifenNumView.setText("\u79ef\u5206\uff0b " + commonModelItem.getPoint());

        floatingBubbleViews.clear();

        // 气泡
        for (int i = 0; i < 15; i++) {
            final FloatingBubbleView floatingBubbleView = new FloatingBubbleView(this);
            floatingBubbleViews.add(floatingBubbleView);

            bubblesViewLayout.addView(floatingBubbleView);
        }

        getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));

        final PopupWindow popupWindow = new PopupWindow(contentView, AppConfig.screenWidth, AppConfig.screenHeight);
        popupWindow.setBackgroundDrawable(new ColorDrawable(getResources()
                .getColor(R.color.popup_background)));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(contentView, Gravity.CENTER, 0, 0);

        // 气泡动画
        for (FloatingBubbleView view : floatingBubbleViews) {
            view.getAnimator().start();
        }

        // 积分跳动动画
        AnimatorSet mSet = new AnimatorSet();
        // Over 2500 ms with a bounce, the points text rises by 16 density-independent pixels (48
        // px at density 3) and scales to 1.5x; PopupAnimationListener gets the animation events.
        mSet.playTogether(
                ObjectAnimator.ofFloat(jifenNumView, "translationY", new float[]{0.0F, -16 * AppConfig.density}).setDuration(2500L),
                ObjectAnimator.ofFloat(jifenNumView, "scaleX", new float[]{1.0F, 1.5F}).setDuration(2500L),
                ObjectAnimator.ofFloat(jifenNumView, "scaleY", new float[]{1.0F, 1.5F}).setDuration(2500L)
        );
        mSet.setInterpolator(new BounceInterpolator());
        mSet.start();
        mSet.addListener(new PopupAnimationListener(this, popupWindow));

        contentView.setOnClickListener(new PopupDismissClickListener(this, popupWindow));

        popupWindow.setOnDismissListener(new PopupDismissCleanupListener(this,  bubblesViewLayout, floatingBubbleViews));
	}

	public void showToast(final String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

	/**
	 * Skips the transition override in finish() below.
	 */
	public void finishWithoutAnimation() {
		super.finish();
	}

	@Override
	public void finish() {
		super.finish();
		// The main, goddess, male and login screens close with zoom_enter/push_down_out, and every
		// other activity takes the right-to-left slide. overridePendingTransition must follow
		// super.finish() to apply.
		if((this instanceof MaleMainActivityNew)||(this instanceof GoddesMainActivityNew)||(this instanceof LoginActivity)||(this instanceof MainActivity)){
			overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out );
		}else{
			int themeIsShowLeftAnim=1;
			switch (themeIsShowLeftAnim) {
			case 1:
				// 从右向左
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			case 2:
				// 从上向下
				overridePendingTransition(R.anim.zoom_enter, R.anim.push_down_out );
				break;
			}

		}

	}



	public void hideLoading() {
		// Does nothing when initLoadingView never attached a view.
		if (loadingView != null) {
	        loadingView.clearAnimation();
	        loadingView.setVisibility(View.GONE);
		}
   	}

	public void showLoading() {
        // Needs initLoadingView to have run; unlike hideLoading, there is no null check here.
        loadingView.startAnimation(loadingAnimation);
        loadingView.setVisibility(View.VISIBLE);
   	}
	/**
	 * Returns the unread chat message count.
	 */
	public int getUnreadMessageCount() {
		return EMChatManager.getInstance().getUnreadMsgsCount();
	}

	public boolean isMeizuDevice () {
		// True when AppConfig.channel equals the listed channel on API 14 or newer, or when
		// Build.MODEL matches either listed model; every match ignores case.
		return ("MeiZu".equalsIgnoreCase(AppConfig.channel) && (Build.VERSION.SDK_INT >= 14 )) || "M040".equalsIgnoreCase(Build.MODEL) || "M351".equalsIgnoreCase(Build.MODEL);
	}

	public void loginToIm(){
		// The chat helper is created and initialized lazily, on the first login.
		if(MainApplication.hxSdkHelper == null){
			MainApplication.hxSdkHelper = new HsHxSdkHelper();
			MainApplication.hxSdkHelper.onInit(getApplicationContext());
		}
		EMChat.getInstance().setAutoLogin(false);// 关闭自动登录
		// The username is the lowercased hash of the uid, cut to characters 8 up to 24; for a
		// 32-character hash that is the middle 16 characters.
		String md5pwd = new HashUtil().hash(AppConfig.currentUser.getUid()).toLowerCase();
		final String loginuserName = (md5pwd.substring(8, md5pwd.length()>24?24:md5pwd.length()));
		// The password applies the same cut to the hash of the username plus the fixed suffix.
		String tmppassword = new HashUtil().hash(loginuserName + "PASSWORD_SALT_PLACEHOLDER").toLowerCase();
		final String loginpassword = (tmppassword.substring(8, tmppassword.length()>24?24:tmppassword.length()));
		// LoginCallback receives the login outcome.
		EMChatManager.getInstance().login(loginuserName, loginpassword, new LoginCallback(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Paired with removeActivity in onDestroy so MainApplication tracks the live activities.
		MainApplication.instance.addActivity(this);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MainApplication.instance.removeActivity(this);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		switch (event.getEvent()) {
		case EventNewMessage: {

	        EMMessage message = (EMMessage) event.getData();

	        break;
		}
		default:
			break;
		}

	}

	@Override
	protected void onPause() {

		// The chat listener is tied to the resumed state: removed before pause and added again on
		// resume for new-message, offline-message and conversation-list events.
		if(registeredForEvents)
			EMChatManager.getInstance().unregisterEventListener(this);
		super.onPause();

		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		if(registeredForEvents)
			EMChatManager.getInstance().registerEventListener(this,new EMNotifierEvent.Event[] { EMNotifierEvent.Event.EventNewMessage,
			EMNotifierEvent.Event.EventOfflineMessage, EMNotifierEvent.Event.EventConversationListChanged });

		// isOnlineReported is static, so moving between activities sends only one online report.
		// onStop resets the flag once the app leaves the foreground, and the next resume reports
		// again.
		if(AppConfig.isLoggedIn){
			if(!MainApplication.isOnlineReported){
				RequestExecutor.execute(new AppStateRequestModel("online"),1, handler);
			}
			MainApplication.isOnlineReported=true;
		}

		super.onResume();

		MobclickAgent.onResume(this);
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Offline is sent only when MainApplication says the app is no longer in the foreground,
		// not on every activity stop.
		if(!MainApplication.instance.isAppInForeground()){
			MainApplication.isOnlineReported =false;
			if(AppConfig.isLoggedIn){
				RequestExecutor.execute(new AppStateRequestModel("offline"), 1, handler);
			}
		}
	}

	@Override
	public void setContentView(int layoutId) {
		// ViewInflater is tried first, with standard resource inflation as the fallback when it
		// returns null. The loading view is added afterwards because it needs the new layout's
		// container.
		View contentView = ViewInflater.inflate(this, layoutId, null);
		if (contentView != null) {
			super.setContentView(contentView);
		} else {
			super.setContentView(layoutId);
		}

		if (useLoadingView) {
			initLoadingView();
		}
	}

	@Override
	public void startActivity(Intent intent) {
		super.startActivity(intent);

	}



}
