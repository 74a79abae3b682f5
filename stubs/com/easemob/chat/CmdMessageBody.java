// Stand-in for the Easemob IM SDK class CmdMessageBody: the action of a CMD (pass-through) message.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class CmdMessageBody extends MessageBody {
    public String action;

    public CmdMessageBody(String action) {
        this.action = action;
    }

    @Override
    JSONObject toJson(boolean withData) throws JSONException {
        return new JSONObject().put("action", action);
    }
}
