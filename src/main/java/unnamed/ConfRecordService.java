/*
 * Tracks conference recording in two ways: a cloud-recording state machine and a list of members
 * who are recording locally. Cloud state changes come from the start and stop RPC results and from
 * remote extension value changes, and every change goes through transitionTo and then
 * setCloudRecordStatus, which notifies listeners with the old and new status. Local recording
 * members are added or removed based on member add, remove and state-change events, and listeners
 * are notified only when the list actually changes. onStart must run before events arrive, and
 * onDestroy reverses its registrations.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.record.RecordService;
import com.alibaba.android.mozisdk.conf.service.ServiceEngineRestrict;
import com.alibaba.android.mozisdk.framework.extension.ValueExtension;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziStartRecordModel;
import com.alibaba.android.mozisdk.mozi.idl.models.MoziStopRecordModel;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.mozisdk.utils.RequestCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Recording service
 */
@ServiceEngineRestrict(ServiceEngineRestrict.Scope.ALL)
public final class ConfRecordService extends BaseService implements IConfSession.MemberListener, RecordService, ValueExtension.ValueChangeListener {

    /**
     * Registration ignores nulls and duplicates, and listeners are called in the order they
     * registered.
     */
    private final List<RecordService.OnCloudRecordStatusChangeListener> cloudStatusListeners = new ArrayList<>();
    private final List<RecordService.OnLocalRecordMemberChangeListener> localMemberListeners = new ArrayList<>();

    /**
     * A member is in this list only while it is recording and its attend state is Active;
     * membership is tested with contains, so it follows ConfMember equality.
     */
    private final List<ConfMember> localRecordMembers = new ArrayList<>();

    /**
     * Cloud recording status
     */
    private RecordService.a_2 cloudRecordStatus = new RecordService.a_2(RecordService.CloudRecordState.Stopped);

    /**
     * Listeners are notified on every call, even when the state has not changed; a Recording to
     * Recording update caused by a new recorder nick still fires.
     */
    private void setCloudRecordStatus(RecordService.a_2 newStatus) {
        RecordService.a_2 oldStatus = this.cloudRecordStatus;

        this.cloudRecordStatus = newStatus;

        for (RecordService.OnCloudRecordStatusChangeListener listener : cloudStatusListeners) {
            listener.onCloudRecordStatusChange(oldStatus, newStatus);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();

        // The member listener and the remote extension registration are added here and released in
        // onDestroy, so events are only handled between the two calls.
        session.addMemberListener(this);

        session.getRemoteExtension().a(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // The superclass is called first, so destroyed is already true while the registrations are
        // being released.
        session.getRemoteExtension().b(this);

        session.removeMemberListener(this);
    }

    @Override
    public final void startCloudRecord() {

        // The request model is built before the state check, so it is discarded when the
        // transition is refused.
        final MoziStartRecordModel data = new MoziStartRecordModel();
        data.conferenceId = session.getConfId();

        // Starting is only allowed from Stopped; for example, calling this while Recording or
        // Starting only logs the current state and sends no RPC.
        if (!transitionTo(CloudRecordState.Starting)) {
            DDLog.c("RecordServiceImpl", StringUtils2.concat("startCloudRecord: illegal state change, nowState=[", cloudRecordStatus.a.name(), "]"));
            return;
        }
        ConfReporter.getInstance().reportStartCloudRecord(session);
        session.getConfRpcService().startCloudRecord(data, new RequestCallback() {
            @Override
            public void onLoadSuccess(Object o) {
                // The outcome of the RPC decides the next state: success moves to Recording, and
                // failure drops back to Stopped.
                transitionTo(CloudRecordState.Recording);
                ConfReporter.getInstance().reportStartCloudRecordResult(session, "200", "");
            }

            @Override
            public void onException(String code, String reason, Throwable e) {
                DDLog.c("RecordServiceImpl", StringUtils2.concat("startCloudRecord.onException: code = [", StringUtils2.safeString(code), "], reason = [", StringUtils2.safeString(reason), "]"));
                transitionTo(CloudRecordState.Stopped);
                ConfReporter.getInstance().reportStartCloudRecordResult(session, code, reason);
            }
        });
    }

    @Override
    public final void stopCloudRecord() {
        final MoziStopRecordModel data = new MoziStopRecordModel();
        data.conferenceId = session.getConfId();

        // Stopping is only allowed from Recording; after that, success moves to Stopped and
        // failure returns to Recording.
        if (!transitionTo(CloudRecordState.Stopping)) {
            DDLog.c("RecordServiceImpl", StringUtils2.concat("stopCloudRecord: illegal state change, nowState=[", cloudRecordStatus.a.name(), "]"));
            return;
        }
        ConfReporter.getInstance().reportStopCloudRecord(session);
        session.getConfRpcService().stopCloudRecord(data, new RequestCallback() {
            @Override
            public void onLoadSuccess(Object o) {
                transitionTo(CloudRecordState.Stopped);
                ConfReporter.getInstance().reportStopCloudRecordResult(session, "200", "");
            }

            @Override
            public void onException(String code, String reason, Throwable e) {
                DDLog.c("RecordServiceImpl", StringUtils2.concat("stopCloudRecord.onException: code = [", StringUtils2.safeString(code), "], reason = [", StringUtils2.safeString(reason), "]"));
                transitionTo(CloudRecordState.Recording);
                ConfReporter.getInstance().reportStopCloudRecordResult(session, code, reason);
            }
        });
    }

    @Override
    public final void registerOnCloudRecordStatusChangeListener(RecordService.OnCloudRecordStatusChangeListener listener) {
        if (listener == null || cloudStatusListeners.contains(listener)) {
            return;
        }

        cloudStatusListeners.add(listener);
    }

    @Override
    public final void unregisterOnCloudRecordStatusChangeListener(RecordService.OnCloudRecordStatusChangeListener listener) {
        if (listener != null) {
            cloudStatusListeners.remove(listener);
        }
    }

    @Override
    public final void registerOnLocalRecordMemberChanged(RecordService.OnLocalRecordMemberChangeListener listener) {
        if (listener == null || localMemberListeners.contains(listener)) {
            return;
        }

        localMemberListeners.add(listener);
    }

    @Override
    public final void unregisterOnLocalRecordMemberChanged(RecordService.OnLocalRecordMemberChangeListener listener) {
        if (listener != null) {
            localMemberListeners.remove(listener);
        }
    }

    @Override
    public final RecordService.a_2 getCloudRecordStatus() {
        return cloudRecordStatus;
    }

    @Override
    public final List<ConfMember> getLocalRecordMembers() {
        // The internal list itself is returned, not a copy, so callers see later additions and
        // removals.
        return localRecordMembers;
    }

    /**
     * State machine control recording status
     */
    private boolean transitionTo(CloudRecordState transitionState) {
        // Starting and Stopping are guarded and return whether they were applied; Recording and
        // Stopped are applied from any state and return true; Aborted sets its status but then
        // falls through to return false.
        if (transitionState == CloudRecordState.Starting) {
            if (this.cloudRecordStatus.a != CloudRecordState.Stopped) {
                return false;
            }
            setCloudRecordStatus(new RecordService.a_2(CloudRecordState.Starting));
            return true;
        } else if (transitionState == CloudRecordState.Stopping) {
            if (this.cloudRecordStatus.a != CloudRecordState.Recording) {
                return false;
            }
            setCloudRecordStatus(new RecordService.a_2(CloudRecordState.Stopping));
            return true;
        } else if (transitionState == CloudRecordState.Recording) {
            // The recorder id and nick are read from the remote extension each time, so a repeated
            // Recording transition picks up the latest values.
            String recorderId = session.getRemoteExtension().b("recorder_id");
            String recorderNick = session.getRemoteExtension().b("recorder_nick");
            setCloudRecordStatus(new RecordService.a_2(CloudRecordState.Recording, recorderId, recorderNick, null));
            return true;
        } else if (transitionState == CloudRecordState.Stopped) {
            setCloudRecordStatus(new RecordService.a_2(CloudRecordState.Stopped));
            return true;
        } else if (transitionState == CloudRecordState.Aborted) {
            // Unlike Recording, Aborted also carries the cloudRecordStopReason value.
            String recorderId = session.getRemoteExtension().b("recorder_id");
            String recorderNick = session.getRemoteExtension().b("recorder_nick");
            String stopReason = session.getRemoteExtension().b("cloudRecordStopReason");
            setCloudRecordStatus(new RecordService.a_2(CloudRecordState.Aborted, recorderId, recorderNick, stopReason));
        }
        return false;
    }

    @Override
    public final void onValueChange(String key, String oldValue, String newValue) {
        // A change to the status key or either recorder key re-derives the state from
        // cloudRecordStatus; a stop reason only counts when its new value is record_abort.
        boolean isStatus = "cloudRecordStatus".equals(key);
        boolean isRecorder = "recorder_nick".equals(key)
                || "recorder_id".equals(key);
        boolean isRecordAbort = "cloudRecordStopReason".equals(key)
                && "record_abort".equals(newValue);
        if (isStatus || isRecorder) {
            // For example, if recorder_nick changes while cloudRecordStatus is 1, the state
            // becomes Recording again with the new nick; any other status value leads to Stopped.
            if (session.getRemoteExtension().b("cloudRecordStatus").equals("1")) {
                transitionTo(CloudRecordState.Recording);
            } else {
                transitionTo(CloudRecordState.Stopped);
            }
        } else if (isRecordAbort) {
            transitionTo(CloudRecordState.Aborted);
            // Only the abort path is reported here; status-driven transitions are not reported.
            ConfReporter.getInstance().reportCloudRecordAbort(session, "record_abort");
        }
    }

    private void addLocalRecordMember(ConfMember member) {
        // Duplicates are ignored, so listeners hear each start once until the member is removed.
        if (localRecordMembers.contains(member)) {
            return;
        }

        localRecordMembers.add(member);
        for (RecordService.OnLocalRecordMemberChangeListener listener : localMemberListeners) {
            listener.onLocalRecordStarted(member);
        }
    }

    private void removeLocalRecordMember(ConfMember member) {

        // An absent member is ignored, so a removal never fires onLocalRecordStopped for a member
        // that was never added.
        if (!localRecordMembers.contains(member)) {
            return;
        }

        localRecordMembers.remove(member);
        for (RecordService.OnLocalRecordMemberChangeListener listener : localMemberListeners) {
            listener.onLocalRecordStopped(member);
        }
    }

    @Override
    public final void onMemberAdd(ConfMember member) {
        // A member that joins while already recording and Active is added; otherwise it waits for
        // a later state change.
        if (member.isRecording() && member.getAttendState() == ConfMember.AttendState.Active) {
            addLocalRecordMember(member);
        }
    }

    @Override
    public final void onMemberRemove(ConfMember member) {
        removeLocalRecordMember(member);
    }

    @Override
    public final void onMemberStateChange(ConfMember.MemberStateEvent event) {
        ConfMember.StateType type = event.stateType;
        // Only Recording and Attend changes matter; a member who stops recording or leaves the
        // Active state is removed, and other state types are ignored.
        if (type == ConfMember.StateType.Recording || type == ConfMember.StateType.Attend) {
            ConfMember member = event.member;
            if (member.isRecording() && member.getAttendState() == ConfMember.AttendState.Active) {
                addLocalRecordMember(member);

            } else {
                removeLocalRecordMember(member);
            }
        }
    }
}
