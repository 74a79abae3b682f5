// Stand-in for the Easemob IM SDK class VoiceMessageBody: the recording of a VOICE message and its
// length in seconds.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class VoiceMessageBody extends FileMessageBody {
    int length;

    public VoiceMessageBody(File file, int length) {
        super(file);
        this.length = length;
    }

    public int getLength() {
        return length;
    }

    @Override
    JSONObject toJson(boolean withData) throws JSONException {
        return super.toJson(withData).put("length", length);
    }
}
