// Stand-in for the Easemob IM SDK class VoiceRecorder. There is no microphone here: a recording is
// timed by the (Android) clock and stopping it writes a placeholder AMR file of that length, made of
// silent ("no data") frames, where getVoiceFilePath() says. The handler gets a sound level (what
// 0..13) when a recording starts.
package com.easemob.util;

import android.content.Context;
import android.os.Handler;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class VoiceRecorder {
    private static final int TOO_SHORT = -1011;
    private final Handler handler;
    private boolean recording;
    private long startTime;
    private File file;
    private long stamp;

    public VoiceRecorder(Handler handler) {
        this.handler = handler;
    }

    public String startRecording(String dir, String toUser, Context context) {
        File folder = dir != null ? new File(dir) : new File(context.getFilesDir(), "voice");
        folder.mkdirs();
        stamp = System.currentTimeMillis();
        file = new File(folder, getVoiceFileName(toUser));
        startTime = SystemClock.elapsedRealtime();
        recording = true;
        handler.sendEmptyMessage(0);
        return file.getPath();
    }

    public boolean isRecording() {
        return recording;
    }

    public void discardRecording() {
        recording = false;
        if (file != null) {
            file.delete();
        }
    }

    /** Writes the file and answers its length in seconds, or -1011 when it is under a second. */
    public int stopRecoding() {
        if (!recording) {
            return 0;
        }
        recording = false;
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (seconds < 1) {
            file.delete();
            return TOO_SHORT;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("#!AMR\n".getBytes("US-ASCII"));
            byte[] frames = new byte[seconds * 50];
            java.util.Arrays.fill(frames, (byte) 0x7C);
            out.write(frames);
        } catch (IOException e) {
            return 0;
        }
        return seconds;
    }

    public String getVoiceFilePath() {
        return file == null ? null : file.getPath();
    }

    public String getVoiceFileName(String toUser) {
        return toUser + stamp + ".amr";
    }
}
