package com.elbevel.handsome.widget;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.widget.viewpager.FadePageTransformer;

//The image loading callback that builds the pages when there are one or two images.
class SlideShowImageLoadCallback implements OnImageSuccessListener {
	final SlideShowView slideShow;
	final int layoutResId;
	final View placeholderView;

	SlideShowImageLoadCallback(SlideShowView slideShow, int layoutResId,
			View placeholderView) {
		this.slideShow = slideShow;
		this.layoutResId = layoutResId;
		this.placeholderView = placeholderView;

	}

	/**
	 * Needs an Activity context and a thread with a Looper. It inflates pages through the Activity
	 * and creates a Handler with the no-argument constructor.
	 */
	@Override
	public void onImageSuccess(String imageUrl, Bitmap bitmap) {

		/**
		 * 当内容为两张时，等两张图都加载完后再生成页面，并先自动进行一次滑动，
		 * 再在新handler中延迟滑动一次，使viewpager处于中间位置。
		 * 如遇内容大于两张，则保留现状。
		 */
		if (slideShow.imageUrls.length == 2) {
			// Each URL's callback stores its bitmap and flag. Both flags must be true, so
			// whichever of the two images arrives last builds the pages.
			if (slideShow.imageUrls[0].equals(imageUrl)) {
				slideShow.firstBitmap = bitmap;
				slideShow.firstLoaded = true;

				if (slideShow.firstLoaded && slideShow.secondLoaded) {
					if (slideShow.imageUrls.length == 2) {
						for (int i = 0; i < slideShow.imageUrls.length; i++) {
							View pageView = ((Activity) slideShow.context).getLayoutInflater().inflate(layoutResId,
									null);
							WebImageView imageView = (WebImageView) pageView.findViewById(R.id.head_listview_item_image);
							if (i == 0) {
								imageView.setImageBitmap(Bitmap.createBitmap(slideShow.firstBitmap));
							} else {
								imageView.setImageBitmap(Bitmap.createBitmap(slideShow.secondBitmap));
							}

							slideShow.pageViews.add(pageView);
						}
						slideShow.pagesReady = true;
						// The adapter is set only after pageViews is filled, because the adapter
						// takes positions modulo pageViews.size().
						slideShow.viewPager.setAdapter(slideShow.adapter);

						if (slideShow.transformerEnabled) {
							slideShow.viewPager.setPageTransformer(true,
									new FadePageTransformer());
						}
						slideShow.viewPager.setOnPageChangeListener(new SlideShowPageListener(slideShow));
						// Start at 2999; the delayed task moves to 3000.
						slideShow.viewPager.setCurrentItem(2999);

						Handler handler = new Handler();
						handler.postDelayed(new JumpToCenterTask(this),
								200);

						// Clearing the flag stops a later callback for either URL from building
						// the pages again.
						slideShow.firstLoaded = false;


					}
				}

			}
			if (slideShow.imageUrls[1].equals(imageUrl)) {
				slideShow.secondBitmap = bitmap;
				slideShow.secondLoaded = true;

				if (slideShow.firstLoaded && slideShow.secondLoaded) {
					if (slideShow.firstLoaded && slideShow.secondLoaded) {
						if (slideShow.imageUrls.length == 2) {
							for (int i = 0; i < slideShow.imageUrls.length; i++) {
								View pageView = ((Activity) slideShow.context).getLayoutInflater()
										.inflate(layoutResId, null);
								WebImageView imageView = (WebImageView) pageView
										.findViewById(R.id.head_listview_item_image);
								if (i == 0) {
									imageView.setImageBitmap(
											Bitmap.createBitmap(slideShow.firstBitmap));
								} else {
									imageView.setImageBitmap(
											Bitmap.createBitmap(slideShow.secondBitmap));
								}

								slideShow.pageViews.add(pageView);
							}
							slideShow.pagesReady = true;
							slideShow.viewPager.setAdapter(slideShow.adapter);

							if (slideShow.transformerEnabled) {
								slideShow.viewPager.setPageTransformer(true,
										new FadePageTransformer());
							}
							slideShow.viewPager.setOnPageChangeListener(new SlideShowPageListener(slideShow));

							// With two pages, 2999 % 2 = 1 shows the second image first.
							slideShow.viewPager.setCurrentItem(2999);

							Handler handler = new Handler();
							handler.postDelayed(
									new JumpToCenterAndResetTask(this),
									100);

							// The delayed task clears this flag again after the move.
							slideShow.secondLoaded = false;

						}
					}
				}

			}

			// This return keeps the two-image case out of the single-image code. For zero URLs or
			// more than two, the method does nothing.
			return;
		}

		// There are three pages: image, placeholder, image. Taken modulo 3, 2999 maps to index 2
		// and 3000 to index 0, and both are image pages.
		if (slideShow.imageUrls.length == 1) {

			View firstPageView = ((Activity) slideShow.context).getLayoutInflater().inflate(layoutResId, null);
			WebImageView firstImageView = (WebImageView) firstPageView
					.findViewById(R.id.head_listview_item_image);
			firstImageView.setImageBitmap(Bitmap.createBitmap(bitmap));
			slideShow.pageViews.add(firstPageView);

			slideShow.pageViews.add(placeholderView);
			View secondPageView = ((Activity) slideShow.context).getLayoutInflater().inflate(layoutResId, null);
			WebImageView secondImageView = (WebImageView) secondPageView
					.findViewById(R.id.head_listview_item_image);
			secondImageView.setImageBitmap(Bitmap.createBitmap(bitmap));
			slideShow.pageViews.add(secondPageView);
			slideShow.pagesReady = true;
			slideShow.viewPager.setAdapter(slideShow.adapter);

			if (slideShow.transformerEnabled) {
				slideShow.viewPager.setPageTransformer(true, new FadePageTransformer());
			}
			slideShow.viewPager.setOnPageChangeListener(new SlideShowPageListener(slideShow));

			slideShow.viewPager.setCurrentItem(2999);
			Handler handler = new Handler();
			handler.postDelayed(
					new JumpToCenterSingleTask(
							this), 100);
			return;

		}

	}



}
