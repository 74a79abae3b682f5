/*
 * Callbacks from AudioPlayer: ProgressTask passes the total duration, then the current position,
 * in milliseconds; onCompleted follows the end of playback.
 */
package com.elbevel.handsome.media;

public interface PlaybackListener {

	public void onProgress(int total, int progress);

	public void onCompleted();
}
