// Stand-in for the open login API's login extension point: the nodes of a login and the account each is given.
package com.alibaba.android.dingtalk.openapi.login.extensionpoint;

import com.alibaba.android.dingtalk.openapi.login.model.AccountObject;

public interface EpLoginNode {
    enum NodeType { Prepare }

    class LoginParams {
        public AccountObject account;
    }
}
