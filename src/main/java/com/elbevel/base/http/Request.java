/*
 * Base for one unit of work run by the pool. It holds url, body, priority, ids, tag, parser and
 * listener, plus a status code that the queue and pool read to pick and track requests. Subclasses
 * implement execute and getBytes2 and may override onPostProcess. Cancelling only sets a flag, and
 * checkCancelled turns it into status 3 and an onCancel callback.
 */
package com.elbevel.base.http;

import com.elbevel.base.model.RequestModel;

public abstract class Request {

    protected int taskId = -1;
    protected int groupId = -1;
    protected String url = null;
    protected int priority = 0;
    protected RequestListener listener = null;
    protected RequestException error = null;
    protected Object tag = null;
    // 0 pending, 1 loading, 2 done, 3 cancelled, 4 error
    protected int status = 0;
    /**
     * Set by cancel and cleared by checkCancelled, so each cancel is reported once.
     */
    protected boolean cancelled = false;
    protected String body = null;

    private boolean done = false;
    private RequestModel parser;

    public abstract void execute();

    public abstract byte[] getBytes2();

    public void setTaskId(int id) {
        taskId = id;
    }

    public int getTaskId() {
        return taskId;
    }

    /**
     * This is the only synchronized setter; other fields are read and written without locking.
     */
    public synchronized void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setParser(RequestModel parser) {
        this.parser = parser;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * An explicitly set parser wins; otherwise the tag is returned only when it is a RequestModel,
     * else null.
     */
    public RequestModel getParser() {
        // uploads and cache loads hand their model over as the tag
        return parser == null && tag instanceof RequestModel ? (RequestModel) tag : parser;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public boolean isDone() {
        return done;
    }

    public void cancel() {
        cancelled = true;
    }

    public String getUrl() {
        return url;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPriority() {
        return this.priority;
    }

    public Object getTag() {
        return tag;
    }

    public int getStatus() {
        return status;
    }

    /**
     * True only at status 1, which the pool sets before handing the request to a worker.
     */
    public boolean isLoading() {
        return (status == 1);
    }

    public String getBody() {
        return this.body;
    }

    protected void onPostProcess() {
    }

    /**
     * Returns true once per cancel, after setting status 3 and calling onCancel, so the calling
     * execute can stop early.
     */
    protected boolean checkCancelled() {
        if (cancelled) {
            status = 3;
            cancelled = false;
            if (listener != null) {
                listener.onCancel(this);
            }
            return true;
        }
        return false;
    }
}
