/*
 * Lets the user set height, weight and birth year with three seek bars and saves them to the
 * server. onCreate requests the stored size for the current user, and showSize places the bars;
 * each bar's progress is an offset from a base (height 140, weight 50, year 1970) that
 * onProgressChanged mirrors into a text view. ok sends the shown values only when the current
 * user's sex is "1" and otherwise just closes. When the save reply reaches code 2, the returned
 * account is stored in preferences and AppConfig, and the three texts go back as the activity
 * result.
 */
package com.elbevel.handsome.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.elbevel.base.http.Request;
import com.elbevel.base.model.RequestModel;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.tools.SizeModelItem;
import com.elbevel.handsome.model.tools.request.MsgToolsAddSizeRequestModel;
import com.elbevel.handsome.model.tools.request.MsgToolsSizeRequestModel;

public class EditSizeActivity extends HsBaseActivity implements SeekBar.OnSeekBarChangeListener{
	
	private ImageButton backButton;
	private Button okButton;
	private SeekBar heightSeek;
	private TextView heightText;
	private SeekBar weightSeek;
	private TextView weightText;
	private SeekBar ageSeek;
	private TextView ageText;
	
	/**
	 * The caller's onActivityResult receives "age", "height" and "weight" as strings, and only
	 * after a handled save reply.
	 */
	public static void start3(Activity activity, int requestCode) {
		Intent it = new Intent(activity, EditSizeActivity.class);
		activity.startActivityForResult(it, requestCode);
	}
	
	private class EditSizeBackListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			onBackPressed();
		}
	 }
	
	/**
	 * Writes the account JSON under "userinfo" in the prefs file named by AppConfig.prefsName. The
	 * nickname compare must run before currentUser is replaced, because it reads the old user; a
	 * changed nickname is also pushed to the chat server. Expects AppConfig.currentUser and its
	 * nickname to be non-null.
	 */
	private void saveUser(UserInfo userInfo) {
		SharedPreferences preferences = getSharedPreferences(AppConfig.prefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("userinfo", userInfo.getJson());
		editor.commit();
		
		if(!AppConfig.currentUser.getNickname().equals(userInfo.getNickname())) {
			//修改昵称 环信修改
	    	EMChatManager.getInstance().updateCurrentUserNick(userInfo.getNickname());
		}
		AppConfig.currentUser = userInfo;
	}
	
	/**
	 * The string "null" as height means no stored size, so every bar resets to 0 and the texts
	 * show their bases. Otherwise progress is the value minus its base: height "175" gives 35,
	 * weight "68" gives 18, year "1990" gives 20. A non-numeric value throws
	 * NumberFormatException.
	 */
	private void showSize(SizeModelItem mItem) {
		if(mItem.getHeight().equals("null")) {
			heightSeek.setProgress(0);
			heightText.setText("140");
			weightSeek.setProgress(0);
			weightText.setText("50");
			ageSeek.setProgress(0);
			ageText.setText("1970");
			
		} else {
			heightSeek.setProgress(Integer.parseInt(mItem.getHeight())-140);
			heightText.setText(mItem.getHeight());
			weightSeek.setProgress(Integer.parseInt(mItem.getWeight())-50);
			weightText.setText(mItem.getWeight());
			ageSeek.setProgress(Integer.parseInt(mItem.getAge())-1970);
			ageText.setText(mItem.getAge());
		}
	}
	
	@Override
	protected void onMessage(int i, Request request) {
		super.onMessage(i, request);
		RequestModel model = request.getParser();
		// Both request types hide the loading view on codes 2, 3 and 4, but only code 2 reads a
		// result.
		if (model instanceof MsgToolsSizeRequestModel) {
			switch (i) {
			case 2:
				hideLoading();
				SizeModelItem mItem = ((MsgToolsSizeRequestModel)model).getmItem();
				if(mItem != null) {
					showSize(mItem);
				}
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		} else if(model instanceof MsgToolsAddSizeRequestModel) {
			switch (i) {
			case 2:
				hideLoading();
				//保存用户信息
				saveUser(((MsgToolsAddSizeRequestModel) model).getAccountModelItem());
				// The returned values are read from the text views, so the caller gets what is on
				// screen now rather than figures from the reply.
				setResult(Activity.RESULT_OK, new Intent()
				.putExtra("age", ageText.getText().toString().trim())
				.putExtra("height", heightText.getText().toString().trim())
				.putExtra("weight", weightText.getText().toString().trim()));
	    		finish();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			}
		}
	}
	
	/**
	 * Sends the user id, the three texts and two empty strings; for any sex other than "1" the
	 * activity closes with no result set.
	 */
	public void ok(View v) {
		if(AppConfig.currentUser.getSex().equals("1")) {
			RequestExecutor.execute(
				new MsgToolsAddSizeRequestModel(
						AppConfig.currentUser.getUid(), 
						heightText.getText().toString().trim(),
						weightText.getText().toString().trim(),
						ageText.getText().toString().trim(), "", ""), 1, handler);
		} else {
			finish();
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.useLoadingView = true;
		setContentView(R.layout.size_info_edit);
		showLoading();
		backButton = (ImageButton) findViewById(R.id.title_bar_back_btn);
		backButton.setOnClickListener(new EditSizeBackListener());
		okButton = (Button)findViewById(R.id.size_up_regedit);
		
		heightSeek = (SeekBar)findViewById(R.id.heightseekBar);
		heightText = (TextView)findViewById(R.id.heighttxtseekBar);
		heightSeek.setOnSeekBarChangeListener(this);
		
		weightSeek = (SeekBar)findViewById(R.id.weightseekBar);
		weightText = (TextView)findViewById(R.id.weighttxtseekBar);
		weightSeek.setOnSeekBarChangeListener(this);
		
		ageSeek = (SeekBar)findViewById(R.id.ageseekBar);
		ageText = (TextView)findViewById(R.id.agetxtseekBar);
		ageSeek.setOnSeekBarChangeListener(this);
		
		// The size request is queued twice, with 2 and then 1 as the second argument to
		// RequestExecutor.execute; each reply is handled in onMessage.
		RequestExecutor.execute(new MsgToolsSizeRequestModel(AppConfig.currentUser.getUid()), 2, handler);
		RequestExecutor.execute(new MsgToolsSizeRequestModel(AppConfig.currentUser.getUid()), 1, handler);
	}
	
	
	/**
	 * Runs for user drags and for the setProgress calls in showSize alike, so each text stays base
	 * plus progress; progress 25 on the year bar shows 1995.
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if(seekBar == heightSeek) {
			heightText.setText(""+(progress+140));
		} else if(seekBar == weightSeek) {
			weightText.setText(""+(progress+50));
		} else if(seekBar == ageSeek) {
			ageText.setText(""+(progress+1970));
		}
	}

	/**
	 * Empty, like onStopTrackingTouch; onProgressChanged alone keeps the texts in step.
	 */
	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		if(seekBar == heightSeek) {
		} else if(seekBar == weightSeek) {
		} else if(seekBar == ageSeek) {
		}
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		if(seekBar == heightSeek) {
		} else if(seekBar == weightSeek) {
		} else if(seekBar == ageSeek) {
		}
	}
}
