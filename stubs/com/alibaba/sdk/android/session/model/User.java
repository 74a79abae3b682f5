// Stand-in for the Alibaba (Taobao) SDK class User: the user of a Session.
package com.alibaba.sdk.android.session.model;

public class User {
    public String nick;
}
