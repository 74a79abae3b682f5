package com.elbevel.base.utils;

import android.graphics.Bitmap;

public class ImageCache {
    private static ImageCache instance;

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    /**
     * Called with each chat picture as it is decoded. Nothing in the app reads a picture back from
     * here, so none is kept (keeping them would hold up to an eighth of the heap in bitmaps).
     */
    public void put(String path, Bitmap bitmap) {
    }
}
