/*
 * Base fragment that keeps one inflated root view across view recreation, so a subclass's
 * initViews runs only on the first onCreateView after each attach and later recreations run
 * onViewReused. It links to its host: it registers with the application in onAttach, and with the
 * BaseActivity's back-press listeners between onCreateView and onDestroyView. Subclasses must
 * override getLayoutId with a positive id. Request messages posted to handler reach onMessage on
 * the main thread. Unless shouldKeepView returns true, onStop detaches the root view from its
 * parent and onResume puts it back into that same parent.
 */
package com.elbevel.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevel.base.http.Request;
import com.elbevel.base.net.RequestManager;
import com.elbevel.base.util.ViewInflater;

public abstract class BaseFragment extends Fragment implements BaseActivity.BackPressListener {

	/**
	 * Set by casting in onAttach, so a host that is not a BaseActivity throws ClassCastException
	 * there.
	 */
	public BaseActivity activity;

	/**
	 * Survives onDestroyView and is cleared only in onDetach, so a re-attached fragment inflates
	 * afresh.
	 */
	protected View rootView;
	/**
	 * Parent captured in onStop so onResume can re-add the detached root view to it.
	 */
	private ViewGroup mViewGroup;
	/**
	 * Routes request messages to onMessage, with what as the status and obj as the request.
	 */
	public Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Messages whose obj is not a Request, including a null obj, are dropped.
			if (msg.obj instanceof Request) {
				onMessage(msg.what, (Request) msg.obj);
			}
		}
	};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(null);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = (BaseActivity) activity;
		HyBaseApplication.getInstance().registerFragments(this);
	}

	@Override
	public void onDetach() {
		super.onDetach();
		this.rootView = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		int layoutId = getLayoutId();
		// The default getLayoutId returns -2, so a subclass that does not override it always fails
		// here.
		if (layoutId <= 0) {
			throw new RuntimeException("must provide an effective layout ID！");
		}

		// Paired with removeBackPressListener in onDestroyView, so each view lifetime registers
		// once.
		activity.registerBackPressListener(this);
		// The first call inflates the view and runs initViews once. Later calls reuse the kept view and
		// run onViewReused instead.
		if (rootView == null) {
			rootView = ViewInflater.inflate(activity, getLayoutId(), null);
			if (rootView != null) {
				initViews();
			}
		} else {
			onViewReused();
		}

		// 复用已有视图时先从旧父容器中移除
		if (rootView != null) {
			// A View can have only one parent, so a reused view must leave its old container
			// before the caller adds it again.
			ViewGroup parent = (ViewGroup) rootView.getParent();
			if (parent != null) {
				parent.removeView(rootView);
			}
		}

		return rootView;
	}

	/** 初始化FindViewById、实始化变量等 */
	protected abstract void initViews();

	public void onViewReused() {
	}

	protected int getLayoutId() {
		return -2;
	}

	@Override
	public void onStop() {
		// Recorded on every stop; it is null when the view is not attached, and then onResume adds
		// nothing.
		mViewGroup = rootView == null ? null : (ViewGroup) rootView.getParent();
		if (mViewGroup != null && !shouldKeepView()) {
			mViewGroup.removeView(rootView);
		}

		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// The view is re-added only when it has no parent now and a parent was recorded; kept
		// views were never removed.
		if (rootView != null && !shouldKeepView()) {
			ViewGroup vg = (ViewGroup) rootView.getParent();
			if (vg == null) {
				if (mViewGroup != null) {
					mViewGroup.addView(rootView);
				}
			}
		}
	}

	protected boolean shouldKeepView() {
		return false;
	}

	@Override
	public boolean onBackPress() {
		return false;
	}

	@Override
	public void onDestroy() {
		RequestManager.getInstance().unregisterHandler(handler);
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		activity.removeBackPressListener(this);
		super.onDestroyView();
	}

	protected void onMessage(int what, Request request) {
	}

	/** Called when the host leaves this fragment's tab. */
	public void onPause2() {
	}
	
	public void release() {	
	}
}
