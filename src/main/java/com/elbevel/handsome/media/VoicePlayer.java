/*
 * Starts playback of a voice file by path through the shared AudioPlayer. A null path does
 * nothing, a player still playing is reset, and progress tracking is turned off before play.
 */
package com.elbevel.handsome.media;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;

public final class VoicePlayer {

    public static void playVoice(Context ctx, Handler handler, String path) throws IOException {

        if (path != null) {

            AudioPlayer player = AudioPlayer.getInstance();
            if (player.getPlayer() != null && player.getPlayer().isPlaying()) {
                player.getPlayer().reset();
            }

            player.setContext(ctx);
            player.setPath(path);
            player.setTrackProgress(false);
            // At the end of playback, the PlaybackCompletion stops the player and hands message 1
            // to the caller's handler.
            player.setListener(new PlaybackCompletion(player, handler));
            player.play();
        }
    }
}
