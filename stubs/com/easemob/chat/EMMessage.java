// Stand-in for the Easemob IM SDK class EMMessage: one chat message (type, body, attributes,
// direction and sending state). Its JSON form is what travels to the IM stand-in server and what
// the local store keeps (see EMChatManager).
package com.easemob.chat;

import com.easemob.exceptions.EaseMobException;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Base64;
import java.util.UUID;

public class EMMessage {
    public enum Type { TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD }

    public enum Status { SUCCESS, FAIL, INPROGRESS, CREATE }

    public enum Direct { SEND, RECEIVE }

    public enum ChatType { Chat, GroupChat, ChatRoom }

    public Direct direct;
    public Status status = Status.CREATE;
    public boolean isAcked;
    public boolean isDelivered;
    public int progress;

    String msgId;
    String from;
    String to;
    long msgTime;
    Type type;
    ChatType chatType = ChatType.Chat;
    MessageBody body;
    JSONObject attributes = new JSONObject();
    boolean unread;
    boolean listened;

    EMMessage(Type type) {
        this.type = type;
    }

    public static EMMessage createSendMessage(Type type) {
        EMMessage message = new EMMessage(type);
        message.direct = Direct.SEND;
        message.msgId = UUID.randomUUID().toString();
        message.from = EMChatManager.getInstance().getCurrentUser();
        message.msgTime = System.currentTimeMillis();
        return message;
    }

    public void addBody(MessageBody body) {
        this.body = body;
    }

    public MessageBody getBody() {
        return body;
    }

    public void setReceipt(String to) {
        this.to = to;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public String getMsgId() {
        return msgId;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public void setMsgTime(long msgTime) {
        this.msgTime = msgTime;
    }

    public Type getType() {
        return type;
    }

    public ChatType getChatType() {
        return chatType;
    }

    public void setAttribute(String name, String value) {
        put(name, value);
    }

    public void setAttribute(String name, JSONObject value) {
        put(name, value);
    }

    private void put(String name, Object value) {
        try {
            attributes.put(name, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public String getStringAttribute(String name) throws EaseMobException {
        if (!attributes.has(name)) {
            throw new EaseMobException("attribute " + name + " not found");
        }
        return attributes.optString(name);
    }

    public JSONObject getJSONObjectAttribute(String name) throws EaseMobException {
        Object value = attributes.opt(name);
        if (value instanceof JSONObject) {
            return (JSONObject) value;
        }
        try {
            if (value instanceof String) {
                return new JSONObject((String) value);
            }
        } catch (JSONException e) {
            // falls through to the exception below
        }
        throw new EaseMobException("attribute " + name + " not found or not a JSON object");
    }

    public boolean isListened() {
        return listened;
    }

    public void setDelivered(boolean delivered) {
        isDelivered = delivered;
    }

    public void setAcked(boolean acked) {
        isAcked = acked;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + ", type:" + type + ", id:" + msgId + ", attrs:" + attributes + "}";
    }

    /** The message as JSON: withData for the wire (file bytes inside), else for the local store. */
    JSONObject toJson(boolean withData) throws JSONException {
        JSONObject o = new JSONObject().put("kind", "msg").put("id", msgId).put("from", from).put("to", to)
                .put("time", msgTime).put("type", type.name()).put("chatType", chatType.name())
                .put("attrs", attributes).put("body", body == null ? new JSONObject() : body.toJson(withData));
        if (!withData) {
            o.put("direct", direct.name()).put("status", status.name()).put("acked", isAcked)
                    .put("delivered", isDelivered).put("unread", unread).put("listened", listened);
        }
        return o;
    }

    /** Reads a stored message, or (with fileDir) a received one whose file is written into fileDir. */
    static EMMessage fromJson(JSONObject o, File fileDir) throws JSONException, IOException {
        EMMessage m = new EMMessage(Type.valueOf(o.getString("type")));
        m.msgId = o.getString("id");
        m.from = o.optString("from", null);
        m.to = o.optString("to", null);
        m.msgTime = o.getLong("time");
        m.chatType = ChatType.valueOf(o.optString("chatType", "Chat"));
        m.attributes = o.optJSONObject("attrs") != null ? o.getJSONObject("attrs") : new JSONObject();
        m.direct = Direct.valueOf(o.optString("direct", "RECEIVE"));
        m.status = Status.valueOf(o.optString("status", "SUCCESS"));
        m.isAcked = o.optBoolean("acked");
        m.isDelivered = o.optBoolean("delivered");
        m.unread = o.optBoolean("unread", fileDir != null);
        m.listened = o.optBoolean("listened");
        JSONObject b = o.getJSONObject("body");
        switch (m.type) {
            case TXT:
                m.body = new TextMessageBody(b.optString("text"));
                break;
            case CMD:
                m.body = new CmdMessageBody(b.optString("action"));
                break;
            case IMAGE:
            case VOICE:
            case FILE:
                File file;
                // In this stub, the file's bytes come base64-encoded inside the received message
                // and are written here as msgId_fileName. The Easemob SDK instead fetches
                // attachments from its file server.
                if (fileDir != null) {
                    file = new File(fileDir, m.msgId + "_" + new File(b.getString("fileName")).getName());
                    fileDir.mkdirs();
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(Base64.getDecoder().decode(b.optString("data")));
                    }
                } else {
                    file = new File(b.getString("localUrl"));
                }
                FileMessageBody fileBody = m.type == Type.IMAGE ? new ImageMessageBody(file)
                        : m.type == Type.VOICE ? new VoiceMessageBody(file, b.optInt("length"))
                        : new NormalFileMessageBody(file);
                fileBody.fileName = b.getString("fileName");
                m.body = fileBody;
                break;
            // In this stub, LOCATION and VIDEO messages, as well as any other type not listed
            // above, get no body, so getBody() returns null for them. The Easemob SDK gives
            // location and video messages bodies of their own.
            default:
                break;
        }
        return m;
    }
}
