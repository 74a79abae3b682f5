/*
 * Runs a two-tab home feed screen, one tab for a recommended list and one for a newest list, plus
 * a menu popup, share popups and a voice animation. Each list is loaded twice at startup, once in
 * executor mode 2 and once in mode 1, and is refreshed in mode 1 and paged in mode 3. Every
 * response comes back through the shared handler into onMessage, which picks a branch by the type
 * of the request model. Paging state, the last requested page, the refresh time and selection
 * fields such as favPosition and feedId are kept on the instance between a request and its
 * response. A single shared instance is created lazily and cleared by release.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elbevel.base.BaseActivity;
import com.elbevel.base.http.Request;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.HashUtil;
import com.elbevel.handsome.HsLoadingActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.ChooseProductActivity;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.goddess.NsMyPageDialog;
import com.elbevel.handsome.main.goddess.PublishNineActivity;
import com.elbevel.handsome.main.male.MaleMyPageDialog;
import com.elbevel.handsome.main.male.MaleShowActivity;
import com.elbevel.handsome.media.VoicePlayer;
import com.elbevel.handsome.model.CheckCollocationModelItem;
import com.elbevel.handsome.model.CheckFollowModelItem;
import com.elbevel.handsome.model.CommonModelItem;
import com.elbevel.handsome.model.ConfigFeedShareModelItem;
import com.elbevel.handsome.model.HomeListModelItem;
import com.elbevel.handsome.model.HomeNewListModelItem;
import com.elbevel.handsome.model.HomeNineModelItem;
import com.elbevel.handsome.model.MaleHomeListModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.CheckCollocationRequestModel;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;
import com.elbevel.handsome.model.request.ConfigFeedShareRequestModel;
import com.elbevel.handsome.model.request.CountTeacherRequestModel;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.HomeNewRequestModel;
import com.elbevel.handsome.model.request.HomeRequestModel;
import com.elbevel.handsome.model.request.ShareResultRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.model.tools.request.LikePushGoodRequestModel;
import com.elbevel.handsome.share.ShareCallback;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class HomeFragment extends HsLoadingActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener, OnXListActionListener {

	/**
	 * Shared instance returned by initLoadingView; release sets it back to null so the next call
	 * builds a new fragment.
	 */
	private static HomeFragment instance;

	/**
	 * Returns the cached instance when there is one, so repeated calls before release share one
	 * fragment and all of its list state.
	 */
	public static HomeFragment initLoadingView() {
		if (instance == null) {
			instance = new HomeFragment();
		}
		return instance;
	}

	private TextView homeTab;
	private TextView newTab;
	private TextView indicator;
	private ImageButton menuButton;

	private ImageView myPageButton;

	/**
	 * 推荐列表
	 */
	private XListView homeListView;

	private ProductListAdapter homeAdapter;

	/**
	 * 最新列表
	 */
	private XListView newListView;

	/**
	 * 最新列表adapter
	 */
	private HomeNewListAdapter newAdapter;
	/**
	 * Refresh times read from the last response that had more pages; they are sent with load-more
	 * requests, while refreshes send "0" instead.
	 */
	private String homeRefreshTime;
	private String newRefreshTime;
	/**
	 * 推荐列表页数
	 */
	private int homePage = 1;

	/**
	 * Backing rows of the newest tab; the Fav, UnFav and LikePushGood handlers index it by
	 * favPosition, and newAdapter is notified after each change.
	 */
	ArrayList<BaseModelItem> newItems = new ArrayList<BaseModelItem>();

	private ArrayList<BaseModelItem> homeItems = new ArrayList<BaseModelItem>();

	/**
	 * 最新列表页数
	 */
	private int newPage = 1;
	/**
	 * True while the newest tab is visible; onRefresh and onLoadMore use it to choose which list
	 * to reload or page.
	 */
	private boolean showingNew = false;

	/**
	 * Built only when the first collocation check response arrives, so it stays null for users
	 * whose sex is not "0" and until that response arrives.
	 */
	PopupWindow menuPopup;

	private View menuView;

	private void loadHomeList() {
		sendRequestTwice(new HomeRequestModel("0",
				AppConfig.currentUser.getUid(), homePage));

	}

	private void loadNewList() {
		sendRequestTwice(new HomeNewRequestModel("0",
				AppConfig.currentUser.getUid(), newPage));
	}

	/**
	 * Feed id of the most recent nine-image share; sendShareResult and the share analytics event
	 * both read it after the share has finished.
	 */
	String feedId = "";
	/**
	 * Guard values for onLoadMore: a page is requested only when it differs from the last one
	 * requested, so repeated pulls cannot send the same page twice.
	 */
	private int lastRequestedHomePage = 1;

	private int lastRequestedNewPage = 1;

	@Override
	public void release() {
		instance = null;

	}

	/**
	 * Any RESULT_OK from a started activity reloads only the tab that is visible at that moment.
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		BaseActivity baseActivity = activity;
		if (resultCode == Activity.RESULT_OK) {
			onRefresh();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	/**
	 * Single network request in executor mode 1; its result arrives in onMessage like every other
	 * request.
	 */
	public void sendRequest(BaseRequestModel model) {
		RequestExecutor.execute(model, 1, this.handler);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onResume() {
		super.onResume();

	}

	@Override
	public void onViewReused() {
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public void onStop() {
		super.onStop();

	}

	/**
	 * Tab clicks act only when they change the visible list, so tapping the tab already shown
	 * neither animates nor logs analytics.
	 */
	@Override
	public void onClick(View v) {
		if (v == homeTab) {
			if (showingNew) {
				homeListView.setVisibility(View.VISIBLE);
				newListView.setVisibility(View.GONE);
				showingNew = false;
				showIndicator();
			}
		} else if (v == newTab) {
			if (!showingNew) {
				homeListView.setVisibility(View.GONE);
				newListView.setVisibility(View.VISIBLE);
				showingNew = true;
				hideIndicator();
				HashMap<String, String> params = new HashMap<String, String>();
				AnalyticsReporter.getInstance().onEvent(activity,
						"home_new_click", params);
			}

		} else if (v == menuButton) {
			// Does nothing while menuPopup is null, meaning before the first collocation response
			// or for users without the menu.
			if (menuPopup != null) {
				if (menuPopup.isShowing()) {
					menuPopup.dismiss();
				} else {
					rotateMenuOpen();
					// The y offset sits just below the header: with avatarSize 100 and density 2
					// the popup is shown 100 + 92 = 192 pixels from the top.
					menuPopup.showAtLocation(
							menuView,
							Gravity.TOP,
							0,
							(int) (AppConfig.avatarSize + 46 * AppConfig.density));
				}
			}
		} else if (v == myPageButton) {
			if (AppConfig.currentUser.getSex().equals("0")) {
				startActivity(new Intent(activity, NsMyPageDialog.class));
			} else {
				startActivity(new Intent(activity, MaleMyPageDialog.class));
			}
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {

	}

	/**
	 * Share button of the share popup; it always shares to platform 1, which shareNineFeed maps to
	 * WeChat Moments, and then closes the popup.
	 */
	final class SharePopupClickListener implements View.OnClickListener {
		final ConfigFeedShareModelItem item;
		final PopupWindow window;
		final HomeFragment home;

		SharePopupClickListener(HomeFragment home,
				ConfigFeedShareModelItem item, PopupWindow window) {
			this.home = home;
			this.item = item;
			this.window = window;
		}

		@Override
		public void onClick(View v) {
			shareNineFeed(item, 1);
			window.dismiss();
		}
	}

	final class WindowDismissClickListener implements View.OnClickListener {
		final PopupWindow window;
		final HomeFragment home;

		WindowDismissClickListener(HomeFragment home, PopupWindow window) {
			this.home = home;
			this.window = window;
		}

		@Override
		public void onClick(View v) {
			window.dismiss();
		}
	}

	/**
	 * Full-screen popup shown when the share config carries points; it shows the config's title
	 * and message and offers share and cancel actions.
	 */
	private void showSharePopup(final ConfigFeedShareModelItem item) {
		View contentView = activity.getLayoutInflater().inflate(
				R.layout.pop_share_product, null);

		ImageView sharePan = (ImageView) contentView
				.findViewById(R.id.share_popup_share_pan);
		TextView shareTitle = (TextView) contentView
				.findViewById(R.id.share_popup_title);
		TextView shareMsg = (TextView) contentView
				.findViewById(R.id.share_popup_message);
		ImageView cancel = (ImageView) contentView
				.findViewById(R.id.share_popup_cancel);

		shareTitle.setText(item.getTitle());
		shareMsg.setText(item.getMsg());

		final PopupWindow window = new PopupWindow(contentView,
				AppConfig.screenWidth, AppConfig.screenHeight);

		cancel.setOnClickListener(new WindowDismissClickListener(this, window));
		sharePan.setOnClickListener(new SharePopupClickListener(this, item,
				window));

		ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.white_tran));
		window.setBackgroundDrawable(dw);

		window.update();
		window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
		window.setTouchable(true);
		window.setOutsideTouchable(true);
		window.setFocusable(true);

		// The interceptor consumes touches outside the popup without dismissing it, so only the
		// cancel or share buttons close it.
		window.setTouchInterceptor(new OutsideTouchListener(this));
		window.showAtLocation(contentView, Gravity.CENTER, 0, 0);
	}

	/**
	 * Latest collocation check result; the publish listener reads it at click time, but the
	 * publish button's text and color are fixed when the popup is built.
	 */
	CheckCollocationModelItem collocationItem;

	/**
	 * Row in newItems that the fav, unfav and like responses update; it is read when the response
	 * arrives, so it must still name the row the request was made for.
	 */
	int favPosition;

	/**
	 * Builds menuPopup and menuView once; onClick later shows it anchored on menuView. A false
	 * collocation status turns the publish button into an error look.
	 */
	private void showCollocationPopup() {
		menuView = activity.getLayoutInflater().inflate(R.layout.pop_home_menu,
				null);

		Button publish = (Button) menuView.findViewById(R.id.home_menu_publish);
		Button chooseProducts = (Button) menuView
				.findViewById(R.id.home_menu_choose_product);

		if (!collocationItem.isStatus()) {
			publish.setText(getString(R.string.common_choose_error));
			publish.setBackgroundColor(getResources().getColor(
					R.color.common_nav_bg_1));
		}

		RelativeLayout menuRoot = (RelativeLayout) menuView
				.findViewById(R.id.home_menu_root);
		menuRoot.setOnClickListener(new DismissMenuClickListener(this));

		publish.setOnClickListener(new PublishClickListener(this));
		chooseProducts.setOnClickListener(new ChooseProductClickListener(this));

		// Height leaves room for the header: with avatarSize 100 and density 2 it is screenHeight
		// minus 100 minus 192 pixels.
		menuPopup = new PopupWindow(
				menuView,
				AppConfig.screenWidth,
				(int) (AppConfig.screenHeight - AppConfig.avatarSize - 96
						* AppConfig.density));

		ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.white_tran));
		menuPopup.setBackgroundDrawable(dw);
		menuPopup.update();
		menuPopup.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);

		menuPopup.setTouchable(true); // 设置popupwindow可点击
		menuPopup.setOutsideTouchable(true); // 设置popupwindow外部可点击
		menuPopup.setFocusable(true);
		menuPopup.setAnimationStyle(R.style.home_menu_anim);

		menuPopup.setTouchInterceptor(new OutsideTouchDismissListener(this));

		// 消失监听
		menuPopup.setOnDismissListener(new MenuDismissListener(this));
	}

	final class DismissMenuClickListener implements View.OnClickListener {
		final HomeFragment home;

		DismissMenuClickListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public void onClick(View v) {
			menuPopup.dismiss();
		}
	}

	final class PublishClickListener implements View.OnClickListener {
		final HomeFragment home;

		PublishClickListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public void onClick(View v) {
			// Publishing is allowed only while the latest collocation status is true; otherwise
			// the tap leaves the menu open and does nothing.
			if (collocationItem.isStatus()) {
				PublishNineActivity.start(home,
						collocationItem.getPoint(), "");
				menuPopup.dismiss();
			}
		}
	}

	final class ChooseProductClickListener implements View.OnClickListener {
		final HomeFragment home;

		ChooseProductClickListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public void onClick(View v) {
			ChooseProductActivity.start(activity, "", 1);
			menuPopup.dismiss();
		}
	}

	/**
	 * Closes the menu on a touch outside it; the dismiss listener then runs the closing rotation
	 * of the menu button.
	 */
	final class OutsideTouchDismissListener implements View.OnTouchListener {
		final HomeFragment home;

		OutsideTouchDismissListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				menuPopup.dismiss();
				return true;
			}
			return false;
		}
	}

	/**
	 * Consumes outside touches for the share popup so they neither close it nor reach the views
	 * below.
	 */
	final class OutsideTouchListener implements View.OnTouchListener {
		final HomeFragment home;

		OutsideTouchListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public boolean onTouch(View v, MotionEvent event) {
			if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
				return true;
			}
			return false;
		}
	}

	final class MenuDismissListener implements PopupWindow.OnDismissListener {

		final HomeFragment home;

		MenuDismissListener(HomeFragment home) {
			this.home = home;
		}

		@Override
		public void onDismiss() {
			rotateMenuClose();
		}
	}

	/**
	 * Rotates the menu button from 0 to 45 degrees over 600 ms; rotateMenuClose plays the reverse
	 * when the popup is dismissed, so the two stay paired.
	 */
	private void rotateMenuOpen() {
		com.nineoldandroids.animation.ValueAnimator animator = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(menuButton, "rotation", new float[] { 0, 45 }).setDuration(600L);
		animator.setRepeatMode(2);
		animator.start();
	}

	final void rotateMenuClose() {
		com.nineoldandroids.animation.ValueAnimator animator = com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(menuButton, "rotation", new float[] { 45, 0 }).setDuration(600L);
		animator.setRepeatMode(2);
		animator.start();
	}

	/**
	 * Slides the indicator from 76 dp back to 0, under the recommended tab; with density 3 the
	 * start offset is 228 pixels. hideIndicator moves it the other way.
	 */
	private void showIndicator() {
		com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(indicator, "translationX",
						new float[] { 76 * AppConfig.density, 0 }).setDuration(200L)
				.start();
	}

	private void hideIndicator() {
		com.nineoldandroids.animation.ObjectAnimator
				.ofFloat(indicator, "translationX",
						new float[] { 0, 76 * AppConfig.density }).setDuration(200L)
				.start();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.layout_home;
	}

	@Override
	protected void initViews() {
		showLoading = true;
		super.initViews();

		homeTab = (TextView) rootView.findViewById(R.id.layout_home_msg_tab);
		newTab = (TextView) rootView.findViewById(R.id.layout_home_new_tab);
		indicator = (TextView) rootView.findViewById(R.id.layout_home_indicator);
		menuButton = (ImageButton) rootView
				.findViewById(R.id.layout_home_menu_button);
		myPageButton = (ImageView) rootView
				.findViewById(R.id.layout_home_my_page);
		myPageButton.setOnClickListener(this);

		homeTab.setOnClickListener(this);
		newTab.setOnClickListener(this);
		menuButton.setOnClickListener(this);

		homeListView = (XListView) rootView
				.findViewById(R.id.layout_home_msg_list);
		homeListView.setPullLoadEnable(false);
		homeListView.setPullRefreshEnable(true);
		homeListView.setXListViewListener(this);
		homeListView.setOnItemClickListener(this);
		homeAdapter = new ProductListAdapter(activity);
		homeListView.setAdapter(homeAdapter);

		loadingAnimation3 = (AnimationDrawable) getResources().getDrawable(
				R.drawable.loading_bar_vertical);

		newListView = (XListView) rootView
				.findViewById(R.id.layout_new_msg_list);
		newListView.setPullLoadEnable(false);
		newListView.setPullRefreshEnable(true);
		newListView.setXListViewListener(this);
		newListView.setOnItemClickListener(this);
		newAdapter = new HomeNewListAdapter(this);
		newListView.setAdapter(newAdapter);

		// Only users whose sex is "0" get the menu button and the collocation check that builds
		// its popup.
		if (AppConfig.currentUser.getSex().equals("0")) {
			menuButton.setVisibility(View.VISIBLE);
			sendRequest(new CheckCollocationRequestModel());
		} else {
			menuButton.setVisibility(View.GONE);
		}

		// Both lists load at startup whichever tab is shown, so switching tabs later needs no
		// request.
		loadHomeList();
		loadNewList();

	}

	/**
	 * Resets the visible tab to page 1 and sends a single mode 1 request with refresh time "0".
	 * For the recommended tab, load-more stays off until the response turns it back on.
	 */
	@Override
	public void onRefresh() {
		if (showingNew) {
			newPage = 1;
			lastRequestedNewPage = 1;
			RequestExecutor.execute(new HomeNewRequestModel("0",
					AppConfig.currentUser.getUid(), newPage),
					1, this.handler);
		} else {
			homePage = 1;
			lastRequestedHomePage = 1;
			homeListView.setPullLoadEnable(false);
			RequestExecutor.execute(new HomeRequestModel("0",
					AppConfig.currentUser.getUid(), homePage),
					1, this.handler);
		}

	}

	@Override
	public void onLoadMore() {
		if (showingNew) {
			if (lastRequestedNewPage != newPage) {
				lastRequestedNewPage = newPage;
				RequestExecutor.execute(new HomeNewRequestModel(newRefreshTime,
						AppConfig.currentUser.getUid(), newPage),
						3, this.handler);
			}
		} else {
			if (lastRequestedHomePage != homePage) {
				lastRequestedHomePage = homePage;
				RequestExecutor.execute(new HomeRequestModel(
						homeRefreshTime, AppConfig.currentUser.getUid(),
						homePage), 3, this.handler);
			}
		}
	}

	/**
	 * The same model is sent in mode 2 (cache, priority 2) and then in mode 1 (network, priority
	 * 0). onMessage handles both in the replace branch, so the later response replaces the earlier.
	 */
	private void sendRequestTwice(BaseRequestModel model) {
		RequestExecutor.execute(model, 2, this.handler);
		RequestExecutor
				.execute(model, 1, this.handler);
	}

	/**
	 * Reports the share of the feed stored in feedId; the reply is handled in the
	 * ShareResultRequestModel branch of onMessage.
	 */
	public void sendShareResult() {
		sendRequest(new ShareResultRequestModel(feedId));
	}

	/**
	 * Takes the recommended row at homeAdapter.selectedPosition, which must hold a nine-image item
	 * whose list has at least one image, because the first image is used. A platformId other than
	 * 1 leaves the platform unset.
	 */
	private void shareNineFeed(ConfigFeedShareModelItem item, int platformId) {
		ShareContent content = new ShareContent();
		HomeNineModelItem nineItem = (HomeNineModelItem) ((HomeListModelItem) homeAdapter
				.getItemAt(homeAdapter.selectedPosition)).getItem();
		// Kept for sendShareResult and for the analytics event sent once sharing completes.
		feedId = nineItem.getFid();
		content.setImageUrl(nineItem.getNineList().get(0).getImg());
		content.setText(item.getShare_msg());
		content.setTitle(item.getShare_title());
		content.setUrl(item.getShare_url());
		content.setTitleUrl(item.getShare_url());

		if (platformId == 1) {
			content.setPlatform(WechatMoments.NAME);
		}

		ShareUtil.showPlatformShare(activity, content,
				new ShareCompleteCallback(this, activity));
	}

	AnimationDrawable loadingAnimation3;

	/**
	 * Row whose first goods item supplies the voice played by playVoiceAnimation.
	 */
	HomeNewListModelItem currentItem;

	View loadingView2;

	/**
	 * Receives messages from VoicePlayer during playback; message 1 switches the animation to its
	 * last frame.
	 */
	Handler animationHandler = new AnimationHandler(this);

	/**
	 * 播放语音动画
	 */
	final void playVoiceAnimation() {
		try {
			VoicePlayer.playVoice(this.getActivity(), this.animationHandler,
					((MaleHomeListModelItem) currentItem.getGoods_list().get(0)).getmVoice());

			if (loadingAnimation3 != null && loadingAnimation3.isRunning()) {
				loadingAnimation3.stop();
			}

			loadingView2.setBackgroundResource(R.drawable.loading_bar_vertical);
			loadingAnimation3 = (AnimationDrawable) loadingView2.getBackground();
			if (loadingAnimation3.isRunning()) {
				loadingAnimation3.stop();
				loadingAnimation3.setOneShot(false);
				loadingAnimation3.start();
			} else {
				loadingAnimation3.setOneShot(false);
				loadingAnimation3.start();
			}
		} catch (Exception e) {

		}
	}

	@Override
	protected boolean shouldKeepView() {
		return false;
	}

	/**
	 * Only msgType 2 reads data from the parser; types 3 and 4 at most hide the loading view, and
	 * the list branches ignore them.
	 */
	@Override
	protected void onMessage(int msgType, Request request) {
		super.onMessage(msgType, request);
		RequestModel parser = request.getParser();
		if (parser instanceof HomeRequestModel) {
			switch (msgType) {
			case 2:
				// When the server reports no more pages, page and refresh time keep their last
				// values and pull-to-load is turned off.
				if (((HomeRequestModel) parser).isHasMore()) {
					this.homePage = ((HomeRequestModel) parser)
							.getmNextPage();
					this.homeRefreshTime = ((HomeRequestModel) parser)
							.getRefreshTime();
					homeListView.setPullLoadEnable(true);
				} else {
					homeListView.setPullLoadEnable(false);
				}

				ArrayList<BaseModelItem> items = ((HomeRequestModel) parser)
						.getModelItemList();
				// A priority-1 response (load-more, RequestExecutor mode 3) is appended to the
				// current adapter. Any other priority clears the list and installs a fresh adapter,
				// so the list starts from the new items.
				if (request.getPriority() == 1) {
					homeListView.stopLoadMore();
					homeAdapter.addAll(items);
					homeAdapter.notifyDataSetChanged();
				} else {
					// A new adapter is installed instead of reusing the old one, so per-adapter
					// state such as currentItem and selectedPosition starts again from the new
					// adapter.
					homeListView.stopRefresh();
					homeAdapter.clear();
					homeAdapter = new ProductListAdapter(activity);
					homeListView.setAdapter(homeAdapter);
					homeAdapter.addAll(items);
					homeAdapter.scheduleTick();
				}
				break;
			case 3:
			case 4:
				break;
			default:
				break;
			}
		} else if (parser instanceof HomeNewRequestModel) {

			switch (msgType) {
			case 2:
				if (((HomeNewRequestModel) parser).isHasMore()) {
					this.newPage = ((HomeNewRequestModel) parser)
							.getmNextPage();
					this.newRefreshTime = ((HomeNewRequestModel) parser)
							.getRefreshTime();
					newListView.setPullLoadEnable(true);
				} else {
					newListView.setPullLoadEnable(false);
				}

				// Same priority rule as the recommended list, but here newItems is cleared in
				// place and the same adapter is kept.
				ArrayList<BaseModelItem> itms = ((HomeNewRequestModel) parser)
						.getModelItemList();
				if (request.getPriority() == 1) {
					newListView.stopLoadMore();
				} else {
					newListView.stopRefresh();
					newItems.clear();
					newAdapter.notifyDataSetChanged();
				}
				// An empty or null page leaves the list as it is after load-more, and empty after
				// a refresh because it was cleared above.
				if (itms == null || itms.size() == 0) {
					break;
				} else {
					newItems.addAll(itms);
					newAdapter.notifyDataSetChanged();
				}
				break;
			case 3:
			case 4:
				break;
			default:
				break;
			}
		} else if (parser instanceof FavRequestModel) {
			switch (msgType) {
			case 2:
				hideLoading();
				// Marks the first goods item of the row as favorited and increments its count
				// string, for example "12" becomes "13".
				HomeNewListModelItem item = (HomeNewListModelItem) newItems.get(favPosition);
				((MaleHomeListModelItem) item.getGoods_list().get(0)).setFav(true);
				((MaleHomeListModelItem) item.getGoods_list().get(0))
						.setFavCount("" + (Integer.parseInt(((MaleHomeListModelItem) item.getGoods_list().get(0))
								.getFavCount()) + 1));
				newAdapter.notifyDataSetChanged();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		} else if (parser instanceof UnFavRequestModel) {
			switch (msgType) {
			case 2:
				hideLoading();
				// Reverses the fav branch: clears the flag and decrements the count, for example
				// "13" becomes "12".
				HomeNewListModelItem item = (HomeNewListModelItem) newItems.get(favPosition);
				((MaleHomeListModelItem) item.getGoods_list().get(0)).setFav(false);
				((MaleHomeListModelItem) item.getGoods_list().get(0))
						.setFavCount("" + (Integer.parseInt(((MaleHomeListModelItem) item.getGoods_list().get(0))
								.getFavCount()) - 1));
				newAdapter.notifyDataSetChanged();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		} else if (parser instanceof LikePushGoodRequestModel) {
			switch (msgType) {
			case 2:
				hideLoading();
				// Flips the current fav flag and then adjusts the count by the new state: +1 when
				// it is now favorited, -1 when it is not.
				HomeNewListModelItem item = (HomeNewListModelItem) newItems.get(favPosition);
				((MaleHomeListModelItem) item.getGoods_list().get(0))
						.setFav(!((MaleHomeListModelItem) item.getGoods_list().get(0)).isFav());
				if (((MaleHomeListModelItem) item.getGoods_list().get(0)).isFav()) {
					((MaleHomeListModelItem) item.getGoods_list().get(0))
							.setFavCount("" + (Integer.parseInt(((MaleHomeListModelItem) item
									.getGoods_list().get(0)).getFavCount()) + 1));
				} else {
					((MaleHomeListModelItem) item.getGoods_list().get(0))
							.setFavCount("" + (Integer.parseInt(((MaleHomeListModelItem) item
									.getGoods_list().get(0)).getFavCount()) - 1));
				}
				newAdapter.notifyDataSetChanged();
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			default:
				break;
			}
		} else if (parser instanceof ConfigFeedShareRequestModel) {
			switch (msgType) {
			case 2:
				ConfigFeedShareModelItem item = ((ConfigFeedShareRequestModel) parser)
						.getmItem();
				// A config without points is shared at once with platform 0; one with points first
				// shows the popup explaining them.
				if (TextUtils.isEmpty(item.getPoint())) {
					shareNineFeed(item, 0);
				} else {
					showSharePopup(item);
				}
				break;
			case 3:
				break;
			case 4:
				break;
			default:
				break;
			}
		} else if (parser instanceof ShareResultRequestModel) {
			switch (msgType) {
			case 2:
				CommonModelItem item = ((ShareResultRequestModel) parser)
						.getmItem();
				// With points to show, the host activity is cast to GoddesMainActivityNew, so this
				// branch needs that activity type.
				if (TextUtils.isEmpty(item.getPoint())) {
					showToast("分享成功");
				} else {
					((GoddesMainActivityNew) activity).showPointDialog(item);
				}
				break;
			case 3:
				break;
			case 4:
				break;
			default:
				break;
			}
		} else if (parser instanceof CheckCollocationRequestModel) {

			switch (msgType) {
			case 2:
				// The first check builds the menu popup; later checks only replace
				// collocationItem, and the popup keeps the labels it was built with.
				if (collocationItem == null) {
					collocationItem = ((CheckCollocationRequestModel) parser)
							.getItem();
					showCollocationPopup();
				} else {
					collocationItem = ((CheckCollocationRequestModel) parser)
							.getItem();
				}
				break;
			case 3:
			case 4:
			default:
				break;
			}

		} else if (parser instanceof CheckFollowRequestModel) {

			switch (msgType) {
			case 2:
				hideLoading();
				CheckFollowModelItem item = ((CheckFollowRequestModel) parser).getmItem();
				// Status "1" opens a chat with the row held in homeAdapter.currentItem, which is
				// read from whatever adapter is current when this response arrives.
				if (item.getUser_status().equals("1")) {
					HashUtil h = new HashUtil();
					// The room id is the lowercased hash of the uid cut to characters 8 up to 24;
					// a 32-character hash gives 16 characters, and a hash shorter than 8
					// characters would make substring throw.
					String toRoom = h.hash(homeAdapter.currentItem.getUid()).toLowerCase();
					toRoom = toRoom.substring(8, toRoom.length() > 24 ? 24 : toRoom.length());
					ChatActivity.startChat(activity, toRoom, homeAdapter.currentItem.getUid(), homeAdapter.currentItem.getNickname(),
							homeAdapter.currentItem.getAvatar(), 5);
					// Opening the chat also sends the count request for that uid and logs the
					// success event with the uid.
					CountTeacherRequestModel m = new CountTeacherRequestModel(
							homeAdapter.currentItem.getUid());
					sendRequest(m);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put("uid", homeAdapter.currentItem.getUid());
					AnalyticsReporter.getInstance().onEvent(activity,
							"home_class_success", map);
				} else {
					// Other statuses show the server message with an option that opens
					// MaleShowActivity to complete the user profile.
					new AlertDialog.Builder(activity)
							.setMessage(item.getMsg())
							.setNegativeButton("完善信息",
									new CompleteInfoClickListener(this))
							.setPositiveButton("取消", null).show();
				}
				break;
			case 3:
				hideLoading();
				break;
			case 4:
				hideLoading();
				break;
			default:
				break;
			}

		}
	}

	final class CompleteInfoClickListener implements
			DialogInterface.OnClickListener {

		CompleteInfoClickListener(HomeFragment home) {
			this.home = home;
		}

		final HomeFragment home;

		@Override
		public void onClick(DialogInterface dialog, int which) {
			MaleShowActivity.start(home.activity, AppConfig.userToken);
		}

	}

	/**
	 * Calls the base share callback first, then logs the success event with the feedId that was
	 * stored when this share began.
	 */
	final class ShareCompleteCallback extends ShareCallback {

		ShareCompleteCallback(HomeFragment home, Activity activity) {
			super(activity);
			this.home = home;
		}

		final HomeFragment home;

		@Override
		public void onComplete(Platform arg0, int state,
				HashMap<String, Object> arg1) {
			super.onComplete(arg0, state, arg1);
			HashMap<String, String> params = new HashMap<String, String>();
			params.put("fid", home.feedId);
			AnalyticsReporter.getInstance().onEvent(home.activity,
					"home_share_nine_success", params);
		}
	}

	final class AnimationHandler extends Handler {

		AnimationHandler(HomeFragment home) {
			this.home = home;
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 1:
				// Switching to one-shot lets the running bar finish its current cycle, and the
				// background is then replaced with the last-frame drawable.
				home.loadingAnimation3.setOneShot(true);
				home.loadingView2.setBackgroundResource(
						R.drawable.loading_bar_vertical_last);
				break;
			default:
				break;
			}
		}

		final HomeFragment home;
	}

}
