/*
 * Shows the user's favourite goods in a pull-to-refresh XListView, paging through them with
 * FanGoodsListRequestModel and removing entries with UnFavRequestModel. Requests go out through
 * RequestExecutor with this screen's handler, and their replies come back in onMessage, which
 * updates goodsList and has GoodsAdapter redraw. goodsList, editMode and pendingPosition are
 * package-visible because the adapter and the unfavourite click listeners read and write them. A
 * toolbar button toggles editMode, which shows or hides the per-item remove buttons.
 */
package com.elbevel.handsome.main.male;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsLoadingActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.FanGoodsListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class FavoriteListFragment extends HsLoadingActivity implements
        View.OnClickListener, OnXListActionListener {

    /**
     * The single shared instance handed out by initLoadingView; release clears it, so the next
     * call creates a fresh one.
     */
    private static FavoriteListFragment instance = null;
    ArrayList<BaseModelItem> goodsList = new ArrayList<>();
    boolean editMode = false;
    /**
     * Index in goodsList of the entry whose unfavourite request is in flight; the unfav click
     * listeners set it, and a successful reply removes that entry.
     */
    int pendingPosition;

    /**
     * The next page to request, advanced to the server's next page while more data exists.
     */
    private int pageNum = 1;
    /**
     * The last page already requested; onLoadMore only sends when this differs from pageNum, so
     * the same page is not asked for twice.
     */
    private int loadedPage = 1;

    private GoodsAdapter adapter;

    private XListView listView;
    private ImageButton favoriteButton;

    public FavoriteListFragment() {

    }

    public static FavoriteListFragment initLoadingView() {
        if (instance == null) {
            instance = new FavoriteListFragment();
        }
        return instance;
    }

    @Override
    public void release() {
        instance = null;
    }

    @Override
    public void onRefresh() {
        // Resets both counters so paging starts again from page 1.
        this.pageNum = 1;
        this.loadedPage = 1;
        RequestExecutor.execute(
                new FanGoodsListRequestModel(AppConfig.userToken,
                        this.pageNum), 1, this.handler);
    }

    @Override
    public void onLoadMore() {
        // Example: after page 1 arrives with a next page of 2, pageNum is 2 and loadedPage is 1,
        // so one pull sends page 2 and sets loadedPage to 2; a second pull before the reply is
        // ignored.
        if (this.loadedPage != this.pageNum) {
            this.loadedPage = this.pageNum;
            RequestExecutor.execute(
                    new FanGoodsListRequestModel(AppConfig.userToken,
                            this.pageNum), 3, this.handler);
        }
    }

    @Override
    protected void onMessage(int what, Request request) {
        super.onMessage(what, request);
        // The parser of the finished request shows which kind of reply this is.
        RequestModel resultModel = request.getParser();
        if ((resultModel instanceof FanGoodsListRequestModel)) {
            switch (what) {
                default:
                    break;
                // A what of 2 carries a parsed page; 3 and 4 only hide the loading view.
                case 2:
                    hideLoading();
                    ArrayList<BaseModelItem> pageItems = ((FanGoodsListRequestModel) resultModel)
                            .getModelItemList();
                    // Load-more is enabled only while the server reports more pages, and pageNum
                    // then takes the next-page value.
                    if (((FanGoodsListRequestModel) resultModel)
                            .isHasMore()) {
                        this.pageNum = ((FanGoodsListRequestModel) resultModel)
                                .getmNextPage();
                        this.listView.setPullLoadEnable(true);
                    } else {
                        this.listView.setPullLoadEnable(false);
                    }
                    // The request's priority picks the branch: priority 1 appends the page to the
                    // list and stops the load-more footer, while any other priority replaces the
                    // whole list, stops the refresh and selects position 1.
                    if (request.getPriority() == 1) {
                        this.listView.stopLoadMore();
                        this.goodsList.addAll(pageItems);
                        this.adapter.notifyDataSetChanged();
                        break;
                    } else {
                        this.listView.stopRefresh();
                        this.goodsList = pageItems;
                        this.adapter.notifyDataSetChanged();
                        this.listView.setSelection(1);
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } else if ((resultModel instanceof UnFavRequestModel)) {
            switch (what) {
                default:
                    break;
                case 2:
                    hideLoading();
                    // Removes the entry whose index was saved before the request was sent;
                    // GoodsAdapter then rebuilds its rows from the shortened list.
                    this.goodsList.remove(this.pendingPosition);
                    this.adapter.notifyDataSetChanged();
                    break;
                case 3:
                case 4:
                    hideLoading();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_male_room;
    }

    @Override
    protected void initViews() {
        this.showLoading = true;
        super.initViews();
        this.favoriteButton = ((ImageButton) this.rootView
                .findViewById(R.id.fans_room_del));
        this.favoriteButton.setOnClickListener(this);
        this.listView = ((XListView) this.rootView.findViewById(R.id.male_room_product_list));
        // The adapter must exist before the first request is sent, since onMessage calls
        // notifyDataSetChanged on it.
        this.adapter = new GoodsAdapter(this);
        // Load-more starts off and is switched on only after a reply reports more pages.
        this.listView.setPullLoadEnable(false);
        this.listView.setPullRefreshEnable(true);
        this.listView.setXListViewListener(this);
        this.listView.setAdapter(this.adapter);
        RequestExecutor.execute(
                new FanGoodsListRequestModel(AppConfig.userToken,
                        this.pageNum), 1, this.handler);
    }

    @Override
    protected boolean shouldKeepView() {
        return false;
    }

    @Override
    public void onAttach(Activity hostActivity) {
        super.onAttach(hostActivity);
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

    @Override
    public void onClick(View clickedView) {
        switch (clickedView.getId()) {
            default:
                break;
            case R.id.fans_room_del:
                // Flipping editMode and notifying the adapter redraws every row, so the remove
                // buttons appear or disappear.
                this.editMode = !this.editMode;
                this.adapter.notifyDataSetChanged();
                break;
        }
    }
}
