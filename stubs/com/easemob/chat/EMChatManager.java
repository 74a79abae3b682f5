// Stand-in for the Easemob IM SDK class EMChatManager: a small working IM that sends through the
// IM stand-in server, keeps conversations in a local JSON store and fires EMEventListeners.
//
// Protocol, host http://im.stub.example, JSON bodies:
//   POST /im/login {"user","password"}           -> {"session"} (403: wrong password; a new login
//                                                   makes older sessions of the user stale)
//   POST /im/send?user=U&session=S  item         -> {"seq"} (409: stale session); the item goes to
//                                                   the inbox of item.to
//   GET  /im/poll?user=U&session=S&since=N       -> {"messages":[item+"seq", ...]} inbox items with
//                                                   seq > N (409: stale session = conflict)
//   item: {"kind":"msg","id","from","to","time","type","chatType","attrs","body"} (file bodies carry
//   the file as base64 "data") or {"kind":"delivery_ack"|"read_ack","id","from","to"}.
// While logged in a background thread polls about twice a second; everything it receives is handled
// and reported on the main thread. The first batch after login is reported as offline messages.
package com.easemob.chat;

import android.os.Handler;
import android.os.Looper;

import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMEventListener;
import com.easemob.EMNotifierEvent;
import com.easemob.exceptions.EaseMobException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * login sends the HTTP request on a worker thread, then on the main thread sets user and session,
 * reads that user's local store and starts a poller bound to that session. The poller stops as
 * soon as session differs from the one it was started with, so logout, a conflict or a new login
 * ends it. receive runs on the main thread, moves since forward, applies acks, passes CMD messages
 * straight to listeners and adds only message ids not seen before. Worker threads read user and
 * session; conversations and since change on the main thread, and most changes then call save.
 */
public class EMChatManager {
    /** The error told to connection listeners when the same user logged in elsewhere. */
    public static final int CONNECTION_CONFLICT = -1014;
    static final int NETWORK_ERROR = -1001;
    private static final String SERVER = "http://im.stub.example/im/";
    private static final int FIRST_LOAD = 20;
    private static final EMChatManager instance = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<String, EMConversation>();
    private final List<Object[]> listeners = new ArrayList<Object[]>();
    private final List<EMConnectionListener> connectionListeners = new ArrayList<EMConnectionListener>();
    private final EMChatOptions options = new EMChatOptions();
    private final ExecutorService worker = Executors.newCachedThreadPool();
    private volatile String user;
    private volatile String session;
    private long since;
    private String nick;

    public static EMChatManager getInstance() {
        return instance;
    }

    public String getCurrentUser() {
        return user;
    }

    public EMChatOptions getChatOptions() {
        return options;
    }

    public void login(final String userName, final String password, final EMCallBack callback) {
        worker.execute(new Runnable() {
            public void run() {
                final String newSession;
                try {
                    newSession = new JSONObject(http("login", new JSONObject().put("user", userName)
                            .put("password", password).toString())).getString("session");
                } catch (Exception e) {
                    callback.onError(e instanceof HttpStatusException ? ((HttpStatusException) e).code : NETWORK_ERROR, e.toString());
                    return;
                }
                main(new Runnable() {
                    public void run() {
                        user = userName;
                        session = newSession;
                        load();
                        startPolling(userName, newSession);
                        for (EMConnectionListener l : new ArrayList<EMConnectionListener>(connectionListeners)) {
                            l.onConnected();
                        }
                        callback.onSuccess();
                    }
                });
            }
        });
    }

    /**
     * Logs out at once on the calling thread without contacting a server and calls the callback
     * before returning, unlike Easemob's logout, which runs asynchronously. Once the poller sees
     * that the session has changed, it stops.
     */
    public void logout(EMCallBack callback) {
        user = null;
        session = null;
        conversations.clear();
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /**
     * Only keeps the nick in this object and always answers true, whereas Easemob's call updates
     * the nick on the server.
     */
    public boolean updateCurrentUserNick(String nick) {
        this.nick = nick;
        return true;
    }

    public void loadAllConversations() {
        for (EMConversation conversation : conversations.values()) {
            conversation.loadNewest(FIRST_LOAD);
        }
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public EMConversation getConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation == null) {
            conversation = new EMConversation(userName);
            conversations.put(userName, conversation);
        }
        return conversation;
    }

    /**
     * isGroup is ignored, so a group id gets the same plain conversation as a single chat, unlike
     * Easemob's, which creates a group conversation when isGroup is true.
     */
    public EMConversation getConversation(String userName, boolean isGroup) {
        return getConversation(userName);
    }

    /**
     * type is ignored here; every conversation is looked up or created by user name alone, unlike
     * Easemob's, which creates a conversation of the given type.
     */
    public EMConversation getConversationByType(String userName, EMConversation.EMConversationType type) {
        return getConversation(userName);
    }

    public void clearConversation(String userName) {
        getConversation(userName).clear();
        save();
    }

    public boolean deleteConversation(String userName, boolean deleteMessages) {
        boolean removed = conversations.remove(userName) != null;
        save();
        return removed;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void resetAllUnreadMsgCount() {
        for (EMConversation conversation : conversations.values()) {
            conversation.markAllMessagesAsRead();
        }
    }

    /** Adds the message to its conversation and sends it; the callback runs on a background thread. */
    public void sendMessage(final EMMessage message, final EMCallBack callback) {
        getConversation(message.getTo()).addMessage(message);
        message.status = EMMessage.Status.INPROGRESS;
        message.progress = 0;
        final String from = user, current = session;
        worker.execute(new Runnable() {
            public void run() {
                try {
                    if (current == null) {
                        throw new IOException("not logged in");
                    }
                    send(from, current, message.toJson(true));
                    message.progress = 100;
                    message.status = EMMessage.Status.SUCCESS;
                    if (callback != null) {
                        callback.onProgress(100, null);
                        callback.onSuccess();
                    }
                } catch (Exception e) {
                    message.status = EMMessage.Status.FAIL;
                    if (callback != null) {
                        callback.onError(e instanceof HttpStatusException ? ((HttpStatusException) e).code : NETWORK_ERROR, e.toString());
                    }
                }
                main(new Runnable() {
                    public void run() {
                        save();
                    }
                });
            }
        });
    }

    public void ackMessageRead(String from, String msgId) throws EaseMobException {
        if (session == null) {
            throw new EaseMobException("not logged in");
        }
        sendReceipt("read_ack", from, msgId);
    }

    public void setMessageListened(EMMessage message) {
        message.listened = true;
        save();
    }

    /** The file of a received message came with it; this only settles the message's status. */
    public void asyncFetchMessage(final EMMessage message) {
        message.status = message.getBody() instanceof FileMessageBody
                && !new File(((FileMessageBody) message.getBody()).getLocalUrl()).exists()
                ? EMMessage.Status.FAIL : EMMessage.Status.SUCCESS;
        main(new Runnable() {
            public void run() {
                save();
            }
        });
    }

    public boolean isSlientMessage(EMMessage message) {
        return message.attributes.optBoolean("em_ignore_notification");
    }

    /** The stand-in IM has no voice or video calls, so there is never a call to end. */
    public void endCall() {
    }

    public void registerEventListener(EMEventListener listener) {
        registerEventListener(listener, null);
    }

    public synchronized void registerEventListener(EMEventListener listener, EMNotifierEvent.Event[] events) {
        unregisterEventListener(listener);
        listeners.add(new Object[] {listener, events == null ? null : Arrays.asList(events)});
    }

    public synchronized void unregisterEventListener(EMEventListener listener) {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listeners.get(i)[0] == listener) {
                listeners.remove(i);
            }
        }
    }

    synchronized void reset() {
        listeners.clear();
        connectionListeners.clear();
        logout(null);
    }

    public void addConnectionListener(EMConnectionListener listener) {
        connectionListeners.add(listener);
    }

    private void fire(EMNotifierEvent.Event event, Object data) {
        List<Object[]> copy;
        synchronized (this) {
            copy = new ArrayList<Object[]>(listeners);
        }
        for (Object[] registration : copy) {
            if (registration[1] == null || ((List<?>) registration[1]).contains(event)) {
                ((EMEventListener) registration[0]).onEvent(new EMNotifierEvent(event, data));
            }
        }
    }

    private void startPolling(final String userName, final String mySession) {
        Thread poller = new Thread(new Runnable() {
            public void run() {
                boolean first = true, connected = true;
                long cursor = since;
                while (mySession.equals(session)) {
                    try {
                        JSONArray items = new JSONObject(http("poll?user=" + encode(userName) + "&session="
                                + encode(mySession) + "&since=" + cursor, null)).getJSONArray("messages");
                        for (int i = 0; i < items.length(); i++) {
                            cursor = Math.max(cursor, items.getJSONObject(i).getLong("seq"));
                        }
                        if (!connected || items.length() > 0 || first) {
                            final boolean offline = first, reconnected = !connected;
                            final JSONArray batch = items;
                            main(new Runnable() {
                                public void run() {
                                    if (mySession.equals(session)) {
                                        receive(batch, offline, reconnected);
                                    }
                                }
                            });
                        }
                        first = false;
                        connected = true;
                    } catch (HttpStatusException e) {
                        if (e.code == 409) {
                            main(new Runnable() {
                                public void run() {
                                    if (mySession.equals(session)) {
                                        session = null;
                                        disconnected(CONNECTION_CONFLICT);
                                    }
                                }
                            });
                            return;
                        }
                        connected = reportLost(connected);
                    } catch (Exception e) {
                        connected = reportLost(connected);
                    }
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
            }
        }, "im-poll");
        poller.setDaemon(true);
        poller.start();
    }

    private boolean reportLost(boolean connected) {
        if (connected) {
            main(new Runnable() {
                public void run() {
                    disconnected(NETWORK_ERROR);
                }
            });
        }
        return false;
    }

    private void disconnected(int error) {
        for (EMConnectionListener l : new ArrayList<EMConnectionListener>(connectionListeners)) {
            l.onDisconnected(error);
        }
    }

    /** Handles one polled batch on the main thread. */
    private void receive(JSONArray items, boolean offline, boolean reconnected) {
        if (reconnected) {
            for (EMConnectionListener l : new ArrayList<EMConnectionListener>(connectionListeners)) {
                l.onConnected();
            }
        }
        List<EMMessage> received = new ArrayList<EMMessage>();
        for (int i = 0; i < items.length(); i++) {
            try {
                JSONObject item = items.getJSONObject(i);
                since = Math.max(since, item.getLong("seq"));
                String kind = item.optString("kind", "msg");
                if (!kind.equals("msg")) {
                    EMConversation conversation = conversations.get(item.getString("from"));
                    EMMessage acked = conversation == null ? null : conversation.find(item.getString("id"));
                    if (acked != null && kind.equals("delivery_ack")) {
                        acked.isDelivered = true;
                        fire(EMNotifierEvent.Event.EventDeliveryAck, acked);
                    } else if (acked != null && kind.equals("read_ack")) {
                        acked.isAcked = true;
                        fire(EMNotifierEvent.Event.EventReadAck, acked);
                    }
                    continue;
                }
                EMMessage message = EMMessage.fromJson(item, new File(storeDir(), "files"));
                if (message.getType() == EMMessage.Type.CMD) {
                    fire(EMNotifierEvent.Event.EventNewCMDMessage, message);
                    continue;
                }
                EMConversation conversation = getConversation(message.getFrom());
                if (conversation.find(message.getMsgId()) == null) {
                    conversation.addMessage(message);
                    received.add(message);
                    sendReceipt("delivery_ack", message.getFrom(), message.getMsgId());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        save();
        if (offline && !received.isEmpty()) {
            fire(EMNotifierEvent.Event.EventOfflineMessage, received);
        } else {
            for (EMMessage message : received) {
                fire(EMNotifierEvent.Event.EventNewMessage, message);
            }
        }
    }

    private void sendReceipt(final String kind, final String to, final String msgId) {
        final String from = user, current = session;
        worker.execute(new Runnable() {
            public void run() {
                try {
                    send(from, current, new JSONObject().put("kind", kind).put("id", msgId).put("from", from).put("to", to));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private static void send(String from, String session, JSONObject item) throws IOException {
        http("send?user=" + encode(from) + "&session=" + encode(session), item.toString());
    }

    // ---- local store: <files>/im/<user>.json = {"since":N,"conversations":{peer:[message, ...]}}

    private File storeDir() {
        return EMChat.getInstance().context == null ? null : new File(EMChat.getInstance().context.getFilesDir(), "im");
    }

    private void load() {
        conversations.clear();
        since = 0;
        File dir = storeDir();
        File file = dir == null ? null : new File(dir, user + ".json");
        if (file == null || !file.exists()) {
            return;
        }
        try {
            JSONObject store = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            since = store.optLong("since");
            JSONObject all = store.getJSONObject("conversations");
            for (java.util.Iterator<String> it = all.keys(); it.hasNext(); ) {
                String peer = it.next();
                EMConversation conversation = new EMConversation(peer);
                JSONArray messages = all.getJSONArray(peer);
                for (int i = 0; i < messages.length(); i++) {
                    conversation.stored.add(EMMessage.fromJson(messages.getJSONObject(i), null));
                }
                conversations.put(peer, conversation);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void save() {
        File dir = storeDir();
        if (user == null || dir == null) {
            return;
        }
        try {
            JSONObject all = new JSONObject();
            for (EMConversation conversation : conversations.values()) {
                JSONArray messages = new JSONArray();
                for (EMMessage message : conversation.stored) {
                    messages.put(message.toJson(false));
                }
                all.put(conversation.getUserName(), messages);
            }
            dir.mkdirs();
            Files.write(new File(dir, user + ".json").toPath(), new JSONObject().put("since", since)
                    .put("conversations", all).toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            e.printStackTrace();
        }
    }

    // ---- HTTP to the IM stand-in server

    private static void main(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static String encode(String value) throws IOException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    /** GET when body is null, else POST of the JSON body; answers the body of a 200 answer. */
    private static String http(String path, String body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(SERVER + path).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            if (code != 200) {
                throw new HttpStatusException(code);
            }
            ByteArrayOutputStream answer = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    answer.write(buffer, 0, n);
                }
            }
            return new String(answer.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            connection.disconnect();
        }
    }

    static class HttpStatusException extends IOException {
        final int code;

        HttpStatusException(int code) {
            super("IM server answered " + code);
            this.code = code;
        }
    }
}
