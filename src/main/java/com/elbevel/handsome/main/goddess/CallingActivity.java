/*
 * Shows a list of call items, lets the user switch call listening on or off, and plays a voice
 * clip with a looping frame animation. onCreate sends a list request and a call-state request.
 * Their replies arrive in onMessage, which fills modelItems, resizes the list and scroll view, and
 * sets the switch and listening state. Listening is tracked in the shared
 * MainApplication.isCallListening flag. start/stopCallListening set it and start or stop the chat
 * service, onPause and onResume pause and restore the service without clearing the flag, and
 * onTimeout re-requests the list only while the flag is set.
 */
package com.elbevel.handsome.main.goddess;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.media.TimerListener;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.tools.CallBoyModelItem;
import com.elbevel.handsome.model.tools.request.CallStateRequestModel;
import com.elbevel.handsome.model.tools.request.NsCallListRequestModel;
import com.elbevel.handsome.model.tools.request.SendCallStateRequestModel;
import com.elbevel.handsome.widget.HsScrollView;
import com.elbevel.handsome.widget.SwitchButton;

import java.util.ArrayList;

/**
 * While listening, this activity is registered through setChatListener, so timer callbacks reach
 * onTimeout here.
 */
@Deprecated
public class CallingActivity extends HsBaseActivity implements TimerListener {
	private ImageButton closeButton;
	private SwitchButton switchButton;
	TextView titleText;

	AnimationDrawable animation;
	CallBoyModelItem boyModel;
	View animView;
	private HsScrollView scrollView;
	private ListView listView;
	private CallingListAdapter listAdapter;
	/**
	 * Each non-empty list reply replaces this list; an empty or null reply leaves the previous
	 * items in place.
	 */
	ArrayList<BaseModelItem> modelItems = new ArrayList<BaseModelItem>();
	Handler voiceHandler = new AnimationStartHandler(this);

	/**
	 * Starts playback of boyModel's voice through voiceHandler, then swaps animView's background
	 * to the animation drawable and restarts it in looping mode. Any previous animation is stopped
	 * first so only one loops. boyModel and animView must be set before this is called.
	 */
	final void playVoiceAnimation() {
		try {
			VoicePlayer.playVoice(this, voiceHandler, boyModel.getVoice());
			if (animation != null && animation.isRunning()) {
				animation.stop();
			}
			animView.setBackgroundResource(R.drawable.res_7f020203);
			// getBackground returns the drawable just set, so this cast holds only while that
			// resource is an AnimationDrawable.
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

	/**
	 * The flag is set before the service starts so onPause, onResume and onTimeout all see
	 * listening as active; registering this activity routes timer callbacks to onTimeout.
	 */
	private void startCallListening() {
		MainApplication.isCallListening = true;
		MainApplication.instance.startChatService();
		MainApplication.instance.setChatListener(this);
	}

	/**
	 * Clearing the flag stops later onResume calls from restarting the service and stops onTimeout
	 * from polling.
	 */
	private void stopCallListening() {
		MainApplication.isCallListening = false;
		MainApplication.instance.stopChatService();
	}

	/**
	 * Sums the measured height of every adapter row plus the dividers between them, writes it into
	 * the list's layout height and returns it, so the list shows all rows inside the scroll view.
	 * A null adapter returns 0 and leaves the layout untouched. Example: three rows of 100 px with
	 * 2 px dividers give 300 + 2 × 2 = 304.
	 */
	public int measureListHeight(ListView lv) {
		ListAdapter la = lv.getAdapter();
		if (la == null)
			return 0;
		int tlh = 0;
		// A measure spec of 0 is UNSPECIFIED mode with size 0, so each row reports its natural
		// height.
		int par = 0;
		int count = la.getCount();
		for (int i = 0; i < count; i++) {
			View lItem = la.getView(i, null, lv);// 主要获得listview中item的高度
			// Rows the adapter returns as null add nothing to the total.
			if (lItem == null) {
				continue;
			}
			lItem.measure(par, par);
			tlh += lItem.getMeasuredHeight();// 加入listview的高度中
		}
		ViewGroup.LayoutParams lp = lv.getLayoutParams();
		lp.height = tlh + lv.getDividerHeight() * (la.getCount() - 1);
		lv.setLayoutParams(lp);
		return lp.height;
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof NsCallListRequestModel) {
			switch (what) {
			case 2:
				ArrayList<BaseModelItem> modelItemList = ((NsCallListRequestModel) model)
						.getModelItemList();
				if (modelItemList != null && modelItemList.size() != 0) {
					modelItems = modelItemList;
					listAdapter.notifyDataSetChanged();

					// The scroll view is sized to the list plus 130 dp of other content and placed
					// 46 dp from the top. With listHeight 304 and density 2 that gives 304 + 260 =
					// 564 px of height and a 92 px top margin.
					int listHeight = measureListHeight(listView);
					android.widget.RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
							RelativeLayout.LayoutParams.MATCH_PARENT,
							(int) (listHeight + 130 * AppConfig.density));
					layoutParams.setMargins(0, (int) (46 * AppConfig.density),
							0, 0);
					scrollView.setLayoutParams(layoutParams);
				}
				break;

			default:
				break;
			}
		} else if (model instanceof SendCallStateRequestModel) {
			switch (what) {
			case 2:
				// The switch is read when the reply arrives: unchecked starts listening, checked
				// stops it.
				if (!switchButton.isChecked()) {
					startCallListening();
				} else {
					stopCallListening();
				}
				break;

			default:
				break;
			}
		} else if (model instanceof CallStateRequestModel) {
			switch (what) {
			case 2:
				String type = ((CallStateRequestModel) model).getType();

				// A type of "off" leaves listening as it is and checks the switch; any other type
				// starts listening and unchecks it.
				if (!type.equals("off")) {
					startCallListening();
				}
				switchButton.setChecked(type.equals("off"));
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onTimeout() {
		// Polls the list only while the shared listening flag is set.
		if (!MainApplication.isCallListening) {
			return;
		}
		RequestExecutor.execute(new NsCallListRequestModel(), 1, handler);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ns_calling);

		closeButton = (ImageButton) findViewById(R.id.omedia_back_image);
		switchButton = (SwitchButton) findViewById(R.id.omedia_switchbuttton);
		titleText = (TextView) findViewById(R.id.omedia_select_textview);
		scrollView = (HsScrollView) findViewById(R.id.calling_scrollview);

		closeButton.setOnClickListener(new BackClickListener(this));
		switchButton
				.setOnCheckedChangeListener(new CallingStateListener(this));
		listView = (ListView) findViewById(R.id.listView);
		listAdapter = new CallingListAdapter(this);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new CallingItemClickListener(this));

		// Both requests are sent at once; onMessage tells their replies apart by model type.
		RequestExecutor.execute(new NsCallListRequestModel(), 1, handler);

		RequestExecutor.execute(new CallStateRequestModel(), 1, handler);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Only the service is stopped here; the flag stays set so onResume can restart it and
		// re-register the listener.
		if (MainApplication.isCallListening) {
			MainApplication.instance.stopChatService();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		if (MainApplication.isCallListening) {
			MainApplication.instance.startChatService();
			MainApplication.instance.setChatListener(this);
		}
	}
}
