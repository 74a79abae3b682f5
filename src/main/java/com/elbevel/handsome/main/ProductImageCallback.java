/*
 * Builds the product image pager as scene images finish loading. With two entries in imageList,
 * the first image's bitmap becomes previewBitmap and the second's becomes shadowBitmap. The
 * activity's isRefreshing and isCreated flags record which image has arrived, so the pages are
 * inflated, the adapter attached and the pager positioned only in whichever callback comes second.
 * With one entry, three pages are built around the single bitmap and extraView, and swiping is
 * disabled. Delayed runnables then move the pager to its start position.
 */
package com.elbevel.handsome.main;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.SceneModelItem;

import java.util.ArrayList;

class ProductImageCallback implements OnImageSuccessListener {
    final ProductActivityNew activity;
    /**
     * Raw list of SceneModelItem entries; only sizes 1 and 2 lead to pages being built.
     */
    final ArrayList imageList;
    final View extraView;

    ProductImageCallback(ProductActivityNew activity, ArrayList imageList, View extraView) {
        this.activity = activity;
        this.imageList = imageList;
        this.extraView = extraView;
    }

    @Override
    public void onImageSuccess(String imageUrl, Bitmap bitmap) {
        // Every delivered bitmap is kept in activity.bitmaps, whichever branch follows.
        activity.bitmaps.add(bitmap);
        if (imageList.size() == 2) {
            // The URL is matched against each entry's image, so one callback serves both loads and
            // tells them apart.
            if (((SceneModelItem) imageList.get(0)).getImg().equals(imageUrl)) {
                activity.previewBitmap = bitmap;
                activity.isRefreshing = true;
                // isRefreshing was just set, so pages are built here only if isCreated is already
                // set, as it is once the second image has loaded.
                if (activity.isRefreshing && activity.isCreated) {
                    if (imageList.size() == 2) {
                        for (int i = 0; i < imageList.size(); i++) {
                            View view = activity.getLayoutInflater().inflate(R.layout.slide_img_item_product_male, null);
                            WebImageView imageView = (WebImageView) view.findViewById(R.id.product_image);
                            imageView.setOnClickListener(new ProductImageClickListener(activity));
                            if (i == 0) {
                                imageView.setImageBitmap(Bitmap.createBitmap(activity.previewBitmap));
                            } else {
                                imageView.setImageBitmap(Bitmap.createBitmap(activity.shadowBitmap));
                            }
                            activity.pageViews.add(view);
                        }
                        activity.viewPager.setAdapter(activity.pageAdapter);
                        activity.viewPager.setOnPageChangeListener(new ProductPageChangeListener(activity));
                        // Starting near size * 1000 in the endless adapter leaves room to swipe
                        // backwards. With two scene items the pager goes to 1999 now and to 2000
                        // after 200 ms.
                        activity.viewPager.setCurrentItem(activity.sceneItems.size() * 1000 - 1);
                        new Handler().postDelayed(new PageResetRunnable(this), 200);
                        // Clearing the flag stops a later second-image callback from building the
                        // pages again.
                        activity.isRefreshing = false;
                    }
                }
            }
            if (((SceneModelItem) imageList.get(1)).getImg().equals(imageUrl)) {
                activity.shadowBitmap = bitmap;
                activity.isCreated = true;
                // Pages are built here only when the first image has already set isRefreshing.
                // Setting isCreated first lets the other branch do the build if that image comes
                // later.
                if (activity.isRefreshing && activity.isCreated) {
                    if (activity.isRefreshing && activity.isCreated) {
                        if (imageList.size() == 2) {
                            for (int i = 0; i < imageList.size(); i++) {
                                View view = activity.getLayoutInflater().inflate(R.layout.slide_img_item_product_male, null);
                                WebImageView imageView = (WebImageView) view.findViewById(R.id.product_image);
                                imageView.setOnClickListener(new ProductImageClickListener(activity));
                                if (i == 0) {
                                    imageView.setImageBitmap(Bitmap.createBitmap(activity.previewBitmap));
                                } else {
                                    imageView.setImageBitmap(Bitmap.createBitmap(activity.shadowBitmap));
                                }
                                activity.pageViews.add(view);
                            }
                            activity.viewPager.setAdapter(activity.pageAdapter);
                            activity.viewPager.setOnPageChangeListener(new ProductPageChangeListener(activity));
                            activity.viewPager.setCurrentItem(activity.sceneItems.size() * 1000 - 1);
                            // Uses the same start positions as the other branch, but the reset
                            // follows after 100 ms and also clears isCreated again.
                            new Handler().postDelayed(new PageResetAndUnlockRunnable(this), 100);
                            activity.isCreated = false;
                        }
                    }
                }
            }
        }
        // A single image is shown on two pages with extraView between them.
        if (imageList.size() == 1) {
            View view = activity.getLayoutInflater().inflate(R.layout.slide_img_item_product_male, null);
            WebImageView imageView = (WebImageView) view.findViewById(R.id.product_image);
            imageView.setOnClickListener(new ProductImageClickListener(activity));
            imageView.setImageBitmap(Bitmap.createBitmap(bitmap));
            activity.pageViews.add(view);
            activity.pageViews.add(extraView);
            View view2 = activity.getLayoutInflater().inflate(R.layout.slide_img_item_product_male, null);
            WebImageView imageView2 = (WebImageView) view2.findViewById(R.id.product_image);
            imageView2.setOnClickListener(new ProductImageClickListener(activity));
            imageView2.setImageBitmap(Bitmap.createBitmap(bitmap));
            activity.pageViews.add(view2);
            activity.viewPager.setAdapter(activity.pageAdapter);
            activity.viewPager.setOnPageChangeListener(new ProductPageChangeListener(activity));
            activity.viewPager.setCurrentItem(activity.sceneItems.size() * 1000 + 0);
            activity.viewPager.setCurrentItem(activity.sceneItems.size() * 1000 + 1);
            // Every touch is consumed, so the pager cannot be swiped away from the position set
            // above.
            activity.viewPager.setOnTouchListener(new ConsumeTouchListener(this));
        }
    }
}
