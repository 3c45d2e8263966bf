// Stand-in for the meeting SDK's audio route types.
package com.alibaba.android.mozisdk.conf;

public enum AudioType {
    Speaker, Earpiece, WiredHeadset, Bluetooth, A2dp
}
