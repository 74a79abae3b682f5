/*
 * Loads an image from the local path held in url by decoding the file directly, instead of reading
 * bytes through the parent's execute. execute replaces the parent's flow: it checks url, calls
 * decodeBitmap, sets status 2 or 4 and reports to the listener. A decoded bitmap is kept, so later
 * executes on the same instance reuse it.
 */
package com.elbevel.base.http;

import android.graphics.Bitmap;

import com.elbevel.base.util.BitmapUtils;

public class LocalBitmapRequest extends LocalFileRequest {

    private Bitmap bitmap = null;
    private int size = 0;
    /**
     * Only matters when size is nonzero; then decodeCroppedFile is used instead of decodeFile.
     */
    private boolean crop ; 
    
    public LocalBitmapRequest(int size) {
        super();
        this.size = size;
    }
    
    public LocalBitmapRequest(int size,boolean crop) {
        super();
        this.size = size;
        this.crop = crop;
    }

    /**
     * Skips decoding when a bitmap is already held; size 0 falls back to a 640 by 640 bound.
     */
    private void decodeBitmap() {
        if (bitmap == null) {
        	if(size != 0){
        		 if(crop){
        			 bitmap = BitmapUtils.decodeCroppedFile(url, this.size, this.size);
        		 }else{
        			 bitmap = BitmapUtils.decodeFile(url, this.size, this.size);
        		 }
        	}
        	else{
        		 bitmap = BitmapUtils.decodeFile(url, 640, 640);
        	}
            
            if (bitmap != null) {
                setBitmap(bitmap);
                // data is cleared after a successful decode so the bitmap is the only result kept,
                // and getBytes2 then returns null.
                data = null;
            }
        }
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public void execute() {
        status = 1;
        error = null;
        if (url == null || url.length() == 0) {
            status = 4;
            if (listener != null) {
                error = new RequestException("url is empty");
                listener.onError(this);
            }
            return;
        }
        try {
            if (listener != null) {
                if (error != null) {
                    listener.onError(this);
                } else {
                    // Decoding runs on the calling thread, so under the pool it happens on a
                    // worker.
                    decodeBitmap();
                    if (bitmap != null) {
                        status = 2;
                        listener.onSuccess(this);
                    } else {
                        status = 4;
                        error = new RequestException("decode bitmap failed");
                        listener.onError(this);
                    }
                }
            }
        } catch (Exception ex) {
            status = 4;
            if (listener != null) {
                error = new RequestException(ex.toString());
                listener.onError(this);
            }
        } catch (OutOfMemoryError e) {
            status = 4;
            if (listener != null) {
                error = new RequestException(e.toString());
                listener.onError(this);
            }
        }
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

}
