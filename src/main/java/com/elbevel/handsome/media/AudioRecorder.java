/*
 * Records microphone audio as AMR narrowband into a file under AppConfig.cacheDir and plays such
 * files back, through one shared instance holding the current recorder and player. startRecording
 * must come before stopRecording or cancelRecording, which stop, reset and release the recorder it
 * created; cancelRecording also deletes a fixed file named nsVoice.amr. Failures are printed or
 * logged, not passed to the caller.
 */
package com.elbevel.handsome.media;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.util.Log;

import com.elbevel.handsome.config.AppConfig;

import java.io.File;
import java.io.IOException;

public class AudioRecorder {
    private static AudioRecorder instance;
    private MediaRecorder recorder;
    private MediaPlayer player;

    private AudioRecorder() {

    }

    public static synchronized AudioRecorder getInstance() {
        if (instance == null) {
            instance = new AudioRecorder();
        }
        return instance;
    }

    public void startRecording(String fileName) {

        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);

        try {
            // cacheDir and fileName are joined with no separator, so cacheDir needs a trailing
            // slash: a cacheDir ending in cache/ plus a.amr gives cache/a.amr.
            File file = new File(AppConfig.cacheDir + fileName);
            if (!file.exists()) {
                file.createNewFile();
            } else {
                file.delete();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        recorder.setOutputFile(AppConfig.cacheDir + fileName);

        // If prepare or start throws, the trace is printed and the method returns normally with
        // the recorder not recording.
        try {
            recorder.prepare();
            recorder.start();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void stopRecording() {
        try {
            // The field is not cleared after release, so a later call reaches a released recorder;
            // the outer catch absorbs whatever that throws.
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorder.reset();
                } finally {
                    recorder.release();
                }
            }
        } catch (Exception e) {

        }
    }

    public void playRecording(String fileName) {
        if (player != null) {
            player.release();
        }
        player = new MediaPlayer();
        try {
            player.setDataSource(AppConfig.cacheDir + fileName);
            player.prepare();
            player.start();
        } catch (IOException e) {
            Log.e("RecordUtils", "prepare() failed");
            player.release();
            player = null;
        }
    }

    public void cancelRecording() {
        try {
            if (recorder != null) {
                try {
                    recorder.stop();
                    recorder.reset();
                } finally {
                    recorder.release();
                }
            }

            File file = new File(AppConfig.cacheDir + "nsVoice.amr");
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception e) {

        }
    }
}
