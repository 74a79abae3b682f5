/*
 * Holds the pool's requests in a list that every method locks before use. Requests stay in
 * insertion order, so the oldest pending one is served first and priority is not consulted.
 * Removing a request also cancels it.
 */
package com.elbevel.base.http;

import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class RequestQueue {

    private List<Request> requests = new LinkedList<Request>();

    /**
     * Returns the first request at status 0, or null. It does not change the status, so the caller
     * must mark it loading first, or the next call returns the same request.
     */
    public Request nextPending() {
        synchronized (requests) {
            if (requests.size() <= 0)
                return null;
            for (ListIterator<Request> iterator = requests.listIterator(); iterator.hasNext();) {
                Request req = iterator.next();
                if (req.getStatus() == 0) {
                    return req;
                }
            }
        }
        return null;
    }

    /**
     * Null or empty urls and requests not at status 1 never match.
     */
    public Request findLoading(String url) {
        synchronized (requests) {
            if (requests.size() <= 0 || TextUtils.isEmpty(url))
                return null;
            for (ListIterator<Request> iterator = requests.listIterator(); iterator.hasNext();) {
                Request req = iterator.next();
                if (req != null && req.isLoading() && url.equals(req.getUrl())) {
                    return req;
                }
            }
        }
        return null;
    }

    public void add(Request req) {
        synchronized (requests) {
            if (req != null) {
                requests.add(req);
            }
        }
    }

    public int size() {
        synchronized (requests) {
            return requests.size();
        }
    }

    /**
     * cancel runs before removal so a request still executing can see the flag through
     * checkCancelled.
     */
    public void remove(Request req) {
        synchronized (requests) {
            if (req != null) {
                req.cancel();
                requests.remove(req);
            }
        }
    }

}
