// Stand-in for the meeting SDK's conference session contract; the engine stand-in's ConfSession implements it.
package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.mozi.client.CellularStrategy;

import java.util.Map;

import unnamed.RejectReason;

public interface IConfSession {
    ConfState getState();

    String getConfId();

    ConfInfo getConfInfo();

    String getCaller();

    ConfMember getSelf();

    String getEndedCode();

    void setCellularStrategy(CellularStrategy strategy);

    void addConfStateListener(ConfStateListener listener);

    void reject(RejectReason reason);

    void terminate();

    SessionConfig getSessionConfig();

    /** Values the app keeps with this session while it lasts. */
    Map<String, Object> getLocalExtension();

    /** The session's service of the given class, or null when the session has none. */
    <T> T getAPI(Class<T> apiClass);

    Map<String, String> getServerSettings();

    /** The meeting server's conference RPCs for this session. */
    ConfRpcService getConfRpcService();

    /** The conference's extension values that the server keeps for all members. */
    com.alibaba.android.mozisdk.framework.extension.ValueExtension getRemoteExtension();

    java.util.List<ConfMember> getMembers();

    void addMemberListener(MemberListener listener);

    void removeMemberListener(MemberListener listener);

    /** Mutes or unmutes the local member's microphone. */
    void muteAudio(boolean mute);

    /** Sets a member's permission (e.g. lets a member who raised a hand speak). */
    void setPermission(ConfMember member, unnamed.PermissionInfo info);

    /** The first member the filter accepts, or null. */
    ConfMember getMember(com.alibaba.android.mozisdk.utils.Filter<? super ConfMember> filter);

    void registerCommandReceiver(unnamed.SpeakerCommandReceiver receiver);

    void unregisterCommandReceiver(unnamed.SpeakerCommandReceiver receiver);

    enum ConfState {
        Idle, Creating, Incoming, Calling, Joining, Running, Ended
    }

    interface MemberListener {
        void onMemberAdd(ConfMember member);

        void onMemberRemove(ConfMember member);

        void onMemberStateChange(ConfMember.MemberStateEvent event);
    }

    interface ConfStateListener {
        void onStateChange(ConfState fromState, ConfState toState);
    }

    /** The local member leaves the conference, which ends this session. */
    void leave();

    com.alibaba.android.mozisdk.mozi.client.McsClient getMcsClient();

    com.alibaba.android.mozisdk.conf.service.PublishService getPublishService();

    com.alibaba.android.mozisdk.conf.service.ScreencastService getScreencastService();

    /** The session's business service (function switches), or null. */
    default com.alibaba.android.mozisdk.conf.service.ConfBusinessService getConfBusinessService() {
        return getAPI(com.alibaba.android.mozisdk.conf.service.ConfBusinessService.class);
    }

    MediaControl getMediaControl();

    ConfRenderService getRenderService();

    /** Opens or closes the local camera for the given cause. */
    void toggleCamera(boolean open, ConfMember.StateCause cause);

    boolean isCameraOpen();

    /** Starts the local camera preview on the render. */
    void startPreview(IConfMemberRender render, com.alibaba.android.mozisdk.utils.DDCallback<Object> callback);

    /** Whether the local member's microphone is open. */
    default boolean isMicOpen() {
        return getSelf() != null && getSelf().isMicOpen();
    }

    /** The members that the filter accepts; every member without a filter. */
    default java.util.List<ConfMember> getMemberList(com.alibaba.android.mozisdk.utils.Filter<? super ConfMember> filter) {
        java.util.List<ConfMember> list = new java.util.ArrayList<>();
        for (ConfMember member : getMembers()) {
            if (filter == null || filter.filter(member)) {
                list.add(member);
            }
        }
        return list;
    }

    /** Whether the server runs this as a large conference. */
    default boolean isLargeConf() {
        return getConfInfo() != null && getConfInfo().largeConf;
    }

    void removeConfStateListener(ConfStateListener listener);

    com.alibaba.android.mozisdk.conf.service.CaptureService getCaptureService();

    /** Reports the local member's status fields to the meeting server. */
    void reportSelfStatus(unnamed.StatusReport report);
}
