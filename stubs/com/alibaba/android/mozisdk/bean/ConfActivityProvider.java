// Stand-in for the meeting SDK's contract by which the app names its conference activity.
package com.alibaba.android.mozisdk.bean;

public interface ConfActivityProvider {
}
