/*
 * Serves a request from local cache instead of the network. It looks up the model's cache key in
 * the database and, when text is found, reports completion with that text as UTF-8 bytes.
 */
package com.elbevel.handsome.request;

import android.text.TextUtils;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.engine.DataRequestTask.DataRequestTaskException;
import com.elbevel.handsome.database.DbManager;
import com.elbevel.handsome.model.request.BaseRequestModel;

/**
 * 专门处理缓存数据请求的线程
 * 
 */
public class CacheRequestTask extends DataRequestTask {

	private byte[] mResponseData;/* 返回的数据 */

	@Override
	public void deal() {
		mTaskException = null;
		try {
			if (getModel() instanceof BaseRequestModel) {
				String key = ((BaseRequestModel) getModel()).getCacheKey();
				String cache = DbManager.getInstance().getCache(key);

				// An empty or missing cache entry, a model that is not a BaseRequestModel, or any
				// exception all fall through to the exception path below.
				if (!TextUtils.isEmpty(cache)) {
					mResponseData = cache.getBytes("UTF-8");
					mTaskListener.onRequestComplete(this);
					return;
				}
			}
		} catch (Exception e) {
		}
		mTaskException = new DataRequestTaskException("can not load cache info");
		mTaskListener.onRequestException(this);
	}

	/**
	 * Ignored, because the response is only filled from the cache in deal.
	 */
	@Override
	public void setResponse(byte[] response) {
	}

	@Override
	public byte[] getResponse() {
		return mResponseData;
	}
}
