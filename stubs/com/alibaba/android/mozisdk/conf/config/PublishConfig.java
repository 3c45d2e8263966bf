// Stand-in for the meeting SDK's publish configuration.
package com.alibaba.android.mozisdk.conf.config;

public class PublishConfig {
}
