// Stand-in for the meeting SDK's client error codes.
package com.alibaba.android.mozisdk.conf;

public enum McsError {
    McsRenderLeak
}
