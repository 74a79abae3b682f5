/*
 * Shows a paged, pull-to-refresh rank list and the actions taken on it. Requests go through
 * RequestExecutor with this screen's handler, and onMessage sorts the responses by parser type.
 * Rank pages fill items and drive paging, a follow check decides which dialog to show for
 * selectedItem, and an up-rank check offers a service chat or a profile step. pageNum holds the
 * next page to request and loadedPage the last one asked for, which keeps onLoadMore from
 * requesting the same page twice. initViews wires the list and picks a button by the user's sex
 * before the first page is requested.
 */
package com.elbevel.handsome.main;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsLoadingActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.CheckFollowModelItem;
import com.elbevel.handsome.model.RankAbleModelItem;
import com.elbevel.handsome.model.RankModelItem;
import com.elbevel.handsome.model.request.BaseRequestModel;
import com.elbevel.handsome.model.request.CheckFollowRequestModel;
import com.elbevel.handsome.model.request.RankListRequestModel;
import com.elbevel.handsome.model.request.UpRankAbleRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;

public class RankListFragment extends HsLoadingActivity implements OnXListActionListener {
    /**
     * Single shared instance, handed out by initLoadingView until release clears it.
     */
    private static RankListFragment instance;
    private XListView listView;
    private RankGridAdapter adapter;

    private ImageButton nextButton;
    private ImageButton prevButton;
    private int pageNum = 1;
    ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
    /**
     * The ranked user that the follow dialog acts on; its listener reads the uid, nickname and
     * avatar.
     */
    RankModelItem selectedItem;
    private int loadedPage = 1;

    /**
     * Creates the instance on the first call and returns the same one afterwards.
     */
    public static RankListFragment initLoadingView() {
        if (instance == null) {
            instance = new RankListFragment();
        }
        return instance;
    }

    private void requestFirstPage() {
        sendRequest(new RankListRequestModel(pageNum));
    }

    /**
     * The same model is executed twice, with 1 and then 2 as the second argument, and both report
     * to handler.
     */
    private void sendRequest(BaseRequestModel model) {
        RequestExecutor.execute(model, 1, handler);
        RequestExecutor.execute(model, 2, handler);
    }

    @Override
    public void release() {
        instance = null;
    }

    /**
     * Resetting both counters to 1 makes them equal, so onLoadMore stays idle until the refreshed
     * page's response sets pageNum to the next page.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadedPage = 1;
        RequestExecutor.execute(new RankListRequestModel(pageNum), 1, handler);
    }

    /**
     * For example, pageNum 2 with loadedPage 1 requests page 2 and sets loadedPage to 2. A second
     * scroll before the response finds the two equal and does nothing.
     */
    @Override
    public void onLoadMore() {
        // Only request a page that has not been requested yet
        if (loadedPage != pageNum) {
            loadedPage = pageNum;
            RequestExecutor.execute(new RankListRequestModel(pageNum), 3, handler);
        }
    }

    @Override
    protected void onMessage(int action, Request requestObject) {
        super.onMessage(action, requestObject);
        RequestModel parser = requestObject.getParser();
        if (parser instanceof RankListRequestModel) {
            // Only action 2 is handled for rank pages; other actions leave the list unchanged.
            switch (action) {
                case 2:
                    // pageNum moves ahead only while the server reports more pages; otherwise
                    // load-more is turned off and pageNum stays as it is.
                    if (((RankListRequestModel) parser).isHasMore()) {
                        pageNum = ((RankListRequestModel) parser).getmNextPage();
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                    ArrayList<BaseModelItem> list = ((RankListRequestModel) parser).getModelItemList();
                    // Priority 1 ends a load-more; any other priority ends a pull-to-refresh and
                    // empties items before the new page is added.
                    if (requestObject.getPriority() == 1) {
                        listView.stopLoadMore();
                    } else {
                        listView.stopRefresh();
                        items.clear();
                        adapter.notifyDataSetChanged();
                    }
                    // An empty or null page adds nothing, so after a refresh the list is left
                    // empty.
                    if (list == null || list.size() == 0) {
                        break;
                    }
                    items.addAll(list);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else if (parser instanceof CheckFollowRequestModel) {
            switch (action) {
                case 2:
                    hideLoading();
                    final CheckFollowModelItem item1 = ((CheckFollowRequestModel) parser).getmItem();
                    // A user_status of "1" with calls left offers to start a chat, and with none
                    // left shows only the message. Any other status offers the profile-completion
                    // step.
                    if (item1.getUser_status().equals("1")) {
                        if (item1.getCall_nums() != 0) {
                            new AlertDialog.Builder(activity)
                                    .setMessage(item1.getMsg())
                                    .setNegativeButton("发起",
                                            new RankFollowDialogListener(this))
                                    .setPositiveButton("取消", null).show();
                        } else {
                            new AlertDialog.Builder(activity)
                                    .setMessage(item1.getMsg())
                                    .setPositiveButton("确定", null).show();
                        }
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage(item1.getMsg())
                                .setNegativeButton("完善信息",
                                        new RankCompleteInfoDialogListener(this))
                                .setPositiveButton("取消",
                                        null).show();
                    }
                    break;
                // Actions 3 and 4 only hide the loading view, so no dialog appears.
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } else if (parser instanceof UpRankAbleRequestModel) {
            switch (action) {
                case 2:
                    hideLoading();
                    final RankAbleModelItem item = ((UpRankAbleRequestModel) parser).getmItem();
                    // Status "1" offers the service chat; any other status offers the goddess
                    // profile step.
                    if (item.getStatus().equals("1")) {
                        new AlertDialog.Builder(activity)
                                .setMessage(item.getMsg())
                                .setNegativeButton("确定",
                                        new RankServiceChatDialogListener(this))
                                .setPositiveButton("取消", null)
                                .show();
                    } else {
                        new AlertDialog.Builder(activity)
                                .setMessage(item.getMsg())
                                .setNegativeButton("完善信息",
                                        new RankGoddessDialogListener(this))
                                .setPositiveButton("取消", null)
                                .show();
                    }
                    // The event is logged for every action-2 result, whichever dialog was shown.
                    HashMap<String, String> map = new HashMap<>();
                    map.put("uid", AppConfig.userToken);
                    AnalyticsReporter.getInstance().onEvent(activity, "rank_up_click", map);
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }
    }

    @Override
    protected boolean shouldKeepView() {
        return false;
    }

    /**
     * These lifecycle overrides only delegate to the base class.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewReused() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.rank_list;
    }

    @Override
    protected void initViews() {
        showLoading = true;
        super.initViews();
        listView = (XListView) rootView.findViewById(R.id.rank_list_view);
        // Load-more starts off and is turned on only when a page reports that more exist.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new RankGridAdapter(this);
        listView.setAdapter(adapter);
        prevButton = (ImageButton) rootView.findViewById(R.id.rank_upgrade_button);
        nextButton = (ImageButton) rootView.findViewById(R.id.rank_search_fans_button);
        // A sex of "0" shows only the upgrade button, wired to the up-rank check. Any other value
        // shows only the search-fans button.
        if (AppConfig.currentUser.getSex().equals("0")) {
            prevButton.setOnClickListener(new RankUpClickListener(this));
            nextButton.setVisibility(View.GONE);
        } else {
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new SearchFansClickListener(this));
            prevButton.setVisibility(View.GONE);
        }
        // The first page is requested last, once the list and adapter exist to take its response.
        requestFirstPage();
    }
}
