// Stand-in for the Easemob IM SDK class TextMessageBody: the text of a TXT message.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public class TextMessageBody extends MessageBody {
    private final String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    JSONObject toJson(boolean withData) throws JSONException {
        return new JSONObject().put("text", message);
    }
}
