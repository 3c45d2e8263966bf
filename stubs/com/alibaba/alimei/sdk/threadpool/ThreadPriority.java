// Stand-in for the mail SDK's thread priorities.
package com.alibaba.alimei.sdk.threadpool;

public enum ThreadPriority {
    HIGH, NORMAL, LOW
}
