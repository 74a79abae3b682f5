/*
 * Image-load callback that builds the goods pager in MaleChooseGoodActivity. Each loaded bitmap is
 * appended to bitmapList. Once the needed images are in, it fills pageViews, attaches pagerAdapter
 * and a PageChangeListener to viewPager, and jumps to a position far from zero. With two goods,
 * the activity's ready and animating flags record which image has arrived; whichever arrives last
 * builds both pages and posts a delayed task that moves the pager on. With one good, three pages
 * are built at once and touches on the pager are consumed.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.View;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

import java.util.ArrayList;

class GoodsImageLoadListener implements OnImageSuccessListener {
        final MaleChooseGoodActivity activity;
        /**
         * Raw list whose elements are cast to PushGoodsModelItem. Only sizes 1 and 2 lead to pages
         * being built; any other size just collects bitmaps.
         */
        final ArrayList images;
        /**
         * Middle page, used only in the single-image case, placed between two copies of the same
         * image.
         */
        final View placeholderView;

        GoodsImageLoadListener(MaleChooseGoodActivity activity, ArrayList images, View placeholderView) {
            this.activity = activity;
            this.images = images;
            this.placeholderView = placeholderView;
        }

        @Override
        public void onImageSuccess(String imgUrl, Bitmap bitmap) {

            // Runs on every callback, including a repeated load of the same URL.
            activity.bitmapList.add(bitmap);
            // With two goods the pages are built once both images have loaded
            if (images.size() == 2) {
                // Callbacks are matched to goods by URL, so getImg must be non-null here. If both
                // goods share one URL, a single callback runs both branches below.
                String url = ((PushGoodsModelItem) images.get(0)).getImg();
                if (url.equals(imgUrl)) {
                    activity.firstBitmap = bitmap;
                    // ready marks that the first image has arrived. animating, set in the
                    // second-image branch below, marks the second.
                    activity.ready = true;
                    // Since ready was just set, this passes only if the second image came earlier,
                    // so both bitmaps exist before the pages are built.
                    if (activity.ready && activity.animating && images.size() == 2) {
                        for (int i = 0; i < images.size(); i++) {
                            View pageView = activity.getLayoutInflater().inflate(R.layout.good_photo_item, null);
                            WebImageView photoView = (WebImageView) pageView.findViewById(R.id.photo);
                            photoView.setOnClickListener(new GoodInfoClickListener(activity));
                            // Page 0 always shows the first good and page 1 the second, whichever
                            // load finished first.
                            if (i == 0) {
                                photoView.setImageBitmap(Bitmap.createBitmap(activity.firstBitmap));
                            } else {
                                photoView.setImageBitmap(Bitmap.createBitmap(activity.secondBitmap));
                            }
                            activity.pageViews.add(pageView);
                        }
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                        activity.viewPager.setOnPageChangeListener(new PageChangeListener(activity));
                        // Starting far from zero leaves room to swipe both ways in the unbounded
                        // adapter. With items.size() 2 the pager lands on 1999; if pageViews holds
                        // just these two pages, 1999 % 2 = 1 selects the second page.
                        activity.viewPager.setCurrentItem(activity.items.size() * 1000 - 1);
                        // After 200 ms PageScrollTask moves to items.size() * 1000, for example
                        // 2000, which maps to the first page.
                        new Handler().postDelayed(new PageScrollTask(this), 200);
                        activity.ready = false;
                    }
                }
                url = ((PushGoodsModelItem) images.get(1)).getImg();
                if (url.equals(imgUrl)) {
                    // animating marks that the second image has arrived.
                    activity.secondBitmap = bitmap;
                    activity.animating = true;
                    // ready is true only if the first image came earlier, and in that case this
                    // branch builds the pages.
                    if (activity.ready && activity.animating && activity.ready && activity.animating && images.size() == 2) {
                        for (int i = 0; i < images.size(); i++) {
                            View pageView = activity.getLayoutInflater().inflate(R.layout.good_photo_item, null);
                            WebImageView photoView = (WebImageView) pageView.findViewById(R.id.photo);
                            photoView.setOnClickListener(new GoodInfoClickListener(activity));
                            if (i == 0) {
                                photoView.setImageBitmap(Bitmap.createBitmap(activity.firstBitmap));
                            } else {
                                photoView.setImageBitmap(Bitmap.createBitmap(activity.secondBitmap));
                            }
                            activity.pageViews.add(pageView);
                        }
                        activity.viewPager.setAdapter(activity.pagerAdapter);
                        activity.viewPager.setOnPageChangeListener(new PageChangeListener(activity));
                        activity.viewPager.setCurrentItem(activity.items.size() * 1000 - 1);

                        // PageResetTask runs 100 ms later: it moves to items.size() * 1000 and
                        // sets animating false again.
                        new Handler().postDelayed(new PageResetTask(this), 100);
                        activity.animating = false;
                    }
                }
            }

            // A single image is placed on both sides of the placeholder and swiping is blocked
            if (images.size() == 1) {
                // Each page gets its own inflated view, because one View can have only one parent
                // in the pager.
                View firstPageView = activity.getLayoutInflater().inflate(R.layout.good_photo_item, null);
                WebImageView firstPhotoView = (WebImageView) firstPageView.findViewById(R.id.photo);
                firstPhotoView.setOnClickListener(new GoodInfoClickListener(activity));
                firstPhotoView.setImageBitmap(Bitmap.createBitmap(bitmap));
                activity.pageViews.add(firstPageView);
                // pageViews becomes image, placeholder, image, so positions taken modulo 3 cycle
                // through these three.
                activity.pageViews.add(placeholderView);
                View secondPageView = activity.getLayoutInflater().inflate(R.layout.good_photo_item, null);
                WebImageView secondPhotoView = (WebImageView) secondPageView.findViewById(R.id.photo);
                secondPhotoView.setOnClickListener(new GoodInfoClickListener(activity));
                secondPhotoView.setImageBitmap(Bitmap.createBitmap(bitmap));
                activity.pageViews.add(secondPageView);
                activity.viewPager.setAdapter(activity.pagerAdapter);
                activity.viewPager.setOnPageChangeListener(new PageChangeListener(activity));
                // With items.size() 1 these select 1000 and then 1001. If pageViews holds only the
                // three pages, 1001 % 3 = 2 shows the second image copy.
                activity.viewPager.setCurrentItem(1000 * activity.items.size() + 0);
                activity.viewPager.setCurrentItem(1000 * activity.items.size() + 1);
                // The pager then stays on that copy, because ConsumeTouchListener swallows every
                // touch.
                activity.viewPager.setOnTouchListener(new ConsumeTouchListener(this));
            }
        }
    }
