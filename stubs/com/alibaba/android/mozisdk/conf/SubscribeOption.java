// Stand-in for the meeting SDK's subscribe options.
package com.alibaba.android.mozisdk.conf;

public class SubscribeOption {
}
