/*
 * Shows a non-refreshable list of goods, fetched once with PushGoodsListRequestModel from the
 * nsid, maleid and gids extras. The response list is numbered in the order received and then
 * reordered with LikeStateComparator, so each item's num keeps its position from the response. The
 * back button is the only click handled.
 */
package com.elbevel.handsome.main.goddess;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.tools.PushGoodsModelItem;
import com.elbevel.handsome.model.tools.request.PushGoodsListRequestModel;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Collections;

public class PushGoodsActivity extends HsBaseActivity implements View.OnClickListener {
    private ImageButton backButton;
    private XListView listView;
    /**
     * Replaced wholesale by the response list. The adapter is built with this activity and is only
     * notified, never recreated.
     */
    ArrayList<BaseModelItem> items=new ArrayList<BaseModelItem>();
    private PushGoodsGridAdapter adapter;
   
    private String nsId,maleId,goodsIds;
    
    public static void start(Activity activity, String nsId,String maleId,String goodsIds) {
        Intent starter = new Intent(activity, PushGoodsActivity.class);
        starter.putExtra("nsid", nsId);
        starter.putExtra("maleid", maleId);
        starter.putExtra("gids", goodsIds);
        activity.startActivity(starter);
    }

    @Override
    protected void onMessage(int msg, Request request) {
        super.onMessage(msg, request);
        RequestModel p = request.getParser();
        if(p instanceof PushGoodsListRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    // The field takes the response list even when it is null; the check below only
                    // skips numbering, sorting and the adapter update.
                    items=((PushGoodsListRequestModel) p).getModelItemList();
                    if(items!=null){
                        for(int i=0;i<items.size();i++){
                            PushGoodsModelItem model=(PushGoodsModelItem)items.get(i);
                            // Numbering is 1-based and runs before the sort, so the third item
                            // received gets "3" wherever it ends up.
                            model.setNum(""+(i+1));
                        }
                        Collections.sort(items, new LikeStateComparator(PushGoodsActivity.this));
                        adapter.notifyDataSetChanged();
                    }
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } 
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fabu_actionbar_back:
                onBackPressed();
                break;
           
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_push_goods);
        nsId=getIntent().getStringExtra("nsid");
        maleId=getIntent().getStringExtra("maleid");
        goodsIds=getIntent().getStringExtra("gids");
        backButton = (ImageButton) findViewById(R.id.fabu_actionbar_back);
        backButton.setOnClickListener(this);
        listView=(XListView)findViewById(R.id.push_goods_list);
        adapter=new PushGoodsGridAdapter(this);
        // Pull-to-load and pull-to-refresh are both off, so the request sent at the end of
        // onCreate is the only load.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(false);
        listView.setAdapter(adapter);
        showLoading();
        RequestExecutor.execute(new PushGoodsListRequestModel(nsId, maleId, goodsIds), 1, handler);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
