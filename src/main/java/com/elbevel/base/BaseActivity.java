package com.elbevel.base;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;

import com.elbevel.base.http.Request;

import java.util.ArrayList;

/**
 * Base screen: request results reach onMessage through handler (what 1 added, 2 success,
 * 3 failure, 4 cancel, 5/6 progress), and back presses go first to the registered listeners.
 */
public class BaseActivity extends FragmentActivity {

    /**
     * A screen that turns this on closes with slide-back, as with the back key: a swipe that starts
     * at the left edge and moves right over a third of the screen.
     */
    protected boolean ENABLE_SLIDE = false;
    private float slideX = -1, slideY;

    public interface BackPressListener {
        boolean onBackPress();
    }

    private final ArrayList<BackPressListener> backPressListeners = new ArrayList<BackPressListener>();

    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.obj instanceof Request) {
                onMessage(msg.what, (Request) msg.obj);
            }
        }
    };

    protected void onMessage(int what, Request request) {
    }

    public void registerBackPressListener(BackPressListener listener) {
        if (!backPressListeners.contains(listener)) {
            backPressListeners.add(listener);
        }
    }

    public void removeBackPressListener(BackPressListener listener) {
        backPressListeners.remove(listener);
    }

    /**
     * Shows next in the container in place of current. A tab left stays on this screen, detached with
     * its kept view and state, and comes back by attach.
     */
    protected void switchTab(BaseFragment current, BaseFragment next, int containerId) {
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        if (current != null) {
            current.onPause2();
            t.detach(current);
        }
        (next.isDetached() ? t.attach(next) : t.add(containerId, next)).commitAllowingStateLoss();
        getSupportFragmentManager().executePendingTransactions();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ENABLE_SLIDE && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            slideX = ev.getX() < 24 * getResources().getDisplayMetrics().density ? ev.getX() : -1;
            slideY = ev.getY();
        } else if (ENABLE_SLIDE && ev.getActionMasked() == MotionEvent.ACTION_UP && slideX >= 0) {
            float dx = ev.getX() - slideX;
            slideX = -1;
            if (dx > getWindow().getDecorView().getWidth() / 3f && dx > Math.abs(ev.getY() - slideY)) {
                ev.setAction(MotionEvent.ACTION_CANCEL); // the views under the finger take no click
                super.dispatchTouchEvent(ev);
                onBackPressed();
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onBackPressed() {
        for (int i = backPressListeners.size() - 1; i >= 0; i--) {
            if (backPressListeners.get(i).onBackPress()) {
                return;
            }
        }
        super.onBackPressed();
    }
}
