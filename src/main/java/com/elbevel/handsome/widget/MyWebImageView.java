/*
 * Image view that draws every bitmap it is given through one custom drawable, which stretches the
 * whole bitmap over the view's bounds with anti-aliasing. When that drawable is already in place,
 * a new bitmap is swapped into it and only a redraw is requested.
 */
package com.elbevel.handsome.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.elbevel.base.widget.WebImageView;

public class MyWebImageView extends WebImageView {

	public MyWebImageView(Context context, AttributeSet attr) {
		super(context, attr);
	}
	public MyWebImageView(Context context) {
		super(context);
	}
	
	@Override
	public void setImageBitmap(Bitmap bm) {
		Drawable d = this.getDrawable();
		// No drawable, or a BitmapDrawable, gets a fresh wrapper; any other drawable is treated as
		// the wrapper and updated.
		if(d != null && !(d instanceof BitmapDrawable)) {
			((WebImageDrawable)d).updata(bm);
		} else {
			setImageDrawable(new WebImageDrawable(bm));
		}
	}
	
	class WebImageDrawable extends Drawable {

		private Paint paint;
		private Bitmap mBitmap;
		
		public WebImageDrawable(Bitmap bitmap) {
			this.mBitmap = bitmap;
			paint = new Paint();
			paint.setAntiAlias(true);
			this.invalidateSelf();
		}
		
		public void updata(Bitmap bitmap) {
			mBitmap = null;
			mBitmap = bitmap;
			this.invalidateSelf();
		}
		
		@Override
		public void setAlpha(int alpha) {
			
		}

		@Override
		public void setColorFilter(ColorFilter cf) {
			
		}

		@Override
		public int getOpacity() {
			return 0;
		}

		@Override
		public void draw(Canvas canvas) {
			// A missing bitmap is replaced by the enclosing view's getDefaultBitmap() result,
			// which is kept for later draws.
			if(mBitmap == null) {
				mBitmap = getDefaultBitmap();
			}
			if(mBitmap != null) {
				// Source is the full bitmap and the destination is the bounds, so a 100x50 bitmap
				// in 200x200 bounds is stretched to fill them.
				Rect src=new Rect();
				src.left=0;
				src.top=0;
				src.right=mBitmap.getWidth();
				src.bottom=mBitmap.getHeight();
				canvas.drawBitmap(mBitmap, src, getBounds(), paint);
			}
		}
		
	}
}
