// Stand-in for the live base module's model of a live: a uniform (organisation-wide) live has unifyLiveType 2.
package com.alibaba.android.dingtalk.livebase.model;

import java.io.Serializable;

public class LiveInfoObject implements Serializable {

    public int unifyLiveType;
    public boolean thumbupDisabled;
    public String liveUuid;
    /** The anchor's nick. */
    public String nick;
    public long anchorUid;
    /** 3: the live has ended. */
    public int status;
    /** The clarity: 1 standard, 3 high. */
    public int codeLevel;
    public boolean landscape;
    public com.alibaba.android.dingtalk.livebase.model.open.LiveRoomCustomExtensionObject roomCustomExtension;
    public String cid;
    /** The anchor's push address; empty until the live is created. */
    public String inputStreamUrl;
    /** The device the live runs on. */
    public String deviceId;
    public int liveFromType;
    public boolean enableLinkMic;
    /** 1: link mic through the conference (MCS). */
    public int linkMicType;

    public boolean isLandscape() {
        return landscape;
    }

    public boolean isUniformLive() {
        return unifyLiveType == 2;
    }
}
