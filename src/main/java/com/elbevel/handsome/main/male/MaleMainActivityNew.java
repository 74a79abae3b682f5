/*
 * Hosts the male side's four tab fragments. selectTab picks the fragment by number, marks the
 * matching tab view, stores its id in the static currentTabId and swaps the content only when the
 * fragment instance differs. onCreate wires the tabs, banner and call hint, selects tab 1, calls
 * loginToIm, asks for an update and starts Baidu location with address and GPS. The unread count
 * is refreshed on tab change, on resume and on each IM event. onDestroy releases all four
 * fragments.
 */
package com.elbevel.handsome.main.male;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.easemob.EMNotifierEvent;
import com.elbevel.base.BaseFragment;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.main.ConversationListFragment;
import com.elbevel.handsome.main.HomeFragment;
import com.elbevel.handsome.main.RankListFragment;
import com.elbevel.handsome.model.UpdateModelItem;
import com.elbevel.handsome.model.request.UpdateRequestModel;
import com.elbevel.handsome.router.DeepLinkRouter;

/**
 * The male main screen: home, rank, favourites and messages tabs over one content frame, the
 * unread badge on the messages tab, the update check, the location upload, the guide banner and
 * the call hint that opens StartCallDialog. Tabs are numbered 1 to 4 in that order.
 */
public class MaleMainActivityNew extends HsBaseActivity implements View.OnClickListener {
	/**
	 * Request code for StartCallDialog, checked first in onActivityResult.
	 */
	static final int REQUEST_CALL = 1;

	/** View id of the selected bottom tab. */
	public static int currentTabId;

	/**
	 * Written by refreshUnreadCount just before UnreadBadgeUpdater is posted.
	 */
	int unreadMessageCount;
	TextView unreadBadge;
	ImageView tabIcon;
	View banner;
	UpdateModelItem updateInfo;
	LocationClient locationClient;

	private View[] tabs;
	private BaseFragment current;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registeredForEvents = true;
		setContentView(R.layout.activity_male_main_new);
		// Array order gives the tab numbers: tabs[0] is tab 1 (home) through tabs[3], tab 4
		// (messages).
		tabs = new View[] { findViewById(R.id.bottom_tab_male_home), findViewById(R.id.bottom_tab_male_rank),
				findViewById(R.id.bottom_tab_male_clothes), findViewById(R.id.tab_btn_home) };
		for (View tab : tabs) {
			tab.setOnClickListener(this);
		}
		unreadBadge = (TextView) findViewById(R.id.bottom_tab_male_msg_num);
		// The messages tab view is itself the ImageView kept as tabIcon.
		tabIcon = (ImageView) tabs[3];
		banner = findViewById(R.id.male_main_guide);
		banner.setOnClickListener(new HideBannerClickListener(this));
		findViewById(R.id.male_call_hint).setOnClickListener(this);
		// current is still null here, so the first switch passes null as the outgoing fragment.
		selectTab(1);
		loginToIm();
		RequestExecutor.execute(new UpdateRequestModel(), 1, handler);
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(new LocationReceiver(this));
		LocationClientOption option = new LocationClientOption();
		option.setIsNeedAddress(true);
		option.setOpenGps(true);
		locationClient.setLocOption(option);
		locationClient.start();
		// The deep link is dispatched only after the tabs, IM login and location are set up.
		if (getIntent().getData() != null) {
			DeepLinkRouter.dispatch(this, getIntent().getData().toString());
		}
	}

	/** Shows tab 1 (home), 2 (rank), 3 (favourites) or 4 (messages). */
	public void selectTab(int index) {
		// Only 1 to 4 are valid. Any other value would pick the conversation list here but fail on
		// tabs[index - 1] below, e.g. 0 throws ArrayIndexOutOfBoundsException.
		BaseFragment next = index == 1 ? HomeFragment.initLoadingView() : index == 2 ? RankListFragment.initLoadingView()
				: index == 3 ? FavoriteListFragment.initLoadingView() : ConversationListFragment.initLoadingView();
		for (int i = 0; i < tabs.length; i++) {
			// Example: index 2 selects tabs[1] and clears the other three.
			tabs[i].setSelected(i == index - 1);
		}
		currentTabId = tabs[index - 1].getId();
		// Reselecting the shown tab skips the swap, but the unread count below is still refreshed.
		if (next != current) {
			switchTab(current, next, R.id.male_main_contentview);
			current = next;
		}
		refreshUnreadCount();
	}

	public void refreshUnreadCount() {
		unreadMessageCount = getUnreadMessageCount();
		// runOnUiThread runs at once when already on the UI thread, so this works from onEvent as
		// well as from UI callbacks.
		runOnUiThread(new UnreadBadgeUpdater(this));
	}

	@Override
	public void onClick(View v) {
		// Clicks on a tab view select that tab. The only other view wired to this listener is the
		// call hint, which opens StartCallDialog.
		for (int i = 0; i < tabs.length; i++) {
			if (v == tabs[i]) {
				selectTab(i + 1);
				return;
			}
		}
		startActivityForResult(new Intent(this, StartCallDialog.class), REQUEST_CALL);
	}

	@Override
	public void onEvent(EMNotifierEvent event) {
		super.onEvent(event);
		refreshUnreadCount();
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshUnreadCount();
	}

	@Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		// Only a successful UpdateRequestModel reply is handled.
		if (what == 2 && request.getParser() instanceof UpdateRequestModel) {
			updateInfo = ((UpdateRequestModel) request.getParser()).getmItem();
			// A non-empty url means a newer version; status "1" makes the update required.
			if (updateInfo != null && !TextUtils.isEmpty(updateInfo.getUrl())) {
				// Not cancelable, so the user has to pick one of the two buttons, handled by
				// MaleMainNewDialogListener and OpenUrlDialogListener.
				new AlertDialog.Builder(this).setTitle(updateInfo.getTitle()).setMessage(updateInfo.getMsg())
						.setCancelable(false).setPositiveButton("\u53d6\u6d88", new MaleMainNewDialogListener(this))
						.setNegativeButton("\u786e\u5b9a", new OpenUrlDialogListener(this)).show();
			}
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == REQUEST_CALL) {
			// A posted call opens the list of goddesses answering it.
			if (resultCode == RESULT_OK) {
				startActivity(new Intent(this, CallingDialog.class));
			}
			return;
		}
		// Results of activities a fragment started itself reach it through the super call.
		if (current != null && (requestCode >> 16) == 0) {
			current.onActivityResult(requestCode, resultCode, data);
		}
	}

	public void exitApp() {
		finishWithoutAnimation();
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly. It asks first, ExitDialogListener handles the confirm, and
		// the null listener just dismisses.
		new AlertDialog.Builder(this).setMessage("\u786e\u5b9a\u9000\u51fa\u5417\uff1f")
				.setPositiveButton("\u9000\u51fa", new ExitDialogListener(this))
				.setNegativeButton("\u53d6\u6d88", null).show();
	}

	@Override
	protected void onDestroy() {
		// All four fragments are released, not only the one shown, before super.onDestroy runs.
		HomeFragment.initLoadingView().release();
		RankListFragment.initLoadingView().release();
		FavoriteListFragment.initLoadingView().release();
		ConversationListFragment.initLoadingView().release();
		super.onDestroy();
	}
}
