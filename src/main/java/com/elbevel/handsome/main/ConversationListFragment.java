package com.elbevel.handsome.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.exceptions.EaseMobException;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.util.HashUtil;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsLoadingActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ChatActivity;
import com.elbevel.handsome.chat.ConversationAdapter;
import com.elbevel.handsome.analytics.AnalyticsReporter;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.main.goddess.GoddesMainActivityNew;
import com.elbevel.handsome.main.goddess.MsgGroupActivityNew;
import com.elbevel.handsome.main.male.MaleMainActivityNew;
import com.elbevel.handsome.message.SystemMsgActivity;
import com.elbevel.handsome.model.GroupModelItem;
import com.elbevel.handsome.model.request.GroupListRequestModel;
import com.elbevel.handsome.web.WebViewActivity;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONObject;

public class ConversationListFragment extends HsLoadingActivity implements View.OnClickListener, AdapterView.OnItemClickListener, OnXListActionListener {
    private static ConversationListFragment instance;

    /**
     * Lazily creates one shared instance and returns the same object on every later call.
     */
    public static ConversationListFragment initLoadingView() {
        if (instance == null) {
            instance = new ConversationListFragment();
        }
        return instance;
    }

    private RelativeLayout groupLayout;
    private TextView groupTab;
    private TextView messageTab;
    private TextView hintText;
    private TextView titleText;
    private TextView indicator;
    private TextView clearUnreadButton;

    private XListView conversationListView;
    private XListView groupListView;

    ConversationAdapter chatAdapter;
    private GroupItemAdapter groupAdapter;
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    ArrayList<BaseModelItem> groups = new ArrayList<BaseModelItem>();

    @Override
    protected boolean shouldKeepView() {
        return false;
    }

    final void refreshOnUiThread() {
        // Skipped when the adapter is not built yet or there is no host activity. The notify is
        // posted to the UI thread, where adapter changes must happen.
        if (chatAdapter == null || getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new NotifyAdapterRunnable(this));

    }

    /**
     * load conversation list
     */
    private List<EMConversation> loadConversations() {
        // get all conversations
        Hashtable<String, EMConversation> conversations = EMChatManager.getInstance().getAllConversations();
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        // The conversation Hashtable is locked while iterating its values so other writers cannot
        // change it mid-loop.
        synchronized (conversations) {
            for (EMConversation conversation : conversations.values()) {
                // Conversations without messages are left out, since their sort key comes from the
                // last message.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                }
            }
        }
        // If sorting throws, the exception is only printed and the list keeps its unsorted order.
        try {
            sortConversations(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<EMConversation> list = new ArrayList<EMConversation>();
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        return list;
    }

    private void slideInIndicator() {
        // 76 * density converts 76dp to pixels. For example, density 2 gives 152px.
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(indicator, "translationX", new float[]{76 * AppConfig.density, 0}).setDuration(200).start();
    }

    private void slideOutIndicator() {
        com.nineoldandroids.animation.ObjectAnimator.ofFloat(indicator, "translationX", new float[]{0, 76 * AppConfig.density}).setDuration(200).start();
    }

    public static void launch(Context context) {
        Intent i = new Intent(context, ConversationListFragment.class);
        context.startActivity(i);
    }

    /**
     * sort by last message time
     *
     * @param conversationList
     */
    private void sortConversations(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.conversation_list;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void initViews() {
        // Set before the base class setup runs.
        showLoading = true;
        super.initViews();
        groupTab = (TextView) rootView.findViewById(R.id.group_textview);
        messageTab = (TextView) rootView.findViewById(R.id.message_textview);
        hintText = (TextView) rootView.findViewById(R.id.hint_znh);
        groupLayout = (RelativeLayout) rootView.findViewById(R.id.group_layout);
        titleText = (TextView) rootView.findViewById(R.id.message_title_text);
        indicator = (TextView) rootView.findViewById(R.id.indicator);
        clearUnreadButton = (TextView) rootView.findViewById(R.id.clear_unread);
        messageTab.setOnClickListener(this);
        titleText.setOnClickListener(this);
        clearUnreadButton.setOnClickListener(this);
        groupListView = (XListView) rootView.findViewById(R.id.group_list);
        groupListView.setPullLoadEnable(false);
        groupListView.setPullRefreshEnable(false);
        groupListView.setXListViewListener(this);
        groupListView.setOnItemClickListener(this);
        groupAdapter = new GroupItemAdapter(this);
        groupListView.setAdapter(groupAdapter);

        TextView groupTips = new TextView(activity);
        groupTips.setText("查看分组规则 >");
        groupTips.setGravity(Gravity.CENTER);
        groupTips.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int) (50 * AppConfig.density)));
        groupTips.setTextColor(getResources().getColor(R.color.navigation_text_color));
        // The footer row carries no GroupModelItem tag. onItemClick uses that null tag to open the
        // rules page.
        groupListView.addFooterView(groupTips);


        conversationListView = (XListView) rootView.findViewById(R.id.list);
        conversationListView.setPullLoadEnable(false);
        conversationListView.setPullRefreshEnable(true);

        conversationListView.setXListViewListener(this);
        // The adapter is given the conversations list object itself, so reload refills it in place
        // rather than replacing it.
        chatAdapter = new ConversationAdapter(getActivity(), 1, conversations);

        conversationListView.setAdapter(chatAdapter);
        conversationListView.setOnItemClickListener(this);
        conversationListView.setOnItemLongClickListener(new ConversationLongClickListener(this));
        // User type "1" gets no group tab and never requests the group list. Other types request
        // it here and receive the result in onMessage.
        if (AppConfig.currentUser.getSex().equals("1")) {
            groupLayout.setVisibility(View.GONE);
            hintText.setVisibility(View.VISIBLE);
        } else {
            groupLayout.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.GONE);
            RequestExecutor.execute(new GroupListRequestModel(), 1, handler);
        }
    }

    /**
     * refresh conversation list
     */
    public void reload() {
        // Cleared and refilled in the same list the adapter was built with.
        conversations.clear();
        conversations.addAll(loadConversations());
        refreshOnUiThread();
    }

    @Override
    public void onRefresh() {
        reload();
        conversationListView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    public void refresh() {
        onRefresh();
    }


    @Override
    protected void onMessage(int what, Request r) {
        super.onMessage(what, r);
        RequestModel m = r.getParser();
        if (m instanceof GroupListRequestModel) {
            switch (what) {
                // What 2 stores the group list and redraws. Codes 3 and 4 only hide the loading
                // view.
                case 2:
                    hideLoading();
                    groups = ((GroupListRequestModel) m).getModelItemList();
                    groupAdapter.notifyDataSetChanged();
                    break;
                case 3:

                case 4:
                    hideLoading();
                default:
                    break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Conversations are reloaded on every resume so new messages appear.
        refresh();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.message_textview:
                if (!conversationListView.isShown()) {
                    slideInIndicator();
                    conversationListView.setVisibility(View.VISIBLE);
                    groupListView.setVisibility(View.GONE);
                    clearUnreadButton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.message_title_text:
                if (!groupListView.isShown()) {
                    AnalyticsReporter.getInstance().onEvent(activity, "chat_group_click", new HashMap<String, String>());
                    slideOutIndicator();
                    conversationListView.setVisibility(View.GONE);
                    groupListView.setVisibility(View.VISIBLE);
                    clearUnreadButton.setVisibility(View.GONE);
                }
                break;
            case R.id.clear_unread:
                EMChatManager.getInstance().resetAllUnreadMsgCount();
                refreshOnUiThread();
                // The host must be GoddesMainActivityNew for user type "0" and MaleMainActivityNew
                // otherwise, or the cast fails.
                if (AppConfig.currentUser.getSex().equals("0")) {
                    ((GoddesMainActivityNew) getActivity()).refreshUnreadCount();
                } else {
                    ((MaleMainActivityNew) getActivity()).refreshUnreadCount();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (parent == conversationListView) {
            // List positions include one leading row before the adapter's items, so one is
            // subtracted to index the adapter.
            position -= 1;
            EMConversation conversation = chatAdapter.getItem(position);
            String m = new HashUtil().hash("666").toLowerCase();
            // The system-message conversation is recognised by user name: characters 8 to 24 of
            // the lowercase digest. The length check keeps substring in range for a shorter
            // string.
            String userForsystemMsg = m.substring(8, m.length() > 24 ? 24 : m.length());
            if (!conversation.getUserName().equals(userForsystemMsg)) {
                JSONObject userInfo = null;
                try {
                    userInfo = conversation.getLastMessage().getJSONObjectAttribute("sender");
                    // If the current user sent the last message, the other party's details are in
                    // "target" instead of "sender".
                    if (AppConfig.currentUser.getUid().equals(userInfo.optString("uid"))) {
                        userInfo = conversation.getLastMessage().getJSONObjectAttribute("target");
                    }
                } catch (EaseMobException e) {
                    e.printStackTrace();
                }
                ChatActivity.startChat(getActivity(), conversation.getUserName(), userInfo.optString("uid"), userInfo.optString("nickname"), userInfo.optString("avatar"), 2);
            } else {
                SystemMsgActivity.start(getActivity(), conversation.getUserName());
                AppConfig.hasPermission = true;
            }
        } else if (parent == groupListView) {
            GroupModelItem item = (GroupModelItem) view.getTag();
            // A null tag means the footer row was clicked.
            if (item != null) {
                MsgGroupActivityNew.start(activity, item.getTitle(),item.getType_id());
            } else {
                WebViewActivity.start(activity, "https://api.app.example/show/msg/rules?token="+ AppConfig.currentUser.getToken(), "分组规则");
            }
        }
    }
}
