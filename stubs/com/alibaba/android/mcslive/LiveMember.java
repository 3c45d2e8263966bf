// Stand-in for the RTC live engine's member of a link-mic conference: its uid, whether it is this user, and its state.
package com.alibaba.android.mcslive;

public class LiveMember {

    public enum AttendState {
        Init, Calling, Active, Left, Failed, Kicked
    }

    public enum StateType {
        Audio, Video, ScreenShare
    }

    /** A change of one of a member's states. */
    public static class MemberStateEvent {
        public final LiveMember member;
        public final StateType stateType;

        public MemberStateEvent(LiveMember member, StateType stateType) {
            this.member = member;
            this.stateType = stateType;
        }
    }

    private final String uid;
    private final boolean self;
    private AttendState attendState = AttendState.Init;
    private boolean screenSharing;

    public LiveMember(String uid, boolean self) {
        this.uid = uid;
        this.self = self;
    }

    public String getUid() {
        return uid;
    }

    public boolean isSelf() {
        return self;
    }

    public AttendState getAttendState() {
        return attendState;
    }

    public void setAttendState(AttendState attendState) {
        this.attendState = attendState;
    }

    public boolean isScreenSharing() {
        return screenSharing;
    }
}
