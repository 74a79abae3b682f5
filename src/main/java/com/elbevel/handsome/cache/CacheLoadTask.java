/*
 * Request that answers from the local cache rather than the network: it looks up the stored JSON
 * for the parser's cache key, then reports success with those bytes or failure with an error.
 */
package com.elbevel.handsome.cache;

import android.text.TextUtils;

import com.elbevel.base.http.Request;
import com.elbevel.base.http.RequestException;
import com.elbevel.handsome.database.CacheManager;
import com.elbevel.handsome.model.request.BaseRequestModel;

public class CacheLoadTask extends Request {

    private byte[] cacheData;

    @Override
    public void execute() {
        // Cleared first so an error from an earlier run does not remain on a later successful one.
        error = null;
        try {
            if (getParser() instanceof BaseRequestModel) {
                String cacheKey = ((BaseRequestModel) getParser()).getCacheKey();
                String jsonString = CacheManager.getInstance().getCache(cacheKey);

                // A missing or empty entry counts as a miss and falls through to failure, as does
                // any exception during lookup or encoding.
                if (!TextUtils.isEmpty(jsonString)) {
                    cacheData = jsonString.getBytes("UTF-8");
                    listener.onSuccess(CacheLoadTask.this);
                    return;
                }
            }
        } catch (Exception ignored) {
        }

        error = new RequestException("can not load cache info");
        listener.onFailure(CacheLoadTask.this);
    }

    /**
     * Set only on a cache hit; null until the first hit.
     */
    @Override
    public byte[] getBytes2() {
        return cacheData;
    }
}
