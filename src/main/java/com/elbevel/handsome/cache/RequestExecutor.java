/*
 * Turns a request model into a task according to the execute mode, hands it to the shared
 * RequestManager and returns it so callers can pass it to cancel later.
 */
package com.elbevel.handsome.cache;

import android.os.Handler;

import com.elbevel.base.net.RequestManager;
import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

public class RequestExecutor {

	public static Request execute(BaseRequestModel request, int executeMode,
			Handler handler) {
		Request requestTask = null;
		switch (executeMode) {
		case 1:
			requestTask = request.makeRequestTask();
			break;
		case 2:
			requestTask = request.makeCacheRequestTask();
			break;
		// Modes 3 and 4 are both network requests that differ only in the priority set on the
		// task, 1 versus 0.
		case 3:
			requestTask = request.makeRequestTask();
			requestTask.setPriority(1);
			break;
		case 4:
			requestTask = request.makeRequestTask();
			requestTask.setPriority(0);
			break;
		default:
			break;
		}
		// mode 2 reads from the cache queue, everything else goes to the network queue
		if (executeMode == 2) {
			RequestManager.getInstance().submitTask(requestTask, handler);
		} else {
			RequestManager.getInstance().submitBatch(requestTask, handler);
		}
		return requestTask;
	}

	/**
	 * Asks RequestManager to drop the task from its queues.
	 */
	public static void cancel(Request requestTask) {
		RequestManager.getInstance().removeFromQueues(requestTask);
	}

}
