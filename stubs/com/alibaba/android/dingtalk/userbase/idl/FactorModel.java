// Stand-in for the user module's login-factor query model.
package com.alibaba.android.dingtalk.userbase.idl;

public class FactorModel {
    public String mobile;
}
