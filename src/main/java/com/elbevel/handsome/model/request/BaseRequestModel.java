/*
 * Base for the request models. Each subclass supplies its endpoint and parameters, and the
 * subclasses shown call super.parseJson before reading their own fields. parseJson stores the raw
 * response in CacheManager when a cache key is given, and isError records errCode, errMsg and the
 * optional common block. getJSONArray and parseJson2 handle list responses: they update the paging
 * state from nextpage, pagevalue and time, and turn each list entry into a BaseModelItem through a
 * JSONObject constructor found by reflection. All of this state is per instance and describes the
 * last response the instance parsed.
 */
package com.elbevel.handsome.model.request;

import android.text.TextUtils;

import com.elbevel.base.model.BaseModelItem;
import com.elbevel.base.model.RequestModel;
import com.elbevel.base.http.Request;
import com.elbevel.base.util.LogUtil;
import com.elbevel.handsome.cache.CacheLoadTask;
import com.elbevel.handsome.database.CacheManager;
import com.elbevel.handsome.model.CommonModelItem;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 请求基类
 * 
 */
abstract public class BaseRequestModel extends RequestModel {

    private boolean mIsError = false;

    private String mErrorMsg;

    private int mErrorCode;

    private CommonModelItem common;

    private String mCommon;

    private int mNextPage;

    private boolean hasMore = false;

    private String refreshTime;

    /**
     * 中断值
     */
    private String pagevalue = "-1";

    public CommonModelItem getCommon() {
        return common;
    }

    public int getmErrorCode() {
        return mErrorCode;
    }

    /**
     * Null by default, which turns off response caching in parseJson. Subclasses return a
     * non-empty key to enable caching.
     */
    public String getCacheKey() {
        return null;
    }

    public String getErrorMsg() {
        return mErrorMsg;
    }

    public JSONArray getJSONArray(String json) {
        JSONArray jsonArray = null;
        try {
            JSONObject j = new JSONObject(json);
            // If the response has no data object, the next line throws a NullPointerException. The
            // catch below absorbs it, so the method returns null and the paging fields keep their
            // earlier values.
            JSONObject data = j.optJSONObject("data");
            // A nextpage of 0, or a missing one, means no more pages. Any other value, such as 3,
            // means more.
            mNextPage = data.optInt("nextpage", 0);
            if (mNextPage == 0) {
                this.hasMore = false;
            } else {
                this.hasMore = true;
            }
            // "-2" marks an absent pagevalue. When pagevalue is present it overrides the nextpage
            // result: nextpage 3 with pagevalue "" ends with hasMore false, and nextpage 0 with
            // pagevalue "abc" ends with hasMore true.
            pagevalue = data.optString("pagevalue", "-2");
            if (!pagevalue.equals("-2")) {
                if (TextUtils.isEmpty(pagevalue)) {
                    this.hasMore = false;
                } else {
                    this.hasMore = true;
                }
            }
            refreshTime = data.optString("time", "-1");
            jsonArray = data.optJSONArray("list");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonArray;
    }

    public JSONObject getJSONObjectData(String json) {
        JSONObject data = null;
        try {
            JSONObject j = new JSONObject(json);
            // Returns null if the text is not JSON or has no data object. The exception is
            // swallowed, so callers must check for null.
            data = j.optJSONObject("data");
        } catch (Exception e) {
        }
        return data;
    }

    /**
     * Returns "-1" before any list has been parsed, the response's pagevalue after one has, or
     * "-2" when that response had none.
     */
    public String getPagevalue() {
        return pagevalue;
    }

    public String getRefreshTime() {
        return refreshTime;
    }

    public int getmNextPage() {
        return mNextPage;
    }

    public boolean hasError() {
        return mIsError;
    }

    public boolean isHasMore() {
        return hasMore;
    }

    public CacheLoadTask makeCacheRequestTask() {
        CacheLoadTask req = new CacheLoadTask();
        req.setBody(getCategoryName());
        req.setPriority(2);
        req.setTag(this);
        return req;
    }

    /**
     * 解析Json字符串，获取请求的状态
     */
    @Override
    public void parseJson(String json, Request request) {
        // Only network responses are cached. A null request, or a CacheLoadTask such as
        // makeCacheRequestTask builds, skips putCache, so replaying a cached response does not
        // write it back.
        if (!TextUtils.isEmpty(getCacheKey()) && request != null
                && !(request instanceof CacheLoadTask)) {
            CacheManager.getInstance().putCache(getCacheKey(), json);
        }
        try {
            isError(new JSONObject(json));
        } catch (JSONException jsonException) {
            // Text that cannot be parsed counts as an error with an empty message. mErrorCode
            // keeps its previous value.
            mIsError = true;
            mErrorMsg = "";
        }
    }

    /**
     * 解析数据
     * 
     * @param className 返回Item的className
     * @param json json返回数据格式{errCode:200,data:{"list":[{},{}]}}
     */
    public void parseJson2(String className, String json) {
        // mItemList is cleared first, so an empty or failed parse leaves an empty list instead of
        // the previous page's items.
        mItemList.clear();
        // 获取className的构造Class对象
        Class<?> classInstance = null, param = null;
        try {
            // A class that cannot be loaded, or that has no public constructor taking a
            // JSONObject, stops parsing with a RuntimeException.
            classInstance = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException("please give me an cerrect");
        }

        // 通过Class对象获取构造方法对象
        Constructor<?> construct = null;
        Class<?>[] cons = new Class<?>[1];
        param = JSONObject.class;
        cons[0] = param;
        try {
            construct = classInstance.getConstructor(cons);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
            throw new RuntimeException("the class " + className
                    + " must provide a constructor with a JSONObject as parameter!");
        }
        JSONArray list = getJSONArray(json);
        if (list != null) {
            int size = list.length();
            JSONObject object;
            for (int index = 0; index < size; index++) {
                // Entries that are not JSON objects are skipped, and a constructor that throws
                // drops only its own entry. For a list [{…}, 5, {…}] with both objects valid, two
                // items are added.
                object = list.optJSONObject(index);
                if (object != null) {
                    Object[] arg = new Object[1];
                    arg[0] = object;
                    BaseModelItem reqitem = null;
                    try {
                        // The cast is not caught, so a class that is not a BaseModelItem throws
                        // ClassCastException here.
                        reqitem = (BaseModelItem) construct.newInstance(arg);
                    } catch (IllegalArgumentException e) {
                        e.printStackTrace();
                    } catch (InstantiationException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    if (reqitem != null) {
                        mItemList.add(reqitem);
                    }
                }
            }
        }
    }

    private boolean isError(JSONObject jsonobj) {
        boolean flag = false;
        // A missing errCode reads as 0 and counts as an error with code 0; only exactly 200 is
        // success.
        if (jsonobj.optInt("errCode") != 200) {
            mErrorCode = jsonobj.optInt("errCode");
            flag = true;
            mIsError = true;
            mErrorMsg = jsonobj.optString("errMsg", "error");
            LogUtil.log("BaseRequestModel", mErrorMsg);
        } else { // 正常运行
            mErrorMsg = jsonobj.optString("errMsg", "");
            // common is replaced only when the response carries a common object; otherwise it
            // keeps any earlier value.
            JSONObject commObj = jsonobj.optJSONObject("common");
            if (commObj != null) {
                common = new CommonModelItem(commObj);
            }
        }
        return flag;
    }

}
