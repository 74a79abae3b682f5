/*
 * Plays one audio source at a time through a process-wide instance. Callers set a path (or leave
 * it null to have the byte data written to the file first) and a PlaybackListener, then call play,
 * which discards the previous MediaPlayer and prepares a fresh one. With progress tracking on, a
 * ProgressTask reads duration and position from this object every half second. MediaPlayer
 * completion is forwarded to the listener's onCompleted.
 */
package com.elbevel.handsome.media;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public final class AudioPlayer implements MediaPlayer.OnCompletionListener {

    boolean paused;
    /**
     * Replaced on every play, so a reference taken from getPlayer before that call points at a
     * released player.
     */
    MediaPlayer player = new MediaPlayer();
    private TimerTask progressTask;
    private Timer progressTimer;
    private File file;
    private byte[] data;
    private String path;
    private boolean trackProgress;
    PlaybackListener listener;
    private Context context;

    private static AudioPlayer instance = null;

    public static AudioPlayer getInstance() {

        if (instance == null) {
            instance = new AudioPlayer();
        }

        return instance;
    }

    private void startProgressTimer() {

        if (progressTimer != null) {
            progressTimer.cancel();
        }
        progressTimer = new Timer();
        progressTask = new ProgressTask(this);
        // The first report comes after 10 ms, then one every 500 ms; cancelling a running timer
        // first means a restart never leaves two reporting.
        progressTimer.scheduleAtFixedRate(progressTask, 10L, 500L);
    }

    public void setContext(Context ctx) {
        context = ctx;
    }

    public void setListener(PlaybackListener listener) {
        this.listener = listener;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setTrackProgress(boolean value) {
        trackProgress = value;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public void play() throws IOException {

        player.release();
        player = new MediaPlayer();
        player.setOnCompletionListener(this);

        if (path == null) {
            FileUtils.writeBytes(file, data);
            player.setDataSource((new FileInputStream(file)).getFD());
        } else {
            player.setDataSource(path);
        }

        player.prepare();

        if (trackProgress) {
            startProgressTimer();
        }

        player.start();
    }

    public void stop() {
        if (progressTimer != null) {
            progressTimer.cancel();
            progressTimer = null;
        }
        player.stop();
    }

    public void onCompletion(MediaPlayer mp) {
        if (null != listener) {
            listener.onCompleted();
        }
    }
}
