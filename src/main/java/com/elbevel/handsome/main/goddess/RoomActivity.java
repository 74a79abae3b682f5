/*
 * Shows a fitting room's goods, keyed by the fid extra, in a paged XListView, and lets the user
 * share them, toggle an edit state and open ProductHouseActivity. Pages come from
 * RoomGoodsListRequestModel. page holds the next page from the last response and lastPage the last
 * page requested, so onLoadMore sends a page once until onRefresh resets both to 1. When a
 * FavRequestModel response arrives with msg 2, the list reloads from page 1. An UnFavRequestModel
 * response with msg 2 drops the item at selectedIndex locally without reloading.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.request.FavRequestModel;
import com.elbevel.handsome.model.request.RoomGoodsListRequestModel;
import com.elbevel.handsome.model.request.UnFavRequestModel;
import com.elbevel.handsome.share.ShareCallback;
import com.elbevel.handsome.share.ShareContent;
import com.elbevel.handsome.share.ShareUtil;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public class RoomActivity extends HsBaseActivity implements View.OnClickListener, OnXListActionListener {
    private ImageButton backButton;
    private TextView titleView;
    private XListView listView;
    private GoodsRowAdapter adapter;
    
    private ImageButton shareButton;
    private ImageButton editButton;
    private ImageView mallButton;

    private int page = 1;
    String roomId="";
    
    /**
     * Started with request code 1. onBackPressed always sets RESULT_OK, so the fragment gets
     * RESULT_OK whenever the user leaves with back.
     */
    public static void start(Fragment fragment, String fid,String name) {
        Intent starter = new Intent(fragment.getActivity(), RoomActivity.class);
        starter.putExtra("fid", fid);
        starter.putExtra("name", name);
        fragment.startActivityForResult(starter, 1);
    }
    
    /**
     * Sharing needs at least one item. The first item's image becomes the share image, the title
     * is share_clothes formatted with the item count, and both URLs carry the current user's uid
     * and roomId. With an empty list a toast is shown instead.
     */
    private void share() {
        if(goodsList!=null&&goodsList.size()!=0){
            ShareContent content = new ShareContent();
            content.setImageUrl(((GoodsModelItem)goodsList.get(0)).getImg());
            content.setText(getString(R.string.goods_share_text));
            content.setTitle(String.format(getString(R.string.share_clothes), goodsList.size()));
            content.setUrl(String.format("http://api.shop.example/show/share/fitting_room?uid=%1$s&fid=%2$s", AppConfig.currentUser.getUid(), roomId));
            content.setTitleUrl(String.format("http://api.shop.example/show/share/goods?uid=%1$s&gid=%2$s", AppConfig.currentUser.getUid(), roomId));
            ShareUtil.showShareDialog(RoomActivity.this, content, new ShareCallback(this));
        }else{
            showToast("暂无衣服分享，赶快选几件~");
        }
       
    }

    @Override
    public void onRefresh() {
       // Resetting both to 1 lets onLoadMore send again once the next response sets page from its
       // next-page value.
       page=1;
       lastPage=1;
       RequestExecutor.execute(new RoomGoodsListRequestModel(roomId,page), 1, handler);
    }

    
    private int lastPage=1;
    @Override
    public void onLoadMore() {
        // Sends only when a response has moved page past the last requested page. After a response
        // sets page to 2, the first call requests page 2 and sets lastPage to 2; further calls
        // before the next response are ignored.
        if(lastPage!=page){
            lastPage=page;
            RequestExecutor.execute(new RoomGoodsListRequestModel(roomId,page), 3, handler);
        }
        
    }
    
    ArrayList<BaseModelItem> goodsList = new ArrayList<>();
    @Override
    protected void onMessage(int msg, Request request) {
        super.onMessage(msg, request);
        RequestModel p = request.getParser();
        if (p instanceof RoomGoodsListRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    ArrayList<BaseModelItem> items = ((RoomGoodsListRequestModel) p).getModelItemList();
                    // page advances only while the response reports more. Otherwise load-more is
                    // disabled and page stays put, so the guard in onLoadMore blocks a repeat.
                    if(((RoomGoodsListRequestModel) p).isHasMore()){
                        page = ((RoomGoodsListRequestModel) p).getmNextPage();
                        listView.setPullLoadEnable(true);
                    }else{
                        listView.setPullLoadEnable(false);
                    }
                    // Priority 1 appends and stops the load-more spinner. Any other priority
                    // replaces goodsList with the response list, stops the refresh spinner and
                    // selects row 1.
                    if (request.getPriority() == 1) {
                        listView.stopLoadMore();
                        goodsList.addAll(items);
                        adapter.notifyDataSetChanged();
                    } else {
                        listView.stopRefresh();
                        goodsList = items;
                        adapter.notifyDataSetChanged();
                        listView.setSelection(1);
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }else if (p instanceof UnFavRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    // selectedIndex must name the row being removed before the UnFav request is
                    // sent; only the local list changes.
                    goodsList.remove(selectedIndex);
                    adapter.notifyDataSetChanged();
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } else if (p instanceof FavRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    // Reloads from page 1 so that newly added favourites appear.
                    onRefresh();
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }
    }
    
    
    /**
     * Set to the favDir file at the end of onCreate and read in onActivityResult.
     */
    private SharedPreferences prefs;
    
    boolean editing=false;
    int selectedIndex;
    private String favIds="";
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK, whatever the request code, sends the keys of favDir as
        // favourites. An empty file sends nothing.
        if (resultCode == RESULT_OK) {
            showLoading();
            // Reset first so ids from an earlier return are not sent again. Keys x and y give
            // "x,y", in the map's iteration order.
            favIds = "";
            Map<String, ?> dataMap = prefs.getAll();
            if(!dataMap.isEmpty()){
                Set<String> keys = dataMap.keySet();
                for(String str:keys){
                    if(TextUtils.isEmpty(favIds)){
                        favIds=str;    
                    }else{
                        favIds=favIds+","+str;
                    }
                    
                }
                RequestExecutor.execute(new FavRequestModel(favIds, getIntent().getStringExtra("fid"), "", "","", "4"),
                        1, handler);
            }
        }
    }    
    
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }



    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actionbar_back:
                onBackPressed();
                break;
            case R.id.actionbar_share:
                share();
                break;
            case R.id.actionbar_edit:
                // Same as editing = !editing. The list is redrawn so the adapter can reflect the
                // new state.
                editing=!editing?true:false;
                adapter.notifyDataSetChanged();
                break;
            case R.id.actionbar_mall_icon:
                ProductHouseActivity.start(this, roomId, 3,0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_room);
        roomId = getIntent().getStringExtra("fid");
        backButton = (ImageButton) findViewById(R.id.actionbar_back);
        backButton.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.actionbar_title);
        shareButton = (ImageButton) findViewById(R.id.actionbar_share);
        editButton = (ImageButton) findViewById(R.id.actionbar_edit);
        mallButton = (ImageView) findViewById(R.id.actionbar_mall_icon);
        shareButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        mallButton.setOnClickListener(this);
        // An empty fid shows the favourites title and hides share. For a room, share is also
        // hidden when the current user's sex is "1".
        if(TextUtils.isEmpty(roomId)){
            titleView.setText("我の收藏");
            shareButton.setVisibility(View.GONE);
        }else{
            if(AppConfig.currentUser.getSex().equals("1")){
                shareButton.setVisibility(View.GONE);
            }
            titleView.setText(getIntent().getStringExtra("name") + "の试衣间");
        }
        
        listView = (XListView) findViewById(R.id.actionbar_list);
        adapter = new GoodsRowAdapter(this);
        // Load-more starts off and is turned on only by a response that reports more pages.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        showLoading();
        RequestExecutor.execute(new RoomGoodsListRequestModel(roomId,page), 1, handler);
        prefs= getSharedPreferences(AppConfig.favDir, Context.MODE_PRIVATE);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
