/*
 * When playback ends, releases and nulls the owner's media player, then has the owner reset its
 * icon, flag and list. Nulling first keeps stopPlaying from stopping or releasing it again.
 */
package com.elbevel.handsome.chat;

import android.media.MediaPlayer;

class PlayCompletionListener implements MediaPlayer.OnCompletionListener {
    final VoicePlayClickListener owner;

    PlayCompletionListener(VoicePlayClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        this.owner.mediaPlayer.release();
        this.owner.mediaPlayer = null;
        this.owner.stopPlaying();
    }
}
