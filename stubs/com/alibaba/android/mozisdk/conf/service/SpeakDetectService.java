// Stand-in for the meeting SDK's speaker-detection service of a session: the members the signalling names as
// speaking, as the caller reports them.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SpeakDetectService {
    private volatile List<ConfMember> speakers = Collections.emptyList();

    public List<ConfMember> getSpeakers() {
        return speakers;
    }

    public void setSpeakers(List<ConfMember> members) {
        speakers = new ArrayList<>(members);
    }
}
