package com.elbevel.base.net;

import android.os.Handler;
import android.os.Message;

import com.elbevel.base.http.Request;
import com.elbevel.base.http.RequestListener;
import com.elbevel.base.pool.RequestPool;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Runs requests on the request pools and hands each result to the caller's Handler as a message:
 * what 1 added, 2 success, 3 failure, 4 cancel, 5 progress, 6 response progress (arg1 done, arg2
 * total); obj is the request.
 */
public class RequestManager {

    private static RequestManager instance;

    /** HTTP requests of the screens and image downloads. */
    private final RequestPool networkPool = new RequestPool(2);
    /** Local work: the cache table and image files on disk. */
    private final RequestPool localPool = new RequestPool(1);
    /** The handler each request reports to; a request whose handler is unregistered reports nothing. */
    private final Map<Request, Handler> handlers = new WeakHashMap<Request, Handler>();

    public static synchronized RequestManager getInstance() {
        if (instance == null) {
            instance = new RequestManager();
        }
        return instance;
    }

    /** A local task, such as reading an image file from the disk cache or the cached answer of a request. */
    public void submitTask(Request request, Handler handler) {
        submit(localPool, request, handler);
    }

    /** A network request: to the backend, or the download of an image that is not cached yet. */
    public void submitBatch(Request request, Handler handler) {
        submit(networkPool, request, handler);
    }

    public void unregisterHandler(Handler handler) {
        synchronized (handlers) {
            Iterator<Handler> it = handlers.values().iterator();
            while (it.hasNext()) {
                if (it.next() == handler) {
                    it.remove();
                }
            }
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    public void removeFromQueues(Request request) {
        if (request == null) {
            return;
        }
        networkPool.cancelRequest(request);
        localPool.cancelRequest(request);
    }

    private void submit(RequestPool pool, Request request, Handler handler) {
        if (request == null) {
            return;
        }
        synchronized (handlers) {
            handlers.put(request, handler);
        }
        request.setListener(new Listener());
        send(request, 1, 0, 0);
        pool.add(request);
    }

    private void send(Request request, int what, int arg1, int arg2) {
        Handler handler;
        synchronized (handlers) {
            handler = handlers.get(request);
            if (what == 2 || what == 3 || what == 4) {
                handlers.remove(request);
            }
        }
        if (handler != null) {
            handler.sendMessage(Message.obtain(handler, what, arg1, arg2, request));
        }
    }

    private class Listener implements RequestListener {
        @Override
        public void onStart(Request req) {
        }

        @Override
        public void onProgress(Request req, int done, int total) {
            send(req, 5, done, total);
        }

        @Override
        public void onUpdate(Request req, int done, int total) {
            send(req, 6, done, total);
        }

        @Override
        public void onDownloadProgress(Request req, int done, int total) {
            send(req, 6, done, total);
        }

        @Override
        public void onSuccess(Request req) {
            send(req, 2, 0, 0);
        }

        @Override
        public void onError(Request req) {
            send(req, 3, 0, 0);
        }

        @Override
        public void onFailure(Request req) {
            send(req, 3, 0, 0);
        }

        @Override
        public void onCancel(Request req) {
            send(req, 4, 0, 0);
        }
    }
}
