// Stand-in for the circle base library's model of one trade (vertical) app.
package com.alibaba.android.dingtalk.circlebase.model;

public class TradeConfigModel {
    public String appId;
}
