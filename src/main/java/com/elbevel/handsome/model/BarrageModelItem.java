/*
 * Fills three string arrays, words, photos and tags, from JSON arrays of the same names after the
 * base parse; the getters return the arrays themselves.
 */
package com.elbevel.handsome.model;

import com.elbevel.base.model.BaseModelItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BarrageModelItem extends BaseModelItem {

    private String[] photos;  //图片
    private String[] words;   //文字
    private String[] tags;    //标签

    public String[] getPhotos() {
        return photos;
    }

    public String[] getTags() {
        return tags;
    }

    public String[] getWords() {
        return words;
    }

    @Override
    public boolean parseJson(JSONObject json) throws JSONException {
        super.parseJson(json);
        // getJSONArray throws JSONException when a key is missing or not an array, so a reply
        // lacking "photos" leaves words filled while photos and tags keep their earlier values.
        JSONArray arr=json.getJSONArray("words");
        words=new String[arr.length()];
        for(int i=0;i<arr.length();i++) {
            // toString keeps each element as text, so a number 5 becomes "5".
            words[i]=arr.get(i).toString();
        }
        arr=json.getJSONArray("photos");
        photos=new String[arr.length()];
        for(int i=0;i<arr.length();i++) {
            photos[i]=arr.get(i).toString();
        }
        arr=json.getJSONArray("tags");
        tags=new String[arr.length()];
        for(int i=0;i<arr.length();i++) {
            tags[i]=arr.get(i).toString();
        }
        return true;
    }
}
