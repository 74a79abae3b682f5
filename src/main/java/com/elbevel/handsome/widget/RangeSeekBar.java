/*
 * values holds both thumbs in scale units. Touches map x to a value through valueAt, and drawing
 * maps back through xOf, storing the pixel positions in the shared RangeSeekBarPositions each
 * frame. pressed holds the dragged thumb's index from the down event until up or cancel. The track
 * is inset by one thumb radius on each side, so a thumb at either end is drawn whole.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Two-thumb range bar from 0 to 200. Thumb 0 is the lower end, thumb 1 the upper end; a thumb
 * cannot pass the other. The listener hears each drag (onTouchStart, onProgressChanged,
 * onTouchEnd) and commits (onValueCommitted) with the thumb's value.
 */
public class RangeSeekBar extends View {

	private static final float SCALE_MIN = 0f;
	private static final float SCALE_MAX = 200f;

	private final float[] values = { SCALE_MIN, SCALE_MAX };
	private final RangeSeekBarPositions positions = new RangeSeekBarPositions(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private RangeSeekBarListener listener;
	/**
	 * -1 when no drag is in progress.
	 */
	private int pressed = -1;

	public RangeSeekBar(Context context) {
		this(context, null);
	}

	public RangeSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListener(RangeSeekBarListener listener) {
		this.listener = listener;
	}

	/** Puts both thumbs back at the ends of the scale and reports both values. */
	public void reset() {
		// Only onProgressChanged is sent for each thumb; reset does not send onValueCommitted.
		for (int i = 0; i < 2; i++) {
			values[i] = i == 0 ? SCALE_MIN : SCALE_MAX;
			if (listener != null) {
				listener.onProgressChanged(this, i, values[i]);
			}
		}
		invalidate();
	}

	private float thumbRadius() {
		// 12 dp, scaled by screen density.
		return 12 * getResources().getDisplayMetrics().density;
	}

	private float xOf(float value) {
		float r = thumbRadius();
		// With density 1 and a width of 424 px, the radius is 12 and the track 400, so a value of
		// 50 maps to 12+400*50/200 = 112.
		return r + (getWidth() - 2 * r) * (value - SCALE_MIN) / (SCALE_MAX - SCALE_MIN);
	}

	private float valueAt(float x) {
		float r = thumbRadius();
		float track = getWidth() - 2 * r;
		// Before layout the track can be empty, which gives the minimum; otherwise x = 112 in the
		// example above maps back to 50, clamped to 0..200.
		float v = track <= 0 ? SCALE_MIN : SCALE_MIN + (x - r) / track * (SCALE_MAX - SCALE_MIN);
		return Math.max(SCALE_MIN, Math.min(SCALE_MAX, v));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Picks the nearer thumb, and a tie goes to thumb 0.
			pressed = Math.abs(x - xOf(values[0])) <= Math.abs(x - xOf(values[1])) ? 0 : 1;
			// When the thumbs coincide, nearness cannot choose, so touching left of them moves the
			// lower thumb and touching at or right of them moves the upper. This lets them
			// separate either way.
			if (values[0] == values[1]) {
				pressed = x < xOf(values[0]) ? 0 : 1;
			}
			if (listener != null) {
				listener.onTouchStart(this, pressed, values[pressed]);
			}
			// Keeps a scrolling parent from taking over the drag.
			getParent().requestDisallowInterceptTouchEvent(true);
			return true;
		case MotionEvent.ACTION_MOVE:
			// A move without a preceding down event is ignored.
			if (pressed < 0) {
				return false;
			}
			float v = valueAt(x);
			// Each thumb is clamped at the other, which keeps values[0] <= values[1].
			values[pressed] = pressed == 0 ? Math.min(v, values[1]) : Math.max(v, values[0]);
			if (listener != null) {
				listener.onProgressChanged(this, pressed, values[pressed]);
			}
			invalidate();
			return true;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// Cancel is handled like up, so a drag the parent cancels still ends and commits its
			// last value.
			if (pressed >= 0 && listener != null) {
				listener.onTouchEnd(this, pressed, values[pressed]);
				listener.onValueCommitted(this, pressed, values[pressed]);
			}
			pressed = -1;
			return true;
		default:
			return super.onTouchEvent(event);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Asks for three radii of height (36 dp) unless the parent's spec fixes it.
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize((int) (3 * thumbRadius()), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		positions.leftOffset = xOf(values[0]);
		positions.rightOffset = xOf(values[1]);
		float cy = getHeight() / 2f;
		paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
		paint.setColor(Color.LTGRAY);
		// The grey full track is drawn first, then the coloured selected range on top.
		canvas.drawLine(xOf(SCALE_MIN), cy, xOf(SCALE_MAX), cy, paint);
		paint.setColor(Color.rgb(255, 80, 120));
		canvas.drawLine(positions.leftOffset, cy, positions.rightOffset, cy, paint);
		canvas.drawCircle(positions.leftOffset, cy, thumbRadius(), paint);
		canvas.drawCircle(positions.rightOffset, cy, thumbRadius(), paint);
	}
}
