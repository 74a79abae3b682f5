/*
 * Builds the three kinds of image Request that WebImageView submits: a file request whose URL is
 * first mapped to a local path, a local request, and an HTTP request. Each one keeps the caller's
 * original URL as its tag and uses priority 3. Each also gets a body marker string, which
 * WebImageHandler switches on to choose the next step.
 */
package com.elbevel.base.widget;

import com.elbevel.base.http.BitmapRequest;
import com.elbevel.base.http.LocalBitmapRequest;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.FilePathResolver;

public class ImageRequestFactory {
	public static Request createFileImageRequest(String url, int maxSize) {
		Request request = new LocalBitmapRequest(maxSize);
		// The request fetches from the resolved local path, but the tag keeps the original URL so
		// results can still be matched against WebImageView.url.
		request.setUrl(FilePathResolver.getInstance().getLocalPath(url));
		request.setTag(url);
		request.setPriority(3);
		request.setBody("FILEIMAGE");
		return request;
	}

	public static Request createLocalImageRequest(String url, int maxSize) {
		Request request = new LocalBitmapRequest(maxSize, true);
		request.setUrl(url);
		request.setTag(url);
		request.setPriority(3);
		request.setBody("LOCALIMAGE");
		return request;
	}

	public static Request createHttpImageRequest(String url, int maxSize) {
		Request request = new BitmapRequest(maxSize);
		request.setUrl(url);
		request.setTag(url);
		request.setPriority(3);
		request.setBody("HTTPIMAGE");
		return request;
	}
}
