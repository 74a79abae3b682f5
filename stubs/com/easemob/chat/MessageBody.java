// Stand-in for the Easemob IM SDK class MessageBody: the content of an EMMessage.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class MessageBody {
    /** Writes the body as JSON; withData also puts in the file's bytes for the wire. */
    abstract JSONObject toJson(boolean withData) throws JSONException;
}
