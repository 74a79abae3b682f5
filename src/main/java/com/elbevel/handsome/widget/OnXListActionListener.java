package com.elbevel.handsome.widget;

/**
 * 可刷新式漂浮式列表的滚动事件。
 */
public interface OnXListActionListener {
	// 刷新时调用
	public void onRefresh();
	// 加载更多时调用
	public void onLoadMore();
}
