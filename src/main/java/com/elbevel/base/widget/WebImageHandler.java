/*
 * Reacts to request events for one WebImageView: started (1), completed (2), failed (3), progress
 * (5) and chunk (6). The request tag holds the original URL, and each event is applied only if it
 * still equals the view's url, so late results for a URL the view has moved away from are dropped.
 * The body marker picks the fallback chain: file requests fall back to local or HTTP loads, while
 * local and HTTP requests end in the default bitmap. Success or terminal failure sets requestState
 * to 1 or 2, calls the matching view hook and unregisters the view's handler.
 */
package com.elbevel.base.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;

import com.elbevel.base.net.RequestManager;
import com.elbevel.base.http.BitmapRequest;
import com.elbevel.base.http.LocalBitmapRequest;
import com.elbevel.base.http.Request;

class WebImageHandler extends Handler {
	final WebImageView webImageView;

    WebImageHandler(WebImageView v) {
    	webImageView = v;
    }

    @Override
    public void handleMessage(Message msg) {
    	Request request = (Request) msg.obj;
    	// The tag is the URL given to the factory, not a resolved path, which is why it can be
    	// compared with webImageView.url.
    	String url = (String) request.getTag();

    	if (request == null || url == null) {return;}

        switch (msg.what) {
        // request completed
        case 2:
        	if (request.getBody().equals("FILEIMAGE")) {
        		// Stale-result guard: a view that switched from URL A to URL B ignores A's late
        		// completion.
        		if (url.equals(webImageView.url)) {
        			Bitmap bmp = ((LocalBitmapRequest) request).getBitmap();
        			if (bmp != null) {
        				// A null bitmap leaves currentBitmap as it was; setImageUrl has already
        				// cleared it, so an empty result normally takes the fallback branch below.
        				webImageView.currentBitmap = bmp;
        			}

        			if (webImageView.currentBitmap != null) {
        				webImageView.setImageBitmap(webImageView.currentBitmap);
						webImageView.requestState = 1;
						webImageView.onImageLoaded(url, webImageView.currentBitmap);
						RequestManager.getInstance().unregisterHandler(webImageView.handler);
					} else {
						webImageView.loadHttpImage(url);
	        			// Clearing the tag makes any later message for this same request object
	        			// stop at the null-url return above; the new HTTP request carries its own
	        			// tag.
	        			request.setTag(null);
	        		}
        		}
			} else if (request.getBody().equals("LOCALIMAGE")) {
				if (url.equals(webImageView.url)) {
					Bitmap bmp = ((LocalBitmapRequest) request).getBitmap();
					if (bmp != null) {
						webImageView.currentBitmap = bmp;
					}

					if (webImageView.currentBitmap != null) {
						webImageView.setImageBitmap(webImageView.currentBitmap);
						webImageView.requestState = 1;
						webImageView.onImageLoaded(url, webImageView.currentBitmap);
						RequestManager.getInstance().unregisterHandler(webImageView.handler);
					} else {
						// A local load is the last step here, so an empty result shows the default
						// bitmap and records failure.
						webImageView.setImageBitmap(webImageView.getDefaultBitmap());
            				webImageView.requestState = 2;
						webImageView.onImageFailed(url);
						webImageView.invalidate();
						RequestManager.getInstance().unregisterHandler(webImageView.handler);
					}
				}
        	} else if (request.getBody().equals("HTTPIMAGE")) {
				if (url.equals(webImageView.url)) {
					// HTTP success is judged by the raw bytes: only non-empty data replaces
					// currentBitmap, otherwise the default-bitmap branch runs.
					byte[] data = request.getBytes2();
					if (data != null && data.length > 0) {
						BitmapRequest bitmapRequest = (BitmapRequest) request;
						webImageView.currentBitmap = bitmapRequest.getBitmap();
					}
					if (webImageView.currentBitmap != null) {
						webImageView.setImageBitmap(webImageView.currentBitmap);
						webImageView.requestState = 1;
						webImageView.onImageLoaded(url, webImageView.currentBitmap);
						RequestManager.getInstance().unregisterHandler(webImageView.handler);
					} else {
						webImageView.setImageBitmap(webImageView.getDefaultBitmap());
            				webImageView.requestState = 2;
						webImageView.onImageFailed(url);
						webImageView.invalidate();
						RequestManager.getInstance().unregisterHandler(webImageView.handler);
					}
				}
			}
			break;
		// request failed
		case 3:
			if (request.getBody().equals("FILEIMAGE")) {
				if (url.equals(webImageView.url)) {
					// A failed file lookup retries from local storage when localThumb is set,
					// otherwise over the network.
					if (webImageView.localThumb) {
						webImageView.loadLocalImage(url);
						request.setTag(null);
						} else {
						webImageView.loadHttpImage(url);
	        			request.setTag(null);
	        		}
        		}
        	} else if (request.getBody().equals("HTTPIMAGE")) {
				if (url.equals(webImageView.url)) {
					// HTTP failure is recorded first (default bitmap, state 2, onImageFailed), and
					// only then is a local load for the same URL submitted.
					webImageView.setImageBitmap(webImageView.getDefaultBitmap());
					webImageView.requestState = 2;
					webImageView.onImageFailed(url);
					webImageView.invalidate();
					webImageView.loadLocalImage(url);
					RequestManager.getInstance().unregisterHandler(webImageView.handler);
				}
			} else {
				// Local requests, and any other body marker, end here on failure.
				if (url.equals(webImageView.url)) {
					webImageView.setImageBitmap(webImageView.getDefaultBitmap());
            		webImageView.requestState = 2;
					webImageView.onImageFailed(url);
					webImageView.invalidate();
					RequestManager.getInstance().unregisterHandler(webImageView.handler);
				}
			}
			break;
		// download progress
		case 5:
			if (request.getBody().equals("HTTPIMAGE")) {
				if (url.equals(webImageView.url)) {
					// Progress and chunk events are forwarded only for HTTP requests, with arg1
					// and arg2 passed as current and total.
					webImageView.onDownloadProgress(url, msg.arg1, msg.arg2);
				}
			}
			break;
		// downloaded chunk
		case 6:
			if (request.getBody().equals("HTTPIMAGE")) {
				if (url.equals(webImageView.url)) {
					webImageView.onDownloadChunk(url, msg.arg1, msg.arg2);
				}
			}
			break;
		// request started
		case 1:
			// Start events apply to every body kind, but still only for the view's current URL.
			if (url.equals(webImageView.url)) {
				webImageView.onImageLoading(url);
			}
			break;
		}
	}
}
