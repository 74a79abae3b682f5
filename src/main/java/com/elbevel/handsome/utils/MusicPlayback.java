/*
 * Wraps a MediaPlayer that plays from a raw resource, from bytes written to a cache file, or from
 * a URL. An optional Timer reports duration and position to a MusicPlaybackListener every 500 ms.
 * Playback completion is forwarded to the same listener. The shared instance from getInstance is
 * configured through its setters first: context, then mp3Url or raw bytes plus cacheFile, then
 * startTimer and the listener. SinglePlay then rebuilds and starts the player from those settings.
 */
package com.elbevel.handsome.utils;

import android.content.Context;
import android.media.MediaPlayer;

import java.io.File;
import java.io.FileInputStream;
import java.util.Timer;
import java.util.TimerTask;

public final class MusicPlayback implements MediaPlayer.OnCompletionListener {

	private Context context;
	private MediaPlayer player;
	private Timer timer;
	/**
	 * While true, between startSeeking and stopSeeking, the timer skips its progress callbacks.
	 */
	private boolean isChanging;
	private static final int PROGRESS_UPDATE_FREQUENCY = 500;
	private MusicPlaybackListener listener;
	private TimerTask timerTask;
	private byte[] raw;
	private File cacheFile;
	private boolean startTimer;
	private static MusicPlayback mInstance = null;
	/**
	 * When non-null, SinglePlay plays this URL; when null, it writes raw to cacheFile and plays
	 * that file.
	 */
	private String mp3Url;

	public String getMp3Url() {
		return mp3Url;
	}

	public void setMp3Url(String mp3Url) {
		this.mp3Url = mp3Url;
	}

	public void setCacheFile(File cacheFile) {
		this.cacheFile = cacheFile;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setRaw(byte[] raw) {
		this.raw = raw;
	}

	public void setStartTimer(boolean startTimer) {
		this.startTimer = startTimer;
	}

	public static MusicPlayback getInstance() {
		if (mInstance == null) {
			mInstance = new MusicPlayback();
		}
		return mInstance;
	}

	public MusicPlayback() {
		player = new MediaPlayer();
	}

	public MediaPlayer getPlayer() {
		return player;
	}

	public MusicPlayback(Context context, int resId, boolean startTimer) {
		// MediaPlayer.create returns an already prepared player. This constructor registers no
		// completion listener, so onComplete is never reported for resource playback.
		player = MediaPlayer.create(context, resId);
		// when startTimer is true, start a timer that reports the current
		// progress of the track to the listener
		if (startTimer) {
			setupTimer();
		}
	}

	public MusicPlayback(Context context, byte[] raw, File cacheFile, boolean startTimer)
			throws Exception {
		this.cacheFile = cacheFile;
		// The bytes go to a file first because the player is given a file descriptor. The stream
		// is closed as soon as setDataSource returns.
		FileHandler.writeRawDataToFile(
				cacheFile,
				raw);
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		FileInputStream in = new FileInputStream(
				cacheFile);
		try {
			player.setDataSource(in.getFD());
		} finally {
			in.close();
		}
		player.prepare();

		// when startTimer is true, start a timer that reports the current
		// progress of the track to the listener
		if (startTimer) {
			setupTimer();
		}
	}

	private void setupTimer() {
		// Cancelling the previous timer keeps a single progress reporter per instance.
		if (timer != null) {
			timer.cancel();
		}
		timer = new Timer();
		timerTask = new TimerTask() {
			public void run() {
				if (!isChanging && listener != null) {
					if (player.isPlaying()) {
						listener.onProgressUpdate(
								player.getDuration(),
								player.getCurrentPosition());
					}
				}
			}
		};

		// The first tick comes after 10 ms and then every 500 ms on the Timer's own thread, so
		// listeners are called off the main thread.
		timer.scheduleAtFixedRate(
				timerTask,
				10,
				PROGRESS_UPDATE_FREQUENCY);
	}

	public int getDuration() {
		return player.getDuration();
	}

	public void setMusicPlayerbackListener(MusicPlaybackListener listener) {
		this.listener = listener;
	}

	public void play() {
		player.start();
	}

	public void SinglePlay() throws Exception {
		// Each call releases the old player and builds a new one, so a MediaPlayer obtained
		// earlier from getPlayer is no longer usable.
		if (player != null) {
			player.release();
		}
		player = new MediaPlayer();
		player.setOnCompletionListener(this);
		if (mp3Url == null) {
			FileHandler.writeRawDataToFile(cacheFile, raw);
			FileInputStream in = new FileInputStream(cacheFile);
			try {
				player.setDataSource(in.getFD());
			} finally {
				in.close();
			}
		} else {
			player.setDataSource(mp3Url);
		}
		player.prepare();
		// The timer is set up before start, and it reports only while isPlaying is true.
		if (startTimer) {
			setupTimer();
		}
		player.start();
	}

	public void startSeeking() {
		isChanging = true;
	}

	public void stopSeeking() {
		isChanging = false;
	}

	public void seekTo(int msec) {
		player.seekTo(msec);
	}

	public void pause() {
		player.pause();
	}

	public void stop() {
		player.stop();
	}

	/**
	 * Cancels the timer and releases the player. An IllegalStateException raised on the way is
	 * ignored.
	 */
	public void close() {
		try {
			if (timer != null) {
				timer.cancel();
				timer.purge();
			}
			if (player != null) {
				player.release();
			}
		} catch (IllegalStateException exceptionOnStopInIllegalState) {

		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		if (listener != null) {
			listener.onComplete();
		}
	}
}
