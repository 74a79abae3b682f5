/*
 * Plays a voice clip from a URL through the shared MusicPlayback instance, with no progress timer.
 * When the clip completes, it stops the player and hands a message with what = 1 to the caller's
 * Handler.
 */
package com.elbevel.handsome.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

public final class VoiceUtils {

	public static void playVoice(Context context, final Handler handler,
			String mp3Url) throws Exception {
		// A null URL does nothing and sends no message.
		if (mp3Url != null) {
			final MusicPlayback musicPlayer = MusicPlayback.getInstance();
			if (musicPlayer.getPlayer() != null
					&& musicPlayer.getPlayer().isPlaying()) {
				musicPlayer.getPlayer().reset();
			}
			musicPlayer.setContext(context);
			musicPlayer.setMp3Url(mp3Url);
			musicPlayer.setStartTimer(false);
			musicPlayer
					.setMusicPlayerbackListener(new MusicPlaybackListener() {
						@Override
						public void onProgressUpdate(int totalDuration,
								int currentProgress) {
						}

						@Override
						public void onComplete() {
							musicPlayer.stop();
							// 播放完毕要进行的操作;
							// 发送消息给handler
							Message msg = new Message();
							msg.what = 1;
							// handleMessage is called directly, so it runs at once on the thread
							// delivering the completion callback instead of being queued on the
							// Handler's Looper.
							handler.handleMessage(msg);
						}
					});
			musicPlayer.SinglePlay();
		}
	}

	public void stopPlay() {
		final MusicPlayback musicPlayer = MusicPlayback.getInstance();
		if (musicPlayer.getPlayer() != null
				&& musicPlayer.getPlayer().isPlaying()) {
			// Only a player that is currently playing is stopped.
			musicPlayer.stop();
		}
	}
}
