/*
 * Draws three circles that share one 1500 ms cycle, each a third of a cycle behind the last.
 * Radius grows from 0 to half the smaller side while alpha falls from 255 to 0. startWave queues
 * message 0 on WaveInvalidateHandler, each drawing queues it again after 30 ms, and stopWave
 * removes it.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circles that spread from the centre and fade while the user records voice.
 */
public class CircleWaveView extends View {

	private static final long PERIOD = 1500;
	private static final int WAVES = 3;

	private final WaveInvalidateHandler handler = new WaveInvalidateHandler(this);
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private long startTime;
	private boolean waving;

	public CircleWaveView(Context context) {
		this(context, null);
	}

	public CircleWaveView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.rgb(255, 102, 153));
	}

	public void startWave() {
		// Repeated calls neither reset the phase nor queue extra messages.
		if (!waving) {
			waving = true;
			startTime = SystemClock.uptimeMillis();
			handler.sendEmptyMessage(0);
		}
	}

	public void stopWave() {
		waving = false;
		handler.removeMessages(0);
		// Forces one more draw, which returns early and so clears the circles.
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		if (!waving) {
			return;
		}
		float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
		long elapsed = SystemClock.uptimeMillis() - startTime;
		for (int i = 0; i < WAVES; i++) {
			// With 2000 ms elapsed, circle 1 gets (2000+500)%1500/1500 ≈ 0.667: alpha 85, radius
			// two thirds of the maximum.
			float phase = ((elapsed + i * PERIOD / WAVES) % PERIOD) / (float) PERIOD;
			paint.setAlpha((int) (255 * (1 - phase)));
			canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, maxRadius * phase, paint);
		}
		handler.sendEmptyMessageDelayed(0, 30);
	}
}
