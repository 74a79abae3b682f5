/*
 * Pull-to-refresh header whose inflated container starts at zero height and is grown by
 * setVisiableHeight as the user drags. setState moves between normal, ready and refreshing.
 * Entering ready rotates the arrow by 180 degrees over 180 ms, and going from ready back to normal
 * rotates it back. Refreshing hides the arrow and shows a progress bar.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbevel.handsome.R;

public class PullDownHeader extends LinearLayout {
	private static final int STATE_NORMAL = 0;
	private static final int STATE_READY = 1;
	private static final int STATE_REFRESHING = 2;

	private LinearLayout container;
	private ImageView arrowImage;
	private ProgressBar progressBar;

	private TextView statusText;
	private int state = STATE_NORMAL;

	private Animation rotateUpAnimation;
	private Animation rotateDownAnimation;

	private final int rotateDuration = 180;

	public PullDownHeader(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		// 顶层容器
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0);
		container = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pulldown_header, null);
		addView(container, lp);
		// Places the container against the bottom edge of this header.
		setGravity(Gravity.BOTTOM);

		arrowImage = (ImageView) findViewById(R.id.pulldown_header_arrow);
		statusText = (TextView) findViewById(R.id.pulldown_header_text);
		progressBar = (ProgressBar) findViewById(R.id.pulldown_header_progressbar);

		rotateUpAnimation = new RotateAnimation(0.0f, -180.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateUpAnimation.setDuration(rotateDuration);
		// setFillAfter keeps the arrow at its end angle after the animation ends, until another
		// animation or clearAnimation replaces it.
		rotateUpAnimation.setFillAfter(true);
		rotateDownAnimation = new RotateAnimation(-180.0f, 0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.5f);
		rotateDownAnimation.setDuration(rotateDuration);
		rotateDownAnimation.setFillAfter(true);
	}

	/**
	 * Reports the laid-out height, which lags behind a setVisiableHeight call until the next
	 * layout pass.
	 */
	public int getVisiableHeight() {
		return container.getHeight();
	}

	/**
	 * 切换状态
	 * 
	 * @param state
	 */
	public void setState(int state) {
		// Repeating the current state does nothing, so animations are not restarted on every drag
		// step.
		if (state == this.state) {
			return;
		}

		if (state == STATE_REFRESHING) {
			arrowImage.clearAnimation();
			arrowImage.setVisibility(View.INVISIBLE);
			progressBar.setVisibility(View.VISIBLE);
		} else {
			arrowImage.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.INVISIBLE);
		}

		switch (state) {
		case STATE_NORMAL:
			if (this.state == STATE_READY) {
				arrowImage.startAnimation(rotateDownAnimation);
			}
			if (this.state == STATE_REFRESHING) {
				arrowImage.clearAnimation();
			}
			statusText.setText(R.string.pulldown_header_hint_normal);
			break;

		case STATE_READY:
			if (this.state != STATE_READY) {
				arrowImage.clearAnimation();
				arrowImage.startAnimation(rotateUpAnimation);
				statusText.setText(R.string.pulldown_header_hint_ready);
			}
			break;

		case STATE_REFRESHING:
			statusText.setText(R.string.xlistview_header_hint_loading);
			break;

		default:
		}

		this.state = state;
	}

	/**
	 * 设置可视高度
	 * 
	 * @param visibleHeight
	 */
	public void setVisiableHeight(int visibleHeight) {
		// Negative drag heights clamp to 0; for example, -12 becomes 0, so the container never
		// gets a negative height.
		if (visibleHeight < 0)
			visibleHeight = 0;
		LayoutParams lp = (LayoutParams) container.getLayoutParams();
		lp.height = visibleHeight;
		container.setLayoutParams(lp);
	}
}
