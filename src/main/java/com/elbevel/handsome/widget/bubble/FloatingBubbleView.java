package com.elbevel.handsome.widget.bubble;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;

/**
 * 单个气泡作用类。
 */
public class FloatingBubbleView extends ImageView {

	int width;
	int height;
	
	float startX;
	float startY;
	
	public AnimatorSet animator;
	
	public FloatingBubbleView(Context context) {
		super(context);		
		initAnimation();
	}

	public void initAnimation() {

		// The size ranges from 20 to 28 density units. Example: density 2 and random 0.5 give 40 +
		// 8 = 48 px.
		width = (int) (20 * AppConfig.density + (float) Math.random() * 8 * AppConfig.density); 
		height = width;
		
		setLayoutParams(new ViewGroup.LayoutParams(width, height));
		
		//随机气泡出现的X坐标
		startX = (float) Math.random() * (AppConfig.screenWidth - width);
		
		//随机气泡出现的Y坐标
		startY = AppConfig.screenHeight - height + (float) Math.random() * height;

		//随机选取背景样式
		if (Math.random() > 0.5)
			setBackgroundResource(R.drawable.bubble1);
		else
			setBackgroundResource(R.drawable.bubble2);

		// 设置动画的主体,主要飘动的动画
		final AnimatorSet mainAnim = new AnimatorSet();
		final AnimatorSet hideAnim = new AnimatorSet();

		// 随机气泡出现的X坐标
		ObjectAnimator showTranslateX = ObjectAnimator.ofFloat(this, "translationX",
				startX, (AppConfig.screenWidth/2 + startX)/2);
		
		showTranslateX.setInterpolator(new LinearInterpolator());

		// 气泡飘动动画
		ObjectAnimator showTranslateY = ObjectAnimator.ofFloat(this, "translationY",
				startY, AppConfig.screenHeight/2 - 300);
		
		showTranslateY.setInterpolator(new AccelerateInterpolator());

		// 随机气泡最后X坐标
		ObjectAnimator hideTranslateX1 = ObjectAnimator.ofFloat(this, "translationX",
				(AppConfig.screenWidth/2 + startX)/2, AppConfig.screenWidth/2 - width + (float) Math.random() * 2 * width);
		
		hideTranslateX1.setInterpolator(new LinearInterpolator());

		// 气泡飘动动画
		ObjectAnimator hideTranslateY1 = ObjectAnimator.ofFloat(this, "translationY",
				AppConfig.screenHeight/2 - 300, AppConfig.screenHeight/2);
		
		hideTranslateY1.setInterpolator(new AccelerateInterpolator());
		
		//设置结束时候的动画
		hideAnim.playTogether(hideTranslateX1, hideTranslateY1);

		// 气泡生成时飘动动画
		mainAnim.playTogether(showTranslateX, showTranslateY);
		// 设置总气泡时间
		mainAnim.setDuration(500);

		//随机设置该单个气泡的开始延迟
		mainAnim.setStartDelay((long) (Math.random() * 500));
		
		hideAnim.setDuration(250);		
		
		// The hide set is handed to this listener, so it is run from the main set's callback.
		mainAnim.addListener(new BubbleStartListener(this, hideAnim));
		hideAnim.addListener(new BubbleHideListener(this));
		
		animator = mainAnim;
	}
	
	public AnimatorSet getAnimator() {
		return animator;
	}
}
