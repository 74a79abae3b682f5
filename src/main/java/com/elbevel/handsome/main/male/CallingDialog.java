/*
 * Bottom-sheet screen for calling available users. On create it starts a 60-second application
 * count-down and the chat service, and it listens to both only while resumed. Each timer timeout
 * polls the available-user list while counting is active, and replies refresh the grid and the
 * count text. A confirm reply stops the count-down and service and opens a chat with the chosen
 * user. The count-down finishing, an unhandled touch or cancel closes the screen.
 */
package com.elbevel.handsome.main.male;

import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.MainApplication;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.media.CountdownListener;
import com.elbevel.handsome.media.TimerListener;
import com.elbevel.handsome.model.tools.NsModelItem;
import com.elbevel.handsome.model.tools.request.MaleCallConfirmRequestModel;
import com.elbevel.handsome.model.tools.request.MaleCallNsRequestModel;

import java.util.ArrayList;

public class CallingDialog extends HsBaseActivity implements CountdownListener,
		TimerListener {

	private TextView tipText;
	private GridView gridView;
	Button callButton;
	CallingListAdapter adapter;
	/**
	 * CallingListAdapter shows this list; it is replaced on longer replies.
	 */
	ArrayList<BaseModelItem> nsItems = new ArrayList<BaseModelItem>();
	/**
	 * Index of the chosen entry in nsItems; -1 means none is chosen.
	 */
	int selectedIndex = -1;
	boolean isCalling = false;

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		RequestModel model = request.getParser();
		if (model instanceof MaleCallNsRequestModel) {
			switch (what) {
			// Only what 2 is handled; an empty or null reply changes nothing.
			case 2:
				ArrayList<BaseModelItem> items = ((MaleCallNsRequestModel) model)
						.getModelItemList();
				if (items == null || items.size() == 0) {
					return;
				}
				// The list is swapped only when the reply is longer. The chosen entry's choose
				// flag is carried to the same index. With two shown and index 1 chosen, a reply of
				// three keeps index 1 marked.
				if (items.size() > nsItems.size()) {
					if (selectedIndex != -1) {
						NsModelItem selectedItem = (NsModelItem) nsItems
								.get(selectedIndex);
						nsItems = items;
						((NsModelItem) nsItems.get(selectedIndex))
								.setChoose(selectedItem.isChoose());
					} else {
						nsItems = items;
					}
					adapter.notifyDataSetChanged();
				}
				// This text is refreshed on every non-empty reply, even when the list was not
				// swapped.
				if (nsItems.size() == 0) {
					tipText.setText(getString(R.string.cdialog_noavail));
				} else {
					tipText.setText(String.format(
							getString(R.string.cdialog_avail),
							nsItems.size() + ""));
				}
				break;
			}
		} else if (model instanceof MaleCallConfirmRequestModel) {
			switch (what) {
			case 2:
				MainApplication.isCountingDown = false;
				MainApplication.instance.stopChatService();
				// The confirm reply is matched to the entry at selectedIndex, so that index must
				// still be set.
				NsModelItem item = (NsModelItem) nsItems.get(selectedIndex);
				// the chat id is a slice of the lowercase hash of the uid
				String chatId = new HashUtil().hash(item.getUid()).toLowerCase();
				// The chat id is characters 8 up to 24 of the hash, or up to its end when shorter.
				// A 32-character hash gives the 16 characters from 8 to 23.
				ChatActivity.startChat(
						this,
						chatId.substring(
								8,
								chatId.length() <= 24 ? chatId.length() : 24),
						item.getUid(), item.getNickname(), item.getAvatar(),
						1);
				finish();
				break;
			}
		}
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// The remaining time is shown in whole seconds; 45300 ms shows 45.
		callButton.setText(getString(R.string.cdialog_call) + "("
				+ millisUntilFinished / 1000L + "秒)");
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_calling);
		// The posted call waits a minute for answers; the list is polled while the count-down runs.
		// Both start before onResume sets this screen as their listener, which the first tick needs.
		MainApplication.instance.startCountDown(60, 1);
		MainApplication.instance.startChatService();
		// The window is sized to 65 percent of the screen height and full width, anchored at the
		// bottom, with a 0.4 dim behind it.
		Display displayMetrics = getWindowManager().getDefaultDisplay();
		Window window = getWindow();
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.height = (int) (displayMetrics.getHeight() * 0.65);
		lp.width = (int) (displayMetrics.getWidth() * 1.0);
		lp.alpha = 1.0f;
		lp.dimAmount = 0.4f;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		tipText = (TextView) findViewById(R.id.calling_tip);
		gridView = (GridView) findViewById(R.id.calling_grid);
		adapter = new CallingListAdapter(this);
		gridView.setAdapter(adapter);
		callButton = (Button) findViewById(R.id.calling_btn);
		callButton.setOnClickListener(new CallConfirmClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MainApplication.instance.setCountDownListener(this);
		MainApplication.instance.setChatListener(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Cleared on each pause so the application holds no reference to a hidden screen.
		MainApplication.instance.setCountDownListener(null);
		MainApplication.instance.setChatListener(null);
	}

	@Override
	public void finish() {
		super.finish();
		// The dialog exit animation replaces the default transition on every close.
		overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_exit);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch that no child view takes closes the screen.
		finish();
		return true;
	}

	public void cancel(View v) {
		finish();
	}

	@Override
	public void onTimeout() {
		// Polls only while the application still reports an active count-down.
		if (MainApplication.isCountingDown) {
			RequestExecutor.execute(new MaleCallNsRequestModel(),
					1, handler);
		}
	}

	@Override
	public void onFinish() {
		// The count-down flag is cleared and the chat service stopped before the screen closes.
		MainApplication.isCountingDown = false;
		MainApplication.instance.stopChatService();
		callButton.setText(getString(R.string.cdialog_call));
		finish();
	}

}
