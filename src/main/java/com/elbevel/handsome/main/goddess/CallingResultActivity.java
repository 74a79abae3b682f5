/*
 * Bottom-aligned window, 80% of the display height, that lists call results and can play a voice
 * clip with a looping animation. onCreate wires the close button, list and adapter, shows loading
 * and issues the list request twice, in modes 2 and 1. onMessage hides loading and swaps in any
 * non-empty list. onPause stops the chat service while the shared listening flag is set, and
 * onResume does not restart it.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.tools.CallBoyModelItem;
import com.elbevel.handsome.model.tools.request.NsCallListRequestModel;

import java.util.ArrayList;

public class CallingResultActivity extends HsBaseActivity {
	private ImageButton closeButton;
	private ListView resultList;
	private CallingResultAdapter resultAdapter;

	AnimationDrawable animation;
	CallBoyModelItem boyModel;
	View animView;
	/**
	 * Replaced by the reply's list on each non-empty reply; empty or null replies keep the old
	 * items.
	 */
	ArrayList<BaseModelItem> modelItems = new ArrayList<BaseModelItem>();
	Handler voiceHandler = new CallingResultHandler(this);

	/**
	 * Plays boyModel's voice through voiceHandler, then stops any running animation and loads a
	 * fresh AnimationDrawable into animView, restarting it in looping mode. boyModel and animView
	 * must be set before this is called.
	 */
	final void startVoicePlayback() {
		try {
			VoicePlayer.playVoice(this, voiceHandler, boyModel.getVoice());
			if (animation != null && animation.isRunning()) {
				animation.stop();
			}
			animView.setBackgroundResource(R.drawable.res_7f020203);
			animation = (AnimationDrawable) animView.getBackground();
			if (animation.isRunning()) {
				animation.stop();
				animation.setOneShot(false);
				animation.start();
			} else {
				animation.setOneShot(false);
				animation.start();
			}
		} catch (Exception e) {
		}
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof NsCallListRequestModel) {
			switch (what) {
			// Codes 3 and 4 only hide loading; code 2 also updates the items.
			case 3:
			case 4:
				hideLoading();
				break;

			case 2:
				hideLoading();
				ArrayList<BaseModelItem> modelItemList = ((NsCallListRequestModel) model)
						.getModelItemList();
				if (modelItemList != null && modelItemList.size() != 0) {
					modelItems = modelItemList;
					resultAdapter.notifyDataSetChanged();
				}
				break;
			default:
				break;
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		useLoadingView = true;
		setContentView(R.layout.activity_ns_calling_result);

		Display defaultDisplay = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams params = getWindow().getAttributes();

		// 0.8是大小的比例
		params.height = (int) (defaultDisplay.getHeight() * 0.8);
		params.width = (int) (defaultDisplay.getWidth() * 1.0);
		// 透明的设置
		params.alpha = 1.0f;
		// dimAmount在0.0f和1.0f之间，0.0f完全不暗，1.0f全暗
		params.dimAmount = 0.4f;
		getWindow().setAttributes(params);
		getWindow().setGravity(Gravity.BOTTOM);

		closeButton = (ImageButton) findViewById(R.id.omedia_back_image);
		closeButton.setOnClickListener(new CallingResultBackListener(this));
		resultList = (ListView) findViewById(R.id.listView);
		resultAdapter = new CallingResultAdapter(this);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new CallingResultItemClickListener(
				this));
		showLoading();
		// The same request type runs in mode 2 and then mode 1, and each reply passes through
		// onMessage, so the list can be updated twice.
		RequestExecutor.execute(new NsCallListRequestModel(), 2, handler);
		RequestExecutor.execute(new NsCallListRequestModel(), 1, handler);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The shared flag is left unchanged; only the service is stopped.
		if (MainApplication.isCallListening) {
			MainApplication.instance.stopChatService();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}
}
