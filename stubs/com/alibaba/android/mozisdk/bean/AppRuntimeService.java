// Stand-in for the meeting SDK's runtime contract; the app hands in AppRuntimeServiceImpl.
package com.alibaba.android.mozisdk.bean;

public interface AppRuntimeService {
    boolean is64Bit();
}
