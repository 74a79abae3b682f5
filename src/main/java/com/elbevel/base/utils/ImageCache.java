package com.elbevel.base.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

/** Decoded images kept in memory by path (an eighth of the heap). */
public class ImageCache {
    private static ImageCache instance;

    private final LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
        @Override
        protected int sizeOf(String key, Bitmap bitmap) {
            return bitmap.getByteCount();
        }
    };

    public static synchronized ImageCache getInstance() {
        if (instance == null) {
            instance = new ImageCache();
        }
        return instance;
    }

    public void put(String path, Bitmap bitmap) {
        cache.put(path, bitmap);
    }
}
