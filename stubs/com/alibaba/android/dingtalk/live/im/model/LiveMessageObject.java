// Stand-in for the live module's IM model of a structured live message.
package com.alibaba.android.dingtalk.live.im.model;

public class LiveMessageObject {
}
