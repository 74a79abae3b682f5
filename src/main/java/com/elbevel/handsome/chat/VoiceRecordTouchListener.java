/*
 * Implements hold-to-talk on the record button. Pressing starts recording under a wake lock after
 * stopping any voice playback. Dragging above the button switches the hint to release-to-cancel.
 * Lifting stops the recording and sends it, unless the finger is above the button, which discards
 * it. Any other action discards too. The return value tells the view whether the event was
 * consumed.
 */
package com.elbevel.handsome.chat;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.elbevel.handsome.R;
import com.elbevel.handsome.media.CommonUtils;

class VoiceRecordTouchListener implements View.OnTouchListener {
    final ChatActivity activity;

    VoiceRecordTouchListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        boolean result = false;
        switch (event.getAction()) {
            // Case 0 is ACTION_DOWN; without a mounted SD card it only shows a toast and returns
            // false.
            case 0:
                if (!CommonUtils.isSdcardMounted()) {
                    Toast.makeText(this.activity, this.activity.getResources().getString(R.string.Send_voice_need_sdcard_support), Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        v.setPressed(true);
                        // Held only while recording; the up, cancel and failure paths each release
                        // it if held.
                        this.activity.wakeLock.acquire();
                        if (VoicePlayClickListener.isPlaying) {
                            VoicePlayClickListener.currentPlayer.stopPlaying();
                        }
                        this.activity.recordingView.setVisibility(View.VISIBLE);
                        this.activity.headerText.setText(this.activity.getString(R.string.move_up_to_cancel));
                        // Color 0 is transparent, clearing the cancel-warning background a move
                        // may have set.
                        this.activity.headerText.setBackgroundColor(0);
                        this.activity.voiceRecorder.startRecording(null, this.activity.toUserId, this.activity.getApplicationContext());
                        result = true;
                        break;
                    } catch (Exception e) {
                        e.printStackTrace();
                        v.setPressed(false);
                        if (this.activity.wakeLock.isHeld()) {
                            this.activity.wakeLock.release();
                        }
                        if (this.activity.voiceRecorder != null) {
                            this.activity.voiceRecorder.discardRecording();
                        }
                        this.activity.recordingView.setVisibility(View.INVISIBLE);
                        Toast.makeText(this.activity, R.string.recoding_fail, Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                break;
            // Case 1 is ACTION_UP.
            case 1:
                v.setPressed(false);
                this.activity.recordingView.setVisibility(View.INVISIBLE);
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                // Negative y means the finger was lifted above the button's top edge, which
                // cancels the clip.
                if (event.getY() < 0.0f) {
                    this.activity.voiceRecorder.discardRecording();
                } else {
                    String st1 = this.activity.getResources().getString(R.string.The_recording_time_is_too_short);
                    String st2 = this.activity.getResources().getString(R.string.send_failure_please);
                    String st3 = this.activity.getResources().getString(R.string.Recording_without_permission);
                    try {
                        // A positive length is sent as the duration string. The code maps -1011 to
                        // the too-short message and any other non-positive value to the
                        // send-failure message.
                        int length = this.activity.voiceRecorder.stopRecoding();
                        if (length > 0) {
                            this.activity.sendVoiceMessage(this.activity.voiceRecorder.getVoiceFilePath(), this.activity.voiceRecorder.getVoiceFileName(this.activity.toUserId), Integer.toString(length));
                        } else if (length == -1011) {
                            Toast.makeText(this.activity.getApplicationContext(), st1, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(this.activity.getApplicationContext(), st2, Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        Toast.makeText(this.activity, st3, Toast.LENGTH_SHORT).show();
                    }
                }
                result = true;
                break;
            // Case 2 is ACTION_MOVE. It only updates the hint, using the same y < 0 rule that
            // decides cancel on release.
            case 2:
                if (event.getY() < 0.0f) {
                    this.activity.headerText.setText(this.activity.getString(R.string.release_to_cancel));
                    this.activity.headerText.setBackgroundResource(R.drawable.recording_text_hint_bg);
                } else {
                    this.activity.headerText.setText(this.activity.getString(R.string.move_up_to_cancel));
                    this.activity.headerText.setBackgroundColor(0);
                }
                result = true;
                break;
            // Any other action, ACTION_CANCEL among them, hides the overlay, releases the lock and
            // discards without sending.
            default:
                v.setPressed(false);
                this.activity.recordingView.setVisibility(View.INVISIBLE);
                if (this.activity.wakeLock.isHeld()) {
                    this.activity.wakeLock.release();
                }
                if (this.activity.voiceRecorder != null) {
                    this.activity.voiceRecorder.discardRecording();
                    break;
                }
                break;
        }
        return result;
    }
}
