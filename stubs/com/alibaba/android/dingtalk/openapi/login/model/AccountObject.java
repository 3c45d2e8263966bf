// Stand-in for the open login API's account model: the account text and its kind.
package com.alibaba.android.dingtalk.openapi.login.model;

public class AccountObject {
    public enum Type { Mobile }

    public String value;
    public Type type;
}
