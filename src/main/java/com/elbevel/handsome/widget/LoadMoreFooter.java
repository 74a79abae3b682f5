/*
 * List footer that inflates a layout with an arrow image and a hint text. It exposes the inner
 * content view's height and margins so a list can hide, reveal or pad it. hide collapses the
 * content to zero height and show returns it to wrap-content. The margin setters ignore negative
 * values, and setState picks the hint text from a numeric state code.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.handsome.R;

public class LoadMoreFooter extends LinearLayout {
	private Context context;
	private View contentView;
	private TextView hintText;
	private ImageView arrowView;

	public LoadMoreFooter(Context context) {
		super(context);
		initView(context);
	}

	private void initView(Context context) {
		this.context = context;
		LinearLayout layout = (LinearLayout) LayoutInflater.from(this.context).inflate(
				R.layout.layout_load_more_footer, null);
		addView(layout);
		layout.setLayoutParams(new LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

		contentView = layout.findViewById(R.id.list_more_refresh_view);
		arrowView = (ImageView) layout.findViewById(R.id.list_more_arrow_view);
		hintText = (TextView) layout.findViewById(R.id.list_more_hint_view);
		arrowView.setImageResource(R.drawable.ic_loadmore_hint);
	}

	/** 隐藏 */
	public void hide() {
		// Requires the content view's parameters to be LinearLayout.LayoutParams, which holds when
		// its parent is a LinearLayout; the same cast appears in every margin accessor.
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = 0;
		contentView.setLayoutParams(lp);
	}

	/** 显示 */
	public void show() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.height = LayoutParams.WRAP_CONTENT;
		contentView.setLayoutParams(lp);
	}

	/** 获取底边距 */
	public int getBottomMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.bottomMargin;
	}

	/** 获取头部距 */
	public int getTopMargin() {
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		return lp.topMargin;
	}

	/** 设置底边距 */
	public void setBottomMargin(int bottomMargin) {
		if (bottomMargin < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.bottomMargin = bottomMargin;
		contentView.setLayoutParams(lp);
	}

	/** 获取高度 */
	public int getmHeight() {
		// Measures with unspecified specs, so this returns the content's natural height even while
		// hide has set its layout height to zero.
		contentView.measure(0, 0);
		return contentView.getMeasuredHeight();
	}

	/**
	 * States 1, 2 and 3 show the arrow with loading, header-loading or load-failed text. Any other
	 * value sets the normal hint but leaves the arrow's visibility as it was.
	 */
	public void setState(int state) {
		if (state == 1) {
			arrowView.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_loading);

		} else if (state == 2) {
			arrowView.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_header_hint_loading);

		} else if (state == 3) {
			arrowView.setVisibility(View.VISIBLE);
			hintText.setText(R.string.xlistview_footer_hint_loadfailed);

		} else {
			hintText.setText(R.string.xlistview_header_hint_normal);
		}
	}

	/** 设置头部距 */
	public void setTopMargin(int topMargin) {
		if (topMargin < 0)
			return;
		LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
		lp.topMargin = topMargin;
		contentView.setLayoutParams(lp);
	}
}
