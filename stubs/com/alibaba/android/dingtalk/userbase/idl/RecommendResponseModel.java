// Stand-in for the contact server's recommended user.
package com.alibaba.android.dingtalk.userbase.idl;

public class RecommendResponseModel {
    public Long uid;
    public String nick;
}
