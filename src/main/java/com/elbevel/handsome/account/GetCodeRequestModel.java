/*
 * Request model that sends a mobile number to the code endpoint under the getCode category.
 * parseJson relies on the base class for error state and reads nothing else from the response, so
 * callers check hasError on the model.
 */
package com.elbevel.handsome.account;

import com.elbevel.base.http.Request;
import com.elbevel.handsome.model.request.BaseRequestModel;

import java.util.HashMap;

public class GetCodeRequestModel extends BaseRequestModel {

    private String mMobile;
    
    public GetCodeRequestModel(String mobile){
        mMobile = mobile;
    }

    @Override
    protected String getCategoryName() {
        return "getCode";
    }

    @Override
    protected String getRequestUrl() {
        return "http://api.app.example/api/user/code?";
    }

    @Override
    protected String getMd5Key() {
        return "";
    }
    
    @Override
    public void parseJson(String json, Request task){
        super.parseJson(json, task);
        getJSONObjectData(json);
        if(hasError()){
            
        }
    }

    @Override
    public HashMap<String, String> getParams() {
        HashMap<String, String> parmas = new HashMap<String, String>();
        // The mobile value is put as given, without a null check.
        parmas.put("mobile", mMobile);
        return getParams(parmas);
    }
}
