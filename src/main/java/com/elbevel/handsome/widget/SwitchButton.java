package com.elbevel.handsome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.CompoundButton;

/**
 * 开关按钮: a tap toggles the checked state (the listener hears it at once) and the thumb then
 * slides to its new side, one step a frame.
 */
public class SwitchButton extends CompoundButton {

	private static final float STEP = 0.2f;

	/** True while the thumb is still moving. */
	boolean animating;
	/** Thumb position, 0 left (off) to 1 right (on). */
	private float thumbPos;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public SwitchButton(Context context) {
		this(context, null);
	}

	public SwitchButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setClickable(true);
		thumbPos = isChecked() ? 1 : 0;
	}

	@Override
	public void setChecked(boolean checked) {
		boolean changed = checked != isChecked();
		super.setChecked(checked);
		if (changed && !animating) {
			animating = true;
			FrameDispatcher.postFrame(new SwitchUpdateTask(this));
		}
	}

	/** Moves the thumb one step towards the checked side; stops when it arrives. */
	void animateStep() {
		float target = isChecked() ? 1 : 0;
		thumbPos = thumbPos < target ? Math.min(target, thumbPos + STEP) : Math.max(target, thumbPos - STEP);
		if (thumbPos == target) {
			animating = false;
		}
		invalidate();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_UP && isEnabled()) {
			post(new SwitchClickTask(this));
			return true;
		}
		return event.getAction() == MotionEvent.ACTION_DOWN || super.onTouchEvent(event);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float d = getResources().getDisplayMetrics().density;
		setMeasuredDimension(resolveSize((int) (52 * d), widthMeasureSpec), resolveSize((int) (30 * d), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float h = getHeight();
		float w = getWidth();
		rect.set(0, 0, w, h);
		paint.setColor(isChecked() ? Color.rgb(76, 217, 100) : Color.rgb(204, 204, 204));
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		float r = h / 2 - 2;
		canvas.drawCircle(h / 2 + thumbPos * (w - h), h / 2, r, paint);
	}
}
