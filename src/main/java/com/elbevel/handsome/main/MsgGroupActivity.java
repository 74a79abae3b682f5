/*
 * Shows one chat group's members as a list of their one-to-one chat conversations, ordered by
 * ConversationTimeComparator2. initViews requests the member list. On success, onMessage stores it
 * and onRefresh rebuilds the conversation list from the chat SDK; pull-to-refresh, onResume and
 * new-message events also trigger that rebuild. A member with no messages gets an empty
 * placeholder message, so that member still appears and can be sorted. The conversations list is
 * shared by reference with the adapter, so it is refilled in place and the adapter is refreshed on
 * the UI thread.
 */
package com.elbevel.handsome.main;

import android.os.Bundle;
import android.util.Pair;
import android.widget.TextView;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;
import com.elbevel.handsome.cache.RequestExecutor;
import com.elbevel.handsome.chat.ConversationAdapter;
import com.elbevel.handsome.config.AppConfig;
import com.elbevel.handsome.model.GroupPeopleModelItem;
import com.elbevel.handsome.model.request.GroupPeopleListRequestModel;
import com.elbevel.handsome.widget.OnXListActionListener;
import com.elbevel.handsome.widget.XListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class MsgGroupActivity extends HsBaseActivity implements OnXListActionListener {
    /**
     * Member items keyed by chat id. loadConversations fills this table, and buildSenderInfo reads
     * it when building the sender data for a placeholder.
     */
    Hashtable<String, BaseModelItem> itemsById = new Hashtable<String, BaseModelItem>();
    private XListView listView;
    private TextView titleText;
    ConversationAdapter adapter;
    /**
     * This is the same list instance the adapter receives in initViews. reloadConversations clears
     * and refills it rather than replacing it, so the adapter keeps seeing the current data.
     */
    private List<EMConversation> conversations = new ArrayList<EMConversation>();
    /**
     * Replaced as a whole by the member list from a successful group request. It stays empty until
     * then, so refreshes before that show an empty list.
     */
    ArrayList<BaseModelItem> groupItems = new ArrayList<BaseModelItem>();
    /**
     * initViews overwrites this with the "group_id" extra, which is null if the intent lacks it.
     */
    private String groupId = "";

    /**
     * Sorts the list in place. loadConversations catches any exception thrown here and then keeps
     * the unsorted order.
     */
    private void sortByLastMessage(List<Pair<Long, EMConversation>> conversationList) {
        Collections.sort(conversationList, new ConversationTimeComparator2(this));
    }

    /**
     * Builds an outgoing text message with an empty body, addressed to hxid. Its "sender"
     * attribute holds JSON for the member and its "target" attribute holds JSON for the current
     * user.
     */
    private EMMessage createPlaceholderMessage(String hxid) {
        final EMMessage message = EMMessage.createSendMessage(EMMessage.Type.TXT);

        TextMessageBody messageBody = new TextMessageBody("");
        message.addBody(messageBody);
        message.setAttribute("sender", buildSenderInfo(hxid));
        message.setAttribute("target", buildCurrentUserInfo());
        // A fixed time, so every placeholder carries the same value; loadConversations pairs the
        // conversation with this time as its sort key.
        message.setMsgTime(1385740800000L);
        message.setReceipt(hxid);
        
        return message;
    }

    private JSONObject buildSenderInfo(String hxid) {
        JSONObject sender = new JSONObject();
        
        // Relies on loadConversations having stored this hxid first. For an unknown id the lookup
        // returns null, and the getter calls below then throw.
        GroupPeopleModelItem item = (GroupPeopleModelItem)itemsById.get(hxid);
        
        try {
            sender.put("uid", item.getUid());
            sender.put("nickname", item.getNickname());
            sender.put("avatar", item.getAvatar());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        
        return sender;
    }

    private void initViews() {
        groupId = getIntent().getStringExtra("group_id");
        
        titleText = (TextView) findViewById(R.id.text_title);
        titleText.setText(getIntent().getStringExtra("group_name"));
        
        listView = (XListView) findViewById(R.id.element_list); 
        listView.setPullLoadEnable(false);
        listView.setPullRefreshEnable(true);
        listView.setXListViewListener(this);
        
        adapter = new ConversationAdapter(this, 1, conversations);
        listView.setAdapter(adapter);
        
        listView.setOnItemClickListener(new ConversationClickListener(this));
        
        showLoading();
        // The member list comes back through onMessage, where status 2 fills groupItems and
        // triggers the first real rebuild.
        RequestExecutor.execute(new GroupPeopleListRequestModel(groupId, 0), 1, handler);
    }

    private void refreshAdapter() {
        if (adapter != null) {
            // The refresh is posted to the UI thread so callers on other threads can use this.
            // Nothing happens before initViews has created the adapter.
            runOnUiThread(new RefreshRunnable(this));
        }
    }

    private List<EMConversation> loadConversations() {
        final Hashtable<String, EMConversation> conversationHashtable = new Hashtable<String, EMConversation>();
        
        for (BaseModelItem baseModelItem : groupItems) {
            final GroupPeopleModelItem peopleModelItem = (GroupPeopleModelItem)baseModelItem;
            final EMConversation conversation = EMChatManager.getInstance().getConversation(peopleModelItem.getHxid(), false);
            
            // Every member gets an entry, even without chat history. A repeated hxid overwrites
            // the earlier entry, so each member appears once.
            conversationHashtable.put(peopleModelItem.getHxid(), conversation);
            itemsById.put(peopleModelItem.getHxid(), peopleModelItem);
        }
        
        List<Pair<Long, EMConversation>> sortList = new ArrayList<Pair<Long, EMConversation>>();
        
        synchronized (conversationHashtable) {
            
            for (EMConversation conversation :  conversationHashtable.values()) {
                // A conversation is placed by its last message time. An empty conversation first
                // receives a placeholder, and that message is added to the SDK conversation
                // itself. Later reloads therefore see the conversation as non-empty and do not add
                // a second placeholder.
                if (conversation.getAllMessages().size() != 0) {
                    sortList.add(new Pair<Long, EMConversation>(conversation.getLastMessage().getMsgTime(), conversation));
                } else {
                    final EMMessage message = createPlaceholderMessage(conversation.getUserName());
                    conversation.addMessage(message);
                    sortList.add(new Pair<Long, EMConversation>(message.getMsgTime(), conversation));
                }
            }
        }
        
        try {
            sortByLastMessage(sortList);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Drops the time keys and keeps the sorted order.
        List<EMConversation> list = new ArrayList<EMConversation>();
        
        for (Pair<Long, EMConversation> sortItem : sortList) {
            list.add(sortItem.second);
        }
        
        return list;
    }
    
    private JSONObject buildCurrentUserInfo() {
        JSONObject currentUser = new JSONObject();
        
        try {
            currentUser.put("uid", AppConfig.currentUser.getUid());
            currentUser.put("nickname", AppConfig.currentUser.getNickname());
            currentUser.put("avatar", AppConfig.currentUser.getAvatar());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return currentUser;
    }

    @Override
    public void onRefresh() {
        reloadConversations();
        listView.stopRefresh();
    }

    @Override
    public void onLoadMore() {

    }
    
    @Override
	protected void onMessage(int what, Request request) {
		super.onMessage(what, request);
		
		// Only the member-list request is handled. Status 2 stores the members and rebuilds the
		// list; statuses 3 and 4 only hide the loading view and leave groupItems unchanged.
		RequestModel model = request.getParser();
		if(model instanceof GroupPeopleListRequestModel) {
			switch(what) {
			case 2:
                hideLoading();
                groupItems = ((GroupPeopleListRequestModel) model).getModelItemList();
                onRefresh();
				break;
				
			case 3:
			case 4:
			    hideLoading();
			    break;
			}
		}
	}
    
    public void reloadConversations() {
        conversations.clear();
        conversations.addAll(loadConversations());
        refreshAdapter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so the value is already in place when the base class's
        // onCreate runs.
        useLoadingView = true;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_msg_group);
        
        registeredForEvents = true;
        
        initViews();
    }

    @Override
    public void onEvent(EMNotifierEvent event) {
        switch(event.getEvent()) {
        
        // Any new message triggers a full rebuild; the sender is not checked. The rebuild re-reads
        // each member's last message time from the SDK.
        case EventNewMessage:
            onRefresh();
            break;

        default:
            break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds on every return to the screen. Before the member list arrives this still
        // produces an empty list, because groupItems is empty.
        onRefresh();
    }
}
