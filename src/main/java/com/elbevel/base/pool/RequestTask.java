package com.elbevel.base.pool;

import com.elbevel.base.http.Request;

public class RequestTask implements Runnable { 
    final RequestPool pool;
    private Request request = null;

    public RequestTask(RequestPool pool, Request request) {
        this.pool = pool;
        this.request = request;
    }

    @Override
    public void run() {
        // If execute throws, the request is still removed and the next dispatch happens; the
        // stack trace is printed.
        try {
            request.execute();
            pool.removeRequest(request);
            pool.dispatch();
        } catch (Exception e) {
            e.printStackTrace();
            pool.removeRequest(request);
            pool.dispatch();
        } catch (Error e) {
            e.printStackTrace();
            pool.removeRequest(request);
            pool.dispatch();
        }
    }
}
