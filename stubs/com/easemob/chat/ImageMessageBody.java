// Stand-in for the Easemob IM SDK class ImageMessageBody: the picture of an IMAGE message.
package com.easemob.chat;

import java.io.File;

public class ImageMessageBody extends FileMessageBody {
    public ImageMessageBody(File file) {
        super(file);
    }

    /** The key for fetching the remote copy; the stand-in carries the file inside the message and has none. */
    public String getSecret() {
        return "";
    }
}
