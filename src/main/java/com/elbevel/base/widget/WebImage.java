/*
 * Builds image-loading tasks for three sources and holds a URL with optional image bytes. Each
 * static factory returns a task with request type 3, one of the three category constants, and the
 * caller's URL as its tag. The file and local variants use ImageFileRequestTask, with the local
 * one passing true as a second constructor argument. The HTTP variant uses HttpImageRequestTask. A
 * WebImage instance is a plain holder that pairs a URL with its data.
 */
package com.elbevel.base.widget;

import com.elbevel.base.engine.DataRequestTask.DataRequestTask;
import com.elbevel.base.engine.DataRequestTask.HttpImageRequestTask;
import com.elbevel.base.engine.DataRequestTask.ImageFileRequestTask;
import com.elbevel.base.utils.ImageCache;

public class WebImage {

    public static final String HTTPIMAGE_REQUEST_CATEGORY = "HTTPIMAGE";
    public static final String FILEIMAGE_REQUEST_CATEGORY = "FILEIMAGE";
    public static final String LOCALIMAGE_REQUEST_CATEGORY = "LOCALIMAGE";

    private String mUrl;
    private byte[] mData;

    public static DataRequestTask makeImageFileTask(String url, int maxsize){
        ImageFileRequestTask task = new ImageFileRequestTask(maxsize);
        // The task reads from the path that ImageCache maps the URL to, while the tag keeps the
        // caller's URL rather than that path.
        task.setUrl(ImageCache.getInstance().getFilePath(url));
        task.setTag(url);
        task.setRequestType(3);
        task.setRequestCategory(FILEIMAGE_REQUEST_CATEGORY);
        return task;
    }

    public static DataRequestTask makeLocalImageTask(String url, int maxsize) {
        ImageFileRequestTask task = new ImageFileRequestTask(maxsize, true);
        // Unlike makeImageFileTask, the given URL is used as the path directly, with no ImageCache
        // lookup.
        task.setUrl(url);
        task.setTag(url);
        task.setRequestType(3);
        task.setRequestCategory(LOCALIMAGE_REQUEST_CATEGORY);
        return task;
    }

    public static DataRequestTask makeImageHttpTask(String url, int maxsize){
        HttpImageRequestTask task = new HttpImageRequestTask(maxsize);
        task.setUrl(url);
        task.setTag(url);
        task.setRequestType(3);
        task.setRequestCategory(HTTPIMAGE_REQUEST_CATEGORY);
        return task;
    }

    public WebImage(String url){
        mUrl = url;
    }

    public WebImage(String url, byte[] data){
        mUrl = url;
        mData = data;
    }

    public void setUrl(String url){
        mUrl = url;
    }

    public String getUrl(){
        return mUrl;
    }

    public void setData(byte[] data){
        mData = data;
    }

    public byte[] getData(){
        return mData;
    }
}
