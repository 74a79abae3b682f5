// Stand-in for the Easemob IM SDK class FileMessageBody: a message body that is a file. The file
// travels inside the message (base64) and lands in the recipient's IM folder.
package com.easemob.chat;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.file.Files;
import java.util.Base64;

public abstract class FileMessageBody extends MessageBody {
    String fileName;
    String localUrl;

    FileMessageBody(File file) {
        fileName = file.getName();
        localUrl = file.getPath();
    }

    public String getFileName() {
        return fileName;
    }

    public String getLocalUrl() {
        return localUrl;
    }

    @Override
    JSONObject toJson(boolean withData) throws JSONException {
        JSONObject o = new JSONObject().put("fileName", fileName);
        if (!withData) {
            return o.put("localUrl", localUrl);
        }
        try {
            return o.put("data", Base64.getEncoder().encodeToString(Files.readAllBytes(new File(localUrl).toPath())));
        } catch (java.io.IOException e) {
            throw new JSONException("cannot read " + localUrl);
        }
    }
}
