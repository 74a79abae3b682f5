/*
 * Base fragment that can overlay a centred, spinning loading icon and that post-processes finished
 * requests arriving as message 2. It parses the response bytes into the request's model. For
 * requests whose priority is not 2, it toasts the server's error text, forces a logout on error
 * code 1, and then uses the response's common data to show a point dialog and a delayed ad dialog.
 * The host activity must be an HsBaseActivity, and rootView must be a RelativeLayout.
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
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.account.LoginActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CommonModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;

public abstract class HsLoadingActivity extends BaseFragment {

    /**
     * Only created when showLoading is true at initViews time; showLoading() and hideLoading()
     * need it to exist.
     */
    protected ImageView loadingView;
    private Animation loadingAnimation;
    protected boolean showLoading = false;

    private void initLoadingView() {
        loadingView = new ImageView(activity);
        loadingView.setImageResource(R.drawable.loading_icon);
        loadingView.setScaleType(ImageView.ScaleType.FIT_XY);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sizes the icon as 30 density-independent units; for example, a density of 2.0 gives 60
        // px on each side.
        params.width = (int) (AppConfig.density * 30.0F);
        params.height = (int) (AppConfig.density * 30.0F);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        ((RelativeLayout) rootView).addView(loadingView, params);
        loadingAnimation = AnimationUtils.loadAnimation(activity,
                R.anim.loading_progress);
        LinearInterpolator lir = new LinearInterpolator();
        loadingAnimation.setInterpolator(lir);
        // Starts hidden; showLoading() makes it visible and starts the animation.
        loadingView.setVisibility(View.GONE);
    }

    protected void hideLoading() {
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
    }

    public void showLoading() {
        loadingView.startAnimation(loadingAnimation);
        loadingView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onMessage(int what, Request msg) {
        super.onMessage(what, msg);
        RequestModel rm = msg.getParser();
        switch (what) {
            case 2:
                try {
                    // Parse failures are swallowed, so the error and common checks below read
                    // whatever the model holds after a partial parse or no parse.
                    rm.parseJson(new String(msg.getBytes2()), msg);
                } catch (Exception e) {
                }
                // Priority 2 requests skip both error toasts and common handling.
                if (((BaseRequestModel) rm).hasError()
                        && msg.getPriority() != 2) {
                    if (!TextUtils.isEmpty(((BaseRequestModel) rm)
                            .getErrorMsg())) {
                        showToast(((BaseRequestModel) rm).getErrorMsg());
                        // Code 1 logs the user out and opens LoginActivity, then breaks only out
                        // of this inner switch, so common handling still runs. Code 100 returns
                        // and skips it. Any other code falls through to common handling.
                        switch (((BaseRequestModel) rm).getmErrorCode()) {
                            case 1:
                                // Clears both the in-memory flag and the persisted "isLogin"
                                // preference, so the logged-out state survives a restart.
                                AppConfig.isLoggedIn = false;
                                SharedPreferences sp = activity
                                        .getSharedPreferences(AppConfig.prefsName,
                                                Context.MODE_PRIVATE);
                                SharedPreferences.Editor editor = sp.edit();
                                editor.putBoolean("isLogin", false);
                                editor.commit();
                                MainApplication.instance.logoutAndFinish();
                                Intent intent = new Intent(activity
                                        .getApplicationContext(), LoginActivity.class);
                                startActivity(intent);
                                break;
                            case 100:
                                return;
                        }
                    } else {
                        // 没有错误信息时不再处理common
                        break;
                    }

                }

                // Reached when there was no error, when the error had text and a code other than
                // 100, or for priority 2 requests.
                CommonModelItem common = ((BaseRequestModel) rm).getCommon();
                if (common != null) {
                    if (msg.getPriority() != 2) {
                        if (!TextUtils.isEmpty(common.getPoint())) {
                            ((HsBaseActivity) activity).showPointDialog(common);

                        }
                        // When a point dialog was just shown, the ad waits 3 s
                        // (BaseDelayedAdRunnable); otherwise it waits 2 s (FastDelayedAdRunnable).
                        // Each wait runs on a new thread, so this UI thread is not blocked.
                        if (common.getAdModelItem() != null) {
                            if (!TextUtils.isEmpty(common.getPoint())) {  //延时加载广告，3秒
                                Thread thread = new Thread(new BaseDelayedAdRunnable(this, common));

                                thread.start();
                            } else {  // 延时2秒加载广告
                                Thread thread = new Thread(new FastDelayedAdRunnable(this, common));

                                thread.start();
                            }
                        }

                    }
                }
                break;


        }
    }

    public void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initViews() {

        // Subclasses must set showLoading before initViews runs to get the loading icon.
        if (showLoading)
            initLoadingView();

    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
