/*
 * Callbacks a request uses to report its lifecycle; the requests in these files call only
 * onSuccess, onError and onCancel.
 */
package com.elbevel.base.http;

public interface RequestListener {

    void onStart(Request req);
    void onProgress(Request req, int type, int percentValue);
    void onUpdate(Request req, int type, int percentValue);
    void onSuccess(Request req);
    void onError(Request req);
    void onCancel(Request req);
    void onDownloadProgress(Request req, int done, int total);
    void onFailure(Request req);
}
