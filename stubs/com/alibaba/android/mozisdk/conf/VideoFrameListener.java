// Stand-in for the meeting SDK's frame listener contract.
package com.alibaba.android.mozisdk.conf;

public interface VideoFrameListener {
    void onFrame(Frame frame);
}
