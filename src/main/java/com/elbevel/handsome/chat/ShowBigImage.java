/*
 * onCreate picks one of three paths from the intent. A local uri is decoded at once. A remote path
 * is mapped to a local file path and loaded on a new thread behind a progress dialog. With
 * neither, the default image is shown. The fields hold the state shared with the loader and decode
 * helpers.
 */
package com.elbevel.handsome.chat;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import com.elbevel.base.util.FilePathResolver;
import com.elbevel.handsome.HsBaseActivity;
import com.elbevel.handsome.R;

/**
 * Shows a chat picture full screen: the local file of extra "uri", or the picture at extra
 * "remotepath", downloaded first. A tap closes it.
 */
public class ShowBigImage extends HsBaseActivity {
    Bitmap bitmap;
    String imagePath;
    ImageView imageView;
    /**
     * Fallback picture, used here when the intent carries neither extra.
     */
    int errorResId = R.drawable.default_image;
    boolean loaded;
    /**
     * Created only on the remote path, so it stays null for a local uri.
     */
    ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_big_image);
        imageView = (ImageView) findViewById(R.id.image);
        imageView.setOnClickListener(new BigImageFinishClickListener(this));
        Uri uri = getIntent().getParcelableExtra("uri");
        String remotePath = getIntent().getStringExtra("remotepath");
        if (uri != null) {
            imagePath = uri.getPath();
            // run() is called directly rather than on a thread, so decoding the local file happens
            // inside onCreate on the UI thread.
            new ImageDecodeRunnable(new BigImageLoader(this, null)).run();
        } else if (remotePath != null) {
            // The local path for the remote file is set before the loader thread starts.
            imagePath = FilePathResolver.getInstance().getLocalPath(remotePath);
            progressDialog = new ProgressDialog(this);
            progressDialog.show();
            new Thread(new BigImageLoader(this, remotePath)).start();
        } else {
            imageView.setImageResource(errorResId);
        }
    }
}
