// Stand-in for the DanmakuFlameMaster danmaku view, under the obfuscated names the app calls (x).
// A renderer is not rebuilt: this plain view draws the text of each danmaku added to it, moving
// from the right edge to the left while the view's clock runs (about 3.8 s times the configured
// speed factor), at its distance from the top, in its colour and size.
// a(parser) prepares, a(boolean) sets the drawing cache, a() prepared, b() paused, c() start,
// d() pause, e() resume, f() release, a(danmaku) adds one, getCurrentTime() the clock in ms.
package master.flame.danmaku.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import master.flame.danmaku.b.b.c;
import master.flame.danmaku.b.b.e;
import master.flame.danmaku.b.c.a_2;

public class x extends View {
    private static final long FRAME = 50;
    private static final long CROSSING = 3800;

    private final List<c> danmakus = new ArrayList<c>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final e timer = new e();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private u_2 callback;
    private boolean prepared;
    private boolean started;
    private boolean paused;
    private boolean drawingCache;
    private long clockBase;
    private long pausedAt;

    private final Runnable frame = new Runnable() {
        public void run() {
            if (!started || paused) {
                return;
            }
            timer.a = getCurrentTime();
            if (callback != null) {
                callback.a(timer);
            }
            invalidate();
            handler.postDelayed(this, FRAME);
        }
    };

    public x(Context context) {
        super(context);
    }

    public x(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallback(u_2 callback) {
        this.callback = callback;
    }

    public void a(a_2 parser) {
        for (c danmaku : parser.c()) {
            danmakus.add(danmaku);
        }
        prepared = true;
        handler.post(new Runnable() {
            public void run() {
                if (prepared && callback != null) {
                    callback.a();
                }
            }
        });
    }

    public void a(boolean enable) {
        drawingCache = enable;
    }

    public boolean a() {
        return prepared;
    }

    public boolean b() {
        return paused;
    }

    public void c() {
        started = true;
        paused = false;
        clockBase = SystemClock.uptimeMillis();
        handler.removeCallbacks(frame);
        handler.post(frame);
    }

    public void d() {
        if (started && !paused) {
            paused = true;
            pausedAt = getCurrentTime();
            handler.removeCallbacks(frame);
        }
    }

    public void e() {
        if (started && paused) {
            paused = false;
            clockBase = SystemClock.uptimeMillis() - pausedAt;
            handler.post(frame);
        }
    }

    public void f() {
        started = false;
        prepared = false;
        handler.removeCallbacks(frame);
        danmakus.clear();
        invalidate();
    }

    public long getCurrentTime() {
        if (!started) {
            return 0;
        }
        return paused ? pausedAt : SystemClock.uptimeMillis() - clockBase;
    }

    public void a(c danmaku) {
        danmakus.add(danmaku);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long now = getCurrentTime();
        long crossing = (long) (CROSSING * Math.max(0.1f, master.flame.danmaku.b.b.a.b_2.a.speedFactor));
        for (c danmaku : danmakus) {
            if (danmaku.b == null || now < danmaku.a || now > danmaku.a + crossing) {
                continue;
            }
            paint.setColor(danmaku.d);
            paint.setTextSize(danmaku.i_2);
            String text = danmaku.b.toString();
            float width = paint.measureText(text);
            float left = getWidth() - (getWidth() + width) * (now - danmaku.a) / crossing;
            canvas.drawText(text, left, danmaku.k + danmaku.i_2, paint);
        }
    }
}
