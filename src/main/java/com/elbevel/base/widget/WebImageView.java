/*
 * An ImageView that loads an image by URL in stages and can size itself to a fixed aspect ratio.
 * setImageUrl records the url, shows the default bitmap and submits a file request.
 * WebImageHandler receives the results, may chain to loadLocalImage or loadHttpImage, and writes
 * back currentBitmap and requestState (0 loading, 1 loaded, 2 failed). Default bitmaps are decoded
 * once per resource id into a static cache shared by every instance. Subclasses override the on*
 * hooks to react to loading events.
 */
package com.elbevel.base.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.elbevel.base.R;
import com.elbevel.base.net.RequestManager;
import com.elbevel.base.http.Request;

import java.util.Hashtable;
import java.util.Random;

public class WebImageView extends ImageView {

    public static final String TAG = WebImageView.class.getSimpleName();
    /**
     * Static, so each decoded default bitmap is shared by all instances; keyed by resource id.
     */
    protected static Hashtable<Integer, Bitmap> bitmapCache = new Hashtable<Integer, Bitmap>();

    /**
     * Handed to each request factory; setMaxSize affects only requests made after the call.
     */
    private int maxSize = 640;
    /**
     * -1 turns off ratio sizing in onMeasure; any other value means width divided by height.
     */
    private float ratio = -1f;
    private boolean ratioByWidth = true;

    private int defaultResId = -1;
    protected Bitmap currentBitmap;
    private boolean needMatchParent = false;
    String url;
    int requestState;

    Handler handler = new WebImageHandler(this);

    /**
     * Read by WebImageHandler when a file request fails: true retries from local storage, false
     * retries over HTTP.
     */
    boolean localThumb ;

    public WebImageView(Context context) {
        super(context);
    }

    public WebImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    		// Attributes are read by index (0 ratio, 1 ratioByWidth, 2 needMatchParent, 3 default
    		// image), so the styleable's order must match.
    		TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.image);
        ratio = arr.getFloat(0, -1f);
        ratioByWidth = arr.getBoolean(1, true);
        needMatchParent = arr.getBoolean(2, false);
        defaultResId = arr.getResourceId(3, -1);
        arr.recycle();
        if (defaultResId != -1) {
        	  setImageBitmap(getDefaultBitmap());
        }
    }

    private Bitmap decodeResourceBitmap(int defaultResId) {
		Bitmap bmp = null;
		// Any Throwable from decoding, including OutOfMemoryError, is swallowed and null is
		// returned.
		try {
	        bmp = BitmapFactory.decodeResource(getResources(), defaultResId);
			bitmapCache.put(defaultResId, bmp);
		} catch (Throwable e) {
		}

		return bmp;
	}

	/**
	 * Package-private so WebImageHandler can chain to it; an empty url is ignored. Local loads go
	 * through submitTask, while HTTP loads below go through submitBatch.
	 */
	final void loadLocalImage(String url) {
		if (TextUtils.isEmpty(url)) return;
		Request request = ImageRequestFactory.createLocalImageRequest( url, maxSize);
		RequestManager.getInstance().submitTask(request, handler);
	}

	final void loadHttpImage(String url) {
		if (TextUtils.isEmpty(url)) return;
		Request request = ImageRequestFactory.createHttpImageRequest(url, maxSize);
		RequestManager.getInstance().submitBatch(request, handler);
	}

    protected void setMatchParent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        requestLayout();
    }

    protected void setWrapContent() {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        requestLayout();
    }

    public void loadFileImage(String url) {
		if (TextUtils.isEmpty(url)) return;

		Request request = ImageRequestFactory.createFileImageRequest(url, maxSize);
		RequestManager.getInstance().submitTask(request, handler);
	}

	public void updateImage(String url, int selectNum) {
		// When the same URL already has a bitmap, a copy is shown and onImageLoaded fires again
		// without a new request.
		if (this.url != null && this.url.equals(url) && currentBitmap != null) {
			setImageBitmap(Bitmap.createBitmap(currentBitmap));
			onImageLoaded(url, currentBitmap);
		} else {
			setImageUrl(url);
		}
	}

	protected void onDownloadProgress(String url, int current, int total) {
	}

	protected void onDownloadChunk(String url, int current, int total) {
	}

	protected void onImageFailed(String url) {
	}

	protected void onImageLoaded(String url, Bitmap bitmap) {
		if (listener != null) {
			listener.onImageSuccess(url, bitmap);
		}
	}

	protected void onImageLoading(String url) {

	}

    public Bitmap getBitmap() {
    	return currentBitmap;
    }

    protected Bitmap getDefaultBitmap() {
    	// -1 means no default, and null is returned; otherwise the cache is checked first and the
    	// bitmap is decoded only on a miss.
    	if (defaultResId == -1) return null;
    	Bitmap result = bitmapCache.get(defaultResId);
    	if (result == null) {
    		result = decodeResourceBitmap(defaultResId);
    	}
    	return result;
    }

    public int getRequestState() {
        return requestState;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (ratio == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);
            if (ratioByWidth) {
                // Example: width 300 with ratio 1.5 gives height round(300 / 1.5) = 200; by
                // height, height 200 gives width round(200 * 1.5) = 300. Only the spec sizes are
                // used, not their modes.
                setMeasuredDimension(widthSize,
                        Math.round(widthSize / ratio));
            } else {
                setMeasuredDimension(
                        Math.round(heightSize * ratio), heightSize);
            }
        }
    }

    @Override
    public void setImageResource(int resId) {
        // A missing resource or an out-of-memory error leaves the previous image in place instead
        // of throwing.
        try {
            super.setImageResource(resId);
        } catch (OutOfMemoryError e) {
        } catch (Resources.NotFoundException e) {
        }
    }

    public void setImageUrl(String url) {
		// Repeating the loaded URL does nothing; if that URL's bitmap is still null, the load
		// starts over.
		if (this.url != null && this.url.equals(url) && currentBitmap != null) {
			return;
		}
		requestState = 0;
		this.url = url;
		// Shows the default (or null) at once and clears currentBitmap, so WebImageHandler can
		// tell an empty result from a real one.
		setImageBitmap(getDefaultBitmap());
		currentBitmap = null;

		if (TextUtils.isEmpty(url)) {
			// An empty URL unregisters the handler so pending results are not applied, then
			// reports failure; requestState stays 0.
			RequestManager.getInstance().unregisterHandler(handler);
			onImageFailed(url);
        } else {
			onImageLoading(url);
			loadFileImage(url);
        }
    }

    public void setIsLocalThumbImage(boolean isLocalThumbImage) {
        this.localThumb = isLocalThumbImage;
    }

    public void setMaxSize(int size) {
        maxSize = size;
    }

    public void setNeedMatchParent(boolean needMatchParent) {
        this.needMatchParent = needMatchParent;
    }

	public void setOnImageSuccessListener(OnImageSuccessListener listener) {
		this.listener = listener;
	}

	private OnImageSuccessListener listener;

	public void setRandomDefaultBitmap(String packageName){

		// nextInt(3) yields 0 to 2, so randomId is 1, 2 or 3.
		int randomId = new Random(System.currentTimeMillis()).nextInt(3) + 1;

		// Resolves drawable catalog_head_bg1, 2 or 3 by name in the given package and makes it the
		// default for later loads.
		int drawableID = getResources().getIdentifier("catalog_head_bg"+ randomId, "drawable", packageName);

		defaultResId = drawableID;
		setImageResource(defaultResId);

	}


    public void setRatio(float ratio) {
        this.ratio = ratio;
    }

    public void setImageUrlParts(String rootPath,String url) {

    	// Joins the parts with no separator (for example "a/" + "b.png" gives "a/b.png"), then
    	// follows the same steps as setImageUrl on the result.
    	String urlCombine = rootPath + url;
		if (this.url != null && this.url.equals(urlCombine) && currentBitmap != null) {
			return;
		}
		requestState = 0;
		this.url = urlCombine;
		setImageBitmap(getDefaultBitmap());
		currentBitmap = null;

		if (TextUtils.isEmpty(urlCombine)) {
			RequestManager.getInstance().unregisterHandler(handler);
			onImageFailed(urlCombine);
        } else {
			onImageLoading(urlCombine);
			loadFileImage(urlCombine);
        }
    	
    }
    
}
