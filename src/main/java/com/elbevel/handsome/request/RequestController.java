/*
 * Single entry point that turns a request model and a request type into a task and hands it to the
 * shared DataRequestEngine. Network types build the model's HTTP task, with incremental and
 * refresh requests marked through setRequestType. The cache type builds the model's cache task and
 * goes through the engine's separate cache path. The returned task is the handle later passed to
 * cancelTask.
 */
package com.elbevel.handsome.request;

import android.os.Handler;

import com.elbevel.base.engine.DataRequestEngine;
import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.handsome.model.request.BaseRequestModel;

/**
 * Title: RequestController <br>
 * Description: 请求调用的入口 json,图片请求由这里进入 <br>
 * 
 */

public class RequestController {

	public static final int REQUESTTYPE_HTTP = 1; /* 网络请求 */
	public static final int REQUESTTYPE_CACHE = 2;/* 本地cache请求 */
	public static final int REQUESTTYPE_HTTP_GETMORE = 3;/* 网络请求, 增量请求 */
	public static final int REQUESTTYPE_HTTP_REFRESH = 4;/* 网络请求, 重新刷新数据请求 */

	/**
	 * 对于页面固定, 请求数据有变化的. 直接使用这种方法.
	 * 
	 * @param model
	 * @param dataType
	 * @param mHandler
	 */
	public static DataRequestTask requestData(BaseRequestModel model, int dataType,
			Handler mHandler) {
		DataRequestTask task = null;
		switch (dataType) {
		case REQUESTTYPE_HTTP:
			task = model.makeRequestTask();
			break;
		case REQUESTTYPE_CACHE:
			task = model.makeCacheRequestTask();
			break;
		case REQUESTTYPE_HTTP_GETMORE:
			task = model.makeRequestTask();
			// An incremental fetch marks the task with request type 1 and a refresh with 0, while
			// plain REQUESTTYPE_HTTP keeps the task's own setting.
			task.setRequestType(1);
			break;
		case REQUESTTYPE_HTTP_REFRESH:
			task = model.makeRequestTask();
			task.setRequestType(0);
			break;
		}
		// Only the cache type uses requestCache; the three network types share requestData.
		if (dataType == REQUESTTYPE_CACHE) {
			DataRequestEngine.getInstance().requestCache(task, mHandler);
		} else {
			DataRequestEngine.getInstance().requestData(task, mHandler);
		}
		return task;
	}

	/**
	 * 取消任务.
	 */
	public static void cancelTask(DataRequestTask dataRequestTask) {
		DataRequestEngine.getInstance().cancelTask(dataRequestTask);
	}
}
