/*
 * Link-mic state kept on this side: setLiveInfo stores cid, uuid and conference id, and the join,
 * leave, invite, cancel and kick requests all copy those three fields, so live info must be set
 * (directly or through join) first. A successful join fills the member list. Leave, destroy or a
 * kick push empties it, and its order decides the big and small window. init registers the
 * member-status push listener and destroy unregisters it, so pushes keep arriving until destroy
 * runs. Every listener list is copy-on-write, so callbacks iterate a snapshot and may add or
 * remove listeners without a ConcurrentModificationException.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.JoinConfReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.JoinConfRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LeaveConfReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicAddMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicAddMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicCancelMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicKickMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A link-mic client: joins and leaves the live's conference through the live server, keeps its members and tells the
 * member listeners of them, and turns the server's member-state pushes about this user into a removal. The RTC media
 * engine is not here, so pushing, previews, screencast and audio share only keep their switches.
 */
public final class LinkMicClientImpl implements ILinkMicClientInterface {

    private LinkMicInitParams params;
    /**
     * cid, uuid and confId are written only through setLiveInfo. A null uuid makes leave,
     * refuseLinkMic and getApplyMembers skip the server.
     */
    private String cid;
    private String uuid;
    private String confId;
    /**
     * This user's member entry: created by a successful join, set to null by leave, destroy and a
     * kick push.
     */
    private LiveMember self;
    /**
     * Copy-on-write, so getMembers and the loops below read a stable snapshot while join or a push
     * changes it. Index 0 is the big window and index 1 the small one.
     */
    private final List<LiveMember> members = new CopyOnWriteArrayList<>();
    private final List<ILiveSession.MemberListener> memberListeners = new CopyOnWriteArrayList<>();
    private final List<ILiveSession.MemberCommandListener> commandListeners = new CopyOnWriteArrayList<>();
    private final List<ILiveSession.LiveSdkStatsListener> statsListeners = new CopyOnWriteArrayList<>();
    private final List<ILiveSession.MemberSortListener> sortListeners = new CopyOnWriteArrayList<>();
    private final List<LiveInfo.ApplyListChangeListener> applyListeners = new CopyOnWriteArrayList<>();
    private final List<LiveInfo.LayoutChangeListener> layoutListeners = new CopyOnWriteArrayList<>();
    private final List<ErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<ScreencastService.ScreencastObserver> screencastObservers = new CopyOnWriteArrayList<>();
    private final List<ScreencastService.AudioShareObserver> audioShareObservers = new CopyOnWriteArrayList<>();
    private LiveInfo.LayoutType layoutType = LiveInfo.LayoutType.LAYOUT_GRID;
    private ViewGroup previewParent;
    private boolean pushing;
    private boolean previewing;
    /**
     * audioOpen, cameraOpen and cameraFront start true. The other switches start false.
     */
    private boolean audioOpen = true;
    private boolean cameraOpen = true;
    private boolean cameraFront = true;
    private boolean beautyOn;
    private boolean screencasting;
    private boolean audioSharing;

    private final IPushEventListener<LinkMicMemberStatusPushModel> statusListener = new IPushEventListener<LinkMicMemberStatusPushModel>() {
        @Override
        public void onPushEvent(LinkMicMemberStatusPushModel model) {
            // Pushes before join, after leave, or without a user list are dropped.
            if (self == null || model.userList == null) {
                return;
            }
            for (LinkMicConfUserModel user : model.userList) {
                // Only a KICKED status on this user's uid counts. The null check runs first, so
                // unboxing attendStatus cannot throw, and other users' entries are ignored.
                if (self.getUid().equals(user.userId) && user.attendStatus != null
                        && user.attendStatus == LinkMicConfUserModel.TYPE_ATTEND_STATUS_KICKED) {
                    // self is copied and set to null before listeners run, so getSelf is already
                    // null inside onMemberRemove while the removed object reports Kicked.
                    LiveMember removed = self;
                    removed.setAttendState(LiveMember.AttendState.Kicked);
                    members.remove(removed);
                    self = null;
                    for (ILiveSession.MemberListener listener : memberListeners) {
                        listener.onMemberRemove(removed);
                    }
                    // Stops at the first matching entry, so a repeated entry for this user is not
                    // handled twice.
                    break;
                }
            }
        }
    };

    @Override
    public void init(LinkMicInitParams params, final IActionListener listener) {
        this.params = params;
        // Pairs with the unregister in destroy. onDone is sent through
        // CallbackUtils.runOnUiThread, and a null listener is allowed.
        PushCenter.memberStatusPush.register(statusListener);
        CallbackUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onDone();
                }
            }
        });
    }

    @Override
    public void destroy() {
        // Only members, self and the push and preview switches are reset. Listener lists and live
        // info stay as they were.
        PushCenter.memberStatusPush.unregister(statusListener);
        members.clear();
        self = null;
        pushing = false;
        previewing = false;
    }

    @Override
    public void join(String cid, String uuid, String confId, final DDCallback<Object> callback) {
        // Live info is stored before the request, so it stays set even when the join fails.
        setLiveInfo(cid, uuid, confId, false);
        JoinConfReqModel req = new JoinConfReqModel();
        req.conferenceId = confId;
        // The participant is the current account's user id written as a decimal string.
        req.participantId = String.valueOf(AccountManager.get().getUserId());
        RpcCaller.joinConf(req, uuid, new Callback<JoinConfRspModel>() {
            @Override
            public void onSuccess(JoinConfRspModel rsp) {
                // Any retCode other than the string "200" fails the callback with the server's
                // code and message and leaves members untouched.
                if (!"200".equals(rsp.retCode)) {
                    callback.onFail(new ErrorInfo(rsp.retCode, rsp.retMsg));
                    return;
                }
                // self is built from the uid the server returns, marked Active, appended to
                // members and sent to each member listener before callback.onSuccess. The caller
                // therefore sees listeners already updated.
                self = new LiveMember(rsp.linkMicConfUserModel.userId, true);
                self.setAttendState(LiveMember.AttendState.Active);
                members.add(self);
                pushing = true;
                for (ILiveSession.MemberListener listener : memberListeners) {
                    listener.onMemberAdd(self);
                }
                callback.onSuccess(rsp);
            }

            @Override
            public void onException(String code, String reason) {
                callback.onFail(new ErrorInfo(code, reason));
            }

            @Override
            public void onProgress(JoinConfRspModel data, int progress) {
            }
        });
    }

    @Override
    public void leave() {
        // The server is told only when a uuid is known. Local state is cleared either way.
        if (uuid != null) {
            leaveConf(null);
        }
        members.clear();
        self = null;
        pushing = false;
    }

    /**
     * Shared by leave, which passes a null subStatus, and refuseLinkMic, which passes the reject
     * type. No callback is attached.
     */
    private void leaveConf(Integer subStatus) {
        LeaveConfReqModel req = new LeaveConfReqModel();
        req.conferenceId = confId;
        req.cid = cid;
        req.uuid = uuid;
        req.participantId = String.valueOf(AccountManager.get().getUserId());
        req.subStatus = subStatus;
        RpcCaller.leaveConf(req);
    }

    @Override
    public void setLiveInfo(String cid, String uuid, String confId, boolean isCreateRoom) {
        this.cid = cid;
        this.uuid = uuid;
        this.confId = confId;
    }

    @Override
    public void startPush() {
        pushing = true;
    }

    @Override
    public void stopPush() {
        pushing = false;
    }

    @Override
    public void setPreviewParent(ViewGroup viewGroup) {
        previewParent = viewGroup;
    }

    @Override
    public void previewSelf() {
        previewSelf(true);
    }

    @Override
    public void previewSelf(boolean isPreview) {
        // True only when a parent view is set. For example, previewSelf(true) before
        // setPreviewParent leaves it false.
        previewing = previewParent != null && isPreview;
    }

    @Override
    public void stopPreviewSelf() {
        previewing = false;
    }

    /** The second value is whether the audio or video is on afterwards. */
    @Override
    public void muteSelf(ILiveSession.MuteType type, boolean open) {
        // Any type other than AUDIO changes cameraOpen, the same flag toggleCamera sets.
        if (type == ILiveSession.MuteType.AUDIO) {
            audioOpen = open;
        } else {
            cameraOpen = open;
        }
    }

    @Override
    public void muteFans(CommandTypeV2 commandType, List<Long> muteUserIds) {
        // Every uid goes to every command listener: 2 uids and 3 listeners make 6 calls. The list
        // must not be null, and an empty list does nothing.
        for (Long uid : muteUserIds) {
            for (ILiveSession.MemberCommandListener listener : commandListeners) {
                listener.onMemberCommand(String.valueOf(uid), commandType);
            }
        }
    }

    @Override
    public void removeApplyMember(String voteId) {
        LinkMicCancelMembersReqModel req = new LinkMicCancelMembersReqModel();
        req.conferenceId = confId;
        req.cid = cid;
        req.uuid = uuid;
        // The vote id is parsed as the uid to cancel, with 0 given to NumberParser as the
        // fallback.
        req.cancelUid = NumberParser.parseLong(voteId, 0L);
        RpcCaller.cancelLinkMicMembers(req);
        // Apply listeners are told right after the request is sent, without waiting for any server
        // answer.
        for (LiveInfo.ApplyListChangeListener listener : applyListeners) {
            listener.onApplyListChanged();
        }
    }

    @Override
    public void removeMember(String userId) {
        // Removing a member sends a kick with a null callback.
        endLinkMicWithPeer(userId, null);
    }

    @Override
    public List<LiveMember> getMembers() {
        // A copy, so callers may change it without touching members.
        return new ArrayList<>(members);
    }

    @Override
    public List<LiveMember> getMembers(Filter<LiveMember> filter) {
        List<LiveMember> result = new ArrayList<>();
        for (LiveMember member : members) {
            // A null filter keeps every member.
            if (filter == null || filter.filter(member)) {
                result.add(member);
            }
        }
        return result;
    }

    @Override
    public List<Long> getLinkMicUserIdsExcludeSelf() {
        List<Long> ids = new ArrayList<>();
        for (LiveMember member : members) {
            // Self is left out. Each other uid is parsed to a long with 0 as the fallback.
            if (!member.isSelf()) {
                ids.add(NumberParser.parseLong(member.getUid(), 0L));
            }
        }
        return ids;
    }

    @Override
    public void addMemberListener(ILiveSession.MemberListener listener) {
        memberListeners.add(listener);
    }

    @Override
    public void removeMemberListener(ILiveSession.MemberListener listener) {
        memberListeners.remove(listener);
    }

    @Override
    public void addApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        applyListeners.add(listener);
    }

    @Override
    public void removeApplyMemberListener(LiveInfo.ApplyListChangeListener listener) {
        applyListeners.remove(listener);
    }

    @Override
    public String getUuid() {
        return uuid;
    }

    @Override
    public void addErrorListener(ErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void removeErrorListener(ErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void switchCamera() {
        // Flips the facing flag; setCameraDefaultFacing below sets it outright instead.
        cameraFront = !cameraFront;
    }

    @Override
    public boolean isCameraFront() {
        return cameraFront;
    }

    @Override
    public void setCameraDefaultFacing(boolean isFront) {
        cameraFront = isFront;
    }

    @Override
    public void toggleCamera(boolean isOpen) {
        cameraOpen = isOpen;
    }

    @Override
    public boolean isCameraOpen() {
        return cameraOpen;
    }

    @Override
    public void setBeautyEnable(boolean enable) {
        beautyOn = enable;
    }

    @Override
    public boolean isBeautyEnable() {
        return beautyOn;
    }

    @Override
    public void changeLayoutType(LiveInfo.LayoutType type, String uuid) {
        layoutType = type;
        // Listeners are told on every call, even when the type has not changed.
        for (LiveInfo.LayoutChangeListener listener : layoutListeners) {
            listener.onLayoutChanged(type);
        }
    }

    @Override
    public LiveInfo.LayoutType getLayoutType() {
        return layoutType;
    }

    @Override
    public LiveMember getBigWindowMember() {
        // The first member in list order, which is this user after a join into an empty list.
        return members.isEmpty() ? null : members.get(0);
    }

    @Override
    public LiveMember getSmallWindowMember() {
        // Null with fewer than two members.
        return members.size() < 2 ? null : members.get(1);
    }

    @Override
    public LiveMember getMainScreenMember() {
        return getBigWindowMember();
    }

    @Override
    public void swapBigSmallWindow() {
        // Swaps the first two only: [A, B, C] becomes [B, C] after remove(0), then [B, A, C] after
        // add(1, A). With fewer than two members nothing changes.
        if (members.size() >= 2) {
            LiveMember big = members.remove(0);
            members.add(1, big);
        }
    }

    /** The anchor invites the viewer psUid to link mic. */
    @Override
    public void startLinkMicWithPeer(String psUid) {
        LinkMicAddMembersReqModel req = new LinkMicAddMembersReqModel();
        req.conferenceId = confId;
        req.cid = cid;
        req.uuid = uuid;
        req.memberUids = new ArrayList<>();
        // One invitee per request. A uid that NumberParser cannot parse is sent with its fallback
        // of 0.
        req.memberUids.add(NumberParser.parseLong(psUid, 0L));
        RpcCaller.addLinkMicMembers(req, new Callback<LinkMicAddMembersRspModel>() {
            @Override
            public void onSuccess(LinkMicAddMembersRspModel rsp) {
            }

            @Override
            public void onException(String code, String reason) {
                // Only failures reach this object: the code is parsed to an int with -1 as the
                // fallback and given to every error listener. Success changes no local state.
                for (ErrorListener listener : errorListeners) {
                    listener.onError(NumberParser.parseInt(code, -1), reason);
                }
            }

            @Override
            public void onProgress(LinkMicAddMembersRspModel data, int progress) {
            }
        });
    }

    @Override
    public void endLinkMicWithPeer(String psUid, Callback<LinkMicKickMembersRspModel> callback) {
        LinkMicKickMembersReqModel req = new LinkMicKickMembersReqModel();
        req.conferenceId = confId;
        req.cid = cid;
        req.uuid = uuid;
        // Kicks one member. The member list changes only through a later kick push about this
        // user.
        req.memberUid = NumberParser.parseLong(psUid, 0L);
        RpcCaller.kickLinkMicMembers(req, callback);
    }

    @Override
    public void startScreencast(Activity activity, Intent intent, DDCallback<Object> callback) {
        // The flag is set and observers hear true before callback.onSuccess(null). The callback
        // must not be null.
        screencasting = true;
        for (ScreencastService.ScreencastObserver observer : screencastObservers) {
            observer.onScreencastChanged(true);
        }
        callback.onSuccess(null);
    }

    @Override
    public void stopScreencast() {
        screencasting = false;
        for (ScreencastService.ScreencastObserver observer : screencastObservers) {
            observer.onScreencastChanged(false);
        }
    }

    @Override
    public boolean isScreencasting() {
        return screencasting;
    }

    @Override
    public boolean isAnyoneElseScreencasting() {
        // Looks only at other members; this user's own screencast is read through isScreencasting.
        for (LiveMember member : members) {
            if (!member.isSelf() && member.isScreenSharing()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void startAudioShare(DDCallback<Object> callback) {
        // Same order as startScreencast: flag, observers, then onSuccess(null) on a non-null
        // callback.
        audioSharing = true;
        for (ScreencastService.AudioShareObserver observer : audioShareObservers) {
            observer.onAudioShareChanged(true);
        }
        callback.onSuccess(null);
    }

    @Override
    public void stopAudioShare() {
        audioSharing = false;
        for (ScreencastService.AudioShareObserver observer : audioShareObservers) {
            observer.onAudioShareChanged(false);
        }
    }

    @Override
    public boolean isAudioSharing() {
        return audioSharing;
    }

    @Override
    public int getLinkMicLimitSize() {
        // Always 4, whatever the live or the member count.
        return 4;
    }

    @Override
    public LiveMember.AttendState getLinkMicStatus(String selfUid) {
        // A uid not in members, including any before join, reads as Init.
        LiveMember member = getMemberByUid(selfUid);
        return member == null ? LiveMember.AttendState.Init : member.getAttendState();
    }

    @Override
    public boolean hasUserInLinkOrInviting() {
        // True when another member is Active or Calling. This user's own entry never counts.
        return getFirstInLinkMicUser() != null || getFirstInvitingUser() != null;
    }

    @Override
    public boolean hasLinkMicUser() {
        return getFirstInLinkMicUser() != null;
    }

    @Override
    public LiveMember getFirstInLinkMicUser() {
        return firstOtherIn(LiveMember.AttendState.Active);
    }

    @Override
    public LiveMember getFirstInvitingUser() {
        return firstOtherIn(LiveMember.AttendState.Calling);
    }

    /**
     * The first member in list order, other than self, in the given state, or null when none
     * matches.
     */
    private LiveMember firstOtherIn(LiveMember.AttendState state) {
        for (LiveMember member : members) {
            if (!member.isSelf() && member.getAttendState() == state) {
                return member;
            }
        }
        return null;
    }

    @Override
    public List<ApplyMember> getApplyMembers() {
        List<ApplyMember> applyMembers = new ArrayList<>();
        // Without a uuid no request is made and the result is empty. Otherwise each uid RpcCaller
        // returns becomes one ApplyMember, in the same order.
        if (uuid != null) {
            for (String uid : RpcCaller.listApplicants(uuid)) {
                applyMembers.add(new ApplyMember(uid));
            }
        }
        return applyMembers;
    }

    /** Refuses the invite with the reject code; the server hears of it when needNotify. */
    @Override
    public void refuseLinkMic(int type, boolean needNotify) {
        // type becomes leaveConf's subStatus. Without a uuid nothing is sent, even when needNotify
        // is true.
        if (needNotify && uuid != null) {
            leaveConf(type);
        }
    }

    @Override
    public LiveMember getMemberByUid(String uid) {
        for (LiveMember member : members) {
            // Compared with equals on the stored uid, so a null argument finds nothing instead of
            // throwing.
            if (member.getUid().equals(uid)) {
                return member;
            }
        }
        return null;
    }

    @Override
    public ILiveSession getSession() {
        // No session object backs this client, so callers get null.
        return null;
    }

    @Override
    public void onUniformLiveCreate(LiveInfoObject liveInfo, DDCallback<Object> callback) {
        // Hands the given live info straight back through onSuccess.
        callback.onSuccess(liveInfo);
    }

    @Override
    public LiveMember getSelf() {
        return self;
    }

    @Override
    public String getConfId() {
        return confId;
    }

    @Override
    public void resumePushStream(String confId, String uuid, String token, DDCallback<GetNewestConfInfoRspModel> callback) {
        // Keeps the current cid and takes the new uuid and confId. The callback gets a freshly
        // built model, not server data.
        setLiveInfo(cid, uuid, confId, false);
        pushing = true;
        callback.onSuccess(new GetNewestConfInfoRspModel());
    }

    @Override
    public void addScreencastObserver(ScreencastService.ScreencastObserver observer) {
        screencastObservers.add(observer);
    }

    @Override
    public void removeScreencastObserver(ScreencastService.ScreencastObserver observer) {
        screencastObservers.remove(observer);
    }

    @Override
    public void addAudioShareObserver(ScreencastService.AudioShareObserver observer) {
        audioShareObservers.add(observer);
    }

    @Override
    public void removeAudioShareObserver(ScreencastService.AudioShareObserver observer) {
        audioShareObservers.remove(observer);
    }

    @Override
    public void addLayoutChangeListener(LiveInfo.LayoutChangeListener layoutChangeListener) {
        layoutListeners.add(layoutChangeListener);
    }

    @Override
    public void removeLayoutChangeListener(LiveInfo.LayoutChangeListener layoutChangeListener) {
        layoutListeners.remove(layoutChangeListener);
    }

    @Override
    public String getUnSupportNotice(String commandType) {
        return null;
    }

    @Override
    public String getMcsConfig() {
        return null;
    }

    @Override
    public void addMemberSortListener(ILiveSession.MemberSortListener listener) {
        sortListeners.add(listener);
    }

    @Override
    public void removeMemberSortListener(ILiveSession.MemberSortListener listener) {
        sortListeners.remove(listener);
    }

    @Override
    public int getActiveMemberCount() {
        // Counts every Active member, this user included, unlike firstOtherIn.
        int count = 0;
        for (LiveMember member : members) {
            if (member.getAttendState() == LiveMember.AttendState.Active) {
                count++;
            }
        }
        return count;
    }

    @Override
    public void addLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener) {
        statsListeners.add(listener);
    }

    @Override
    public void removeLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener) {
        statsListeners.remove(listener);
    }

    @Override
    public void addMemberCommandListener(ILiveSession.MemberCommandListener listener) {
        commandListeners.add(listener);
    }

    @Override
    public void removeMemberCommandListener(ILiveSession.MemberCommandListener listener) {
        commandListeners.remove(listener);
    }

    @Override
    public void removePreviewView() {
        // Dropping the parent also ends previewing, so previewSelf stays false until a new parent
        // is set.
        previewParent = null;
        previewing = false;
    }

    @Override
    public void previewMemberItemView(boolean isSelfPreview) {
        // Set straight from the argument, without the parent check previewSelf applies.
        previewing = isSelfPreview;
    }

    @Override
    public void stopPreviewMemberItemView() {
        previewing = false;
    }
}
