package com.elbevel.handsome.widget.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * ViewPager with page transformers. The field m holds the scroller that page changes run on;
 * SlideShowView replaces it to set the page-change duration.
 */
public class ViewPagerCompat extends ViewPager {

	/** Changes each page's look from its position: 0 centred, -1 one page left, 1 one page right. */
	public interface PageTransformer {
		void transformPage(View page, float position);
	}

	private Scroller m;
	private PageTransformer pageTransformer;
	private boolean reverseDrawingOrder;

	public ViewPagerCompat(Context context) {
		super(context);
	}

	public ViewPagerCompat(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setPageTransformer(boolean reverseDrawingOrder, PageTransformer transformer) {
		this.reverseDrawingOrder = reverseDrawingOrder;
		pageTransformer = transformer;
		setChildrenDrawingOrderEnabled(transformer != null);
	}

	/** Hands a scroller put into m to the pager before it scrolls. */
	private void useScroller() {
		if (m == null) {
			return;
		}
		try {
			Field field = ViewPager.class.getDeclaredField("mScroller");
			field.setAccessible(true);
			field.set(this, m);
			m = null;
		} catch (Exception e) {
			// the pager keeps its own scroller
		}
	}

	@Override
	public void setCurrentItem(int item) {
		useScroller();
		super.setCurrentItem(item);
	}

	@Override
	public void setCurrentItem(int item, boolean smoothScroll) {
		useScroller();
		super.setCurrentItem(item, smoothScroll);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		useScroller();
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onPageScrolled(int position, float offset, int offsetPixels) {
		super.onPageScrolled(position, offset, offsetPixels);
		if (pageTransformer == null) {
			return;
		}
		int width = getWidth() + getPageMargin();
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			pageTransformer.transformPage(child, width == 0 ? 0 : (child.getLeft() - getScrollX()) / (float) width);
		}
	}

	/** Draws pages by position, leftmost first, or rightmost first when reversed. */
	@Override
	protected int getChildDrawingOrder(int childCount, int i) {
		List<View> children = new ArrayList<View>();
		for (int c = 0; c < childCount; c++) {
			children.add(getChildAt(c));
		}
		Collections.sort(children, new Comparator<View>() {
			@Override
			public int compare(View a, View b) {
				return reverseDrawingOrder ? b.getLeft() - a.getLeft() : a.getLeft() - b.getLeft();
			}
		});
		return indexOfChild(children.get(i));
	}
}
