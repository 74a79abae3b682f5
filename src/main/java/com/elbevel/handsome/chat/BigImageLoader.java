/*
 * Copies the picture at remotePath into the viewer's imagePath in 8 KB chunks, then posts a decode
 * step to the UI thread, or a failure step if any exception is thrown. Progress is posted to the
 * UI thread after each chunk as a whole percent.
 */
package com.elbevel.handsome.chat;

import java.io.Closeable;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Downloads a picture that is not on the device into the viewer's imagePath, then shows it. */
class BigImageLoader implements Runnable {
    final ShowBigImage activity;
    private final String remotePath;

    BigImageLoader(ShowBigImage activity, String remotePath) {
        this.activity = activity;
        this.remotePath = remotePath;
    }

    @Override
    public void run() {
        String text = activity.getString(com.elbevel.handsome.R.string.Download_the_pictures);
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(remotePath).openConnection();
            InputStream in = null;
            FileOutputStream out = null;
            try {
                // This is -1 when the server sends no length; progress is then skipped but the
                // copy goes on.
                int total = connection.getContentLength();
                in = connection.getInputStream();
                out = new FileOutputStream(activity.imagePath);
                byte[] buffer = new byte[8192];
                int done = 0;
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    // Example: 4096 of 16384 bytes gives 25.
                    if (total > 0) activity.runOnUiThread(new ImageLoadProgressRunnable(this, text, done * 100 / total));
                }
                // Closed here, before the decode step is posted, so the file is complete when it
                // is read; any error from the second close in finally is swallowed.
                out.close();
                in.close();
                activity.runOnUiThread(new ImageDecodeRunnable(this));
            } finally {
                closeQuietly(out);
                closeQuietly(in);
                connection.disconnect();
            }
        } catch (Exception e) {
            activity.runOnUiThread(new ImageLoadFailedRunnable(this));
        }
    }

    private static void closeQuietly(Closeable c) {
        if (c == null) return;
        try {
            c.close();
        } catch (Exception ignored) {
        }
    }
}
