/*
 * Bottom-aligned activity that loads one calling summary, shows the callers' avatars in an
 * auto-playing slideshow with count texts, and toggles between a match view and a waiting view.
 * onCreate sizes the window to 80% of the display height, builds the views, shows the loading view
 * and sends the summary request. onMessage hides loading and fills the views through
 * showCallingInfo. A call-state reply also handled in onMessage flips the two views or shows an
 * alert. finish stops the slideshow and plays a slide-down exit, and any touch that no view
 * consumes also finishes it.
 */
package com.elbevel.handsome.main.goddess;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.NsCallingMaleModelItem;
import com.elbevel.handsome.model.NsCallingModelItem;
import com.elbevel.handsome.model.RankAbleModelItem;
import com.elbevel.handsome.model.request.NsCallingRequestModel;
import com.elbevel.handsome.model.tools.request.SendCallStateRequestModel;
import com.elbevel.handsome.widget.SlideShowView;

import java.util.ArrayList;

public class CallingDialog extends HsBaseActivity {
	private RelativeLayout dismissLayout; // 模拟弹出显示背景，点击事件隐藏
	private TextView countText;
	LinearLayout matchLayout;
	private SlideShowView slideShow;
	TextView priceText;
	TextView tipText;
	LinearLayout infoLayout;
	TextView descText;
	TextView maleCountText;
	TextView nicknameText, wordText, timespanText, numText;
	View voiceLayout;
	private TextView waitingText;
	private RelativeLayout bottomLayout;
	private ImageButton callButton;
	private ImageView statusIcon;
	private TextView usersCountText;
	private Animation enterAnimation;

	/**
	 * Replaced by the list from each shown summary; its size sets how many slideshow images are
	 * loaded.
	 */
	ArrayList<NsCallingMaleModelItem> maleList = new ArrayList<NsCallingMaleModelItem>();

	/**
	 * Collects one avatar URL per male entry, in list order, so slideshow positions match maleList
	 * positions. The URLs go to the slideshow before auto play starts.
	 */
	private void showCallingInfo(NsCallingModelItem item) {
		maleList = item.getMaleList();

		String[] urls = new String[maleList.size()];

		for (int i = 0; i < maleList.size(); i++) {
			urls[i] = maleList.get(i).getAvatar();
		}

		slideShow.loadImages(urls, R.layout.slide_img_item_nscall);
		slideShow.setmListener(new CallingDialogItemBinder(this));

		slideShow.startAutoPlay();

		// 第一个状态改变颜色
		SpannableStringBuilder builder = new SpannableStringBuilder(
				String.format(getString(R.string.ns_calling_info),
						item.getCount()));
		ForegroundColorSpan colorSpan = new ForegroundColorSpan(
				Color.parseColor("#ff72a7"));
		// Colors from index 2 up to eight characters before the end, so this depends on the
		// formatted ns_calling_info text ending with exactly eight characters after the
		// highlighted part. For a 20-character text the span covers indices 2 to 11.
		// EXCLUSIVE_INCLUSIVE extends the color to text later inserted at the span's end.
		builder.setSpan(colorSpan, 2, builder.length() - 8,
				Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
		countText.setText(builder);

		usersCountText.setText(String.format(
				getString(R.string.ns_calling_num), item.getUsercount()));

		// A true type shows the waiting state with the call button animating; false shows the
		// match state.
		if (item.isType()) {
			matchLayout.setVisibility(View.GONE);
			waitingText.setVisibility(View.VISIBLE);
			statusIcon.setImageResource(R.drawable.res_7f0200e6);
			callButton.startAnimation(enterAnimation);

		} else {
			matchLayout.setVisibility(View.VISIBLE);
			waitingText.setVisibility(View.GONE);
			statusIcon.setImageResource(R.drawable.res_7f0200e7);
		}
	}

	private void initViews() {
		slideShow = (SlideShowView) findViewById(R.id.slideshowView);
		countText = (TextView) findViewById(R.id.mycalling_count_text);
		matchLayout = (LinearLayout) findViewById(R.id.matshing_layout);
		priceText = (TextView) findViewById(R.id.calling_price_text);
		tipText = (TextView) findViewById(R.id.calling_discount_text);
		infoLayout = (LinearLayout) findViewById(R.id.calling_info_layout);
		descText = (TextView) findViewById(R.id.calling_desc_text);
		maleCountText = (TextView) findViewById(R.id.calling_male_count_text);
		nicknameText = (TextView) findViewById(R.id.ns_calling_nickname);
		wordText = (TextView) findViewById(R.id.ns_calling_wish_text);
		voiceLayout = findViewById(R.id.ns_calling_wish_voice_layout);
		timespanText = (TextView) findViewById(R.id.ns_calling_voice_length);
		numText = (TextView) findViewById(R.id.ns_calling_num);
		waitingText = (TextView) findViewById(R.id.male_calling_waiting_text);
		bottomLayout = (RelativeLayout) findViewById(R.id.calling_bottom_layout);
		bottomLayout.setOnClickListener(new CallingStateClickListener(this));
		callButton = (ImageButton) findViewById(R.id.calling_button);
		statusIcon = (ImageView) findViewById(R.id.omedia_switchbuttton);
		usersCountText = (TextView) findViewById(R.id.mycallers_count_text);
		// 模拟弹出显示背景，点击事件隐藏
		dismissLayout = (RelativeLayout) findViewById(R.id.dismiss_layout);
		dismissLayout.setOnClickListener(new CallResultClickListener(this));

		// 按钮动画
		enterAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_small);
		// A linear interpolator runs the loading_small animation at constant speed.
		LinearInterpolator interpolator = new LinearInterpolator();
		enterAnimation.setInterpolator(interpolator);
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();

		if (model instanceof NsCallingRequestModel) {
			switch (what) {
			// Codes 3 and 4 only hide the loading view and leave the views empty; code 2 also
			// shows the summary when the parsed item is present.
			case 3:
			case 4:
				hideLoading();
				break;

			case 2:
				hideLoading();
				NsCallingModelItem item = ((NsCallingRequestModel) model)
						.getmItem();
				if (item != null) {
					showCallingInfo(item);
				}
				break;
			default:
				break;
			}
		} else if (model instanceof SendCallStateRequestModel) {
			switch (what) {
			case 2:
				RankAbleModelItem mcheckItem = ((SendCallStateRequestModel) model)
						.getMcheckItem();
				// Status "1" toggles the view pair, using matchLayout's current visibility as the
				// state. If it is shown, the screen switches to waiting and starts the button
				// animation; otherwise it switches back and clears the animation. Any other status
				// shows the reply message in an alert.
				if (mcheckItem.getStatus().equals("1")) {
					if (matchLayout.isShown()) {
						matchLayout.setVisibility(View.GONE);
						waitingText.setVisibility(View.VISIBLE);
						statusIcon
								.setImageResource(R.drawable.res_7f0200e6);
						callButton.startAnimation(enterAnimation);
					} else {
						matchLayout.setVisibility(View.VISIBLE);
						waitingText.setVisibility(View.GONE);
						statusIcon
								.setImageResource(R.drawable.res_7f0200e7);
						callButton.clearAnimation();
					}
				} else {
					// The negative button ("完善信息") hands off to ShowDialogClickListener; the
					// positive button ("取消") has no listener, so it only closes the alert.
					new AlertDialog.Builder(this)
							.setMessage(mcheckItem.getMsg())
							.setNegativeButton("完善信息",
									new ShowDialogClickListener(this))
							.setPositiveButton("取消", null).show();
				}
				break;
			default:
				break;
			}
		}
	}

	public void cancel(View v) {
		finish();
	}

	/**
	 * super.finish runs first, then the slideshow is stopped and the slide-out-to-bottom
	 * transition replaces the default exit animation.
	 */
	@Override
	public void finish() {
		super.finish();
		slideShow.stopAutoPlay();
		overridePendingTransition(R.anim.slide_in_from_bottom, R.anim.slide_out_to_bottom);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.calling_dialog_bew);

		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// 0.8是大小的比例
		params.height = (int) (defaultDisplay.getHeight() * 0.8);
		params.width = (int) (defaultDisplay.getWidth() * 1.0);
		// 透明的设置
		params.alpha = 1.0f;
		// dimAmount在0.0f和1.0f之间，0.0f完全不暗，1.0f全暗
		params.dimAmount = 0.4f;
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.BOTTOM);

		// Views must exist before the request is sent, because the reply handled in onMessage
		// writes into them.
		initViews();
		showLoading();
		RequestExecutor.execute(new NsCallingRequestModel(), 1, handler);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

}
