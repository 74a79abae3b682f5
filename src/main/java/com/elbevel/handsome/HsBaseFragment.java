/*
 * Base fragment that adds an optional centred loading indicator and shared handling of request
 * responses. If a subclass sets initLoading before init runs, init builds the indicator, adds it
 * to the fragment's root view (which must be a RelativeLayout), and prepares its animation.
 * startLoading and stopLoading then show and hide it. handleDataRequestTaskMessage parses the body
 * of status-2 responses into the task's model, which must be a BaseRequestModel, and shows any
 * server error message as a toast.
 */
package com.elbevel.handsome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.elbevel.base.BaseFragment;
import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.common.Common;
import com.elbevel.handsome.model.request.BaseRequestModel;

public abstract class HsBaseFragment extends BaseFragment {
	
	/**
	 * Must be set before init runs. When it is false, mLoading stays null, so startLoading and
	 * stopLoading must not be called.
	 */
	protected boolean initLoading = false; 
	protected ImageView mLoading;
	private Animation animLoading;
	protected View titleView;
	
	@Override
	public void onResume() {
		super.onResume();
		
	}
	
	protected String getTitleText(){
		return (String) getText(R.string.app_name);
	}
	
	@Override
	protected void init() {		
		if(initLoading)initLoading();
	}
	
	/**
	 * Clears the animation as well as hiding the view, so the next startLoading starts it afresh.
	 */
	protected void stopLoading() {
		mLoading.clearAnimation();
		mLoading.setVisibility(View.GONE);
	}
	
	protected void startLoading() {
		mLoading.startAnimation(animLoading);
		mLoading.setVisibility(View.VISIBLE);
	}
	
	private void initLoading() {
		mLoading = new ImageView(activity);
		mLoading.setImageResource(R.drawable.loading_circel);
		mLoading.setScaleType(ImageView.ScaleType.FIT_XY);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		// Example: with Common._Density of 2.0, the indicator is 60 by 60 pixels. The int cast
		// drops any fractional pixel.
		layoutParams.width = (int) (30 * Common._Density);
		layoutParams.height = (int) (30 * Common._Density);
		layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		((RelativeLayout)view).addView(mLoading, layoutParams);
		animLoading = AnimationUtils.loadAnimation(activity, R.anim.loading_small);
		LinearInterpolator lir = new LinearInterpolator();
		animLoading.setInterpolator(lir);
		// Hidden until startLoading is called.
		mLoading.setVisibility(View.GONE);
	}
	
	 @Override
	 protected  void handleDataRequestTaskMessage(int status, DataRequestTask task) {
	        super.handleDataRequestTaskMessage(status, task);
	        RequestModel model = task.getModel();
	        switch(status) {
	            case 2:
	                try {
	                    // A parse exception is swallowed, so the error checks below still run on
	                    // whatever state the model holds.
	                    model.parseJson(new String(task.getResponse()), task);
	                } catch(Exception e) {
	                }
	                // Requests of type 2 never produce an error toast, whatever the model reports.
	                if(((BaseRequestModel)model).hasError() && task.getRequestType() != 2) {
	                    // An error with an empty message shows nothing and also skips the
	                    // error-code handling below.
	                    if(!TextUtils.isEmpty(((BaseRequestModel)model).getErrorMsg())){
	                        showToast(((BaseRequestModel)model).getErrorMsg());
	                        switch(((BaseRequestModel)model).getmErrorCode()){
	                            case 1:
	                                // session is no longer valid: log out and go back to the login screen
	                                Common._isLogin = false;
	                                // The flag is written with commit, which stores it
	                                // synchronously, before the main screen is exited and the
	                                // login screen is started.
	                                SharedPreferences.Editor mEditor = activity.getSharedPreferences(Common.PRE_NAME, Context.MODE_PRIVATE).edit();
	                                mEditor.putBoolean("isLogin", false);
	                                mEditor.commit();
	                                MainApplication.instance.exitMain();
	                                startActivity(new Intent(activity.getApplicationContext(), LoginActivity.class));
	                                break;
	                           
	                            default:
	                                break;
	                        }
	                    }
	                }
	                break;
	            default:
	                break;
	        }
	    }
	 protected void showToast(String msg){
	        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
	    }

}
