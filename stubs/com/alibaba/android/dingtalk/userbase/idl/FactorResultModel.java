// Stand-in for the user module's login-factor result: the link of the next verification step.
package com.alibaba.android.dingtalk.userbase.idl;

public class FactorResultModel {
    public String nextLink;
}
