/*
 * Runs a live-room viewer's link-mic session. It listens for invite pushes, creates and
 * initialises an ILinkMicClientInterface when needed, and moves an integer status through
 * performAction and transitionStatus as the user applies, is invited, joins, is rejected or
 * leaves. Applying makes an RPC call and then registers a member-status push listener that watches
 * for the user's own rejection. An invite builds the client, adds member, stats and app-background
 * listeners, and asks the view for a decision. acceptLinkMic joins the conference named in the
 * invite, while endLinkMic, rejectLinkMic and a self-removal event tear the client down through
 * releaseClient.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.android.avbase.linkmic.ILinkMicManager;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.business.holmes.PlayHolmesWorker;
import com.alibaba.android.dingtalk.live.rpc.models.ApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.ApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.CancelApplyForLinkMicReqModel;
import com.alibaba.android.dingtalk.live.rpc.models.CancelApplyForLinkMicRspModel;
import com.alibaba.android.dingtalk.live.player.linkmic.LinkMicContract;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicInvitePushModel;
import com.alibaba.android.dingtalk.live.rpc.models.push.LinkMicMemberStatusPushModel;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.UserProfileObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.RejectType;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.push.IPushEventListener;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.lifecycle.APPStateListener;
import com.alibaba.doraemon.lifecycle.LifecycleMonitor;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import com.taobao.taolive.sdk.utils.DingTalkUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import owt.base.utils.LogData;
import owt.base.utils.SdkStats;
import owt.base.utils.SdkStatsList;

final class LinkMicController implements LinkMicContract.Presenter, ILiveSession.MemberCommandListener, ILiveSession.MemberListener {
    /**
     * Registered only when a fresh client is built for an invite; going to background then ends
     * the link with reason 2. releaseClient unregisters it and sets it back to null.
     */
    private APPStateListener appStateListener;
    /**
     * Non-null from a successful apply until status leaves the applying path;
     * removeMemberStatusListener unregisters it and clears the field so a later apply can register
     * again.
     */
    IPushEventListener<LinkMicMemberStatusPushModel> memberStatusListener;
    /**
     * Registered once, in the constructor, and kept for the controller's lifetime by this class.
     */
    IPushEventListener<LinkMicInvitePushModel> invitePushListener;
    /**
     * Kept so releaseClient can remove the same instance that was added to the client.
     */
    ILiveSession.LiveSdkStatsListener statsListener;
    /**
     * Null until an invite arrives and null again after releaseClient, so every method checks it
     * before use.
     */
    ILinkMicClientInterface client;
    /**
     * Conference id taken from the latest accepted invite; setLiveInfo and join both read it.
     */
    String confId;
    final LinkMicContract.View view;
    final String cid;
    final String uuid;
    /**
     * Current link-mic state, an int from 0 to 4 that starts at 0. Only transitionStatus writes
     * it, always through performAction.
     */
    int linkMicStatus;
    final ILinkMicManager.DataProvider dataProvider;
    private final long chatId;
    /**
     * A copy-on-write list lets a callback register or unregister while one of the loops below is
     * iterating, without ConcurrentModificationException.
     */
    final List<ILinkMicManager.LinkMicCallback> callbacks = new CopyOnWriteArrayList<>();

    /**
     * Copies the room ids, builds the view with this presenter, and registers the invite push
     * listener. No client exists yet at this point.
     */
    LinkMicController(final ILinkMicManager.LinkMicParams params, final ILinkMicManager.DataProvider dataProvider) {
        this.cid = params.cid;
        this.uuid = params.uuid;
        this.chatId = params.chatId;
        this.dataProvider = dataProvider;
        this.view = new LinkMicView(this, dataProvider);
        LiveLog.info("[mcs] LinkMicController-", "watchInvitePush mInvitePushListener = ", this.invitePushListener);
        // The guard and the stored field keep this controller to a single invite listener.
        if (this.invitePushListener == null) {
            PushCenter.invitePush.register(this.invitePushListener = new IPushEventListener<LinkMicInvitePushModel>() {
                @Override
                public void onPushEvent(final LinkMicInvitePushModel linkMicInvitePushModel) {
                    // Both objects are dereferenced below, so a push missing either one is
                    // dropped.
                    if (linkMicInvitePushModel.confInfo == null || linkMicInvitePushModel.confInvitee == null) {
                        LiveLog.info("[mcs] LinkMicController-", "invited: invalid data");
                        return;
                    }
                    final String self = String.valueOf(AccountManager.get().getUserId());
                    final LinkMicConfUserModel invitee = linkMicInvitePushModel.confInvitee;
                    LiveLog.info("[mcs] self=", self, "; userId=", invitee.attendStatus);
                    // Acts only when the invitee is this account, its attendStatus is 1, and
                    // status is 0 or 1. For example, an invite that arrives while status is 4
                    // after a successful join is ignored.
                    if (!TextUtils.equals(self, invitee.userId) || invitee.attendStatus != 1 || (LinkMicController.this.getLinkMicStatus() != 1 && LinkMicController.this.getLinkMicStatus() != 0)) {
                        LiveLog.info("[mcs] not self");
                        return;
                    }
                    // Action 1 moves status 0 to 3, or status 1 to 2. acceptLinkMic's action 4
                    // accepts both of those states later.
                    LinkMicController.this.performAction(1);
                    // Stored before the client is built, so setLiveInfo in the listener below sees
                    // the new conference id.
                    LinkMicController.this.confId = linkMicInvitePushModel.confInfo.conferenceId;
                    // Runs once a client exists. It hands the client the room and conference ids,
                    // then asks the view to show the invite dialog.
                    final IActionListener listener = new IActionListener() {
                        @Override
                        public void onDone() {
                            if (LinkMicController.this.client == null) {
                                LiveLog.info("[mcs] LinkMicController-", "initClient onDone mClient still null");
                                return;
                            }
                            LinkMicController.this.client.setLiveInfo(LinkMicController.this.cid, LinkMicController.this.uuid, LinkMicController.this.confId, true);
                            LinkMicController.this.view.showInviteOrAgreedDialog();
                        }
                    };
                    LiveTrace.trace("[mcs] LinkMicController-initClient");
                    LiveLog.info("[mcs] LinkMicController-", "initClient ");
                    // A client kept from an earlier invite is reused, so init and listener
                    // registration are skipped and the dialog appears at once.
                    if (LinkMicController.this.client != null) {
                        listener.onDone();
                    } else {
                        final LinkMicInitParams initParams = new LinkMicInitParams();
                        initParams.type = 3;
                        initParams.enabled = true;
                        // The numeric chat id is sent to init as its decimal string.
                        initParams.chatId = String.valueOf(LinkMicController.this.chatId);
                        // The field is set before init completes. A second invite during init
                        // therefore sees a non-null client and calls the listener right away.
                        LinkMicController.this.client = new LinkMicClientImpl();
                        LinkMicController.this.client.init(initParams, new IActionListener() {
                            @Override
                            public void onDone() {
                                // The client is ready, so the apply-time status listener is
                                // dropped. From here on, removal of this user reaches
                                // onMemberRemove through the client's member listener.
                                LinkMicController.this.removeMemberStatusListener();
                                // Read into a local because releaseClient may have set the field
                                // to null while init was running.
                                final ILinkMicClientInterface mClient = LinkMicController.this.client;
                                if (mClient == null) {
                                    LiveLog.info("[mcs] LinkMicController-", "initClient init onDone mClient null");
                                    return;
                                }
                                mClient.addMemberListener(LinkMicController.this);
                                if (mClient != null) {
                                    mClient.addLiveSdkStatsListener(LinkMicController.this.statsListener = new ILiveSession.LiveSdkStatsListener() {
                                        // One reporter per stats listener, bound to the client it
                                        // was created for.
                                        private final SdkStatsReporter reporter = new SdkStatsReporter(mClient);

                                        // Walks each SdkStats and each LogData in the batch,
                                        // skipping nulls at every level. Each remaining entry is
                                        // sent as an engine_flow Holmes event.
                                        @Override
                                        public void onStats(final SdkStatsList list) {
                                            if (list != null && list.getStatsList() != null) {
                                                for (final SdkStats sdkStats : list.getStatsList()) {
                                                    if (sdkStats != null && sdkStats.getLogs() != null) {
                                                        for (final LogData logData : sdkStats.getLogs()) {
                                                            if (logData != null) {
                                                                reporter.report(LiveSessionHolder.Session.getInstance().getHolmesWorker(), "engine_flow", logData.toString(), true);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    });
                                }
                                // The activity stored here is cleared again by releaseClient.
                                if (dataProvider.getActivity() != null) {
                                    ActivityHolder.setActivity(dataProvider.getActivity());
                                }
                                if (listener != null) {
                                    listener.onDone();
                                }
                            }
                        });
                        // Only one app-state listener is registered at a time; releaseClient
                        // removes it.
                        if (LinkMicController.this.appStateListener == null) {
                            LiveLog.info("[mcs] LinkMicController-", "registerAppStatusListener");
                            ((LifecycleMonitor)Doraemon.getArtifact("LIFECYCLE")).registerAppStateListener(LinkMicController.this.appStateListener = new APPStateListener() {
                                @Override
                                public void onEnterForeground() {
                                }

                                // Reason 2 makes endLinkMic report status "2" with the background
                                // message.
                                @Override
                                public void onEnterBackground() {
                                    LiveLog.info("[mcs] LinkMicController-", "end linkmic by enter background");
                                    endLinkMic(2);
                                }
                            });
                        }
                    }
                    // Callbacks hear about the invite at once in both branches, even before a
                    // fresh client has finished init.
                    for (final ILinkMicManager.LinkMicCallback linkMicCallback : LinkMicController.this.callbacks) {
                        linkMicCallback.onInvite();
                    }
                }
            });
        }
    }

    /**
     * Removes the stats, command and member listeners before destroying the client. It then sets
     * client to null so presenter calls become no-ops, drops the background listener and clears
     * the stored activity. A second call finds both fields null and only clears the activity
     * again.
     */
    final void releaseClient() {
        LiveLog.info("[mcs] LinkMicController-", "destroyClient mClient = ", this.client);
        if (this.client != null) {
            this.client.removeLiveSdkStatsListener(this.statsListener);
            this.client.removeMemberCommandListener(this);
            this.client.removeMemberListener(this);
            this.client.destroy();
            this.client = null;
        }
        if (this.appStateListener != null) {
            LiveLog.info("[mcs] LinkMicController-", "removeAppStatusListener");
            ((LifecycleMonitor)Doraemon.getArtifact("LIFECYCLE")).unregisterAppStateListener(this.appStateListener);
            this.appStateListener = null;
        }
        ActivityHolder.setActivity(null);
    }

    /**
     * Can be called repeatedly: after the first call the field is null and nothing happens.
     */
    final void removeMemberStatusListener() {
        if (this.memberStatusListener != null) {
            PushCenter.memberStatusPush.unregister(this.memberStatusListener);
            this.memberStatusListener = null;
        }
    }

    /**
     * Updates the view, then releases the client, then notifies callbacks. By the time callbacks
     * run, client is already null.
     */
    private void finishLinkMic() {
        this.view.onEndLinkMic();
        this.releaseClient();
        for (final ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
            linkMicCallback.onLinkMicEnd();
        }
    }

    /**
     * Passes b unchanged as muteSelf's audio flag. onMemberCommand sets the same flag to false on
     * a mute command. Does nothing without a client.
     */
    @Override
    public void toggleMic(final boolean b) {
        if (this.client != null) {
            this.client.muteSelf(ILiveSession.MuteType.AUDIO, b);
        }
    }

    /**
     * Same as toggleMic, but for the video track.
     */
    @Override
    public void toggleCamera(final boolean b) {
        if (this.client != null) {
            this.client.muteSelf(ILiveSession.MuteType.VIDEO, b);
        }
    }

    @Override
    public void switchCamera() {
        if (this.client != null) {
            this.client.switchCamera();
        }
    }

    /**
     * Callbacks hear about the change only when a client exists to apply it.
     */
    @Override
    public void toggleBeauty(final boolean b) {
        if (this.client != null) {
            this.client.setBeautyEnable(b);
            for (final ILinkMicManager.LinkMicCallback linkMicCallback : this.callbacks) {
                linkMicCallback.onBeautyChange(b);
            }
        }
    }

    /**
     * Reports false while no client exists.
     */
    @Override
    public boolean isCameraOpen() {
        return this.client != null && this.client.isCameraOpen();
    }

    @Override
    public boolean isCameraFront() {
        return this.client != null && this.client.isCameraFront();
    }

    @Override
    public boolean isBeautyOn() {
        return this.client != null && this.client.isBeautyEnable();
    }

    /**
     * The parent container is set before previewSelf so the preview has somewhere to attach.
     */
    @Override
    public void startPreview(final ViewGroup previewParent, final boolean mirror) {
        if (this.client != null) {
            this.client.setPreviewParent(previewParent);
            this.client.previewSelf(mirror);
        }
    }

    @Override
    public void stopPreview() {
        if (this.client != null) {
            this.client.stopPreviewSelf();
        }
    }

    @Override
    public int getLinkMicStatus() {
        return this.linkMicStatus;
    }

    /**
     * Sends the apply request; response handling is moved to the UI thread. A null response is
     * ignored without a log or toast.
     */
    @Override
    public void applyLinkMic() {
        final ApplyForLinkMicReqModel applyForLinkMicReqModel = new ApplyForLinkMicReqModel();
        LiveLog.info("[mcs] LinkMicController-", "applyLinkMic, cid=", applyForLinkMicReqModel.cid = this.cid, "; uuid=", applyForLinkMicReqModel.uuid = this.uuid);
        RpcCaller.applyForLinkMic(applyForLinkMicReqModel, new Callback<ApplyForLinkMicRspModel>() {
            @Override
            public void onSuccess(final ApplyForLinkMicRspModel applyForLinkMicRspModel) {
                if (applyForLinkMicRspModel != null) {
                    CallbackUtils.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            LiveLog.info("[mcs] LinkMicController-", "applyLinkMic success");
                            // Only retCode "200" counts as success. Any other code shows the
                            // server message and leaves status unchanged.
                            if ("200".equals(applyForLinkMicRspModel.retCode)) {
                                // Action 0 succeeds only from status 0. From any other status the
                                // failed transition is traced, but the listener and view update
                                // below still run.
                                LinkMicController.this.performAction(0);
                                if (LinkMicController.this.memberStatusListener == null) {
                                    PushCenter.memberStatusPush.register(LinkMicController.this.memberStatusListener = new IPushEventListener<LinkMicMemberStatusPushModel>() {
                                        @Override
                                        public void onPushEvent(final LinkMicMemberStatusPushModel linkMicMemberStatusPushModel) {
                                            final List<LinkMicConfUserModel> userList = linkMicMemberStatusPushModel.userList;
                                            // A push with a null or empty user list is ignored.
                                            if (CollectionUtils.isEmpty(userList)) {
                                                return;
                                            }
                                            final String valueOf = String.valueOf(AccountManager.get().getUserId());
                                            for (final LinkMicConfUserModel linkMicConfUserModel : userList) {
                                                // attendStatus 5 on this account's own entry resets
                                                // status to 0 through action 5. The listener is then
                                                // dropped and the view shows the rejection.
                                                if (TextUtils.equals(valueOf, linkMicConfUserModel.userId) && linkMicConfUserModel.attendStatus == 5) {
                                                    LiveLog.info("[mcs] LinkMicController-", "member status change self kicked, apply rejected");
                                                    LinkMicController.this.performAction(5);
                                                    LinkMicController.this.removeMemberStatusListener();
                                                    LinkMicController.this.view.onApplyRejected();
                                                }
                                            }
                                        }
                                    });
                                }
                                LinkMicController.this.view.onApplySuccess();
                            }
                            else {
                                ActivityUtils.showToast(applyForLinkMicRspModel.retMsg);
                            }
                        }
                    });
                }
            }

            @Override
            public void onProgress(final ApplyForLinkMicRspModel object, final int n) {
            }

            // A transport failure is only logged; status and listeners stay as they were.
            @Override
            public void onException(final String s, final String s2) {
                LiveLog.info("[mcs] LinkMicController-", "applyLinkMic error code=", s, "; reason=", s2);
            }
        });
    }

    /**
     * Only status 1, set by a successful apply, can be cancelled. Invited states 2 and 3 are left
     * alone.
     */
    @Override
    public void cancelApply() {
        if (this.linkMicStatus != 1) {
            LiveLog.info("[mcs] LinkMicController-", "cancelLinkMic not applying");
            return;
        }
        LiveLog.info("[mcs] cancelLinkMic, cid = ", this.cid, ", uuid = ", this.uuid);
        final CancelApplyForLinkMicReqModel cancelApplyForLinkMicReqModel = new CancelApplyForLinkMicReqModel();
        cancelApplyForLinkMicReqModel.cid = this.cid;
        cancelApplyForLinkMicReqModel.uuid = this.uuid;
        RpcCaller.cancelApplyForLinkMic(cancelApplyForLinkMicReqModel, new Callback<CancelApplyForLinkMicRspModel>() {
            @Override
            public void onSuccess(final CancelApplyForLinkMicRspModel cancelApplyForLinkMicRspModel) {
                CallbackUtils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LiveLog.info("[mcs] cancelLinkMic success");
                        // A null response returns before status changes.
                        if (cancelApplyForLinkMicRspModel == null) {
                            LiveLog.info("[mcs] cancelLinkMic model null");
                            return;
                        }
                        // A non-200 code shows a toast but does not return. Status is still reset
                        // to 0, the listener dropped and the view told the cancel succeeded.
                        if (!"200".equals(cancelApplyForLinkMicRspModel.retCode)) {
                            ActivityUtils.showToast(cancelApplyForLinkMicRspModel.retMsg);
                        }
                        LinkMicController.this.performAction(2);
                        LinkMicController.this.removeMemberStatusListener();
                        LinkMicController.this.view.onCancelApplySuccess();
                    }
                });
            }

            @Override
            public void onProgress(final CancelApplyForLinkMicRspModel object, final int n) {
            }

            @Override
            public void onException(final String s, final String s2) {
                LiveLog.info("[mcs] cancelLinkMic failed, code = ", s, ", reason = ", s2);
            }
        });
    }

    /**
     * The Holmes worker is captured before the asynchronous join, so both outcomes report to the
     * worker that was current when accept was pressed.
     */
    @Override
    public void acceptLinkMic() {
        final IHolmesWorker holmesWorker = LiveSessionHolder.Session.getInstance().getHolmesWorker();
        LiveLog.info("[mcs] LinkMicController-", "acceptLinkMic cid=", this.cid, "; uuid=", this.uuid, "; confId=", this.confId);
        if (this.client == null) {
            LiveLog.info("[mcs] LinkMicController-", "acceptLinkMic mClient = null");
            return;
        }
        this.client.join(this.cid, this.uuid, this.confId, new DDCallback<Object>() {
            @Override
            public void onSuccess(final Object o) {
                // The client may have been released while the join was pending, for example by a
                // background end. In that case nothing is reported.
                if (LinkMicController.this.client == null) {
                    return;
                }
                final Map<String, String> map = new HashMap<String, String>();
                map.put("event", "link_mic_start");
                map.put("feed_id", LinkMicController.this.uuid);
                map.put("result", "1");
                map.put("peer_id", PeerIds.getPeerId(LinkMicController.this.client));
                if (holmesWorker != null) {
                    // Marks the link active and records a start time along with the start event.
                    // reportLinkMicEnd later reads the duration and clears the flag.
                    PlayHolmesWorker.setLinkMicActive(holmesWorker, true);
                    holmesWorker.onEvent("play_flow", "link_mic_start", map);
                    holmesWorker.putExtraParams("play_flow", "link_mic_start_time", String.valueOf(DisplayUtils.getCurrentTime()));
                }
                // Action 4 succeeds only from invited status 2 or 3. The apply listener is then
                // dropped, since the join has completed.
                LinkMicController.this.performAction(4);
                LinkMicController.this.removeMemberStatusListener();
                for (final ILinkMicManager.LinkMicCallback linkMicCallback : LinkMicController.this.callbacks) {
                    linkMicCallback.onLinkMicSuccess();
                }
                LinkMicController.this.view.onLinkmicSuccess();
            }

            // On failure the error is shown and reported with result "0", and status is reset to
            // 0. The client is kept rather than released.
            @Override
            public void onFail(final ErrorInfo errorInfo) {
                LiveLog.info("[mcs] LinkMicController-", "getConfToken failed, code=", String.valueOf(errorInfo.code), "; reason=", errorInfo.reason);
                ActivityUtils.showToast(errorInfo.reason);
                if (holmesWorker != null) {
                    final Map<String, String> map = new HashMap<String, String>();
                    map.put("event", "link_mic_start");
                    map.put("feed_id", LinkMicController.this.uuid);
                    map.put("peer_id", "");
                    map.put("result", "0");
                    map.put("error_code", String.valueOf(errorInfo.code));
                    map.put("error_msg", errorInfo.reason);
                    holmesWorker.onEvent("play_flow", "link_mic_start", map);
                }
                LinkMicController.this.performAction(2);
            }
        });
    }

    /**
     * The command listener is added only here, so host commands reach onMemberCommand only after
     * the view exists with a client. releaseClient removes it.
     */
    @Override
    public void onLiveViewCreated() {
        if (this.client == null) {
            LiveLog.info("[mcs] LinkMicController-", "onLiveViewCreated mClient = null");
            return;
        }
        LiveLog.info("[mcs] LinkMicController-", "onLiveViewCreated ");
        this.client.addMemberCommandListener(this);
    }

    /**
     * Status resets to 0 even when there is no client. Otherwise the end is reported, the
     * conference left and the client torn down.
     */
    @Override
    public void endLinkMic(final int n) {
        LiveLog.info("[mcs] LinkMicController-", "endLinkMic endReason=", n);
        this.performAction(6);
        if (this.client == null) {
            LiveLog.info("[mcs] LinkMicController-", "endLinkMic empty client");
            return;
        }
        LiveTrace.trace("[mcs] LinkMicController-endLinkMic");
        // n == 2 reports status "2" with the background message; any other n reports "0" with the
        // self-ended message.
        final boolean b = n == 2;
        // Reported before finishLinkMic, because the peer id is read from the client and
        // releaseClient sets it to null.
        this.reportLinkMicEnd(b ? "2" : "0", b ? "end link mic when enter background" : "end link mic by self");
        this.client.leave();
        this.finishLinkMic();
    }

    /**
     * Status resets to 0 before the client check. b selects the timeout reject code, otherwise the
     * plain reject code, and b2 is passed through. Unlike finishLinkMic, the view and callbacks
     * are not notified.
     */
    @Override
    public void rejectLinkMic(final boolean b, final boolean b2) {
        LiveLog.info("[mcs] LinkMicController-", "rejectLinkMic timeout=", b, "; byPermission=", b2);
        this.performAction(3);
        final int code = b ? RejectType.FAIL_TIMEOUT.code : RejectType.FAIL_REJECT.code;
        if (this.client == null) {
            LiveLog.info("[mcs] LinkMicController-", "rejectLinkMic mClient = null");
            return;
        }
        this.client.refuseLinkMic(code, b2);
        this.releaseClient();
    }

    @Override
    public ILinkMicClientInterface getClient() {
        return this.client;
    }

    /**
     * Removals of other members are ignored. This user's removal maps Kicked to action 7 and
     * anything else to action 6, both resetting status to 0. It then shows a toast, reports end
     * status "1" and tears down.
     */
    @Override
    public void onMemberRemove(final LiveMember liveMember) {
        if (liveMember == null || TextUtils.isEmpty(liveMember.getUid())) {
            LiveLog.info("[mcs] LinkMicController-", "onMemberRemove liveMember empty");
            return;
        }
        if (liveMember.isSelf()) {
            if (liveMember.getAttendState() == LiveMember.AttendState.Kicked) {
                this.performAction(7);
            }
            else {
                this.performAction(6);
            }
            DingTalkUtils.showLinkMicRefuseToast(this.dataProvider.getActivity(), this.chatId, R.string.dt_lv_linkmic_end);
            LiveLog.info("[mcs] self be kicked, release liveSession");
            this.reportLinkMicEnd("1", "end link mic by anchor");
            finishLinkMic();
        }
    }

    /**
     * Does nothing without a Holmes worker. Callers must invoke it while client is still set,
     * since the peer id comes from it. It ends by clearing the active flag that acceptLinkMic set.
     */
    private void reportLinkMicEnd(String format, final String str) {
        final IHolmesWorker x = LiveSessionHolder.Session.getInstance().getHolmesWorker();
        if (x != null) {
            final Map<String, String> map = new HashMap<String, String>();
            map.put("event", "link_mic_end");
            map.put("feed_id", this.uuid);
            map.put("peer_id", PeerIds.getPeerId(this.client));
            map.put("status", format);
            map.put("error_msg", str);
            map.put("duration", PlayHolmesWorker.getLinkMicDuration(x));
            x.onEvent("play_flow", "link_mic_end", map);
            PlayHolmesWorker.setLinkMicActive(x, false);
        }
    }

    /**
     * Keeps the previous status only for logging. A refused transition is traced as an error but
     * not thrown, and callers continue regardless.
     */
    final void performAction(final int n) {
        final int linkMicStatus = this.linkMicStatus;
        final boolean transitionStatus = this.transitionStatus(n);
        LiveLog.info("[mcs] LinkMicController-", "onLinkMicAction preStatus=", linkMicStatus, "; action=", n, "; success=", transitionStatus);
        if (!transitionStatus) {
            LiveTrace.traceError("[mcs] LinkMicController-onLinkMicAction");
        }
    }

    // Moves the link-mic status for the given action; returns false when the action is not allowed in the current status.
    private boolean transitionStatus(final int n) {
        // Stays true unless the action is not allowed from the current status.
        boolean b = true;
        switch (n) {
            // Action 0 is allowed only from 0 and moves to 1.
            case 0: {
                if (this.linkMicStatus == 0) {
                    this.linkMicStatus = 1;
                    break;
                }
                b = false;
                break;
            }
            // Action 1 moves 0 to 3 and 1 to 2; from 2, 3 or 4 it fails.
            case 1: {
                if (this.linkMicStatus == 0) {
                    this.linkMicStatus = 3;
                    break;
                }
                if (this.linkMicStatus == 1) {
                    this.linkMicStatus = 2;
                    break;
                }
                b = false;
                break;
            }
            // These actions reset status to 0 from any status and never fail.
            case 2:
            case 3:
            case 5:
            case 6:
            case 7: {
                this.linkMicStatus = 0;
                break;
            }
            // Action 4 is allowed only from 2 or 3 and moves to 4.
            case 4: {
                if (this.linkMicStatus != 2 && this.linkMicStatus != 3) {
                    b = false;
                    break;
                }
                this.linkMicStatus = 4;
                break;
            }
            // Any other action number leaves status unchanged and returns false.
            default: {
                b = false;
                break;
            }
        }
        return b;
    }

    /**
     * Handles commands only for this account; a uid that does not parse becomes 0. An activity is
     * needed because the profile request below is wrapped with it.
     */
    @Override
    public void onMemberCommand(final String s, final CommandTypeV2 commandTypeV2) {
        LiveLog.info("[mcs] LinkMicController-", "onMemberCommand uid=", s, "; commandType=", commandTypeV2);
        if (NumberParser.parseLong(s, 0L) != AccountManager.get().getUserId()) {
            return;
        }
        if (this.dataProvider.getActivity() == null) {
            LiveLog.info("[mcs] LinkMicController-", "onMemberCommand activity = null");
            return;
        }
        // Fetches the profile for chatId to get a nick to show in the command prompts. The command
        // is acted on only when that nick is non-empty.
        ContactInterface.getInstance().fetchUserProfile(this.chatId, SpmTracker.wrap(new ApiEventListener<UserProfileObject>() {
            // The client may have been released before the profile arrives, in which case the
            // command is dropped.
            @Override
            public void onDataReceived(final UserProfileObject userProfileObject) {
                if (LinkMicController.this.client == null) {
                    LiveLog.info("[mcs] LinkMicController-", "onMemberCommand onDataReceived mClient = null");
                    return;
                }
                if (userProfileObject != null && !TextUtils.isEmpty(userProfileObject.nick)) {
                    final String nick = userProfileObject.nick;
                    switch (commandTypeV2) {
                        // Mute commands take effect at once. Unmute commands only open a dialog,
                        // and the track is re-enabled only when the user clicks it.
                        case COMMAND_MUTE: {
                            LinkMicController.this.client.muteSelf(ILiveSession.MuteType.AUDIO, false);
                            LinkMicController.this.view.onCommandMute(nick);
                            break;
                        }
                        case COMMAND_UNMUTE: {
                            LinkMicController.this.view.showUnMuteMicDialog(nick, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface, final int n) {
                                    LinkMicController.this.client.muteSelf(ILiveSession.MuteType.AUDIO, true);
                                }
                            });
                            return;
                        }
                        case COMMAND_MUTE_VIDEO: {
                            LinkMicController.this.client.muteSelf(ILiveSession.MuteType.VIDEO, false);
                            LinkMicController.this.view.onCommandMuteVideo(nick);
                            return;
                        }
                        case COMMAND_UNMUTE_VIDEO: {
                            LinkMicController.this.view.showUnMuteCameraDialog(nick, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialogInterface, final int n) {
                                    LinkMicController.this.client.muteSelf(ILiveSession.MuteType.VIDEO, true);
                                }
                            });
                            return;
                        }
                        // Any other command type is logged with its code and otherwise ignored.
                        default: {
                            LiveLog.info("[mcs] LinkMicController-", "onMemberCommand unknown command: ", commandTypeV2.getCode());
                            break;
                        }
                    }
                }
            }

            @Override
            public void onProgress(final UserProfileObject object, final int n) {
            }

            // A failed profile fetch only logs; the command is not applied.
            @Override
            public void onException(final String s, final String s2) {
                LiveLog.info(StringUtils2.concat(new String[] { "onMemberCommand error=", s, ", reason=", s2 }));
            }
        }, ApiEventListener.class, this.dataProvider.getActivity()));
    }

    /**
     * State changes and additions are not acted on; only onMemberRemove reacts to members.
     */
    @Override
    public void onMemberStateChange(final LiveMember.MemberStateEvent stateChange) {
    }

    @Override
    public void onMemberAdd(final LiveMember liveMember) {
    }
}
