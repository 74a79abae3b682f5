/*
 * Each reported image is kept in activity.bitmaps and then turned into pager pages in
 * activity.pageViews. After that the shared pagerAdapter is attached and the pager is parked near
 * goodsItems.size() times 1000. With two goods, state is shared through the activity's
 * previewBitmap and thumbBitmap fields and the previewLoaded and thumbLoaded flags, so either
 * arrival order leads to the same build, and a posted task makes the final jump.
 */
package com.elbevel.handsome.chat.tools;

import android.graphics.Bitmap;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;

import com.elbevel.base.widget.OnImageSuccessListener;
import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;

import java.util.ArrayList;

/**
 * Builds the pager pages as goods images load. One good builds on its first image; two goods wait
 * for both images, tracked by previewLoaded and thumbLoaded.
 */
class GoodsImagesLoadCallback implements OnImageSuccessListener {
  final MaleChooseGoodActivityNew activity;
  /**
   * Entries are cast to PushGoodsModelItem, and their getImg url is compared with the loaded url
   * to tell the first good from the second.
   */
  final ArrayList goodsList;
  /**
   * A caller-supplied page placed between the two copies of the image when there is only one good.
   */
  final View view;

  GoodsImagesLoadCallback(MaleChooseGoodActivityNew activity, ArrayList goodsList, View view) {
    super();
    this.activity = activity;
    this.goodsList = goodsList;
    this.view = view;
  }

  @Override
  public void onImageSuccess(String url, Bitmap bitmap) {
    // Every reported bitmap is kept here, whichever branch runs below.
    activity.bitmaps.add(bitmap);
    LayoutInflater inflater;
    // With two goods, the pages are built only once both images have loaded
    if (goodsList.size() == 2 && ((PushGoodsModelItem) goodsList.get(0)).getImg().equals(url)) {
      activity.previewBitmap = bitmap;
      activity.previewLoaded = true;
      // Both flags are true here only when the second image was recorded earlier; otherwise this
      // branch just stores the bitmap and waits.
      if (activity.previewLoaded && activity.thumbLoaded && goodsList.size() == 2) {
        for (int i = 0; i < goodsList.size(); i++) {
          inflater = activity.getLayoutInflater();
          View container = inflater.inflate(R.layout.layout_male_chat_good_item, null);
          WebImageView viewItem =
              (WebImageView) container.findViewById(R.id.male_chat_good_item_image);
          viewItem.setOnClickListener(new GoodInfoClickListenerNew(activity));

          Bitmap bitmapC;
          // Page 0 always shows the first good and page 1 the second, whichever arrived last.
          if (i == 0) {
            bitmapC = Bitmap.createBitmap(activity.previewBitmap);
            viewItem.setImageBitmap(bitmapC);
          } else {
            bitmapC = Bitmap.createBitmap(activity.thumbBitmap);
            viewItem.setImageBitmap(bitmapC);
          }
          activity.pageViews.add(container);
        }
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.setOffscreenPageLimit(1);
        // With two goods this parks at 1999, and the task later moves to 2000. If pageViews holds
        // only these two pages, those map to page 1 and page 0.
        activity.viewPager.setCurrentItem(activity.goodsItems.size() * 1000 - 1);
        new Handler().postDelayed(new DelayedPageJumpTask(this), 200);
        // Clearing previewLoaded keeps a repeat report of the first image from building the pages again.
        activity.previewLoaded = false;
      }
    }
    // If both goods share one url, this branch runs in the same call as the one above.
    if (goodsList.size() == 2 && ((PushGoodsModelItem) goodsList.get(1)).getImg().equals(url)) {
      activity.thumbBitmap = bitmap;
      activity.thumbLoaded = true;
      // Reached when the first image was already recorded before this one.
      if (activity.previewLoaded && activity.thumbLoaded && activity.previewLoaded && activity.thumbLoaded
          && goodsList.size() == 2) {
        for (int i = 0; i < goodsList.size(); i++) {
          inflater = activity.getLayoutInflater();
          View container = inflater.inflate(R.layout.layout_male_chat_good_item, null);
          WebImageView viewItem =
              (WebImageView) container.findViewById(R.id.male_chat_good_item_image);
          viewItem.setOnClickListener(new GoodInfoClickListenerNew(activity));

          Bitmap bitmapC;
          if (i == 0) {
            bitmapC = Bitmap.createBitmap(activity.previewBitmap);
            viewItem.setImageBitmap(bitmapC);
          } else {
            bitmapC = Bitmap.createBitmap(activity.thumbBitmap);
            viewItem.setImageBitmap(bitmapC);
          }
          activity.pageViews.add(container);
        }
        activity.viewPager.setAdapter(activity.pagerAdapter);
        activity.viewPager.setOffscreenPageLimit(1);
        activity.viewPager.setCurrentItem(activity.goodsItems.size() * 1000 - 1);
        // The same jump as the first branch, but after 100 ms. That task also clears thumbLoaded.
        new Handler().postDelayed(new ResetPageTask(this), 100);
        // Cleared at once as well as in the task, so a repeat report of the second image within
        // the 100 ms cannot rebuild the pages.
        activity.thumbLoaded = false;
      }
    }
    // With one good, three pages are built: the image, the caller's view, then the image again, so
    // the view sits between two copies.
    if (goodsList.size() == 1) {
      inflater = activity.getLayoutInflater();
      View container = inflater.inflate(R.layout.layout_male_chat_good_item, null);
      WebImageView viewItem = (WebImageView) container.findViewById(R.id.male_chat_good_item_image);
      viewItem.setOnClickListener(new GoodInfoClickListenerNew(activity));

      Bitmap bitmapC = Bitmap.createBitmap(bitmap);
      viewItem.setImageBitmap(bitmapC);
      activity.pageViews.add(container);
      activity.pageViews.add(view);
      inflater = activity.getLayoutInflater();
      container = inflater.inflate(R.layout.layout_male_chat_good_item, null);
      viewItem = (WebImageView) container.findViewById(R.id.male_chat_good_item_image);
      viewItem.setOnClickListener(new GoodInfoClickListenerNew(activity));

      bitmapC = Bitmap.createBitmap(bitmap);
      viewItem.setImageBitmap(bitmapC);
      activity.pageViews.add(container);
      activity.viewPager.setAdapter(activity.pagerAdapter);
      activity.viewPager.setOffscreenPageLimit(1);
      // With one good this selects 1000 and then 1001 right away, with no delayed task.
      activity.viewPager.setCurrentItem(activity.goodsItems.size() * 1000 + 0);
      activity.viewPager.setCurrentItem(activity.goodsItems.size() * 1000 + 1);
    }
  }
}
