// Stand-in for the meeting SDK's conference member: uid, creator, attend/publish/audio/local-record state and
// permissions.
package com.alibaba.android.mozisdk.conf;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.PermissionInfo;

public class ConfMember {
    private final String uid;
    private final boolean creator;
    private final Map<String, PermissionInfo> permissions = new ConcurrentHashMap<>();
    private AttendState attendState = AttendState.Active;
    private PublishState publishState = PublishState.None;
    private boolean audioMuted = true;
    private boolean recording;
    boolean self;

    public ConfMember(String uid, boolean creator) {
        this.uid = uid;
        this.creator = creator;
    }

    public String getUid() {
        return uid;
    }

    /** Whether this is the local member of its session. */
    public boolean isSelf() {
        return self;
    }

    public boolean isCreator() {
        return creator;
    }

    public AttendState getAttendState() {
        return attendState;
    }

    public PublishState getPublishState() {
        return publishState;
    }

    public boolean isAudioMuted() {
        return audioMuted;
    }

    public boolean isMicOpen() {
        return !audioMuted;
    }

    /** Whether the member records the conference on its own device. */
    public boolean isRecording() {
        return recording;
    }

    public PermissionInfo getPermissionInfo(String key) {
        return permissions.get(key);
    }

    void setState(StateType type, Object value) {
        if (type == StateType.Attend) {
            attendState = (AttendState) value;
        } else if (type == StateType.Publish) {
            publishState = (PublishState) value;
        } else if (type == StateType.Audio) {
            audioMuted = (Boolean) value;
        } else if (type == StateType.Recording) {
            recording = (Boolean) value;
        } else if (type == StateType.Role) {
            hostRole = (Boolean) value;
        } else {
            PermissionInfo info = (PermissionInfo) value;
            permissions.put(info.getKey(), info);
        }
        StateChange change = new StateChange(type);
        for (StateChangeListener listener : stateChangeListeners) {
            listener.onStateChange(change);
        }
    }

    public enum AttendState {
        Active, Leaving, Left
    }

    public enum PublishState {
        None, VideoPublished, ScreenPublished
    }

    public enum StateType {
        Attend, Publish, Audio, Permission, Recording, Role
    }

    public static class MemberStateEvent {
        public final ConfMember member;
        public final StateType stateType;

        public MemberStateEvent(ConfMember member, StateType stateType) {
            this.member = member;
            this.stateType = stateType;
        }

        public StateType getStateType() {
            return stateType;
        }
    }

    /** The host role as the engine last reported it (StateType.Role); until then the creator hosts. */
    private Boolean hostRole;
    private final java.util.List<StateChangeListener> stateChangeListeners = new java.util.concurrent.CopyOnWriteArrayList<>();

    /** realHost: the host alone; otherwise a co-host counts too. */
    public boolean isHost(boolean realHost) {
        boolean host = hostRole != null ? hostRole : creator;
        return host || (!realHost && isCohost());
    }

    public boolean isHost() {
        return isHost(false);
    }

    public boolean isCohost() {
        PermissionInfo cohost = permissions.get("cohost");
        return cohost != null && cohost.isGranted();
    }

    public void addStateChangeListener(StateChangeListener listener) {
        stateChangeListeners.add(listener);
    }

    public void removeStateChangeListener(StateChangeListener listener) {
        stateChangeListeners.remove(listener);
    }

    public interface StateChangeListener {
        void onStateChange(StateChange change);
    }

    private UserAgent agent;

    /** The address the engine knows this member by. */
    public synchronized UserAgent getAgent() {
        if (agent == null) {
            agent = new UserAgent(uid);
        }
        return agent;
    }

    public static class StateChange {
        public final StateType stateType;

        public StateChange(StateType stateType) {
            this.stateType = stateType;
        }
    }

    /** Why a member's media state changes: the local user only, a rule, the user's own choice, or the local user's own menu. */
    public enum StateCause {
        LocalOnly, Rule, User, Self
    }

    private volatile boolean speaking;

    /** Whether the signalling names the member as speaking now. */
    public boolean isSpeaking() {
        return speaking;
    }

    public void setSpeaking(boolean speaking) {
        this.speaking = speaking;
    }
}
