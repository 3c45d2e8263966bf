// Stand-in for the media client's stream contract.
package com.alibaba.android.mozisdk.mozi.client;

public interface RtcStream {
    String getStreamId();
}
