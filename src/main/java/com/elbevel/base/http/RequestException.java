/*
 * Error carried on a request; the four-argument form adds a numeric code and the request and
 * response text.
 */
package com.elbevel.base.http;

public class RequestException extends Exception {

    private int errorCode = 0;
    private String request = null;
    private String response = null;

    public RequestException(String detailMessage) {
        super(detailMessage);
    }

    public RequestException(int errorCode, String detailMessage, String request, String response) {
        super(detailMessage);
        this.errorCode = errorCode;
        this.request = request;
        this.response = response;
    }


    /**
     * Prints all four fields on separate lines; with the one-argument constructor the code is 0
     * and request and response print as null.
     */
    @Override
    public String toString() {
        return "errorCode:"+errorCode+"\n"+
                "errorMessage:"+getMessage()+"\n"+
                "request:"+request+"\n"+
                "response:"+response;
    }
}
