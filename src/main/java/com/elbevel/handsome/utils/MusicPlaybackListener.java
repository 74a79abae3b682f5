/*
 * Callbacks from MusicPlayback: periodic duration and position in milliseconds, and end of
 * playback.
 */
package com.elbevel.handsome.utils;

public interface MusicPlaybackListener {

	void onProgressUpdate(int totalDuration, int currentProgress);

	void onComplete();
}
