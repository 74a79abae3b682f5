/*
 * Lists, page by page, the users linked to a given uid through FamilyRequestModel: that user's
 * fans when sex is "0", otherwise their goddesses. The title says it is "my" list when uid belongs
 * to the current user. The first page loads in onCreate and on pull-to-refresh, later pages load
 * through load-more, and onMessage either replaces the fans list or appends to it depending on the
 * request's priority. startForResult sets from to 2, which hides the right button; for a goddess
 * list it also makes a row tap return the tapped uid with RESULT_OK instead of opening that user's
 * page.
 */
package com.elbevel.handsome.main.male;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesShowActivity;
import com.elbevel.handsome.model.FansMaleModelItem;
import com.elbevel.handsome.model.request.FamilyRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class MaleFansActivity extends HsBaseActivity implements AdapterView.OnItemClickListener, OnXListActionListener {
    private ImageButton backButton;
    private ImageButton leftButton;
    private ImageButton rightButton;
    private TextView titleView;
    private XListView listView;
    private FansListAdapter adapter;
    private String uid;
    String sex;
    ArrayList<BaseModelItem> fans = new ArrayList<BaseModelItem>();
    /**
     * Page to request next; it starts at 1 and moves forward only when a response reports more
     * pages.
     */
    private int nextPage=1;
    private int from = 0;

    /**
     * Always uses request code 1 and from 2, putting the screen in picker mode.
     */
    public static void startForResult(Activity activity,String uid,String nickname,String sex){
        Intent intent = new Intent(activity,MaleFansActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("nickname",nickname);
        intent.putExtra("sex",sex);
        intent.putExtra("from",2);
        activity.startActivityForResult(intent,1);
    }

    /**
     * Leaves from at 0, so rows open profile pages and the right button depends only on whose list
     * it is.
     */
    public static void start(Context context,String uid,String nickname,String sex){
        Intent intent = new Intent(context,MaleFansActivity.class);
        intent.putExtra("uid", uid);
        intent.putExtra("sex",sex);
        intent.putExtra("nickname",nickname);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_male_fans);

        uid=getIntent().getStringExtra("uid");
        sex=getIntent().getStringExtra("sex");
        // Without a uid nothing can be loaded, so the screen closes; the return keeps the view
        // setup below from running.
        if(TextUtils.isEmpty(uid)||uid==null){
            finish();
            return;
        }
        from = getIntent().getIntExtra("from",0);

        backButton = (ImageButton)findViewById(R.id.back);
        backButton.setOnClickListener(new BackClickListener2(this));
        leftButton = (ImageButton)findViewById(R.id.im_left);
        leftButton.setOnClickListener(new GoddessMatchClickListener(this));
        rightButton=(ImageButton)findViewById(R.id.im_right);
        rightButton.setOnClickListener(new SearchFansClickListener(this));
        // The right button only appears on the current user's own list.
        if(!uid.equals(AppConfig.currentUser.getUid())){
            rightButton.setVisibility(View.GONE);
        }
        titleView = (TextView) findViewById(R.id.tv_title);
        if(sex.equals("0")){
            if(AppConfig.currentUser.getUid().equals(uid)){
                titleView.setText("我的粉丝");
            }else{
                titleView.setText(getIntent().getStringExtra("nickname")+"的粉丝");
            }
        }else{
            if(AppConfig.currentUser.getUid().equals(uid)){
                titleView.setText("我的女神");
            }else{
                titleView.setText(getIntent().getStringExtra("nickname")+"的女神");
            }
        }

        // In picker mode the right button is hidden even on the user's own list.
        if(from!=0){
            rightButton.setVisibility(View.GONE);
        }

        listView = (XListView)findViewById(R.id.lv_fans);
        listView.setPullLoadEnable(false);
        // Only refresh is enabled at first; load-more is switched on once a response reports
        // another page.
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        listView.setOnItemClickListener(this);
        adapter = new FansListAdapter(MaleFansActivity.this);
        listView.setAdapter(adapter);

        showLoading();
        // The first page uses RequestExecutor mode 1 (priority 0), so its response replaces
        // fans.
        RequestExecutor.execute(new FamilyRequestModel(uid,nextPage),1,handler);
    }

    @Override
    public void onRefresh() {
        // Resetting both counters lets load-more request page 2 again after the refreshed first
        // page arrives.
        nextPage =1;
        loadedPage=1;
        RequestExecutor.execute(new FamilyRequestModel(uid,nextPage),1,handler);
    }

    private int loadedPage=1;
    @Override
    public void onLoadMore() {
        // Each page is requested only once
        if(loadedPage!=nextPage){
            // For example, after page 1 returns with next page 2, nextPage is 2 and loadedPage is
            // 1, so page 2 is requested once; further scrolls before its reply see equal values
            // and do nothing.
            loadedPage=nextPage;
            RequestExecutor.execute(new FamilyRequestModel(uid,nextPage),3,handler);
        }
    }

    @Override
    protected void onMessage(int what, Request request) {
        super.onMessage(what, request);
        RequestModel parser = request.getParser();
        if(parser instanceof FamilyRequestModel){
            switch (what){
                case 2:
                    hideLoading();
                    // When no further pages exist, nextPage is left as it was and the load-more
                    // gesture is turned off.
                    if(((FamilyRequestModel) parser).isHasMore()){
                        nextPage = ((FamilyRequestModel) parser).getmNextPage();
                        listView.setPullLoadEnable(true);
                    }else{
                        listView.setPullLoadEnable(false);
                    }

                    ArrayList<BaseModelItem> modelItemList = ((FamilyRequestModel) parser).getModelItemList();
                    // A null or empty page leaves the list unchanged and only stops the refresh and
                    // load more indicators.
                    if(modelItemList!=null&&modelItemList.size()!=0){
                        if(request.getPriority() == 1){
                            listView.stopLoadMore();
                            fans.addAll(modelItemList);
                        }else{
                            listView.stopRefresh();
                            // The first load and a refresh (priority 0) replace fans; load-more
                            // pages (priority 1) are appended.
                            fans = modelItemList;
                        }
                        adapter.notifyDataSetChanged();
                    }else{
                        listView.stopLoad();
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    // A failed request stops both indicators and leaves the shown list as it was.
                    listView.stopLoad();
                    break;
            }
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The tapped row's model is read from the row view's tag, not from the fans list by
        // position.
        FansMaleModelItem item = (FansMaleModelItem)view.getTag();
        //跳转页面
        if(sex.equals("0")) {
            MaleShowActivity.start(this, item.getUid());
        }else{
            if(from !=0){
                // The uid extra is the key MaleCollectionActivity.onActivityResult reads to start
                // its chat check.
                setResult(RESULT_OK, new Intent().putExtra("uid",item.getUid()));
                finish();
            }else {
                GoddesShowActivity.start(this, item.getUid());
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
