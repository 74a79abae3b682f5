/*
 * Lays children out in wrapping rows: this view stacks horizontal row layouts vertically, and
 * addChildView appends each child to the last row until that row's natural width would pass the
 * limit given by setWidth, then opens a new row for it. currentRow always refers to the last row.
 * reset removes every row and starts again with one empty row.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class AutoLinearLayout extends LinearLayout {

    public AutoLinearLayout(Context context) {
		super(context);
		this.context = context;
		initLayout();
	}

	public AutoLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		initLayout();
	}

    private Context context;

    private int maxWidth;

    private LinearLayout currentRow;

    private void initLayout() {
    	this.setOrientation(VERTICAL);
    	currentRow = createRow();
		addView(currentRow);
	}

    private LinearLayout createRow() {
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		return row;
	}

    public void reset() {
		removeAllViews();
		initLayout();
	}

    public void addChildView(View child) {
    	// measure(0, 0) passes unspecified specs, so the row reports its natural width. With
    	// maxWidth still 0, the first test fails, and each child gets a row of its own.
    	currentRow.measure(0, 0);
    	if (currentRow.getMeasuredWidth() < maxWidth) {
    		currentRow.addView(child);
    		currentRow.measure(0, 0);
    		if (currentRow.getMeasuredWidth() > maxWidth) {
    			currentRow.removeView(child);
    			LinearLayout row = createRow();
    			addView(row);
    			row.addView(child);
    			currentRow = row;
    		}
    	} else {
    		LinearLayout row = createRow();
    		addView(row);
    		row.addView(child);
    		currentRow = row;
    	}
	}

    @Override
	public void addView(View child) {
		super.addView(child);
	}

	public void setCurrentOrientation(int orientation) {
		if (currentRow != null) {
			currentRow.setOrientation(orientation);
		}
	}

	public void setWidth(int maxWidth) {
		this.maxWidth = maxWidth;
	};
}
