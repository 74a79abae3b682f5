/*
 * Shows a paged list of scene messages in an XListView with pull-to-refresh and pull-to-load-more.
 * Each time the screen resumes, onRefresh asks for page 1. onLoadMore asks for the next page only
 * when it differs from the last one requested. Responses arrive in onMessage, which updates the
 * page state and the load-more switch, then either appends to or replaces the shared items list
 * that the adapter and tile click listeners read directly.
 */
package com.elbevel.handsome.message;

import android.os.Bundle;
import android.widget.TextView;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.model.request.SceneMsgRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;

public class SceneReplyActivity extends HsBaseActivity implements OnXListActionListener {

    private SceneReplyAdapter adapter;
    private TextView backText;
    private XListView listView;
    /**
     * Package-visible so the adapter and tile click listeners can read it; each adapter row shows
     * three consecutive entries.
     */
    ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
    /**
     * nextPage is the page a response says comes next, and requestedPage is the last page asked
     * for. Example: after a refresh both are 1; a response with more pages and next page 2 sets
     * nextPage to 2; a pull-up then requests page 2; a second pull-up before that answer sees 2 ==
     * 2 and sends nothing.
     */
    private int nextPage = 1;
    private int requestedPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scene_reply);
        backText = (TextView) findViewById(R.id.title_bar_back_text);
        backText.setOnClickListener(new SceneReplyBackListener(this));
        listView = (XListView) findViewById(R.id.scene_reply_list);
        // Load-more stays off until a response reports that more pages exist.
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        adapter = new SceneReplyAdapter(this);
        listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground resets to page 1 and reloads.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        nextPage = 1;
        requestedPage = nextPage;
        RequestExecutor.execute(new SceneMsgRequestModel(nextPage), 1,
                handler);
    }

    @Override
    public void onLoadMore() {
        if (requestedPage != nextPage) {
            requestedPage = nextPage;
            RequestExecutor.execute(new SceneMsgRequestModel(requestedPage),
                    3, handler);
        }
    }

    @Override
    protected void onMessage(int id, Request request) {
        super.onMessage(id, request);
        RequestModel model = request.getParser();

        if (model instanceof SceneMsgRequestModel) {
            switch (id) {
                case 2:
                    // With more pages, the reported next page is stored and load-more is enabled;
                    // otherwise load-more is turned off.
                    if (((SceneMsgRequestModel) model).isHasMore()) {
                        nextPage = ((SceneMsgRequestModel) model).getmNextPage();
                        listView.setPullLoadEnable(true);
                    } else {
                        // 没有更多了
                        listView.setPullLoadEnable(false);
                    }
                    ArrayList<BaseModelItem> results = ((SceneMsgRequestModel) model)
                            .getModelItemList();
                    // A null or empty page leaves items untouched and only stops the refresh
                    // indicator.
                    if (results == null || results.size() == 0) {
                        // 已经拉到底了
                        listView.stopRefresh();
                        break;
                    }
                    // A request with priority 1 appends the page. Any other priority replaces the
                    // list with the model's own result list.
                    if (request.getPriority() == 1) {
                        listView.stopLoadMore();
                        items.addAll(results);
                    } else {
                        // 重新拉取
                        listView.stopRefresh();
                        items = results;
                    }
                    // Needed because the adapter reads activity.items directly; without it, the
                    // rows keep showing the old contents.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }
}
