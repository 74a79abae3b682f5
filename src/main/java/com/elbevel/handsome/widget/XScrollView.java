/*
 * Scroll view that shares vertical drags with a title view and with a nested ScrollView or
 * ListView given by setCurrentView, deciding on each move which of them gets the gesture.
 * dispatchTouchEvent records the down point. On each move it compares the title's screen top with
 * getTopHeight and checks the inner view's scroll position, then grants or refuses interception
 * and rewrites the first claimed move as a down. onOverScrolled limits downward scrolling so the
 * title stops at the top height. The context must be an Activity.
 */
package com.elbevel.handsome.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.media.ViewUtils;

public class XScrollView extends ScrollView {

	public XScrollView(Context context) {
		super(context);
		initActivity(context);
	}

	public XScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initActivity(context);
	}

	public XScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initActivity(context);
	}

	private Activity activity;

	private void initActivity(Context context) {
		activity = (Activity) context;
	}

	private View title;

	private View theTitle;

	/** 是否禁止父控件拦截事件 **/
	private boolean disallowIntercept;

	/** 上次滚动y值 **/
	private float lastOverScrollY;

	/** 上次触控点 **/
	private float lastTouchY;

	/** 上次触控点 **/
	private float lastTouchX;

	/** 本次触控点起始值 **/
	private float startTouchY;

	/** 列表是否处于顶部 **/
	boolean listViewAtTop = true;

	/** 是否激活touch事件 **/
	private boolean interceptEnabled = true;

	private View currentView;

	/** 列表首项在屏幕上的起始y值 **/
	int listTopY = -1;

	/** 自己处理触点事件 **/
	private ScrollEventListener eventListener;

	public ScrollEventListener getEventListener() {
		return eventListener;
	}

	public View getTheTitle() {
		return theTitle;
	}

	public View getTitle() {
		return title;
	}

	public boolean isDisallowIntercept() {
		return disallowIntercept;
	}

	public void setTheTitle(View theTitle) {
		this.theTitle = theTitle;
	}

	public void setTitle(View title) {
		this.title = title;
	}

	/**
	 * 拦截分发处理事件
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean result = false;

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			interceptEnabled = false;
			touchActive = true;
			startTouchY = lastTouchY = ev.getRawY();
			lastTouchX = ev.getRawX();
			break;
		case MotionEvent.ACTION_MOVE:
			float currentY = ev.getRawY();
			int dY = (int) (currentY - lastTouchY);
			int dX = (int) (ev.getRawX() - lastTouchX);
			lastTouchY = currentY;

			if (Math.abs(dY) > 3) {
				touchActive = true;
			}

			// 处理listView
			boolean handleListView = false;

			int[] location = getTheTitleLocation();

			// The title test uses the down point's y with the latest x. A drag that started on the
			// title re-enables interception while the title is below the top height, or once it is
			// pinned and the move is a downward pull over 30 px that is more vertical than
			// horizontal.
			if (theTitle != null && ViewUtils.isPointInView(theTitle, lastTouchX, startTouchY)) {
				if ((location[1] <= getTopHeight() && dY > 30 && Math.abs(dX) < Math.abs(dY))
						|| (location[1] > getTopHeight())) {
					interceptEnabled = false;
					requestDisallowInterceptTouchEvent(false);
				}
			} else {
				if (getCurrentView() instanceof ScrollView) {
					if ((getCurrentView().getScrollY() <= 0 && dY < 0) || (getCurrentView().getScrollY() > 0)) {
						handleListView = true;
					}
				} else if (getCurrentView() instanceof ListView && getCurrentView().getVisibility() == View.VISIBLE) {
					// listTopY is captured once, the first time the title reaches the top height.
					// It comes from the screen y of the list's first row, or of the list itself
					// when empty, and ListScrollWatcher compares against it.
					if (location[1] <= getTopHeight() && -1 == listTopY) {
						int[] listLocation = new int[2];
						View child = ((ListView) getCurrentView()).getChildAt(0);
						if (child == null) {
							((ListView) getCurrentView()).getLocationOnScreen(listLocation);
						} else {
							child.getLocationOnScreen(listLocation);
						}
						listTopY = listLocation[1];
					}
					if ((listViewAtTop && dY < 0) || (!listViewAtTop)) {
						handleListView = true;
					}
				}

				// Hands the drag on when the title is pinned and the inner view wants it, or when
				// this view is at its own top and the finger moves down. The first such move,
				// unless interception was already disallowed, is rewritten as ACTION_DOWN and
				// clears touchActive.
				if ((location[1] <= getTopHeight() && handleListView) || (getScrollY() <= 0 && dY > 0)) {
					// 如果没有被屏蔽，则激活拦截
					if ((interceptEnabled == false) && (disallowIntercept == false)) {
						interceptEnabled = true;
						// 把点转移到起始点
						ev.setAction(MotionEvent.ACTION_DOWN);
						touchActive = false;
					}
					requestDisallowInterceptTouchEvent(true);
				} else {
					interceptEnabled = false;
					requestDisallowInterceptTouchEvent(false);
				}
			}

			if (eventListener != null) {
				eventListener.onTouchEvent(ev);
			}
			break;
		case MotionEvent.ACTION_UP:
			// A gesture that was rewritten and then never moved more than 3 px has its up event
			// consumed without dispatch.
			if (!touchActive) {
				return true;
			}
			break;
		default:
			break;
		}

		try {
			result = super.dispatchTouchEvent(ev);
		} catch (Exception e) {
			// ignore
		}
		return result;
	}

	public View getCurrentView() {
		return currentView;
	}

	private int getTopHeight() {
		// The display frame's top inset is cached in the shared AppConfig.avatarSize, with 0
		// meaning not yet read. For example, a 48 px title plus a 24 px inset gives 72.
		if (AppConfig.avatarSize == 0) {
			Rect frame = new Rect();
			activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
			AppConfig.avatarSize = frame.top;
		}
		return (title != null ? title.getHeight() : 0) + AppConfig.avatarSize;
	}

	private int[] getTheTitleLocation() {
		int[] location = new int[2];
		if (theTitle != null) {
			theTitle.getLocationOnScreen(location);
		} else {
			currentView.getLocationOnScreen(location);
		}
		return location;
	}

	/** 感应touch事件已激活 **/
	private boolean touchActive = true;

	@SuppressLint("NewApi")
	@Override
	protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
		if (eventListener != null) {
			eventListener.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		}
		// Only downward content scrolling is limited. With the title at 100, top height 72,
		// previous scroll 0 and new scroll 50, currY is 50, which is 22 short, so scrollY becomes
		// 28.
		if (scrollY > lastOverScrollY) {
			int[] location = getTheTitleLocation();
			if (location[1] <= getTopHeight()) {
				return;
			}
			int currY = (int) (location[1] - (scrollY - lastOverScrollY));
			if (currY < getTopHeight()) {
				scrollY -= (getTopHeight() - currY);
			}
		}
		lastOverScrollY = scrollY;
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
	}

	@Override
	public void requestDisallowInterceptTouchEvent(boolean b) {
		disallowIntercept = b;
		super.requestDisallowInterceptTouchEvent(b);
	}

	public void setCurrentView(View currentView) {
		this.currentView = currentView;
		// Only an XListView without a scroll listener gets a ListScrollWatcher; otherwise
		// listViewAtTop keeps its last value.
		if (this.currentView instanceof XListView) {
			XListView listView = (XListView) this.currentView;
			if (!listView.hasScrollListener()) {
				listView.setOnScrollListener(new ListScrollWatcher(this));
			}
		}
	}

	/** True when the content is scrolled to its end. */
	public boolean isAtBottom() {
		return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight();
	}

	public void setEventListener(ScrollEventListener eventListener) {
		this.eventListener = eventListener;
	}

}
