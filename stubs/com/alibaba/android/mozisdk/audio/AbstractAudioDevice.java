// Stand-in for the meeting SDK's audio route (speaker, earpiece, headset, Bluetooth): f() is its type.
package com.alibaba.android.mozisdk.audio;

import com.alibaba.android.mozisdk.conf.AudioType;

public abstract class AbstractAudioDevice {
    public abstract AudioType f();
}
