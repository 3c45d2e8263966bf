// Plain stand-in for the meeting SDK's session (no meeting server here): holds the conference info, the caller,
// the local member, the members, the state and the cellular strategy; reject, terminate and end move it to Ended
// and tell the state listeners of each change; members join, leave and change state as the caller (the engine's
// signalling, here the tests) reports it, and member listeners hear of each. The app's record service runs while the
// session lasts.
package com.alibaba.android.mozisdk.conf;

import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.SpeakDetectService;
import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.mozisdk.conf.service.VoiceActiveDetectService;
import com.alibaba.android.mozisdk.mozi.client.CellularStrategy;

import com.alibaba.android.mozisdk.SessionConfig;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.RejectReason;

public class ConfSession implements IConfSession {
    private final ConfInfo confInfo;
    private final String caller;
    private final ConfMember self;
    private final List<ConfStateListener> stateListeners = new CopyOnWriteArrayList<>();
    private final List<MemberListener> memberListeners = new CopyOnWriteArrayList<>();
    private final List<ConfMember> members = new CopyOnWriteArrayList<>();
    private final List<unnamed.SpeakerCommandReceiver> commandReceivers = new CopyOnWriteArrayList<>();
    private final SessionConfig sessionConfig = new SessionConfig();
    private final Map<String, Object> localExtension = new ConcurrentHashMap<>();
    private final Map<String, String> serverSettings = new ConcurrentHashMap<>();
    private final Map<Class<?>, Object> apis = new ConcurrentHashMap<>();
    private final ValueExtension remoteExtension = new ValueExtension();
    private final ConfRpcService confRpcService;
    private final unnamed.ConfRecordService recordService = new unnamed.ConfRecordService();
    private ConfState state;
    private String endedCode;
    private CellularStrategy cellularStrategy;

    public ConfSession(ConfInfo confInfo, String caller, ConfMember self, ConfState state) {
        this.confInfo = confInfo;
        this.caller = caller;
        this.self = self;
        self.self = true;
        this.state = state;
        members.add(self);
        apis.put(VoiceActiveDetectService.class, new VoiceActiveDetectService());
        apis.put(SpeakDetectService.class, new SpeakDetectService());
        apis.put(ControlService.class, new ControlService(remoteExtension));
        confRpcService = new ConfRpcService(remoteExtension, self);
        recordService.session = this;
        recordService.onStart();
        apis.put(com.alibaba.android.mozisdk.conf.record.RecordService.class, recordService);
        apis.put(com.alibaba.android.mozisdk.conf.service.ConfBusinessService.class, new unnamed.ConfBusinessServiceImpl(this));
    }

    @Override
    public ConfState getState() {
        return state;
    }

    @Override
    public String getConfId() {
        return confInfo.conferenceId;
    }

    @Override
    public ConfInfo getConfInfo() {
        return confInfo;
    }

    @Override
    public String getCaller() {
        return caller;
    }

    @Override
    public ConfMember getSelf() {
        return self;
    }

    @Override
    public String getEndedCode() {
        return endedCode;
    }

    public CellularStrategy getCellularStrategy() {
        return cellularStrategy;
    }

    @Override
    public void setCellularStrategy(CellularStrategy strategy) {
        cellularStrategy = strategy;
    }

    @Override
    public void addConfStateListener(ConfStateListener listener) {
        stateListeners.add(listener);
    }

    @Override
    public void reject(RejectReason reason) {
        end(String.valueOf(reason.getCode()));
    }

    @Override
    public void terminate() {
        end("0");
    }

    @Override
    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    @Override
    public Map<String, Object> getLocalExtension() {
        return localExtension;
    }

    /** The session's detection and control services and the app's record and business services. */
    @Override
    public <T> T getAPI(Class<T> apiClass) {
        return apiClass.cast(apis.get(apiClass));
    }

    @Override
    public Map<String, String> getServerSettings() {
        return serverSettings;
    }

    @Override
    public ConfRpcService getConfRpcService() {
        return confRpcService;
    }

    @Override
    public ValueExtension getRemoteExtension() {
        return remoteExtension;
    }

    @Override
    public List<ConfMember> getMembers() {
        return members;
    }

    @Override
    public void addMemberListener(MemberListener listener) {
        memberListeners.add(listener);
    }

    @Override
    public void removeMemberListener(MemberListener listener) {
        memberListeners.remove(listener);
    }

    @Override
    public void muteAudio(boolean mute) {
        updateMember(self, ConfMember.StateType.Audio, mute);
    }

    @Override
    public void setPermission(ConfMember member, unnamed.PermissionInfo info) {
        updateMember(member, ConfMember.StateType.Permission, info);
    }

    @Override
    public ConfMember getMember(com.alibaba.android.mozisdk.utils.Filter<? super ConfMember> filter) {
        for (ConfMember member : members) {
            if (filter.filter(member)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public void registerCommandReceiver(unnamed.SpeakerCommandReceiver receiver) {
        if (receiver != null) {
            commandReceivers.add(receiver);
        }
    }

    @Override
    public void unregisterCommandReceiver(unnamed.SpeakerCommandReceiver receiver) {
        commandReceivers.remove(receiver);
    }

    /** The host's speaker command reaches each command receiver. */
    public void commandSpeaker(ConfMember member) {
        for (unnamed.SpeakerCommandReceiver receiver : commandReceivers) {
            receiver.onSpeakerChanged(this, member);
        }
    }

    public void addMember(ConfMember member) {
        members.add(member);
        for (MemberListener listener : memberListeners) {
            listener.onMemberAdd(member);
        }
    }

    public void removeMember(ConfMember member) {
        if (members.contains(member)) {
            updateMember(member, ConfMember.StateType.Attend, ConfMember.AttendState.Left);
            members.remove(member);
            for (MemberListener listener : memberListeners) {
                listener.onMemberRemove(member);
            }
        }
    }

    public void updateMember(ConfMember member, ConfMember.StateType type, Object value) {
        member.setState(type, value);
        ConfMember.MemberStateEvent event = new ConfMember.MemberStateEvent(member, type);
        for (MemberListener listener : memberListeners) {
            listener.onMemberStateChange(event);
        }
    }

    public void end(String code) {
        if (state != ConfState.Ended) {
            endedCode = code;
            moveTo(ConfState.Ended);
            recordService.onDestroy();
        }
    }

    public void moveTo(ConfState toState) {
        ConfState fromState = state;
        state = toState;
        for (ConfStateListener listener : stateListeners) {
            listener.onStateChange(fromState, toState);
        }
    }

    @Override
    public void leave() {
        end("0");
    }

    private com.alibaba.android.mozisdk.mozi.client.McsClient mcsClient;
    private final com.alibaba.android.mozisdk.conf.service.PublishService publishService = new com.alibaba.android.mozisdk.conf.service.PublishService();
    private final com.alibaba.android.mozisdk.conf.service.ScreencastService screencastService = new com.alibaba.android.mozisdk.conf.service.ScreencastService();

    @Override
    public synchronized com.alibaba.android.mozisdk.mozi.client.McsClient getMcsClient() {
        if (mcsClient == null) {
            mcsClient = new com.alibaba.android.mozisdk.mozi.client.McsClient(getConfId());
        }
        return mcsClient;
    }

    @Override
    public com.alibaba.android.mozisdk.conf.service.PublishService getPublishService() {
        return publishService;
    }

    @Override
    public com.alibaba.android.mozisdk.conf.service.ScreencastService getScreencastService() {
        return screencastService;
    }

    private final MediaControl mediaControl = new MediaControl();
    private final ConfRenderService renderService = new ConfRenderService();
    private volatile boolean cameraOpen;
    private volatile IConfMemberRender previewRender;

    {
        apis.put(com.alibaba.android.mozisdk.conf.subtitle.SubtitleService.class, new com.alibaba.android.mozisdk.conf.subtitle.SubtitleService());
        apis.put(com.alibaba.android.mozisdk.conf.live.ConfLiveService.class, new com.alibaba.android.mozisdk.conf.live.ConfLiveService());
    }

    @Override
    public MediaControl getMediaControl() {
        return mediaControl;
    }

    @Override
    public ConfRenderService getRenderService() {
        return renderService;
    }

    @Override
    public void toggleCamera(boolean open, ConfMember.StateCause cause) {
        cameraOpen = open;
    }

    @Override
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    /** The render that shows the local camera preview, or null before one started. */
    public IConfMemberRender getPreviewRender() {
        return previewRender;
    }

    @Override
    public void startPreview(IConfMemberRender render, com.alibaba.android.mozisdk.utils.DDCallback<Object> callback) {
        previewRender = render;
        if (callback != null) {
            callback.onSuccess(render);
        }
    }

    private final com.alibaba.android.mozisdk.conf.service.CaptureService captureService =
            new com.alibaba.android.mozisdk.conf.service.CaptureService();
    /** The beauty filter configs the meeting server gave this session, by feature. */
    public final Map<owt.conference.videoeffect.beautify.BeautyFilterFeature,
            com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService.BeautyFilterConfig> beautyFilterConfigs =
            new ConcurrentHashMap<>();

    {
        apis.put(com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService.class,
                (com.alibaba.android.mozisdk.conf.beauty.BeautyFilterConfigService) beautyFilterConfigs::get);
    }

    /** The status reports the local member sent, oldest first. */
    public final List<unnamed.StatusReport> selfStatusReports = new CopyOnWriteArrayList<>();

    @Override
    public void removeConfStateListener(ConfStateListener listener) {
        stateListeners.remove(listener);
    }

    @Override
    public com.alibaba.android.mozisdk.conf.service.CaptureService getCaptureService() {
        return captureService;
    }

    @Override
    public void reportSelfStatus(unnamed.StatusReport report) {
        selfStatusReports.add(report);
    }

    {
        apis.put(com.alibaba.android.mozisdk.conf.service.PermissionService.class,
                new com.alibaba.android.mozisdk.conf.service.PermissionService());
    }
}
