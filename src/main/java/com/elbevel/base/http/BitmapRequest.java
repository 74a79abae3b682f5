/*
 * Fetches an image through the inherited HTTP task and decodes the response bytes into a Bitmap
 * bounded by size, or by 640 when size is 0. After execution it hands the url and raw bytes to
 * FilePathResolver's save.
 */
package com.elbevel.base.http;

import android.graphics.Bitmap;

import com.elbevel.base.util.BitmapUtils;
import com.elbevel.base.util.FilePathResolver;

public class BitmapRequest extends HttpRequestTask {

    private Bitmap bitmap = null;
    private int size = 0 ; 

    public BitmapRequest(int size){
        super();
        this.size = size;
    }

    @Override
    protected void onPostProcess() {
        // Decoding happens only at status 2 with a non-empty response; otherwise getBitmap keeps
        // returning null.
        if(status == 2 && responseBytes != null && responseBytes.length > 0){
        	if(size != 0){
        		bitmap = BitmapUtils.decodeByteArray(responseBytes, this.size, this.size);
        	}
        	else{
        		 bitmap = BitmapUtils.decodeByteArray(responseBytes, 640, 640);
        	}
        }
       
    }
    
    

    @Override
	public void execute() {
		super.execute();
    	 // Runs after super.execute returns, so it sees whatever bytes that run produced; null or
    	 // empty bytes save nothing.
    	 if(this.getBytes2() != null && this.getBytes2().length >0){
    		 FilePathResolver.getInstance().save(this.url, this.getBytes2());
         }
	}

	public Bitmap getBitmap() {
        return bitmap;
    }


}
