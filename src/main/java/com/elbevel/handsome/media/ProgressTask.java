/*
 * Runs on AudioPlayer's progress Timer thread and reports duration and current position to the
 * player's listener. It skips a tick while paused, when there is no listener, or when nothing is
 * playing.
 */
package com.elbevel.handsome.media;

import java.util.TimerTask;

class ProgressTask extends TimerTask {

    final AudioPlayer player;

    ProgressTask(AudioPlayer player) {

        super();
        this.player = player;
    }

    public void run() {
        if (!player.paused && player.listener != null && player.player.isPlaying()) {
            player.listener.onProgress(player.player.getDuration(), player.player.getCurrentPosition());
        }
    }
}
