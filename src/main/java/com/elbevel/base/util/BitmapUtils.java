/*
 * Each decode runs twice: a bounds-only pass reads the image's size without allocating pixels,
 * sampleSize turns that size into a power-of-two shrink, and a second pass decodes at that scale.
 * getPathFromUri gives a picked image's file path for these decoders.
 */
package com.elbevel.base.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

/** Decodes images scaled down to about the size asked for, and finds the file behind a picked image. */
public class BitmapUtils {

    public static Bitmap decodeByteArray(byte[] data, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, no bitmap comes back; only outWidth and outHeight are
        // filled.
        BitmapFactory.decodeByteArray(data, 0, data.length, opts);
        opts.inSampleSize = sampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeByteArray(data, 0, data.length, opts);
    }

    public static Bitmap decodeFile(String path, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, opts);
        opts.inSampleSize = sampleSize(opts, width, height);
        opts.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, opts);
    }

    /** The file decoded as above, then cut to its centred square. */
    public static Bitmap decodeCroppedFile(String path, int width, int height) {
        Bitmap bitmap = decodeFile(path, width, height);
        if (bitmap == null) {
            return null;
        }
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // Example: 800x600 gives side 600 and offsets 100 and 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } catch (Exception e) {
            LogUtil.log("BitmapUtils", "no file for " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Reached when the media query yields no row or fails; the finally block closes the cursor
        // on every path.
        return uri.getPath();
    }

    private static int sampleSize(BitmapFactory.Options opts, int width, int height) {
        int size = 1;
        // Doubles while either side, halved once more, still reaches the asked size. Example:
        // 4000x3000 asked at 1000x1000 goes 1, 2, 4 and stops at 500 by 375, decoding 1000x750. A
        // width or height of 0 or less keeps full size.
        while (width > 0 && height > 0 && (opts.outWidth / (size * 2) >= width || opts.outHeight / (size * 2) >= height)) {
            size *= 2;
        }
        return size;
    }
}
