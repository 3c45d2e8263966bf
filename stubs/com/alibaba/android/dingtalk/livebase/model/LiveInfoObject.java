// Stand-in for the live base module's model of a live: a uniform (organisation-wide) live has unifyLiveType 2.
package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

public class LiveInfoObject implements Serializable {

    public int unifyLiveType;
    public boolean thumbupDisabled;

    public boolean isUniformLive() {
        return unifyLiveType == 2;
    }
}
