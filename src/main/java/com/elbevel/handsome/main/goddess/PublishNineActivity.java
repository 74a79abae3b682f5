/*
 * Lets the user build a list of goods, set a title, a number and points, and submit them with
 * PublishNineRequestModel. Tapping a grid cell at an existing index opens ChooseProductActivity
 * with request code 4 to replace that item, and tapping the cell at index goodsList.size() opens
 * it with code 2 to add. onActivityResult then rebuilds or patches goodsList from the nineDir and
 * nineEditDir preferences files. In create mode the nineDir draft held in prefs is cleared after a
 * publish response with msg 2, and again in onDestroy.
 */
package com.elbevel.handsome.main.goddess;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GoodsModelItem;
import com.elbevel.handsome.model.NineUpdateModelItem;
import com.elbevel.handsome.model.request.NineUpdateRequestModel;
import com.elbevel.handsome.model.request.PublishNineRequestModel;
import com.elbevel.handsome.widget.HsGridViewForScrollView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for composing a nine-goods post. With no fid it is in create mode and the goods come from
 * the nineDir draft. With a fid it is in edit mode and the fields are filled from the
 * NineUpdateRequestModel response.
 */
public class PublishNineActivity extends HsBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ImageButton backButton;
    private TextView submitButton;
    private EditText titleEdit;
    private EditText numEdit;
    private EditText pointEdit;
    private TextView tipText;
    private HsGridViewForScrollView gridView;
    private NineImageAdapter2 adapter;
    private String point;
    private String fid;
    
    ArrayList<GoodsModelItem> goodsList = new ArrayList<GoodsModelItem>();
    
    private SharedPreferences prefs;
    private Map<String, String> cacheMap;
    
    /**
     * Started for a result with request code 0. The fragment sees RESULT_OK only after a publish
     * response with msg 2 calls setResult.
     */
    public static void start(Fragment fragment, String point, String fid) {
        Intent starter = new Intent(fragment.getActivity(), PublishNineActivity.class);
        starter.putExtra("point", point);
        starter.putExtra("fid", fid);
        fragment.startActivityForResult(starter, 0);
    }
    
    /**
     * Formats privilige_tip with point and colours base_red the characters from index 5 up to 5 +
     * point.length(). point must be non-null, and the formatted text must be at least that long,
     * or setSpan throws; a point of "30" colours indices 5 and 6.
     */
    private void showPointTip(String point) {
        String pt = String.format(getString(R.string.privilige_tip), point);
        Spannable span = new SpannableString(pt);
        int st = 5;
        span.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.base_red)), st, st+point.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tipText.setText(span);
    }
    
    @Override
    protected void onMessage(int msg, Request request) {
        super.onMessage(msg, request);
        RequestModel p = request.getParser();
        if (p instanceof PublishNineRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    // prefs is only assigned in create mode, so this fid check also keeps the edit
                    // path from dereferencing a null prefs.
                    if (TextUtils.isEmpty(fid)) {
                        prefs.edit().clear().commit();
                    }
                    setResult(RESULT_OK);
                    finish();
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        } else if (p instanceof NineUpdateRequestModel) {
            switch (msg) {
                case 2:
                    hideLoading();
                    // Edit mode fills every field from the server item and only now creates the
                    // adapter and item listener, so the grid is not tappable until this response
                    // arrives.
                    NineUpdateModelItem item = ((NineUpdateRequestModel) p).getmItem();
                    showPointTip(item.getCounts_point());
                    titleEdit.setText(item.getTitle());
                    pointEdit.setText(item.getPoint());
                    numEdit.setText(item.getNum());
                    // The server's list replaces goodsList instead of being merged into it.
                    goodsList = item.getGoods();
                    adapter = new NineImageAdapter2(PublishNineActivity.this);
                    gridView.setAdapter(adapter);
                    gridView.setOnItemClickListener(PublishNineActivity.this);
                    break;
                case 3:
                case 4:
                    hideLoading();
                    break;
            }
        }
    }
    
    /**
     * Index of the grid cell last tapped for replacement. onItemClick sets it and the request-code
     * 4 branch of onActivityResult reads it, so it must still point into goodsList when that
     * result arrives.
     */
    private int selectedIndex;
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    // The list is rebuilt entirely from the nineDir draft held in
                    // this.prefs, which is assigned only in create mode.
                    goodsList.clear();
                    cacheMap = (Map<String, String>) prefs.getAll();
                    List<Map.Entry<String, String>> storeInfoIds = new ArrayList<Map.Entry<String, String>>(cacheMap.entrySet());
                    // Ordered with EntryValuePrefixComparator, not the key-based comparator used
                    // in onCreate.
                    Collections.sort(storeInfoIds, new EntryValuePrefixComparator(PublishNineActivity.this));
                    for (Map.Entry<String, String> entry : storeInfoIds) {
                        try {
                            // Each draft value here is read as a sort time, the literal "split",
                            // then item JSON; for "12split{...}", sp[0] is "12" and sp[1] is the
                            // JSON. Entries whose JSON fails to parse are logged and skipped.
                            String[] sp = entry.getValue().split("split");
                            GoodsModelItem item = new GoodsModelItem(new JSONObject(sp[1]));
                            item.setSortTime(sp[0]);
                            goodsList.add(item);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // Setting the same adapter again makes the grid re-read the rebuilt goodsList.
                    gridView.setAdapter(adapter);
                    break;
                case 4://修改某个宝贝
                    // This local prefs shadows the field. this.prefs below still refers to the
                    // nineDir draft.
                    SharedPreferences prefs = getSharedPreferences(AppConfig.nineEditDir, Context.MODE_PRIVATE);
                    Map<String, ?> map = prefs.getAll();
                    Set<String> keys = map.keySet();
                    for (String str : keys) {
                        GoodsModelItem model;
                        try {
                            model = new GoodsModelItem(new JSONObject((String) map.get(str)));
                            // In create mode the draft entry is swapped too. The old item's key is
                            // removed and the new item is stored under its own id, carrying over
                            // the replaced item's sort time.
                            if(TextUtils.isEmpty(fid)){
                                String timestamp=goodsList.get(selectedIndex).getSortTime();
                                this.prefs.edit().remove(goodsList.get(selectedIndex).getId()).commit();
                                this.prefs.edit().putString(model.getId(), timestamp+"split"+model.getJson()).commit();
                                
                            }
                            // The new model takes the tapped position in goodsList in both modes;
                            // a JSON error leaves the list unchanged for that key.
                            goodsList.remove(selectedIndex);
                            goodsList.add(selectedIndex, model);
                            
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
    
   

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            onBackPressed();
        } else if (view == submitButton) {
            // The checks run in order and only the first failure shows a toast. Nothing is sent
            // unless all three fields are non-empty after trim and there are at least nine goods;
            // more than nine is accepted.
            String title = titleEdit.getText().toString().trim();
            String num = numEdit.getText().toString().trim();
            String point = pointEdit.getText().toString().trim();
            String gids="";
            if(TextUtils.isEmpty(title)){
                showToast("输入字数至少为10字");
            }else if(TextUtils.isEmpty(num)){
                showToast("请设置红包个数");
            }else if(TextUtils.isEmpty(point)){
                showToast("请设置每个红包的积分");
            }else if(goodsList.size()<9){
                showToast("商品不够9个哦");
            }else{
                
                // Joins item ids with commas in list order, so ids a, b and c give "a,b,c".
                for(GoodsModelItem item:goodsList){
                    if(TextUtils.isEmpty(gids)){
                        gids=item.getId();
                    }else{
                        gids=gids+","+item.getId();
                    }
                }
        
                // fid is null or empty in create mode and set in edit mode. onMessage handles the
                // response.
                RequestExecutor.execute(new PublishNineRequestModel(fid, gids, num,title,point), 1,
                        handler);
            }
            
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        useLoadingView = true;
        setContentView(R.layout.activity_publish_nine);
        point = getIntent().getStringExtra("point");
        fid = getIntent().getStringExtra("fid");
        backButton = (ImageButton) findViewById(R.id.create_actionbar_back);
        submitButton = (TextView) findViewById(R.id.create_actionbar_submit);
        gridView = (HsGridViewForScrollView) findViewById(R.id.create_nine_gridview);
        titleEdit = (EditText) findViewById(R.id.create_nine_title);
        tipText = (TextView) findViewById(R.id.create_nine_point_tip);
        numEdit = (EditText) findViewById(R.id.create_nine_number);
        pointEdit = (EditText) findViewById(R.id.create_nine_points);
        
        backButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        
        // A non-empty fid skips the draft; the edit response later fills the fields and creates
        // the adapter.
        if(!TextUtils.isEmpty(fid)) {
            showLoading();
            RequestExecutor.execute(new NineUpdateRequestModel(fid), 1, handler);
        } else {
            // Create mode reads the nineDir draft, orders it with EntryKeyComparator and parses
            // each whole value as item JSON, skipping entries that fail to parse.
            prefs = getSharedPreferences(AppConfig.nineDir, Context.MODE_PRIVATE);
            cacheMap = (Map<String, String>) prefs.getAll();
            List<Map.Entry<String, String>> storeInfoIds = new ArrayList<Map.Entry<String, String>>(cacheMap.entrySet());
            Collections.sort(storeInfoIds, new EntryKeyComparator(this));
            for (Map.Entry<String, String> entry : storeInfoIds) {
                try {
                    GoodsModelItem item = new GoodsModelItem(new JSONObject(entry.getValue()));
                    goodsList.add(item);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            showPointTip(point);
            adapter = new NineImageAdapter2(PublishNineActivity.this);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // prefs is non-null only in create mode, so only the nineDir draft is wiped on the way
        // out; in edit mode this clears nothing.
        if (prefs != null) {
            prefs.edit().clear().commit();
        }
        
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A position below goodsList.size() replaces that item (request code 4). A position equal
        // to the size, one past the last item, adds goods (request code 2). Any larger position
        // does nothing.
        if (position < goodsList.size()) {
            selectedIndex=position;
            ChooseProductActivity.start(this, "", 4);
        } else if (position == goodsList.size()) {
            ChooseProductActivity.start(this, "", 2);

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
   

}
