package com.elbevel.base.utils;

import android.graphics.Bitmap;
import android.util.LruCache;

import com.elbevel.base.util.FilePathResolver;

/** Decoded images kept in memory by path (an eighth of the heap), and the disk cache path of a URL. */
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

    public String getFilePath(String url) {
        return FilePathResolver.getInstance().getLocalPath(url);
    }
}
