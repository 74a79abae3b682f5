package com.elbevel.base;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.utils.LayoutInflaterUtils;

/**
 * Base fragment that keeps one inflated view for its whole attachment and listens for back presses
 * while its view exists.
 */
public abstract class BaseFragment extends Fragment implements BaseActivity.BackPressListener {

	protected BaseActivity activity;

	protected View view;
	private ViewGroup mViewGroup;
	/**
	 * Routes engine messages to handleDataRequestTaskMessage, with what as the status and obj as
	 * the task.
	 */
	protected Handler mDataRequestHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			handleDataRequestTaskMessage(msg.what, (DataRequestTask) msg.obj);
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
		this.view = null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		int layoutId = getLayoutId();
		// Subclasses must override getLayoutId. The default of -2 always fails this check.
		if (layoutId <= 0) {
			throw new RuntimeException("must provide an effective layout ID！");
		}

		activity.registerBackPressListener(this);
		// The first call inflates the view and runs init once. Later calls reuse the kept view and
		// run update instead.
		if (view == null) {
			view = LayoutInflaterUtils.inflate(activity, getLayoutId(), null);
			if (view != null) {
				init();
			}
		} else {
			update();
		}

		// 复用已有视图时先从旧父容器中移除
		if (view != null) {
			ViewGroup parent = (ViewGroup) view.getParent();
			if (parent != null) {
				parent.removeView(view);
			}
		}

		return view;
	}

	/** 初始化FindViewById、实始化变量等 */
	protected abstract void init();

	public void update() {
	}

	protected int getLayoutId() {
		return -2;
	}

	@Override
	public void onStop() {
		// The parent is remembered so onResume can put the view back into the same container.
		mViewGroup = (ViewGroup) view.getParent();
		if (mViewGroup != null && needRemove()) {
			mViewGroup.removeView(view);
		}

		super.onStop();
	}

	@Override
	public void onResume() {
		super.onResume();

		// Reattaches only when the view is detached, so it is never added to a parent twice.
		if (view != null && needRemove()) {
			ViewGroup vg = (ViewGroup) view.getParent();
			if (vg == null) {
				if (mViewGroup != null) {
					mViewGroup.addView(view);
				}
			}
		}
	}

	protected boolean needRemove() {
		return true;
	}

	@Override
	public boolean onBackPress() {
		return false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		activity.removeBackPressListener(this);
		super.onDestroyView();
	}

	protected void handleDataRequestTaskMessage(int status, DataRequestTask task) {

	}
	
	public void releaseResource() {	
	}
}
