/*
 * Shows the user's shelf goods in a paged pull-to-refresh list and can play a good's voice clip
 * with an animated indicator. onCreate sends no request; onResume calls onRefresh, so page 1 is
 * reloaded each time the screen comes back, and onLoadMore fetches later pages. onMessage applies
 * each ShelfRequestModel result to dataList and the adapter. startVoicePlayback reads shelfGood
 * and playView, which this class never assigns itself, and hands voiceHandler to VoicePlayer.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.ShelfGoodModelItem;
import com.elbevel.handsome.model.request.ShelfRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class MyShelfActivity extends HsBaseActivity implements
		OnXListActionListener {

	private XListView listView;
	private ShelfGoodsAdapter adapter;
	ArrayList<BaseModelItem> dataList = new ArrayList<BaseModelItem>();
	/**
	 * The good whose voice startVoicePlayback plays; it must be set before that call.
	 */
	ShelfGoodModelItem shelfGood;
	private int nextPage = 1;
	private ImageButton backButton;
	private int currentPage = 1;
	/**
	 * View whose background becomes the playing animation.
	 */
	View playView;
	/**
	 * Last started animation, kept so the next playback can stop it first, even if it belongs to
	 * another view.
	 */
	AnimationDrawable animDrawable;
	/**
	 * Created with this activity and passed to VoicePlayer.playVoice on every playback.
	 */
	Handler voiceHandler = new MyShelfHandler(this);

	// Plays the selected good's voice and starts the playing animation
	final void startVoicePlayback() {
		// Any exception, for example from a null shelfGood or playView, is caught and ignored, so
		// the voice or the animation may simply not start.
		try {
			VoicePlayer.playVoice(this, voiceHandler, shelfGood.getVoice());
			// The previous animation is stopped before the background is swapped, so the old
			// indicator does not keep running beside the new one.
			if (animDrawable != null && animDrawable.isRunning()) {
				animDrawable.stop();
			}
			playView
					.setBackgroundResource(R.drawable.interest_voice_play_animation);
			// The background set from the animation resource is read back as an AnimationDrawable.
			// If it is already running it is stopped and restarted, otherwise it is just started,
			// looping in both cases.
			animDrawable = (AnimationDrawable) playView.getBackground();
			if (animDrawable.isRunning()) {
				animDrawable.stop();
				animDrawable.setOneShot(false);
				animDrawable.start();

			} else {
				animDrawable.setOneShot(false);
				animDrawable.start();
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onRefresh() {
		nextPage = 1;
		currentPage = 1;
		RequestExecutor.execute(new ShelfRequestModel(nextPage),
				1, handler);

	}

	@Override
	public void onLoadMore() {
		// Example: page 1 reports next page 2, so this passes and currentPage becomes 2. Later
		// pulls return here until a response moves nextPage on, or onRefresh resets both fields to
		// 1.
		if (currentPage == nextPage) {
			return;
		}

		currentPage = nextPage;
		RequestExecutor.execute(new ShelfRequestModel(nextPage),
				3, handler);

	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);

		RequestModel model = request.getParser();
		if (model instanceof ShelfRequestModel) {

			switch (what) {

			case 2:

				// Only a response with more items moves nextPage, so a last page keeps load-more
				// idle.
				if (((ShelfRequestModel) model).isHasMore()) {
					nextPage = ((ShelfRequestModel) model).getmNextPage();
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> modelItemList = ((ShelfRequestModel) model)
						.getModelItemList();
				// An empty or null page stops the refresh indicator and returns before dataList or
				// the adapter changes.
				if (modelItemList == null || modelItemList.size() == 0) {
					listView.stopRefresh();
					return;
				}

				// Priority 1, used by onLoadMore (mode 3), appends. onRefresh's priority 0 assigns
				// the page to the field and stops the refresh indicator.
				if (request.getPriority() == 1) {
					listView.stopLoadMore();
					dataList.addAll(modelItemList);
				} else {
					listView.stopRefresh();
					dataList = modelItemList;
				}

				adapter.notifyDataSetChanged();
				break;
			}

		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// RESULT_OK from any started activity is forwarded to this screen's caller and closes it.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_shelf_activity);
		backButton = (ImageButton) findViewById(R.id.my_shelf_back);
		backButton.setOnClickListener(new MyShelfBackListener(this));
		listView = (XListView) findViewById(R.id.my_shelf_listView);
		// Load-more starts off until a response reports more pages; the first request is sent from
		// onResume.
		listView.setPullLoadEnable(false);
		listView.setPullRefreshEnable(true);
		listView.setXListViewListener(this);
		adapter = new ShelfGoodsAdapter(this);
		listView.setAdapter(adapter);

	}

	@Override
	protected void onResume() {
		super.onResume();
		// On every resume, including the first, paging is reset and page 1 is requested with
		// RequestExecutor mode 1.
		onRefresh();

	}
}
