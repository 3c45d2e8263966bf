/*
 * Keeps link-mic state in static in-memory maps: applicants per live uuid, a conference id and the
 * members' attend states per uuid, the user's running lives by "uid:cid", and ended lives for
 * replay. Every read or change of these maps happens under the RpcCaller class lock, and callbacks
 * and PushCenter pushes are made after the lock is released. members() creates a live's member map
 * and its conference id "conf-<uuid>" together on first use, so applying, inviting, kicking,
 * joining, leaving or asking for the conference id sets them up. Results go back through
 * CallbackUtils, except getReplayDetail, which calls its DDCallback directly.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.rpc.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.JoinConfReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.JoinConfRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LeaveConfReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicAddMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicAddMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicCancelMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfInfoModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicKickMembersReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.auth.AuthService;
import com.alibaba.wukong.CallbackUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the live server's link-mic service (not here): keeps each live's link-mic requests and its
 * conference with the members' attend states, answers the calls from them, and sends the invite and member-state
 * pushes through PushCenter; and the lives the user started, by conversation, for the start-live permission check.
 */
public final class RpcCaller {

    /**
     * Applicant uids per live uuid; the LinkedHashSet keeps the order of applying and holds a
     * second apply by the same user only once.
     */
    private static final Map<String, Set<String>> APPLICANTS = new HashMap<>();
    /** Each live's conference id, and its members' attend states by uid. */
    private static final Map<String, String> CONF_IDS = new HashMap<>();
    /**
     * Attend states per live uuid, in the order members were first put, since members() creates
     * each map as a LinkedHashMap.
     */
    private static final Map<String, Map<String, Integer>> MEMBERS = new HashMap<>();

    /**
     * Uids are kept as strings, so the Long uids of requests are turned with String.valueOf to
     * match these keys.
     */
    private static String self() {
        return String.valueOf(AccountManager.get().getUserId());
    }

    /**
     * As a static synchronized method it takes the same class lock as the synchronized blocks; the
     * map and the conference id are created together, so CONF_IDS has an entry for every uuid in
     * MEMBERS.
     */
    private static synchronized Map<String, Integer> members(String uuid) {
        Map<String, Integer> members = MEMBERS.get(uuid);
        if (members == null) {
            members = new LinkedHashMap<>();
            MEMBERS.put(uuid, members);
            CONF_IDS.put(uuid, "conf-" + uuid);
        }
        return members;
    }

    public static void applyForLinkMic(ApplyForLinkMicReqModel req, Callback<ApplyForLinkMicRspModel> callback) {
        ApplyForLinkMicRspModel rsp = new ApplyForLinkMicRspModel();
        synchronized (RpcCaller.class) {
            Set<String> applicants = APPLICANTS.get(req.uuid);
            if (applicants == null) {
                applicants = new LinkedHashSet<>();
                APPLICANTS.put(req.uuid, applicants);
            }
            // Applying twice leaves one entry. The reply counts every entry still in the member
            // map, left ones included, since only a kick removes an entry.
            applicants.add(self());
            rsp.retCode = "200";
            rsp.confUserCount = members(req.uuid).size();
        }
        CallbackUtils.onSuccess(callback, rsp);
    }

    public static void cancelApplyForLinkMic(CancelApplyForLinkMicReqModel req, Callback<CancelApplyForLinkMicRspModel> callback) {
        CancelApplyForLinkMicRspModel rsp = new CancelApplyForLinkMicRspModel();
        synchronized (RpcCaller.class) {
            Set<String> applicants = APPLICANTS.get(req.uuid);
            // 404 when the live has no applicants or the user was not among them; that code still
            // arrives through onSuccess.
            rsp.retCode = applicants != null && applicants.remove(self()) ? "200" : "404";
        }
        CallbackUtils.onSuccess(callback, rsp);
    }

    /** The live's applicants, in the order they applied. */
    public static synchronized List<String> listApplicants(String uuid) {
        Set<String> applicants = APPLICANTS.get(uuid);
        return applicants == null ? Collections.<String>emptyList() : new ArrayList<>(applicants);
    }

    /** The anchor invites viewers: each becomes a calling member and is pushed an invite. */
    public static void addLinkMicMembers(LinkMicAddMembersReqModel req, Callback<LinkMicAddMembersRspModel> callback) {
        LinkMicAddMembersRspModel rsp = new LinkMicAddMembersRspModel();
        List<LinkMicInvitePushModel> invites = new ArrayList<>();
        synchronized (RpcCaller.class) {
            // Each invited uid is set to calling, overwriting any earlier state such as left; the
            // pushes are collected here and sent only after the lock is released.
            for (Long uid : req.memberUids) {
                members(req.uuid).put(String.valueOf(uid), LinkMicConfUserModel.TYPE_ATTEND_STATUS_CALLING);
                LinkMicInvitePushModel invite = new LinkMicInvitePushModel();
                invite.confInfo = new LinkMicConfInfoModel();
                // members() on the line above has already created the conference id, so it is set
                // here.
                invite.confInfo.conferenceId = CONF_IDS.get(req.uuid);
                invite.confInvitee = user(String.valueOf(uid), LinkMicConfUserModel.TYPE_ATTEND_STATUS_CALLING);
                invites.add(invite);
            }
            // An empty uid list still answers 200 and pushes nothing.
            rsp.retCode = "200";
        }
        for (LinkMicInvitePushModel invite : invites) {
            PushCenter.invitePush.dispatch(invite);
        }
        CallbackUtils.onSuccess(callback, rsp);
    }

    /** The anchor turns down a viewer's request: the viewer is pushed the kicked state. */
    public static void cancelLinkMicMembers(LinkMicCancelMembersReqModel req) {
        synchronized (RpcCaller.class) {
            Set<String> applicants = APPLICANTS.get(req.uuid);
            if (applicants != null) {
                // Only the applicant entry is removed; no member state is created or changed, and
                // the kicked state is pushed whether or not the uid had applied.
                applicants.remove(String.valueOf(req.cancelUid));
            }
        }
        pushState(String.valueOf(req.cancelUid), LinkMicConfUserModel.TYPE_ATTEND_STATUS_KICKED);
    }

    public static void kickLinkMicMembers(LinkMicKickMembersReqModel req, Callback<LinkMicKickMembersRspModel> callback) {
        LinkMicKickMembersRspModel rsp = new LinkMicKickMembersRspModel();
        synchronized (RpcCaller.class) {
            // 404 when the uid was not a member; the kicked push is sent either way.
            rsp.retCode = members(req.uuid).remove(String.valueOf(req.memberUid)) != null ? "200" : "404";
        }
        pushState(String.valueOf(req.memberUid), LinkMicConfUserModel.TYPE_ATTEND_STATUS_KICKED);
        CallbackUtils.onSuccess(callback, rsp);
    }

    /** A calling member joins the conference; anyone else is refused. */
    public static void joinConf(JoinConfReqModel req, String uuid, Callback<JoinConfRspModel> callback) {
        JoinConfRspModel rsp = new JoinConfRspModel();
        synchronized (RpcCaller.class) {
            Map<String, Integer> members = members(uuid);
            String self = self();
            // Joining needs the live's own conference id and the caller's state to be calling, so
            // a member who left, was kicked or was never invited gets 403. Comparing through
            // Integer.valueOf(...).equals avoids unboxing a missing state.
            if (req.conferenceId != null && req.conferenceId.equals(CONF_IDS.get(uuid))
                    && Integer.valueOf(LinkMicConfUserModel.TYPE_ATTEND_STATUS_CALLING).equals(members.get(self))) {
                members.put(self, LinkMicConfUserModel.TYPE_ATTEND_STATUS_IN_CONF);
                Set<String> applicants = APPLICANTS.get(uuid);
                if (applicants != null) {
                    applicants.remove(self);
                }
                rsp.retCode = "200";
                rsp.linkMicConfUserModel = user(self, LinkMicConfUserModel.TYPE_ATTEND_STATUS_IN_CONF);
            } else {
                rsp.retCode = "403";
                rsp.retMsg = "not invited";
            }
        }
        // A refusal is also delivered through onSuccess, carrying retCode 403 and its message.
        CallbackUtils.onSuccess(callback, rsp);
    }

    /** A member leaves (or refuses the invite, subStatus the reason); the others are pushed the new state. */
    public static void leaveConf(LeaveConfReqModel req) {
        String self = self();
        synchronized (RpcCaller.class) {
            // The user is put as left even without an earlier entry, which adds one; the push
            // follows outside the lock.
            members(req.uuid).put(self, LinkMicConfUserModel.TYPE_ATTEND_STATUS_LEFT_CONF);
        }
        pushState(self, LinkMicConfUserModel.TYPE_ATTEND_STATUS_LEFT_CONF);
    }

    /** A member's attend state in the live's conference; null when it is not a member. */
    public static synchronized Integer getAttendStatus(String uuid, String uid) {
        Map<String, Integer> members = MEMBERS.get(uuid);
        return members == null ? null : members.get(uid);
    }

    public static synchronized String getConfId(String uuid) {
        // Called for its side effect of creating the conference id on first use, so the lookup
        // below finds one.
        members(uuid);
        return CONF_IDS.get(uuid);
    }

    private static LinkMicConfUserModel user(String uid, int attendStatus) {
        LinkMicConfUserModel user = new LinkMicConfUserModel();
        user.userId = uid;
        user.attendStatus = attendStatus;
        return user;
    }

    private static void pushState(String uid, int attendStatus) {
        LinkMicMemberStatusPushModel push = new LinkMicMemberStatusPushModel();
        // Each state push carries a list with exactly one user.
        push.userList = Collections.singletonList(user(uid, attendStatus));
        PushCenter.memberStatusPush.dispatch(push);
    }

    /** The user's running live of each conversation, by "uid:cid". */
    private static final Map<String, LiveInfoObject> LIVES = new HashMap<>();

    /**
     * The user may start a live: the answer is the conversation's live the user runs, or a new one with its push
     * address, on the asking device.
     */
    public static void checkLivePermission(CheckLivePermissionReq req, Callback<LivePermissionResult> callback) {
        LivePermissionResult result = new LivePermissionResult();
        synchronized (RpcCaller.class) {
            // The key joins the user's uid and the conversation id, for example "42:cid1", so a
            // user has at most one running live per conversation and asking again returns that
            // same live.
            String key = self() + ":" + req.cid;
            LiveInfoObject live = LIVES.get(key);
            if (live == null) {
                live = new LiveInfoObject();
                live.liveUuid = UUID.randomUUID().toString();
                live.anchorUid = AccountManager.get().getUserId();
                live.cid = req.cid;
                live.unifyLiveType = req.unifyLiveType;
                live.deviceId = AuthService.getInstance().getDeviceId();
                // The push address is built from the new uuid, and getReplayDetail later plays
                // this same address.
                live.inputStreamUrl = "artc://live/" + live.liveUuid;
                live.enableLinkMic = true;
                live.linkMicType = 1;
                LIVES.put(key, live);
            }
            result.liveInfo = live;
        }
        CallbackUtils.onSuccess(callback, result);
    }

    public static void stopLive(StopLiveReqObject req, Callback<Object> callback) {
        LiveInfoObject live;
        synchronized (RpcCaller.class) {
            String key = self() + ":" + req.cid;
            live = LIVES.get(key);
            // Stopping needs the uuid of the user's running live in that conversation; no live, or
            // a different uuid, reports 404 through onException.
            if (live != null && live.liveUuid.equals(req.liveUuid)) {
                LIVES.remove(key);
                // The ended live moves from LIVES to REPLAYS with status 3 and the request's
                // nickname, so the next permission check for that conversation creates a fresh
                // live.
                live.status = 3;
                live.nick = req.nickname;
                REPLAYS.put(live.liveUuid, live);
            } else {
                live = null;
            }
        }
        if (live == null) {
            CallbackUtils.onException(callback, "404", "no such live");
        } else {
            CallbackUtils.onSuccess(callback, null);
        }
    }

    /** The ended lives, by uuid: each can be watched again. */
    private static final Map<String, LiveInfoObject> REPLAYS = new HashMap<>();

    /** The replay of an ended live: it plays what the anchor pushed, shared as the conversation's lives are. */
    public static void getReplayDetail(String liveUuid, DDCallback<ReplayDetail> callback) {
        LiveInfoObject live;
        synchronized (RpcCaller.class) {
            // Only the map read needs the lock; the detail is built outside it from the stored
            // live object.
            live = REPLAYS.get(liveUuid);
        }
        if (live == null) {
            callback.onFail(new ErrorInfo("404", "no such replay"));
            return;
        }
        ReplayDetail detail = new ReplayDetail();
        detail.liveInfo = live;
        detail.playUrl = live.inputStreamUrl;
        detail.replayStatus = 1;
        // The share permission is looked up from the live's conversation on each call, not stored
        // with the replay.
        detail.sharePermission = LiveShareApi.getShareType(live.cid);
        callback.onSuccess(detail);
    }

    /** The callback, reached on the main thread. */
    public static <T> Callback<T> wrapCallback(final Callback<T> callback) {
        return new Callback<T>() {
            @Override
            public void onSuccess(T result) {
                CallbackUtils.onSuccess(callback, result);
            }

            @Override
            public void onException(String code, String reason) {
                CallbackUtils.onException(callback, code, reason);
            }
        };
    }
}
