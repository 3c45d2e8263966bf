// Stand-in for the meeting SDK's voice-activity service of a session: the member whose voice the engine's detector
// hears now and the source that detected it, as the detector (here the caller) reports it; listeners hear each change.
package com.alibaba.android.mozisdk.conf.service;

import com.alibaba.android.mozisdk.conf.ConfMember;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VoiceActiveDetectService {
    private final List<OnActiveChangeListener> listeners = new CopyOnWriteArrayList<>();
    private volatile ConfMember activeMember;
    private volatile String activeSource;

    public ConfMember getActiveMember() {
        return activeMember;
    }

    public String getActiveSource() {
        return activeSource;
    }

    /** Available once a detector has reported a speaker and the source that detected it. */
    public boolean isServiceAvailable() {
        return activeSource != null;
    }

    public void setActiveMember(ConfMember member) {
        setActiveMember(member, "vad");
    }

    public void setActiveMember(ConfMember member, String source) {
        ConfMember old = activeMember;
        activeMember = member;
        activeSource = source;
        for (OnActiveChangeListener listener : listeners) {
            listener.onActiveMemberChange(old, member, source);
        }
    }

    public void addListener(OnActiveChangeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(OnActiveChangeListener listener) {
        listeners.remove(listener);
    }

    public interface OnActiveChangeListener {
        void onActiveMemberChange(ConfMember oldSpeaker, ConfMember newSpeaker, String source);
    }
}
