/*
 * Adds pull-down refresh and load-more to a ListView through a header and a footer row, both added
 * in init. onTouchEvent follows the finger: pulling down at the first row grows the header by the
 * drag divided by DRAG_RATE, and on release either starts a refresh (when taller than
 * headerViewHeight) or collapses it; dragging up at the last row adds up a distance that starts a
 * load on release. The refreshing and loadingMore flags block repeats until stopRefresh or
 * stopLoadMore clears them. The list is its own scroll listener and forwards to the one a caller
 * sets.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.elbevel.handsome.R;

/**
 * 可下拉刷新、上拉加载更多的列表。Pulling the first row down past the header's height and
 * releasing refreshes; pulling up at the last row (or a click on the footer) loads the next page
 * while load-more is enabled.
 */
public class XListView extends ListView implements AbsListView.OnScrollListener {

	/**
	 * A 90 px finger move changes the header height by 50 px.
	 */
	private static final float DRAG_RATE = 1.8f;
	/**
	 * Raw pixels of upward drag at the last row, summed over one gesture, that a release must
	 * exceed to load more.
	 */
	private static final int PULL_LOAD_DISTANCE = 50;

	private PullDownHeader header;
	View headerViewContent;
	int headerViewHeight;
	private LoadMoreFooter footer;

	private OnXListActionListener listener;
	private OnScrollListener scrollListener;

	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable;
	private boolean refreshing;
	private boolean loadingMore;
	private int pulledHeight;
	private float pulledUp;
	/**
	 * -1 marks no gesture in progress, so a move that arrives without a down first gives dy 0.
	 */
	private float lastY = -1;

	public XListView(Context context) {
		super(context);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		// Must call super: the override below only stores a caller's listener, so this list stays
		// the one the framework calls.
		super.setOnScrollListener(this);
		header = new PullDownHeader(context);
		headerViewContent = header.findViewById(R.id.xlistview_header_content);
		addHeaderView(header);
		footer = new LoadMoreFooter(context);
		// The footer starts hidden; setPullLoadEnable(true) shows it.
		footer.hide();
		footer.setOnClickListener(new XListViewClickListener(this));
		addFooterView(footer);
		getViewTreeObserver().addOnGlobalLayoutListener(new XListViewLayoutListener(this));
	}

	public void setXListViewListener(OnXListActionListener listener) {
		this.listener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
		headerViewContent.setVisibility(enable ? View.VISIBLE : View.INVISIBLE);
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
		if (enable) {
			footer.show();
			// Puts the footer back in state 2 if a load is still running, otherwise in state 0.
			footer.setState(loadingMore ? 2 : 0);
		} else {
			footer.hide();
		}
	}

	public void startLoadMore() {
		// Ignores calls while disabled or already loading, so onLoadMore fires once per load until
		// stopLoadMore.
		if (!pullLoadEnable || loadingMore) {
			return;
		}
		loadingMore = true;
		footer.setState(2);
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	public void stopRefresh() {
		if (refreshing) {
			refreshing = false;
			header.setState(0);
			// Collapses the header that was held open during the refresh.
			setHeaderHeight(0);
		}
	}

	public void stopLoadMore() {
		if (loadingMore) {
			loadingMore = false;
			footer.setState(0);
		}
	}

	/** Ends both a refresh and a load-more. */
	public void stopLoad() {
		stopRefresh();
		stopLoadMore();
	}

	public boolean hasScrollListener() {
		return scrollListener != null;
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Only stored; this list stays registered with the framework and its onScroll and
		// onScrollStateChanged forward here.
		scrollListener = l;
	}

	private void setHeaderHeight(int height) {
		// Clamps at 0: with 20 px showing, a 54 px upward move gives 20 - 30 = -10, stored as 0.
		pulledHeight = Math.max(height, 0);
		header.setVisiableHeight(pulledHeight);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastY = ev.getRawY();
			pulledUp = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = lastY == -1 ? 0 : ev.getRawY() - lastY;
			lastY = ev.getRawY();
			// The header follows the finger only at the top and not during a refresh; once it is
			// open, upward moves shrink it too.
			if (pullRefreshEnable && !refreshing && getFirstVisiblePosition() == 0
					&& (pulledHeight > 0 || dy > 0)) {
				setHeaderHeight((int) (pulledHeight + dy / DRAG_RATE));
				header.setState(pulledHeight > headerViewHeight ? 1 : 0);
				// Keeps row 0 in place and returns without calling super, so the list itself does
				// not scroll.
				setSelection(0);
				return true;
			}
			if (pullLoadEnable && getLastVisiblePosition() >= getCount() - 1 && dy < 0) {
				// dy is negative when dragging up, so this adds the size of the move.
				pulledUp -= dy;
			}
			break;
		// Up, cancel or any other action ends the gesture.
		default:
			lastY = -1;
			if (pulledHeight > 0) {
				if (pullRefreshEnable && !refreshing && pulledHeight > headerViewHeight) {
					refreshing = true;
					header.setState(2);
					if (listener != null) {
						listener.onRefresh();
					}
				}
				// A started refresh holds the header at its full height; otherwise it snaps shut.
				setHeaderHeight(refreshing ? headerViewHeight : 0);
			}
			// With pulledUp reset on each down, a 40 px and then a 15 px upward move in one
			// gesture give 55 > 50 and start a load.
			if (pulledUp > PULL_LOAD_DISTANCE) {
				pulledUp = 0;
				startLoadMore();
			}
			break;
		}
		return super.onTouchEvent(ev);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
	}
}
