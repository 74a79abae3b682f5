// Stand-in for the Alibaba (Taobao) SDK class LoginService, a sign-in service: no Taobao account is
// ever signed in here, so there is no session.
package com.alibaba.sdk.android.login;

import com.alibaba.sdk.android.session.model.Session;

public class LoginService {
    public Session getSession() {
        return null;
    }
}
