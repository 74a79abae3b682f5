/*
 * Shared engine that places DataRequestTask objects in seven AsyncDataRequest queues by kind and
 * relays each task's lifecycle to Handlers as Messages. Each request method gives the task a new
 * index and a fixed priority, sets the shared listener, optionally maps the index to a per-task
 * observer, reports REQUEST_ADDED and then enqueues. The listener sends every event to that
 * per-task observer and, when the task allows it, to each Handler registered for the task's
 * category. Complete, failure and cancel events drop the per-task mapping. Messages carry the
 * status in what, the task in obj and progress counts in arg1 and arg2.
 */
package com.elbevel.base.engine;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.util.SparseArray;

import com.elbevel.base.engine.DataRequest.AsyncDataRequest;
import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.engine.DataRequestTask.DataRequestTaskListener;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class DataRequestEngine
{

    /**
     * Created lazily by getInstance and kept for the life of the process.
     */
    private static DataRequestEngine mInstance = null;
    
    /**
     * Status codes sent as Message.what; REQUEST_ADDED through RESPONSE_INPROGRESS run 1 to 6.
     */
    public static final int REQUEST_ADDED = 1;

    public static final int REQUEST_SUCCESS = 2;

    public static final int REQUEST_FAILURE = 3;

    public static final int REQUEST_CANCEL = 4;
    
    public static final int REQUEST_INPROGRESS = 5;
    
    public static final int RESPONSE_INPROGRESS = 6;

    /**
     * Last index handed out; getTaskIndex increments before returning, so the first task gets 1.
     */
    private int nTaskIndex = 0;

    /**
     * One queue per request kind; cancelTask and cancelAllTask go through all seven queues.
     */
    private AsyncDataRequest mBackgroundRequest = new AsyncDataRequest(2);
    
    private AsyncDataRequest mFileImageRequest = new AsyncDataRequest(4);
    
    private AsyncDataRequest mHttpImageRequest = new AsyncDataRequest(4);
    
    private AsyncDataRequest mDownloadRequest = new AsyncDataRequest(4);
    
    private AsyncDataRequest mUploadRequest = new AsyncDataRequest(2);
    
    private AsyncDataRequest mDownFileRequest = new AsyncDataRequest(3);
    
    private AsyncDataRequest mCacheRequest = new AsyncDataRequest(4);

    /**
     * Category to Handler lists; the lists are plain ArrayLists, touched only in synchronized
     * methods, and readers get a copy.
     */
    private ConcurrentHashMap<String, ArrayList<Handler>> mTaskCategoryObservers = new ConcurrentHashMap<String, ArrayList<Handler>>();

    /**
     * Task index to its single observer; SparseArray is not thread-safe, so every access goes
     * through a synchronized method.
     */
    @SuppressLint("UseSparseArrays")
    private SparseArray<Handler> mTaskIndexObservers = new SparseArray<Handler>();

    protected DataRequestEngine()
    {

    }

    /**
     * Synchronized so two threads racing on first use cannot create two engines.
     */
    public static synchronized DataRequestEngine getInstance()
    {

        if (mInstance == null)
        {
            mInstance = new DataRequestEngine();
        }

        return mInstance;
    }
    
    /**
     * 发起后台异步请求
     */
    public void backgroundRequest(DataRequestTask task, Handler observer) {
    	
    	if (task != null) {
    		// The observer is mapped before onRequestAdded so it receives REQUEST_ADDED, and the
    		// listener is set before enqueueing so queue callbacks come back here.
    		task.setIndex(getTaskIndex());
    		// Priorities by kind: background 0, file image 1, HTTP image 2, data, cache and file
    		// download 3, upload 4.
    		task.setPriority(0);
            task.setTaskListener(mDataRequestListener);
            if (observer != null) {
                setTaskIndexObserver(task.getIndex(), observer);
            }
            mDataRequestListener.onRequestAdded(task);
            mBackgroundRequest.request(task);
    	}
    }

    /**
     * 请求文件图片数据
     */
    public void requestFileImage(DataRequestTask task, Handler observer) {
    	
    	if (task != null) {
    		// A running file-image task with the same URL, or a running HTTP image task whose key
    		// equals this task's tag, suppresses the new task entirely: it gets no index and its
    		// observer gets no message.
    		DataRequestTask runningTask = mFileImageRequest.getRunningTask(task.getUrl());
    		if (runningTask == null) {
    			// 一个请求可能有两个标识
    			runningTask = mHttpImageRequest.getRunningTask((String) task.getTag());
    		}
    		if (runningTask == null) {
    			task.setIndex(getTaskIndex());
        		task.setPriority(1);
                task.setTaskListener(mDataRequestListener);
                if (observer != null) {
                    setTaskIndexObserver(task.getIndex(), observer);
                }
                mDataRequestListener.onRequestAdded(task);
                mFileImageRequest.request(task);
    		}
    	}
    }
    
    /**
     * 请求网络数据图片数据
     */
    public void requestHttpImage(DataRequestTask task, Handler observer) {
    	
    	if (task != null) {
    		// Only the HTTP image queue is checked here, by URL; a duplicate is dropped without
    		// notifying its observer.
    		DataRequestTask runningTask = mHttpImageRequest.getRunningTask(task.getUrl());
    		if (runningTask == null) {
    			task.setIndex(getTaskIndex());
        		task.setPriority(2);
                task.setTaskListener(mDataRequestListener);
                if (observer != null) {
                    setTaskIndexObserver(task.getIndex(), observer);
                }
                mDataRequestListener.onRequestAdded(task);
                mHttpImageRequest.request(task);
    		}
    	}
    }
    
    /**
     * 请求网络数据
     */
    public void requestData(DataRequestTask task, Handler observer) {
    	if (task != null) {
    		task.setIndex(getTaskIndex());
            task.setPriority(3);
            task.setTaskListener(mDataRequestListener);
            if (observer != null) {
                setTaskIndexObserver(task.getIndex(), observer);
            }
            mDataRequestListener.onRequestAdded(task);
            mDownloadRequest.request(task);
    	}
    	
    }
    
    /**
     * 请求缓存数据
     */
    public void requestCache(DataRequestTask task, Handler observer) {
    	if (task != null) {
    		task.setIndex(getTaskIndex());
            task.setPriority(3);
            task.setTaskListener(mDataRequestListener);
            if (observer != null) {
                setTaskIndexObserver(task.getIndex(), observer);
            }
            mDataRequestListener.onRequestAdded(task);
            mCacheRequest.request(task);
    	}
    	
    }
    
    /**
     * File downloads go to their own queue, which isInDownloadQueue searches.
     */
    public void requestHttpFile(DataRequestTask task, Handler observer) {
    	
    	if (task != null) {	
			task.setIndex(getTaskIndex());
    		task.setPriority(3);
            task.setTaskListener(mDataRequestListener);
            if (observer != null) {
                setTaskIndexObserver(task.getIndex(), observer);
            }
            mDataRequestListener.onRequestAdded(task);
            mDownFileRequest.request(task);
		}
    }

    /**
     * 请求上传数据
     */
    public void uploadData(DataRequestTask task, Handler observer) {
    	
    	if (task != null) {
    		task.setIndex(getTaskIndex());
            task.setPriority(4);
            task.setTaskListener(mDataRequestListener);
            if (observer != null) {
                setTaskIndexObserver(task.getIndex(), observer);
            }
            mDataRequestListener.onRequestAdded(task);
            mUploadRequest.request(task);
    	}
    }

    /**
     * 取消请求任务
     */
    public void cancelTask(DataRequestTask task) {

    	// The task is passed to every queue, since the engine does not record which queue holds
    	// it.
    	mBackgroundRequest.cancelTask(task);
    	mFileImageRequest.cancelTask(task);
    	mHttpImageRequest.cancelTask(task);
        mDownloadRequest.cancelTask(task);
        mUploadRequest.cancelTask(task);
        mDownFileRequest.cancelTask(task);
        mCacheRequest.cancelTask(task);
    }

    /**
     * 终止任务
     */
    public void cancelTask(int taskIndex) {

    	// Cancels by the index getTaskIndex assigned, again across all queues.
    	mBackgroundRequest.cancelTaskByIndex(taskIndex);
    	mFileImageRequest.cancelTaskByIndex(taskIndex);
    	mHttpImageRequest.cancelTaskByIndex(taskIndex);
        mDownloadRequest.cancelTaskByIndex(taskIndex);
        mUploadRequest.cancelTaskByIndex(taskIndex);
        mDownFileRequest.cancelTaskByIndex(taskIndex);
        mCacheRequest.cancelTaskByIndex(taskIndex);
    }

    /**
     * 取消所有请求任务
     */
    public void cancelAllTask() {

    	mBackgroundRequest.cancelAllTask();
    	mFileImageRequest.cancelAllTask();
    	mHttpImageRequest.cancelAllTask();
        mDownloadRequest.cancelAllTask();
        mUploadRequest.cancelAllTask();
        mDownFileRequest.cancelAllTask();
        mCacheRequest.cancelAllTask();
    }

    /**
     * A Handler already in the category, by equals, is not added twice; a null category makes
     * ConcurrentHashMap throw NullPointerException.
     */
    public synchronized void addTaskCategoryObserver(String category, Handler observer) {

        boolean bFoundHandler = false;
        ArrayList<Handler> handlers = mTaskCategoryObservers.get(category);
        if (handlers != null) {
            for (Handler handler : handlers) {
                if (handler.equals(observer)) {
                    bFoundHandler = true;
                }
            }
        } else {
            handlers = new ArrayList<Handler>();
            mTaskCategoryObservers.put(category, handlers);
        }
        if (!bFoundHandler) {
        	handlers.add(observer);
		}
    }

    public synchronized void removeObserver(Handler observer)
    {

        // The Handler is removed from every category, and emptied lists stay in the map.
        Set<Map.Entry<String, ArrayList<Handler>>> entrys = mTaskCategoryObservers.entrySet();
        for (Map.Entry<String, ArrayList<Handler>> entry : entrys) {
        	ArrayList<Handler> handlers = entry.getValue();
        	if (handlers != null) {
        		handlers.remove(observer);
			}
		}

        // Also drops every per-task mapping to this Handler, so it gets no further task events at
        // all.
        removeTaskIndexObserver(observer);
    }
    
    public DataRequestTask isInDownloadQueue(String key) {
    	// Delegates to the file download queue's lookup by key and returns what it finds there.
    	return mDownFileRequest.isInQueue(key);
    }
    private synchronized void setTaskIndexObserver(int index, Handler handler) {
    	
        // A second put for the same index replaces the earlier observer.
        mTaskIndexObservers.put(index, handler);
    }

    private synchronized void resetTaskIndexObserver(int index) {
    	
        mTaskIndexObservers.remove(index);
    }

    private synchronized void removeTaskIndexObserver(Handler handler)
    {
    	
        // SparseArray.indexOfValue matches by identity, and every match is removed, so a
        // Handler observing several tasks is dropped for all of them.
        int index = mTaskIndexObservers.indexOfValue(handler);
        while (index >= 0) {
            mTaskIndexObservers.removeAt(index);
            index = mTaskIndexObservers.indexOfValue(handler);
        }
    }

    /**
     * Returns a copy so the listener can iterate while other threads add or remove observers; null
     * when the category is null or has no list.
     */
    private synchronized CopyOnWriteArrayList<Handler> getTaskCategoryObserver(String category)
    {

        CopyOnWriteArrayList<Handler> returnObserver = null;
        if (category != null) {
            ArrayList<Handler> tempObservers = mTaskCategoryObservers.get(category);
            if (tempObservers != null) {
                returnObserver = new CopyOnWriteArrayList<Handler>(tempObservers);
            }
        }
        return returnObserver;
    }

    private synchronized Handler getTaskIndexObserver(int index)
    {
   	
        Handler handler = mTaskIndexObservers.get(index);
        return handler;
    }

    /**
     * Synchronized so concurrent requests never share an index; past Integer.MAX_VALUE the counter
     * wraps to negative values.
     */
    private synchronized int getTaskIndex() {
    	
        nTaskIndex++;
        return nTaskIndex;
    }

    /**
     * Every callback sends asynchronously through sendMessage, so each observer handles the event
     * on its own Handler's thread.
     */
    private DataRequestTaskListener mDataRequestListener = new DataRequestTaskListener()
    {
    	
        @Override
        public void onRequestAdded(DataRequestTask task)
        {
   
            // Null when no observer was given or the task already finished and its mapping was
            // reset.
            Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {

                Message msg = Message.obtain();
                msg.obj = task;
                msg.what = REQUEST_ADDED;

                taskIndexObserver.sendMessage(msg);
            }

            // Category broadcast is chosen per task; a task that declines it reaches only its own
            // observer.
            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null) {
                    for (Handler handler : handlers) {
                        // Each Handler gets a fresh Message, since one Message instance cannot be
                        // queued twice.
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.what = REQUEST_ADDED;
                        handler.sendMessage(msg);
                    }
                }
            }
        }

        public void onRequestComplete(DataRequestTask task) {
        	
            Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {

                Message msg = Message.obtain();
                msg.obj = task;
                msg.what = REQUEST_SUCCESS;
                taskIndexObserver.sendMessage(msg);
            }

            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null && handlers.size() > 0) {
                    for (Handler handler : handlers) {
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.what = REQUEST_SUCCESS;
                        handler.sendMessage(msg);
                    }
                }
            }

            // Reset runs after the terminal messages are sent, so the observer still receives
            // SUCCESS; any later event for this index finds no per-task observer.
            resetTaskIndexObserver(task.getIndex());
        }

        public void onRequestException(DataRequestTask task) {
        	
            Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {

                Message msg = Message.obtain();
                msg.obj = task;
                msg.what = REQUEST_FAILURE;
                taskIndexObserver.sendMessage(msg);
            }

            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null && handlers.size() > 0) {
                    for (Handler handler : handlers) {
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.what = REQUEST_FAILURE;
                        handler.sendMessage(msg);
                    }
                }
            }

            resetTaskIndexObserver(task.getIndex());
        }

        public void onRequestCanceled(DataRequestTask task) {
        	
            Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {

                Message msg = Message.obtain();
                msg.obj = task;
                msg.what = REQUEST_CANCEL;
                taskIndexObserver.sendMessage(msg);
            }

            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null && handlers.size() > 0) {
                    for (Handler handler : handlers) {
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.what = REQUEST_CANCEL;
                        handler.sendMessage(msg);
                    }
                }
            }

            resetTaskIndexObserver(task.getIndex());
        }

        // Progress keeps the mapping in place; for 512 of 2048 units the message carries arg1 512
        // and arg2 2048.
        public void onRequestProgress(DataRequestTask task, int cursors, int total) {

            Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {

                Message msg = Message.obtain();
                msg.obj = task;
                msg.arg1 = cursors;
                msg.arg2 = total;
                msg.what = REQUEST_INPROGRESS;
                taskIndexObserver.sendMessage(msg);
            }

            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null && handlers.size() > 0) {
                    for (Handler handler : handlers) {
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.arg1 = cursors;
                        msg.arg2 = total;
                        msg.what = REQUEST_INPROGRESS;
                        handler.sendMessage(msg);
                    }
                }
            }
        	
        }
        
		@Override
		public void onResponseProgress(DataRequestTask task, int cursors,
				int total) {
			
             // Same shape as onRequestProgress, but reports RESPONSE_INPROGRESS as its status
             // code.
             Handler taskIndexObserver = getTaskIndexObserver(task.getIndex());
            if (taskIndexObserver != null) {
                Message msg = Message.obtain();
                msg.obj = task;
                msg.arg1 = cursors;
                msg.arg2 = total;
                msg.what = RESPONSE_INPROGRESS;
                taskIndexObserver.sendMessage(msg);
            }

            if (task.canCallBackByCategory()) {
                CopyOnWriteArrayList<Handler> handlers = getTaskCategoryObserver(task.getRequestCategory());
                if (handlers != null && handlers.size() > 0) {
                    for (Handler handler : handlers) {
                        Message msg = Message.obtain();
                        msg.obj = task;
                        msg.arg1 = cursors;
                        msg.arg2 = total;
                        msg.what = RESPONSE_INPROGRESS;
                        handler.sendMessage(msg);
                    }
                }
            }
			
		}
    };
}
