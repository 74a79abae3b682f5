package com.elbevel.handsome.widget.bubble;

import android.content.Context;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.a.a.d;
import com.a.a.q;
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
	
	public d animator;
	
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
		final d mainAnim = new d();
		final d hideAnim = new d();

		// 随机气泡出现的X坐标
		q showTranslateX = q.a(this, "translationX",
				startX, (AppConfig.screenWidth/2 + startX)/2);
		
		showTranslateX.a(new LinearInterpolator());

		// 气泡飘动动画
		q showTranslateY = q.a(this, "translationY",
				startY, AppConfig.screenHeight/2 - 300);
		
		showTranslateY.a(new AccelerateInterpolator());

		// 随机气泡最后X坐标
		q hideTranslateX1 = q.a(this, "translationX",
				(AppConfig.screenWidth/2 + startX)/2, AppConfig.screenWidth/2 - width + (float) Math.random() * 2 * width);
		
		hideTranslateX1.a(new LinearInterpolator());

		// 气泡飘动动画
		q hideTranslateY1 = q.a(this, "translationY",
				AppConfig.screenHeight/2 - 300, AppConfig.screenHeight/2);
		
		hideTranslateY1.a(new AccelerateInterpolator());
		
		//设置结束时候的动画
		hideAnim.a(hideTranslateX1, hideTranslateY1);

		// 气泡生成时飘动动画
		mainAnim.a(showTranslateX, showTranslateY);
		// 设置总气泡时间
		mainAnim.c(500);

		//随机设置该单个气泡的开始延迟
		mainAnim.b((long) (Math.random() * 500));
		
		hideAnim.c(250);		
		
		// The hide set is handed to this listener, so it is run from the main set's callback.
		mainAnim.a(new BubbleStartListener(this, hideAnim));
		hideAnim.a(new BubbleHideListener(this));
		
		animator = mainAnim;
	}
	
	public d getAnimator() {
		return animator;
	}
}
