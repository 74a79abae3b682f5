// Stand-in for the Alibaba (Taobao) SDK interface Session: a signed-in Taobao account.
package com.alibaba.sdk.android.session.model;

public interface Session {
    User getUser();

    String getUserId();
}
