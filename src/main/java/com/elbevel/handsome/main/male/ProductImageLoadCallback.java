/*
 * Handles each downloaded product image and builds the pager pages once the needed bitmaps have
 * arrived. With two images it waits for both, in either order, and uses the activity's sceneLoaded
 * and likeBusy fields as arrival flags. When both are in, it inflates one page per image, attaches
 * the adapter and page listener, and schedules a jump near items.size()*1000. With one image it
 * builds three pages around the given placeholder view and blocks touch on the pager.
 */
package com.elbevel.handsome.main.male;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SceneModelItem;

import java.util.ArrayList;

class ProductImageLoadCallback implements OnImageSuccessListener {
	final MaleProductActivity productActivity;
	/**
	 * Entries are SceneModelItem; the urls of entries 0 and 1 are compared with the loaded url to
	 * tell which bitmap has arrived.
	 */
	final ArrayList imageList;
	final View placeholderView;
	
	ProductImageLoadCallback(MaleProductActivity productActivity, ArrayList imageList, View againView){
		this.productActivity = productActivity;
		this.imageList = imageList;
		this.placeholderView = againView;
	}
	
	@Override
	public void onImageSuccess(String url, final Bitmap bmp) {
		// Every loaded bitmap is kept in the activity's list, whichever branch follows.
		productActivity.bitmaps.add(bmp);
		if (imageList.size() == 2) {
			// First image: store it and mark it loaded. Pages are built here only if the second
			// image has already set likeBusy.
			if(((SceneModelItem) imageList.get(0)).getImg()
					.equals(url)){
				productActivity.bitmap = bmp;
				productActivity.sceneLoaded = true;
				if(productActivity.sceneLoaded && productActivity.likeBusy && imageList.size() == 2){
				
					for (int i = 0; i < imageList.size(); i++) {
						View v = productActivity.getLayoutInflater().inflate(R.layout.item_product_image, null);
						final WebImageView view = (WebImageView)v
								.findViewById(R.id.web_product_image);
						view.setOnClickListener(new DetailClickListener(productActivity));
						if(i==0){
							view.setImageBitmap(Bitmap.createBitmap(productActivity.bitmap));
						}else{
							view.setImageBitmap(Bitmap.createBitmap(productActivity.thumbBitmap));
						}
						
						productActivity.pageViews.add(v);
					}
					productActivity.pager.setAdapter(productActivity.pagerAdapter);
					productActivity.pager.setOnPageChangeListener(new PageChangeListener(productActivity));
					// The pager is placed one page before the base and moved to the base after a
					// delay. With 2 items it goes to 1999 and then, after 200 ms, to 2000. The
					// large base leaves room to swipe either way through the looping adapter.
					productActivity.pager.setCurrentItem(productActivity.items.size()*1000 -1);
					
					(new Handler()).postDelayed(new DelayedPageReset(this), 200);
					// Only sceneLoaded is reset here; likeBusy is left true.
					productActivity.sceneLoaded = false;
				}
			}
			
			// Second image: store it as thumbBitmap and set likeBusy to mark its arrival. Pages
			// are built now only if the first image has already arrived. This check is separate
			// from the one above, so if both urls are equal, both blocks run.
			if(((SceneModelItem) imageList.get(1)).getImg().equals(url)){
				productActivity.thumbBitmap = bmp;
				productActivity.likeBusy = true;
				if(productActivity.sceneLoaded && productActivity.likeBusy 
						&& productActivity.sceneLoaded && productActivity.likeBusy && imageList.size() == 2){
					for (int i = 0; i < imageList.size(); i++) {
						View v = productActivity.getLayoutInflater().inflate(R.layout.item_product_image, null);
						final WebImageView view = (WebImageView)v
								.findViewById(R.id.web_product_image);
						view.setOnClickListener(new DetailClickListener(productActivity));
						if(i==0){
							view.setImageBitmap(Bitmap.createBitmap(productActivity.bitmap));
						}else{
							view.setImageBitmap(Bitmap.createBitmap(productActivity.thumbBitmap));
						}
						
						productActivity.pageViews.add(v);
					}
					productActivity.pager.setAdapter(productActivity.pagerAdapter);
					productActivity.pager.setOnPageChangeListener(new PageChangeListener(productActivity));
					// Same positioning as in the first branch, but the delayed reset runs after
					// 100 ms and also clears likeBusy.
					productActivity.pager.setCurrentItem(productActivity.items.size()*1000 -1);
					
					(new Handler()).postDelayed(new DelayedPageResetAndFlag(this), 100);
					// likeBusy is cleared at once here and again in the delayed task.
					productActivity.likeBusy = false;
				}
			}
		} else if(imageList.size() == 1){
			// Single image: the pages are the loaded image, the placeholder view and a second copy
			// of the image, so the modulo adapter cycles through them.
			View v = productActivity.getLayoutInflater().inflate(R.layout.item_product_image, null);
			final WebImageView view = (WebImageView)v
					.findViewById(R.id.web_product_image);
			view.setOnClickListener(new DetailClickListener(productActivity));
			view.setImageBitmap(Bitmap.createBitmap(bmp));
			productActivity.pageViews.add(v);
			productActivity.pageViews.add(placeholderView);
			
			View tempView = productActivity.getLayoutInflater().inflate(R.layout.item_product_image, null);
			final WebImageView tempImage = (WebImageView)tempView
					.findViewById(R.id.web_product_image);
			tempImage.setOnClickListener(new DetailClickListener(productActivity));
			tempImage.setImageBitmap(Bitmap.createBitmap(bmp));
			productActivity.pageViews.add(tempView);
			
			productActivity.pager.setAdapter(productActivity.pagerAdapter);
			productActivity.pager.setOnPageChangeListener(new PageChangeListener(productActivity));
			// Two jumps in a row. With 1 item the pager goes to 1000 and then to 1001; if
			// pageViews holds only these three views, 1001 % 3 = 2 shows the second copy of the
			// image.
			productActivity.pager.setCurrentItem(productActivity.items.size()*1000 +0);
			productActivity.pager.setCurrentItem(productActivity.items.size()*1000 +1);
			// Touch on the pager is then consumed, so the user cannot swipe away from this page.
			productActivity.pager.setOnTouchListener(new TouchBlockListener(this));
		}
	}
}
