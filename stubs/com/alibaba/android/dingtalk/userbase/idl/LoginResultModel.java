// Stand-in for the user module's login result: temporary-password, inactive-account and factor flags.
package com.alibaba.android.dingtalk.userbase.idl;

import java.util.List;

public class LoginResultModel {
    public boolean loginByTmpPwd;
    public boolean inActiveToActive;
    public List<Integer> factorSupplement;
}
