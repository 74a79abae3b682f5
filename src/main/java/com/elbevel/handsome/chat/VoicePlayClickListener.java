/*
 * Plays the voice clip of one chat message when its row is tapped, with a single active player
 * tracked across rows through the static currentPlayer and isPlaying. A tap on the clip already
 * playing stops it, and a tap on another stops the current one and starts this one. Outgoing clips
 * play from their local file. Incoming ones play once downloaded, show a wait toast while
 * downloading, and start a fetch when failed or new. Playback animates the icon and records the
 * message ID in ChatActivity.chatTitle. For incoming clips it also sends a read ack and marks them
 * listened.
 */
package com.elbevel.handsome.chat;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.chat.VoiceMessageBody;
import com.easemob.util.EMLog;
import com.elbevel.handsome.R;

import java.io.File;

public class VoicePlayClickListener implements View.OnClickListener {
    /**
     * Static so any row, and VoiceRecordTouchListener, can stop whatever clip is playing.
     */
    public static VoicePlayClickListener currentPlayer = null;
    public static boolean isPlaying = false;
    BaseAdapter adapter;
    Activity activity;
    /**
     * Created for each playback in playVoice; PlayCompletionListener releases and nulls it when
     * the clip ends.
     */
    MediaPlayer mediaPlayer = null;
    EMMessage message;
    ImageView voiceIcon;
    VoiceMessageBody voiceBody;
    private AnimationDrawable animation = null;
    /**
     * Read once from the message; group chats get no read ack.
     */
    private ChatType chatType;
    /**
     * Unread dot of the row. When it is null, the listened flag is not set from here.
     */
    ImageView unreadIndicator;

    public VoicePlayClickListener(EMMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter, Activity activity, String username) {
        this.message = message;
        this.voiceBody = (VoiceMessageBody) message.getBody();
        this.unreadIndicator = iv_read_status;
        this.adapter = adapter;
        this.voiceIcon = v;
        this.activity = activity;
        this.chatType = message.getChatType();
    }

    /**
     * Picks the incoming or outgoing animation by direction, then starts the AnimationDrawable the
     * icon now holds.
     */
    private void startAnimation() {
        if (this.message.direct == Direct.RECEIVE) {
            this.voiceIcon.setImageResource(R.anim.voice_from_icon);
        } else {
            this.voiceIcon.setImageResource(R.anim.voice_to_icon);
        }
        this.animation = (AnimationDrawable) this.voiceIcon.getDrawable();
        this.animation.start();
    }

    /**
     * Uses animation without a null check, so startAnimation must have run first. It restores the
     * still icon, stops any player still held, clears the flag and chatTitle, and redraws the
     * list.
     */
    public void stopPlaying() {
        this.animation.stop();
        if (this.message.direct == Direct.RECEIVE) {
            this.voiceIcon.setImageResource(R.drawable.voice_from_icon);
        } else {
            this.voiceIcon.setImageResource(R.drawable.voice_to_icon);
        }
        // Skipped when the completion listener has already released and nulled the player.
        if (this.mediaPlayer != null) {
            this.mediaPlayer.stop();
            this.mediaPlayer.release();
        }
        isPlaying = false;
        ((ChatActivity) this.activity).chatTitle = null;
        this.adapter.notifyDataSetChanged();
    }

    /**
     * A missing file makes this a no-op, with no toast or log.
     */
    public void playVoice(String filePath) {
        if (new File(filePath).exists()) {
            ((ChatActivity) this.activity).chatTitle = this.message.getMsgId();
            AudioManager audioManager = (AudioManager) this.activity.getSystemService("audio");
            this.mediaPlayer = new MediaPlayer();
            // Speaker setting on: normal mode with speakerphone and the ring stream (2). Setting
            // off: in-call mode with the voice-call stream (0), which plays through the earpiece.
            if (HXSDKHelper.getInstance().getModel().getSettingMsgSpeaker()) {
                audioManager.setMode(0);
                audioManager.setSpeakerphoneOn(true);
                this.mediaPlayer.setAudioStreamType(2);
            } else {
                audioManager.setSpeakerphoneOn(false);
                audioManager.setMode(2);
                this.mediaPlayer.setAudioStreamType(0);
            }
            try {
                this.mediaPlayer.setDataSource(filePath);
                this.mediaPlayer.prepare();
                this.mediaPlayer.setOnCompletionListener(new PlayCompletionListener(this));
                // State is published before start, so a tap during playback finds this listener as
                // the one to stop.
                isPlaying = true;
                currentPlayer = this;
                this.mediaPlayer.start();
                startAnimation();
                if (this.message.direct == Direct.RECEIVE) {
                    try {
                        // isAcked is set before the call and reset if it throws, so a later play
                        // retries the ack.
                        if (!this.message.isAcked) {
                            this.message.isAcked = true;
                            if (this.chatType != ChatType.GroupChat) {
                                EMChatManager.getInstance().ackMessageRead(this.message.getFrom(), this.message.getMsgId());
                            }
                        }
                    } catch (Exception e) {
                        this.message.isAcked = false;
                    }
                    // The listened flag is saved only while the unread dot shows, and the dot is
                    // hidden in the same step.
                    if (!this.message.isListened() && this.unreadIndicator != null && this.unreadIndicator.getVisibility() == View.VISIBLE) {
                        this.unreadIndicator.setVisibility(View.INVISIBLE);
                        EMChatManager.getInstance().setMessageListened(this.message);
                    }
                }
            } catch (Exception e2) {
                EMLog.e("VoicePlayClickListener", "cannot play voice file: " + e2.getMessage());
                // If the failure came before this listener became the current player, its player
                // is released and chatTitle cleared.
                if (!isPlaying || currentPlayer != this) {
                    this.mediaPlayer.release();
                    this.mediaPlayer = null;
                    ((ChatActivity) this.activity).chatTitle = null;
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        String st4 = this.activity.getResources().getString(R.string.Is_download_voice_click_later);
        // Any playing clip is stopped first; if it is this message's, the tap does nothing more.
        if (isPlaying) {
            if (((ChatActivity) this.activity).chatTitle != null && ((ChatActivity) this.activity).chatTitle.equals(this.message.getMsgId())) {
                currentPlayer.stopPlaying();
                return;
            }
            currentPlayer.stopPlaying();
        }
        // Outgoing clips go straight to playVoice, which skips missing files itself.
        if (this.message.direct == Direct.SEND) {
            playVoice(this.voiceBody.getLocalUrl());
        } else if (this.message.status == Status.SUCCESS) {
            File file = new File(this.voiceBody.getLocalUrl());
            if (file.exists() && file.isFile()) {
                playVoice(this.voiceBody.getLocalUrl());
            } else {
                EMLog.e("VoicePlayClickListener", "file not exist");
            }
        } else if (this.message.status == Status.INPROGRESS) {
            Toast.makeText(this.activity, st4, Toast.LENGTH_SHORT).show();
        } else if (this.message.status == Status.FAIL || this.message.status == Status.CREATE) {
            Toast.makeText(this.activity, st4, Toast.LENGTH_SHORT).show();
            new FetchMessageTask(this).execute(new Void[0]);
        }
    }
}
