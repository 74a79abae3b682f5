/*
 * Reacts to AudioPlayer completion by stopping the player and calling the given Handler's
 * handleMessage directly with what set to 1. The handler therefore runs synchronously inside the
 * completion callback instead of being queued.
 */
package com.elbevel.handsome.media;

import android.os.Handler;
import android.os.Message;

final class PlaybackCompletion implements PlaybackListener {

    final AudioPlayer player;
    final Handler handler;

    PlaybackCompletion(AudioPlayer player, Handler handler) {
        this.player = player;
        this.handler = handler;
    }

    public void onProgress(int progress, int cur) {
    }

    public void onCompleted() {
        player.stop();
        Message message = new Message();
        message.what = 1;
        handler.handleMessage(message);
    }
}
