/*
 * Drives press-to-talk recording of a voice reply on the product screen. A press checks for
 * mounted external storage, holds a wake lock, stops any chat voice playing, shows the recording
 * bar and starts recording. Moving above the view's top edge switches the hint to
 * release-to-cancel. Releasing there discards the recording, while releasing elsewhere stops it
 * and sends its file and length as a reply. Any other action hides the bar, releases the wake lock
 * and discards the recording.
 */
package com.elbevel.handsome.main;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.elbevel.handsome.R;
import com.elbevel.handsome.chat.VoicePlayClickListener;
import com.elbevel.handsome.media.CommonUtils;

	class VoiceTouchListener implements View.OnTouchListener {
		final ProductActivity activity;

		VoiceTouchListener(ProductActivity activity) {
			this.activity = activity;
		}

		public boolean onTouch(View v, MotionEvent event) {
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// Without external storage nothing is recorded; a toast is shown and false is
				// returned.
				if (!CommonUtils.isSdcardMounted()) {
					String st停止录音 = activity.getResources().getString(R.string.product_recording_without_sdcard);
					Toast.makeText(activity, st停止录音, Toast.LENGTH_SHORT).show();
				} else {
					try {
						v.setPressed(true);
						// The wake lock is held while recording and released when the gesture ends or when
						// starting fails.
						activity.wakeLock.acquire();
						// Stops a voice message the chat player is playing so it does not run
						// during recording.
						if (VoicePlayClickListener.isPlaying)
							VoicePlayClickListener.currentPlayer.stopPlaying();
						activity.voiceItemBar.setVisibility(View.VISIBLE);
						// Starts with the move-up-to-cancel hint on a transparent background, the
						// same state a move below the top edge restores.
						activity.voiceDuration.setText(activity.getString(R.string.product_move_up_to_cancel));
						activity.voiceDuration.setBackgroundColor(Color.TRANSPARENT);
						activity.voiceRecorder.startRecording(null, "reply_audio", activity.getApplicationContext());
						return true;
					} catch (Exception e) {
						// On failure the pressed state, wake lock, recorder and bar are put back
						// as before the press, and false is returned.
						e.printStackTrace();
						v.setPressed(false);
						if (activity.wakeLock.isHeld())
							activity.wakeLock.release();
						if (activity.voiceRecorder != null)
							activity.voiceRecorder.discardRecording();
						activity.voiceItemBar.setVisibility(View.INVISIBLE);
						Toast.makeText(activity, R.string.product_recoding_fail, Toast.LENGTH_SHORT).show();
						return false;
					}
				}
				return false;
			case MotionEvent.ACTION_UP:
				v.setPressed(false);
				activity.voiceItemBar.setVisibility(View.INVISIBLE);
				if (activity.wakeLock.isHeld())
					activity.wakeLock.release();
				// A negative y means the finger was released above the view's top edge.
				if (event.getY() < 0) {
					// 放弃录音
					activity.voiceRecorder.discardRecording();
				} else {
					String too_短 = activity.getResources().getString(R.string.product_The_recording_time_is_too_short);
					String recording_本地_失败 = activity.getResources().getString(R.string.product_Recording_without_permission);
					String recording_失败 = activity.getResources().getString(R.string.product_Recording_exception);
					try {
						// A positive length sends the file path with the length as text. The value
						// -1011 gets the too-short message, and any other value gets the
						// permission message.
						int length = activity.voiceRecorder.stopRecoding();
						if (length > 0) {
							activity.sendReply(activity.voiceRecorder.getVoiceFilePath(), Integer.toString(length));
						} else if (length == -1011) {
							Toast.makeText(activity.getApplicationContext(), too_短, Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(activity.getApplicationContext(), recording_本地_失败, Toast.LENGTH_SHORT).show();
						}
					} catch (Exception e) {
						e.printStackTrace();
						Toast.makeText(activity, recording_失败, Toast.LENGTH_SHORT).show();
					}
				}
				return true;
			case MotionEvent.ACTION_MOVE: {
				// Uses the same test as on release: above the top edge the hint reads
				// release-to-cancel on a highlighted background, and it switches back when the
				// finger returns.
				if (event.getY() < 0) {
					activity.voiceDuration.setText(activity.getString(R.string.product_release_to_cancel));
					activity.voiceDuration.setBackgroundResource(R.drawable.recording_text_hint_bg);
				} else {
					activity.voiceDuration.setText(activity.getString(R.string.product_move_up_to_cancel));
					activity.voiceDuration.setBackgroundColor(Color.TRANSPARENT);
				}
				return true;
			}
			default:
				// Cancel and any other action tidy up like a failed start, without a toast.
				v.setPressed(false);
				activity.voiceItemBar.setVisibility(View.INVISIBLE);
				if (activity.wakeLock.isHeld())
					activity.wakeLock.release();
				if (activity.voiceRecorder != null)
					activity.voiceRecorder.discardRecording();
				return false;
			}
		}
	}
