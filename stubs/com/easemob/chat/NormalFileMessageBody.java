// Stand-in for the Easemob IM SDK class NormalFileMessageBody: the file of a FILE message.
package com.easemob.chat;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody {
    public NormalFileMessageBody(File file) {
        super(file);
    }
}
