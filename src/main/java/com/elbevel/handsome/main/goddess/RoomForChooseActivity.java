/*
 * Lists a room's goods with paging and keeps the selection count, confirm button and add button in
 * step with the preferences file picked by from. refreshSelection rereads that file into selected.
 * It runs on create for from 2 and 4, and again in onResume for from 2, so changes made while
 * another screen was on top show up. Any RESULT_OK from an activity started here is passed back as
 * RESULT_OK and this screen finishes. Paging uses page and lastPage as the room list does, and a
 * load-more answered with msg 3 or 4 rolls lastPage back.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.request.RoomGoodsListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Picks goods from a room. from decides which preferences file holds the selection: 2 uses
 * chooseDir, 4 uses nineDir and 5 uses nineEditDir. Any other value
 * leaves prefs null.
 */
public class RoomForChooseActivity extends HsBaseActivity implements OnXListActionListener {
    private ImageButton backButton;
    private TextView titleView;
    private XListView listView;
    private SelectableGoodsAdapter adapter;
    int from;
    private LinearLayout bottomBar;
    private Button confirmButton;
    private Button addButton;
    private TextView countView;

    private int page = 1;
    private String roomId = "";
    
    /**
     * from, fid and name go in as extras. reqCode comes back to the caller's onActivityResult.
     */
    public static void start(Activity activity, int from, String roomId,String name,int reqCode) {
        Intent starter = new Intent(activity, RoomForChooseActivity.class);
        starter.putExtra("from", from);
        starter.putExtra("fid", roomId);
        starter.putExtra("name", name);
        activity.startActivityForResult(starter, reqCode);
    }

    

    /**
     * Requires prefs to be non-null, which holds only for from 2, 4 and 5; in this class it is
     * called on the from 2 and 4 paths. With three entries both buttons are enabled and the count
     * reads "3"; with none they are disabled and the count is blank.
     */
    final void refreshSelection() {
        selected = (Map<String, String>) prefs.getAll();
        if (selected.size() > 0) {
            confirmButton.setEnabled(true);
            addButton.setEnabled(true);
            countView.setText("" + selected.size());
        }else{
            confirmButton.setEnabled(false);
            addButton.setEnabled(false);
            countView.setText("");
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Both are reset to 1 so onLoadMore can send again after the next response sets page.
        lastPage = 1;
        RequestExecutor.execute(new RoomGoodsListRequestModel(roomId, page), 1, handler);
    }

    private int lastPage = 1;

    @Override
    public void onLoadMore() {
        // Skips repeat requests for the page already asked for; a response must move page first.
        if (lastPage != page) {
            lastPage = page;
            RequestExecutor.execute(new RoomGoodsListRequestModel(roomId, page), 3, handler);
        }

    }

    ArrayList<BaseModelItem> goodsList = new ArrayList<>();

    @Override
    protected void onMessage(int msg, Request request) {
        super.onMessage(msg, request);
        RequestModel p = request.getParser();
        if (p instanceof RoomGoodsListRequestModel) {
            switch (msg) {
                // No loading view is dismissed here. Type 1 appends. Any other type replaces the
                // list.
                case 2:
                    ArrayList<BaseModelItem> items = ((RoomGoodsListRequestModel) p).getModelItemList();
                    if (((RoomGoodsListRequestModel) p).isHasMore()) {
                        page = ((RoomGoodsListRequestModel) p).getmNextPage();
                        listView.setPullLoadEnable(true);
                    } else {
                        listView.setPullLoadEnable(false);
                    }
                    // Priority 1 appends. Other priorities replace goodsList, stop the refresh
                    // spinner and jump to row 1.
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
                    // A failed load-more may ask for the same page again.
                    if (request.getPriority() == 1) {
                        listView.stopLoadMore();
                        // With page 3, lastPage becomes 2, so the next onLoadMore passes its guard
                        // and asks for page 3 again.
                        lastPage = page - 1;
                    }
                    break;
            }
        }
    }

    /**
     * Null unless from is 2, 4 or 5. selected mirrors its contents after each refreshSelection.
     */
    SharedPreferences prefs;
    Map<String,String> selected=new HashMap<String,String>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Forwards RESULT_OK whatever the request code, so a confirmation further along the
            // flow also closes this picker.
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_room_for_choose);
        from= getIntent().getIntExtra("from", 0);
        roomId = getIntent().getStringExtra("fid");
        titleView = (TextView) findViewById(R.id.room_actionbar_title);
        titleView.setText(getIntent().getStringExtra("name") + "の试衣间");
        backButton = (ImageButton) findViewById(R.id.room_actionbar_back);
        backButton.setOnClickListener(new BackClickListener2(this));
        bottomBar=(LinearLayout)findViewById(R.id.room_bottom_bar);
        confirmButton=(Button)findViewById(R.id.room_confirm_collect);
        confirmButton.setOnClickListener(new CollectionClickListener2(this));
        addButton=(Button)findViewById(R.id.room_confirm_add);
        addButton.setOnClickListener(new ConfirmClickListener(this));
        countView=(TextView)findViewById(R.id.room_selected_num);
        listView = (XListView) findViewById(R.id.room_list);
        adapter = new SelectableGoodsAdapter(this);
        listView.setPullLoadEnable(false);
        // Pull-to-refresh stays off here. Load-more is turned on only when a response reports more
        // pages.
        listView.setPullRefreshEnable(false);
        listView.setXListViewListener(this);
        listView.setAdapter(adapter);
        // from 2 and 4 show the bottom bar with the stored selection. from 5 keeps the bar hidden
        // and empties nineEditDir.
        if (from == 2) {
            bottomBar.setVisibility(View.VISIBLE);
            prefs = getSharedPreferences(AppConfig.chooseDir, Context.MODE_PRIVATE);
            selected = (Map<String, String>) prefs.getAll();
            refreshSelection();
        }else if(from==4){
            bottomBar.setVisibility(View.VISIBLE);
            prefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
            selected = (Map<String, String>) prefs.getAll();
            refreshSelection();
            // In the nineDir flow the add button gets its own label.
            addButton.setText("添加");
        }else if(from==5){
            // start with an empty replacement selection
            prefs = getSharedPreferences(AppConfig.nineEditDir, Context.MODE_PRIVATE);
            prefs.edit().clear().commit();
        }
        // The first page goes out with priority 1, which onMessage treats as the append path onto
        // the still-empty goodsList.
        RequestExecutor.execute(new RoomGoodsListRequestModel(roomId, page), 1, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (from == 2) {
            refreshSelection();
        }

    }

}
