/*
 * Shows one Easemob chat conversation, found by the userId extra, as a list of system messages. A
 * tapped row opens a web page with share details when its item has a link. onCreate builds the
 * views, then reads the extra, opens the conversation, marks it read, preloads up to 10 messages
 * from the database and installs the adapter and scroll listener. SDK events arrive in onEvent and
 * reach the adapter through runnables posted to the UI thread. The static instance points at the
 * live activity.
 */
package com.elbevel.handsome.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;

import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.SystemMessageAdapter;
import com.elbevel.handsome.chat.MessageViewHolder2;
import com.elbevel.handsome.model.SystemMsgModelItem;
import com.elbevel.handsome.web.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class SystemMsgActivity extends HsBaseActivity implements AdapterView.OnItemClickListener,
        EMEventListener {
    private ListView listView;
    private ImageButton backButton;
    ProgressBar loadingProgress;
    private ArrayList<BaseModelItem> items = new ArrayList<BaseModelItem>();
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Shared with the scroll listener. loadingMore blocks a second database load while one runs,
     * and hasMore turns false once a load returns fewer than 10 messages.
     */
    boolean loadingMore;
    boolean hasMore = true;
    // extras
    private String userId;

    /**
     * Set in onCreate and cleared in onDestroy only when it still points to this activity, so an
     * older activity being destroyed doesn't clear a newer one's reference.
     */
    public static SystemMsgActivity instance = null;
    SystemMessageAdapter adapter;
    EMConversation conversation;

    /**
     * The value passed as title is stored as the userId extra, which initData reads back as the
     * conversation's user id.
     */
    public static void start(Context context, String title) {
        Intent intent = new Intent(context, SystemMsgActivity.class);
        intent.putExtra("userId", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_msg);
        registeredForEvents = true;
        instance = this;

        // Views come first because setupAdapter attaches the adapter and scroll listener to
        // listView.
        initViews();
        initData();

    }

    private void initViews() {
        backButton = (ImageButton) findViewById(R.id.backButton);
        backButton.setOnClickListener(new SystemMsgBackListener(this));
        listView = (ListView) findViewById(R.id.listView);
        listView.setOnItemClickListener(this);
        loadingProgress = (ProgressBar) findViewById(R.id.loadingProgress);
    }

    /**
     * userId must be read before loadConversation looks up the conversation by it. conversation must be
     * set before setupAdapter installs the scroll listener, which reads it.
     */
    private void initData() {
        userId = getIntent().getStringExtra("userId");
        loadConversation();
        setupAdapter();
    }

    private void notifyNewMessage() {
        // Does nothing while adapter is still null, that is before setupAdapter. Otherwise the
        // update is posted to the UI thread.
        if (adapter != null)
            runOnUiThread(new SystemMsgInsertRunnable(this));
    }

    private void refreshMessages() {
        if (adapter != null)
            runOnUiThread(new SystemMsgRefreshRunnable(this));
    }

    protected void loadConversation() {
        // 初始化，只加载10条
        conversation = EMChatManager.getInstance().getConversationByType(userId,
                EMConversation.EMConversationType.Chat);
        // 把此会话的未读数置为0
        conversation.markAllMessagesAsRead();
        List<EMMessage> messages = conversation.getAllMessages();
        int count = 0;
        if (messages != null) {
            count = messages.size();
        }
        // Reads from the database only when fewer messages are in memory than the conversation
        // holds, and fewer than 10. Example: 3 in memory and 50 in total loads 10 more older than
        // the first in-memory message; with none in memory, msgId stays null.
        if (count < conversation.getAllMsgCount() && count < 10) {
            // 获取已经在列表中的最上边的一条消息id

            String msgId = null;
            if (messages != null && messages.size() > 0) {
                msgId = messages.get(0).getMsgId();
            }
            // 分页加载更多消息，需要传递已经加载的消息的最上边一条消息的id，以及需要加载的消息的条数
            conversation.loadMoreMsgFromDB(msgId, 10);

        }
    }

    protected void setupAdapter() {
        // The scroll listener is installed before refresh so later scrolls can page in older
        // messages through the same adapter.
        adapter = new SystemMessageAdapter(this, userId);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(new SystemMsgScrollListener(this));
        adapter.refresh();
    }

    public ListView getListView() {

        return listView;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (instance == this) {
            instance = null;
        }
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch (event.getEvent()) {
            case EventNewMessage: // 普通消息
            {
                // A message from this conversation's user updates the list. Messages from anyone
                // else are passed to the SDK helper's notifier instead.
                EMMessage message = (EMMessage) event.getData();

                // 提示新消息
                if (message.getFrom().equals(userId)) {
                    notifyNewMessage();
                } else {
                    HXSDKHelper.getInstance().getNotifier().onNewMsg(message);
                }

                break;
            }

            case EventOfflineMessage: {
                // Offline messages and both kinds of receipt only trigger a full adapter refresh.
                refreshMessages();
                break;
            }

            case EventDeliveryAck: // 发送消息送达的回执
            {

                EMMessage deliveryAckMsg = (EMMessage) event.getData();
                refreshMessages();
                break;
            }

            case EventReadAck: {// 已读回执

                EMMessage readAckMsg = (EMMessage) event.getData();
                refreshMessages();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The tag is the MessageViewHolder2 the adapter set on the row.
        MessageViewHolder2 holder = (MessageViewHolder2) view.getTag();
        // The item comes from the row's view tag, not from the position argument. A row with no
        // link does nothing on tap.
        SystemMsgModelItem item = holder.item;
        if (!(item.getLink() == null || TextUtils.isEmpty(item.getLink()))) {
            WebViewActivity.startWithShare(this, item.getLink(), "", item.getShare_img(),
                    item.getShare_title(), item.getShare_info(), item.getShare_link());
        }
    }
}
