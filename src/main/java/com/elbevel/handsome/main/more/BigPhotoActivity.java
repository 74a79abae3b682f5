/*
 * start passes the photo url as an extra. onCreate loads that url into the full-screen ImageView
 * with Picasso and gives the view a BigPhotoBackListener for taps.
 */
package com.elbevel.handsome.main.more;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.squareup.picasso.Picasso;

/**
 * Shows one photo full screen; a tap on it goes back.
 */
public class BigPhotoActivity extends HsBaseActivity {

	public static void start(Context context, String url) {
		context.startActivity(new Intent(context, BigPhotoActivity.class).putExtra("url", url));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_big_photo);
		ImageView photo = (ImageView) findViewById(R.id.big_photo);
		photo.setOnClickListener(new BigPhotoBackListener(this));
		String url = getIntent().getStringExtra("url");
		// A null or empty url skips loading, which leaves the layout's own image.
		if (url != null && url.length() > 0) {
			Picasso.with(this).load(url).into(photo);
		}
	}
}
