/*
 * Vertical container holding one web image view that is a third of the screen width wide and half
 * of it tall, stretched with FIT_XY; on a 1080-pixel-wide screen it is 360 by 540.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elbevel.base.util.ViewInflater;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.config.AppConfig;

class GoodsImageItemView extends LinearLayout {
	
	GoodsImageItemView(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		// The layout's root must be a WebImageView, or this cast throws.
		imageView = (WebImageView) ViewInflater.inflate(context, R.layout.item_publish_product, null);
		imageView.setLayoutParams(new LinearLayout.LayoutParams(AppConfig.screenWidth / 3, AppConfig.screenWidth / 2));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		addView(imageView);
	}

	private WebImageView imageView;

	final WebImageView getImageView(){return imageView;}
}
