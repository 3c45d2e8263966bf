// Stand-in for the meeting SDK's voice-activity service of a session: the member whose voice the engine's detector
// hears now, as the detector (here the caller) reports it.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

public class VoiceActiveDetectService {
    private volatile ConfMember activeMember;

    public ConfMember getActiveMember() {
        return activeMember;
    }

    public void setActiveMember(ConfMember member) {
        activeMember = member;
    }
}
