// Stand-in for the contact server's recommendation request: which list (biz type), where it shows (scene), and how
// it is chosen (recommend type).
package com.alibaba.android.dingtalk.userbase.idl;

public class RecommendRequestModel {
    public String bizType;
    public String scene;
    public String recommendType;
}
