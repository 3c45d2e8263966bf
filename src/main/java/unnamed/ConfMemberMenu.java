/*
 * Builds and shows the action menu for a tapped conference participant, then runs the chosen
 * action. showMemberMenu first loads the member's profile asynchronously. The callback then
 * assembles item builders whose numeric ids encode each action, chosen by whether the member is
 * the local user, whether the local user is host, and the member's attendance state. A session
 * config flag picks a bottom sheet or a classic dialog, and both click paths send the clicked
 * builder to handleMenuAction, which switches on its id. The static sourceTag, set by the latest
 * showMemberMenu call, tags every tracking event handleMenuAction emits.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.alibaba.android.dingtalkui.actionsheet.DtActionSheetItemBuilder;
import com.alibaba.android.dingtalkui.dialog.DtDialogBuilder;
import com.alibaba.android.dingtalkui.dialog.DtDialogTool;
import com.alibaba.android.dingtalkui.dialog.DtInputDialogFragment;
import com.alibaba.android.moziapp.extra.FocusManager;
import com.alibaba.android.mozisdk.SessionConfig;
import com.alibaba.android.mozisdk.conf.ConfMember;
import com.alibaba.android.mozisdk.conf.IConfSession;
import com.alibaba.android.mozisdk.conf.UserAgent;
import com.alibaba.android.mozisdk.conf.service.ControlService;
import com.alibaba.android.mozisdk.conf.service.PermissionService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.DDLog;
import com.alibaba.android.teleconf.mozi.object.McsUserInfo;
import com.alibaba.android.teleconf.mozi.panel.control.MoziVideoConfBottomSheetDialogFragmentContainer;
import com.alibaba.android.teleconf.mozi.v3.dialog.TeleConfBottomSheetItemBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 *
 * 点击参会人时出现的操作菜单对话框
 *
 */
public final class ConfMemberMenu {
    /**
     * Tracking source of the most recently opened menu. It is shared static state, so a later
     * showMemberMenu call overwrites it before an earlier menu's action gets tracked.
     */
    static String sourceTag;

    /**
     * Convenience overload that wraps the source in fresh options, so the profile item stays off
     * because showProfileItem defaults to false.
     */
    public static boolean showMemberMenu(final Context context, final FragmentManager manager,
                                         final IConfSession session, final ConfMember member,
                                         final String source) {
        MemberMenuOptions options = new MemberMenuOptions();
        options.source = source;
        return showMemberMenu(context, manager, session, member, options);
    }

    /**
     * Returns false only when context, session or member is null. Otherwise it returns true at
     * once, before the profile loads, so true means the request started, not that a menu appeared.
     * options must be non-null because its source is read directly.
     */
    public static boolean showMemberMenu(final Context context, final FragmentManager manager,
                                         final IConfSession session, final ConfMember member,
                                         final MemberMenuOptions options) {
        if (context == null || session == null || member == null) {
            return false;
        }

        sourceTag = options.source;
        // Everything below runs in the profile callback. On failure no menu is shown.
        UserInfoLoader.loadUserInfo(member, new DDCallback<McsUserInfo>() {
            @Override
            public void onSuccess(McsUserInfo profile) {
                // The callback can arrive after the fragment manager has saved its state, and
                // showing a fragment then throws, so the menu is skipped in that case.
                if (context == null || member == null || profile == null || manager == null || manager.isStateSaved()) {
                    return;
                }
                DtDialogBuilder builder = new DtDialogBuilder(context);

                List<DtActionSheetItemBuilder> itemBuilders = new ArrayList<>();

                String primaryNick = profile.getNick();
                // In agent-nick mode the agent's userNick is preferred, falling back to the
                // profile's sensitive nick when that is empty. Otherwise the plain profile nick is
                // used.
                String nickName = DeviceProfile.isAgentNickEnabled() ? (member != null && !TextUtils.isEmpty(member.getAgent().userNick)) ?
                        member.getAgent().userNick : profile.getSensitiveNick() : primaryNick;

                // The header entry is disabled and unclickable, and it always sits at index 0 of
                // the list.
                DtActionSheetItemBuilder nickBuilder = new DtActionSheetItemBuilder(context).setStyle(new DisabledItemStyle()).setFootnoteText(nickName).setClickable(false);
                String phoneNumber = DeviceProfile.isNewSubtitleEnabled() ? MemberSubtitleHelper.getSubtitle(session, member) : NumberFormatter.formatMember(session, member);
                // A non-empty subtitle or formatted number replaces the nick as the footnote. For
                // example, nick X with an empty number keeps X, while any non-empty number
                // overrides it.
                if (!StringUtils2.isEmpty(phoneNumber)) {
                    nickBuilder.setFootnoteText(phoneNumber);
                }
                itemBuilders.add(nickBuilder);

                // 点击的是本人
                if (member.isSelf()) {
                    // The self menu is built only for an active member; otherwise the callback
                    // returns and no menu is shown.
                    if (member.getAttendState() != ConfMember.AttendState.Active) {
                        return;
                    }

                    // Id 1 toggles the local mic. The label follows the session's mic state, not
                    // the member object's.
                    itemBuilders.add(new DtActionSheetItemBuilder(context)
                            .setId(1L).setContentText(
                                    session.isMicOpen() ? R.string.conf_txt_mute_her : R.string.dt_conf_cancel_mute));
                    // For the local user, the sticky and focus-all items need isHost(true) plus
                    // the matching ConfMemberUtils check.
                    if (member.isHost(true) && ConfMemberUtils.canSticky(session, member)) {
                        itemBuilders.add(createStickyItem(context, member));
                    }
                    if (member.isHost(true) && ConfMemberUtils.canFocusAll(session, member)) {
                        itemBuilders.add(createAllFocusItem(context, session, member));
                    }
                } else {
                    // 本人是真实主持人操作
                    if (session.getSelf().isHost(true)) {
                        if (member.getAttendState() == ConfMember.AttendState.Active) {
                            //如果打开了申请发言灰度且该成员正在申请发言,那么在发言按钮之前，添加允许发言，拒绝该人，拒绝所有
                            //如果没打开申请发言灰度,那么还是原来正常情况
                            if (session != null && session.getSessionConfig().getProperty(SessionConfig.GrayKey.APPLAY_SPEAKER_ENABLE) && ConfMemberUtils.isApplyingSpeak(member)) {
                                itemBuilders.add(new DtActionSheetItemBuilder(context)
                                        .setId(17L).setContentText(R.string.dt_mozi_cancel_mute));
                                itemBuilders.add(new DtActionSheetItemBuilder(context)
                                        .setId(18L).setContentText(R.string.dt_conf_host_deny_button_title));
                                itemBuilders.add(new DtActionSheetItemBuilder(context)
                                        .setId(19L).setContentText(R.string.dt_conf_host_deny_button_all_title));
                            }

                            // Id 3 mutes the member or asks them to unmute, chosen by the member's
                            // current mic state.
                            itemBuilders.add(new DtActionSheetItemBuilder(context)
                                    .setId(3L).setContentText(
                                            member.isMicOpen() ? R.string.conf_txt_mute_her : R.string.dt_mozi_unmute_authorize_action));
                            if (ConfMemberUtils.canSticky(session, member)) {
                                itemBuilders.add(createStickyItem(context, member));
                            }
                            if (ConfMemberUtils.canFocusAll(session, member)) {
                                itemBuilders.add(createAllFocusItem(context, session, member));
                            }

                            // Transfer also needs the no-argument isHost() on top of the outer
                            // isHost(true) check. SIP devices lose only the transfer item, not the
                            // co-host items.
                            if(session.getSelf().isHost() && ConfMemberUtils.canTransferHost(session, member)) {
                                if (!ConfMemberUtils.isSipDevice(member)) {
                                    itemBuilders.add(new DtActionSheetItemBuilder(context)
                                            .setId(4L).setContentText(R.string.dt_conf_transfer_host));
                                }

                                boolean showSetCohost = session.getSessionConfig().getProperty(SessionConfig.GrayKey.SHOW_COHOST_ENTRY);
                                if (showSetCohost) {
                                    // The co-host entry is allowed when business function control
                                    // is off, or when it is on and the co-host function is
                                    // enabled. Id 14 then removes an existing co-host, and id 13
                                    // makes one.
                                    boolean functionEnable = (!session.getSessionConfig().getProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE)
                                            || session.getConfBusinessService().isFunctionEnabled("enable_conf_to_cohost"));
                                    if(functionEnable) {
                                        if (member.isCohost()) {
                                            itemBuilders.add(new DtActionSheetItemBuilder(context)
                                                    .setId(14L)
                                                    .setContentText(R.string.dt_conf_remove_cohost));
                                        } else {
                                            itemBuilders.add(new DtActionSheetItemBuilder(context)
                                                    .setId(13L)
                                                    .setContentText(R.string.dt_conf_set_cohost));
                                        }
                                    }
                                }
                            }
                        } else {
                            // For an inactive member, recall is always listed, greyed out and
                            // unclickable when recall isn't allowed. A PSTN call item is added
                            // only when permitted.
                            DtActionSheetItemBuilder recall = createRecallItem(context);
                            if (!ConfMemberUtils.canRecall(session, member)) {
                                recall.setClickable(false);
                                recall.setStyle(new DisabledItemStyle());
                            }
                            itemBuilders.add(recall);
                            if (ConfMemberUtils.canPstnCall(session, member)) {
                                itemBuilders.add(createPstnCallItem(context));
                            }
                        }
                        // The profile item appears only when the caller asked for it through the
                        // options.
                        if (options.showProfileItem) {
                            itemBuilders.add(createLookProfileItem(context));
                        }
                        if (ConfMemberUtils.isSipDevice(member)) {
                            itemBuilders.add(new DtActionSheetItemBuilder(context)
                                    .setId(15L).setContentText(R.string.dt_conf_enter_password));
                        }
                        // Delete is offered when the local user is host and the member is not,
                        // under either isHost(false) or isHost(true). For example, self
                        // isHost(true) true with member isHost(true) false yields the delete item.
                        if ((session.getSelf().isHost(false) && !member.isHost(false)) || (session.getSelf().isHost(true) && !member.isHost(true))) {
                            itemBuilders.add(new DtActionSheetItemBuilder(context)
                                    .setId(6L).setContentText(R.string.conf_txt_delete_member).setStyle(new DangerItemStyle()));
                        }
                    } else {
                        // 本人不是主持人
                        if (member.getAttendState() != ConfMember.AttendState.Active) {
                            DtActionSheetItemBuilder recall = createRecallItem(context);
                            if (!ConfMemberUtils.canRecall(session, member)) {
                                recall.setClickable(false);
                                recall.setStyle(new DisabledItemStyle());
                            }
                            itemBuilders.add(recall);
                        }
                        if (ConfMemberUtils.canPstnCall(session, member)) {
                            itemBuilders.add(createPstnCallItem(context));
                        }
                        if (options.showProfileItem) {
                            itemBuilders.add(createLookProfileItem(context));
                        }

                    }
                }

                // A list holding only the header means no action applies, so nothing is shown.
                // Otherwise a cancel item with id 7 is appended, which handleMenuAction handles in
                // its default branch.
                if (itemBuilders.size() > 1) {
                    itemBuilders.add(new DtActionSheetItemBuilder(context)
                            .setId(7L).setContentText(R.string.cancel));

                    // The same co-host flag also picks the presentation: a bottom sheet when on,
                    // the classic dialog otherwise.
                    boolean showSetCohost = session.getSessionConfig().getProperty(SessionConfig.GrayKey.SHOW_COHOST_ENTRY);

                    if (showSetCohost) {
                        showBottomSheet(itemBuilders, context, manager, session, member);
                    } else {
                        builder.setItems(itemBuilders, new MenuItemClickListener(itemBuilders, context, session, member));
                        // Only the classic dialog gets the dismiss listener that may restore the
                        // conference activity.
                        RestoreActivityOnDismiss dismissListener = new RestoreActivityOnDismiss(context);
                        builder.params.onDismissListener = dismissListener;
                        DtDialogTool.show(manager, builder);
                    }
                }
            }
            // Failure is only logged; the caller has already received true.
            public void onFail(ErrorInfo error) {
                DDLog.warn("ConfMemberOperateDialog", StringUtils2.join(new String[]{"showMoreOptionDialog getProfile failed: ",
                        error != null ? error.toString() : null}));
            }
        });
        return true;
    }

    /**
     * Wraps each builder for the bottom sheet in list order, so the clicked position indexes the
     * same entry that was built.
     */
    static void showBottomSheet(List itemBuilders, final Context context, FragmentManager manager, final IConfSession session, final ConfMember member) {
        final List items = new ArrayList<>();
        Iterator iterator = itemBuilders.iterator();

        while (iterator.hasNext()) {
            DtActionSheetItemBuilder lastItem = (DtActionSheetItemBuilder) iterator.next();
            TeleConfBottomSheetItemBuilder item = new TeleConfBottomSheetItemBuilder(lastItem, context);
            // The set-co-host red dot is hidden when business control disables the function, or
            // once the local flag has been stored. Because && binds tighter than ||, either
            // condition alone hides it.
            if (item.getId() == 13L) {
                item.hideRedDot = session.getSessionConfig().getProperty(SessionConfig.GrayKey.BIZ_FUNCTION_CONTROL_ENABLE)
                        && !session.getConfBusinessService().isFunctionEnabled("enable_conf_to_cohost")
                        || LocalStorage.getBoolean("hide_conf_set_cohost_red_dot_tips", false);
            }

            items.add(item);
        }

        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialog, int which) {
                // The cast assumes the wrapped bottom-sheet items are DtActionSheetItemBuilder
                // instances.
                DtActionSheetItemBuilder builder = (DtActionSheetItemBuilder) items.get(which);
                handleMenuAction(context, builder, session, member, dialog);
            }
        };

        // This is checked only after the list is built. With no manager, nothing is shown.
        if (manager == null) {
            return;
        }
        MoziVideoConfBottomSheetDialogFragmentContainer fragment = new MoziVideoConfBottomSheetDialogFragmentContainer();
        MoziVideoConfBottomSheetDialogFragmentContainer.setItemBuilders(fragment, items);
        MoziVideoConfBottomSheetDialogFragmentContainer.setOnItemClickListener(fragment, clickListener);
        String tag = MoziVideoConfBottomSheetDialogFragmentContainer.class.getSimpleName();
        fragment.show(manager, tag);
    }

    /**
     * Returns a focus item (id 2), or an unfocus item (id 20) when this member is the one everyone
     * is currently focused on. Without focus-manager support the current focus can't be read, so
     * id 2 is returned.
     */
    static DtActionSheetItemBuilder createAllFocusItem(Context context, IConfSession session, ConfMember member) {
        if (!SnapshotUtils.isFocusManagerSupported(session)) {
            return new DtActionSheetItemBuilder(context)
                    .setId(2L)
                    .setContentText(R.string.dt_conf_all_focus_on_him);
        }
        ConfMember focusedMember = null;

        FocusManager focusManager = FocusManager.get(session);
        if (focusManager != null) {
            focusedMember = focusManager.getFocusMember();
        }
        // Members are matched by non-empty uid. For example, focused uid A and member uid A give
        // id 20, while a null focus or a different uid gives id 2.
        if (focusedMember != null && !TextUtils.isEmpty(focusedMember.getUid()) && member != null
                && focusedMember.getUid().equals(member.getUid())) {
            return new DtActionSheetItemBuilder(context)
                    .setId(20L)
                    .setContentText(R.string.dt_conf_cancle_all_focus_on_him);
        } else {
            return new DtActionSheetItemBuilder(context)
                    .setId(2L)
                    .setContentText(R.string.dt_conf_all_focus_on_him);
        }
    }

    /**
     * Id 8 toggles the sticky state. The description footnote appears only when the item offers to
     * pin, not when it offers to cancel.
     */
    static DtActionSheetItemBuilder createStickyItem(Context context, ConfMember member) {
        DtActionSheetItemBuilder stickyItem = new DtActionSheetItemBuilder(context);
        stickyItem.setId(8L);
        if (StickyHelper.isSticky(member)) {
            stickyItem.setContentText(R.string.dt_conf_cancel_sticky_member);
        } else {
            stickyItem.setContentText(R.string.dt_conf_sticky_member);
            stickyItem.setFootnoteText(R.string.dt_conf_sticky_member_desc);
        }
        return stickyItem;
    }

    /**
     * Shared by the host and non-host branches; the caller greys it out when recall isn't allowed.
     */
    static DtActionSheetItemBuilder createRecallItem(Context context) {
        return new DtActionSheetItemBuilder(context)
                .setId(5L)
                .setContentText(R.string.and_conf_video_conference_recall_txt);
    }

    static DtActionSheetItemBuilder createPstnCallItem(Context context) {
        return new DtActionSheetItemBuilder(context)
                .setId(12L)
                .setContentText(R.string.and_conf_video_conference_pstn_call_txt);
    }

    static DtActionSheetItemBuilder createLookProfileItem(Context context) {
        return new DtActionSheetItemBuilder(context)
                .setId(11L)
                .setContentText(R.string.dt_conf_alert_look_profile);
    }

    /**
     * Tracking parameters carrying only the member uid. A null member yields null, which is passed
     * on to TrackerUtils as is.
     */
    private static Map<String, String> buildLogParams(ConfMember member) {
        if (member == null) {
            return null;
        }

        Map<String, String> params = new HashMap<>();
        params.put("uid", member.getUid());
        return params;
    }

    /**
     * Caller choices for the menu. showProfileItem defaults to false, and source becomes
     * sourceTag.
     */
    public static final class MemberMenuOptions {
        public boolean showProfileItem;
        public String source;
    }

    /**
     * 转移主持人
     */
    public static void transferHost(Context context, IConfSession session, ConfMember member) {
        UserInfoLoader.loadUserInfo(member, new TransferHostCallback(context, session, member));
    }

    /**
     * Dispatches a clicked item by the id assigned by the builders above. Cancel (id 7) falls to
     * the default branch.
     */
    static void handleMenuAction(Context context, DtActionSheetItemBuilder builder, IConfSession session,
                                 ConfMember member, DialogInterface dialog) {
        if (builder == null) {
            return;
        }

        // A missing ControlService aborts every action, including the dismissal in the default
        // branch.
        ControlService controlService = session.getAPI(ControlService.class);
        if (controlService == null) {
            return;
        }

        // The long id is narrowed to int for the switch; every id assigned above is small.
        switch ((int) builder.getId()) {
            case 1:
                TrackerUtils.track(sourceTag, "control_mic", buildLogParams(member));
                ViewActionHelper.toggleSelfMic(session);
                return;
            case 2:
                TrackerUtils.track(sourceTag, "focus_member", buildLogParams(member));
                controlService.focus(member.getAgent(), new FocusResultCallback());
                return;
            case 3:
                TrackerUtils.track(sourceTag, "mute_member", buildLogParams(member));
                ViewActionHelper.toggleMemberMic(session, member);
                return;
            case 4:
                TrackerUtils.track(sourceTag, "set_host", buildLogParams(member));
                transferHost(context, session, member);
                return;
            case 5:
                TrackerUtils.track(sourceTag, "recall_member", buildLogParams(member));
                RecallHelper.recall(session, member);
                return;
            case 6:
                TrackerUtils.track(sourceTag, "remove_member", buildLogParams(member));
                ViewActionHelper.removeMember(context, session, member);
                return;
            // The sticky state is read at click time and inverted, so the action matches the label
            // built earlier unless the state changed in between.
            case 8:
                TrackerUtils.track(sourceTag, "sticky_member", buildLogParams(member));
                ViewActionHelper.setSticky(session, member, !StickyHelper.isSticky(member));
                return;
            case 10:
                session.toggleCamera(!session.isCameraOpen(), ConfMember.StateCause.Self);
                return;
            case 11:
                // The context is cast to Activity here. A uid that fails to parse becomes 0.
                ProfileNavigator.open((Activity) context, ConfUtils.getProfileSource(session), NumberParser.parseLong(member.getUid(), 0L));
                return;
            case 12:
                TrackerUtils.track(sourceTag, "callTeleNumber", buildLogParams(member));
                controlService.pstnInvite(new PstnCallMember(new UserProfile(member.getUid(), "", member.getAgent().userNick)), null);
                return;
            // Setting a co-host also stores the local flag that hides its red dot in later bottom
            // sheets.
            case 13:
                TrackerUtils.track(sourceTag, "set_cohost", buildLogParams(member));
                if (session != null && member != null) {
                    session.getAPI(ControlService.class).setCohost(member.getAgent(), new SetCohostCallback(member));
                }
                LocalStorage.putBoolean("hide_conf_set_cohost_red_dot_tips", true);
                return;
            case 14:
                TrackerUtils.track(sourceTag, "set_cohost", buildLogParams(member));
                if (session != null && member != null) {
                    session.getAPI(ControlService.class).removeCohost(member.getAgent(), new RemoveCohostCallback(member));
                }
                return;
            // The password dialog opens only on a valid FragmentActivity. The conference id is
            // captured now and submitted later together with the entered text.
            case 15: {
                String confId = session.getConfId();
                if (context instanceof FragmentActivity && ActivityUtils.isActivityValid((Activity) context)) {
                    FragmentActivity activity = (FragmentActivity) context;
                    SipPasswordDialogBuilder dialogBuilder = new SipPasswordDialogBuilder(context, activity.getSupportFragmentManager());
                    ((DtInputDialogFragment.Builder) dialogBuilder.setTitle(context.getString(R.string.dt_conf_enter_password))
                            .setPositiveText(context.getString(R.string.dt_conf_confirm))
                            .setNegativeText(context.getString(R.string.login_cancel)))
                            .setResultListener(new PasswordResultListener(confId, member));
                    dialogBuilder.show();
                }
                return;
            }
            case 16:
                ViewActionHelper.submitPassword("", session.getConfId(), member);
                return;
            case 17:
                // Agreeing needs the member's speaker permission info for its name and request id;
                // without it nothing is sent.
                if (session != null && member != null) {
                    PermissionInfo permissionInfo = member.getPermissionInfo("dingtalk_speaker_permission");
                    if (permissionInfo != null) {
                        session.getAPI(PermissionService.class)
                                .invitePermission(Collections.singletonList(member.getAgent()),
                                        Collections.singletonList(permissionInfo.permissionName),
                                        Collections.singletonList(permissionInfo.requestId), new AgreeSpeakCallback());
                    }
                    return;
                }
                DDLog.info("ViewActionHelper", "[agreeApplySpeak] failed: null");
                return;
            case 18:
                if (session != null && member != null) {
                    PermissionInfo permissionInfo = member.getPermissionInfo("dingtalk_speaker_permission");
                    if (permissionInfo != null) {
                        session.getAPI(PermissionService.class)
                                .rejectRequestPermission(Collections.singletonList(member.getAgent()),
                                        Collections.singletonList(permissionInfo.permissionName),
                                        Collections.singletonList(permissionInfo.requestId), new RejectSpeakCallback());
                    }
                    return;
                }
                DDLog.info("ViewActionHelper", "[rejectApplySpeak] failed: null");
                return;
            case 19: {
                if (session == null) {
                    DDLog.info("ViewActionHelper", "[rejectAllApplys] failed: null");
                    return;
                }
                DDLog.info("ViewActionHelper", "[rejectAllApplys]");
                // Builds parallel lists of agents and request ids, adding both together so their
                // indexes stay aligned, and skips members without permission info. All of them are
                // rejected in one request under the single speaker permission name.
                List<ConfMember> applyingMembers = ConfMemberUtils.getApplyingMembers(session, "dingtalk_speaker_permission");
                if (applyingMembers != null && applyingMembers.size() > 0) {
                    List<UserAgent> agents = new ArrayList<>();
                    List<String> requestIds = new ArrayList<>();
                    for (int i = 0; i < applyingMembers.size(); i++) {
                        ConfMember applyingMember = applyingMembers.get(i);
                        PermissionInfo permissionInfo = applyingMember.getPermissionInfo("dingtalk_speaker_permission");
                        if (permissionInfo != null && applyingMember != null) {
                            agents.add(applyingMember.getAgent());
                            requestIds.add(permissionInfo.requestId);
                        }
                    }
                    session.getAPI(PermissionService.class)
                            .rejectRequestPermission(agents,
                                    Collections.singletonList("dingtalk_speaker_permission"), requestIds, new RejectAllSpeakCallback());
                }
                return;
            }
            case 20:
                TrackerUtils.track(sourceTag, "un_focus_member", buildLogParams(member));
                controlService.unFocus(new UnFocusResultCallback());
                return;
            // Cancel (id 7) and any unknown id land here: the cancel is tracked and the dialog
            // dismissed.
            default:
                TrackerUtils.track(sourceTag, "action_cancel", null);
                dialog.dismiss();
                return;
        }
    }
}
