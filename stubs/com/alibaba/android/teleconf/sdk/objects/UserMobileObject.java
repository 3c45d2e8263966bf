// Stand-in for the meeting SDK's cached user mobile model: uid, mobile, country code and when it was updated.
package com.alibaba.android.teleconf.sdk.objects;

public class UserMobileObject {
    public long uid;
    public String mobile;
    public String stateCode;
    public long updateTime;
}
