/*
 * Runs requests on a thread pool. add puts a request in the RequestQueue, and dispatch hands
 * pending ones to the executor, each wrapped in a RequestTask, up to the free capacity. Each
 * finished task removes its request and calls dispatch again, so waiting requests drain as workers
 * free up. add and dispatch are synchronized on the pool, so two dispatches cannot hand out the
 * same pending request.
 */
package com.elbevel.base.pool;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

import com.elbevel.base.http.Request;
import com.elbevel.base.http.RequestQueue;

public class RequestPool {

    private int corePoolSize = 2;
    private int maxPoolSize = 4;
    private ThreadPoolExecutor executor = null;
    private BlockingQueue<Runnable> workQueue = null;

    private RequestQueue requestQueue = new RequestQueue();

    /**
     * With poolSize 3 the core is 3, the maximum is 6 and the array queue holds 3 tasks; once all
     * 6 threads are busy and the queue is full, CallerRunsPolicy runs the task on the thread that
     * called dispatch.
     */
    public RequestPool(int poolSize) {
        corePoolSize = poolSize;
        maxPoolSize = corePoolSize * 2;
        workQueue = new ArrayBlockingQueue<Runnable>(corePoolSize);
        executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, 0, TimeUnit.MILLISECONDS, workQueue,
                new ThreadPoolExecutor.CallerRunsPolicy());
    }

    static {
        // Runs once when the class loads: it turns off HTTP keep-alive and installs a TLS socket
        // factory as the default for HttpsURLConnection. If the context cannot be created, the
        // platform default stays.
        System.setProperty("http.keepAlive", "false");
        SSLContext context = null;
        try {
            context = SSLContext.getInstance("TLS");
            // null trust managers: the platform's default certificate checks apply
            context.init(null, null, new SecureRandom());
        } catch (GeneralSecurityException e) {
        }
        if (context != null)
            HttpsURLConnection.setDefaultSSLSocketFactory(context.getSocketFactory());
    }

    final synchronized void dispatch() {
        // Free slots are the maximum thread count minus active threads minus queued tasks; for
        // example, a maximum of 4 with 1 active and 1 queued gives 2.
        int execNum = maxPoolSize - executor.getActiveCount() - workQueue.size();
        if (execNum <= 0 || requestQueue.size() <= 0)
            return;
        for (int i = 0; i < execNum; i++) {
            Request req = requestQueue.nextPending();
            // A null means no pending request remains; the status must become 1 before execute, so
            // the next nextPending call skips this request.
            if (req != null) {
                // mark as loading
                req.setStatus(1);
                executor.execute(new RequestTask(this, req));
            }
        }
    }

    /**
     * Lets a caller see whether a request for the url is already in flight.
     */
    public synchronized Request findRequest(String url) {
        return requestQueue.findLoading(url);
    }

    public synchronized void add(Request req) {
        if (req != null) {
            requestQueue.add(req);
            dispatch();
        }
    }

    /**
     * Same effect as removeRequest: the request is cancelled and dropped from the queue, but a
     * worker already running it carries on.
     */
    public synchronized void cancelRequest(Request req) {
        requestQueue.remove(req);
    }

    public synchronized void removeRequest(Request req) {
        requestQueue.remove(req);
    }
}
