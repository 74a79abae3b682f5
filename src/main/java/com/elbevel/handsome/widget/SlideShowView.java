/*
 * Image carousel. loadImages inflates a page for each URL and requests its image. For three or
 * more URLs it also attaches the pager adapter, an optional fade transformer and a page listener,
 * then jumps to item 3000. It also swaps the pager's private scroller by reflection for one with a
 * set duration. startAutoPlay runs a PeriodicTimer with pageDuration that drives
 * SlideShowAutoPlayer. The animation duration and transformer flag are read in loadImages and the
 * page duration in startAutoPlay, so set them before those calls.
 */
package com.elbevel.handsome.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;

import com.elbevel.base.widget.WebImageView;
import com.elbevel.handsome.R;
import com.elbevel.handsome.media.PeriodicTimer;
import com.elbevel.handsome.widget.viewpager.FadePageTransformer;
import com.elbevel.handsome.widget.viewpager.ViewPagerCompat;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播控件
 */
public class SlideShowView extends FrameLayout {

    public SlideShowView(Context context) {
        this(context, null);
    }

    public SlideShowView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideShowView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initView(context);
    }

    Context context;

    ViewPagerCompat viewPager;

    /**
     * 页面适配器
     */
    PagerAdapter adapter = new SlideShowAdapter(this);

    boolean autoPlay = true;

    /**
     * 图片轮播视图
     */
    List<View> pageViews;

    String[] imageUrls;

    boolean pendingStart = false;

    boolean transformerEnabled = false;

    boolean pagesReady = false;

    private PeriodicTimer autoPlayer;

    int currentPosition = 0;

    int currentIndex = 0;

    private int animDuration = 500;

    private int pageDuration = 3;

    Bitmap placeholderBitmap;

    Bitmap errorBitmap;

    OnSlideIndexChangeListener indexChangeListener;

    boolean dragging = false;

    boolean firstLoaded, secondLoaded;

    Bitmap firstBitmap, secondBitmap;

    private void initView(Context context) {
        this.context = context;

        LayoutInflater.from(context).inflate(R.layout.layout_slide_view, this, true);

        viewPager = (ViewPagerCompat) findViewById(R.id.layout_banner_image);
        viewPager.setFocusable(true);

        viewPager.setCurrentItem(1073741823);

    }

    boolean isStopped = false;

    public void startAutoPlay() {
        // Each call creates a new timer, and stopAutoPlay stops only the most recent one.
        autoPlayer = new PeriodicTimer();
        autoPlayer.setListener(new SlideShowAutoPlayer(this));
        autoPlayer.start(pageDuration);
    }

    public void stopAutoPlay() {
        if (autoPlayer != null)
            autoPlayer.stop();
    }

    /**
     * 初始化ImageView列表
     */
    public void loadImages(String[] images, final int itemLayoutId) {
        this.imageUrls = images;

        pageViews = new ArrayList<View>();
        for (String url : imageUrls) {
            // Requires the context to be an Activity; the cast fails otherwise.
            View view = ((Activity) context).getLayoutInflater().inflate(itemLayoutId, null);
            WebImageView iv = (WebImageView) view.findViewById(R.id.head_listview_item_image);
            iv.setOnImageSuccessListener(new SlideShowImageLoadCallback(this, itemLayoutId, view));
            iv.setImageUrl(url);
            // With a single URL, no page is added to pageViews, though the page is still inflated
            // and its image requested.
            if (imageUrls.length != 1)
                pageViews.add(view);
        }

        // With one or two URLs, this method attaches no adapter, transformer or listener, and
        // pagesReady stays false.
        if (imageUrls.length != 1 && imageUrls.length != 2) {
            pagesReady = true;

            viewPager.setAdapter(adapter);

            // transformerEnabled is read only when pages are built, so setWithAnim must come before loadImages.
            if (transformerEnabled)
                viewPager.setPageTransformer(true, new FadePageTransformer());

            viewPager.setOnPageChangeListener(new SlideShowPageListener(this));
            viewPager.setCurrentItem(3000);
        }

        // Looks up ViewPagerCompat's private field named m and sets it to a SlideShowScroller. If
        // the field is missing or of another type, the exception is only logged and the pager
        // keeps its own scroller.
        try {
            Field mScroller;
            mScroller = ViewPagerCompat.class.getDeclaredField("m");
            mScroller.setAccessible(true);
            SlideShowScroller scroller = new SlideShowScroller(this, viewPager.getContext(),
                    new AccelerateInterpolator());
            mScroller.set(viewPager, scroller);

            scroller.setDuration(animDuration);
        } catch (Exception e) {
            Log.e("StartCallDialog", "", e);
        }

    }

    public void setWithAnim(boolean withAnim) {
        this.transformerEnabled = withAnim;
    }

    public void setmAnimDuration(int mAnimDuration2) {
        animDuration = mAnimDuration2;
    }

    public void setmListener(OnSlideIndexChangeListener mListener2) {
        indexChangeListener = mListener2;
    }

    public void setmPageDuration(int mPageDuration2) {
        pageDuration = mPageDuration2;
    }

}
