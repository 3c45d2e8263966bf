/*
 * Static helpers that drive starting a live stream from an activity. Entry calls pass gates for
 * activity, network, concurrency and feature support. They then either check permission at once or
 * first look for an unfinished live of this user in the conversation and offer to continue it,
 * stop it and create a new one, or stop one running on another device. checkLivePermission sends
 * an RPC, can fetch a cloud encode config, and hands off to onCheckLivePermissionSuccess, which
 * opens a screen with extras written by an IntentRewriter or shows guide dialogs. Stop requests
 * report their outcome through reportStopLiveResult.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.guide.GuideDialog;
import com.alibaba.android.dingtalk.live.idl.client.LiveStreamService;
import com.alibaba.android.dingtalk.live.idl.models.CheckLivePermissionReq;
import com.alibaba.android.dingtalk.live.rpc.model.CloudConfigBaseInfo;
import com.alibaba.android.dingtalk.live.rpc.model.GetCloudConfigReqModel;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.ui.create.LiveCloudEncodeConfig;
import com.alibaba.android.dingtalk.live.ui.replay.ReplayManager;
import com.alibaba.android.dingtalk.livebase.LiveInterface;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.dingtalkbase.widgets.views.CustomDialogV3;
import com.alibaba.android.dingtalkim.base.IMInterface;
import com.alibaba.android.dingtalkim.base.model.FloatWindowObject;
import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.navigator.IntentRewriter;
import com.alibaba.wireless.security.aopsdk.replace.android.os.Build;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.GroupNickObject;
import com.alibaba.wukong.im.GroupNickService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import lombok.SneakyThrows;

public final class StartLiveUtils {

    /**
     * Group entry: tags the bundle with from=group and passes isUnifyLive false, so a non-empty
     * cid goes through the conversation check unless the unify switch is on.
     */
    public static void startLive(Activity activity, String cid, ArrayList<String> sharedCids, Callback<Boolean> callback) {
        // The bundle later becomes the permission result's extras, and buildIntentRewriter copies
        // its entries into the launch intent.
        Bundle bundle = new Bundle(1);
        bundle.putString("from", "group");
        startLiveByCheckPermission(activity, cid, sharedCids, null, null, callback, false, bundle);
    }

    /**
     * Passes a null cid and isUnifyLive true, so the conversation lookup is always skipped and
     * checkLivePermission runs with unifyLive true; the bundle may carry ownerOrgId.
     */
    public static void startLiveWithBundle(Activity activity, Bundle bundle) {
        startLiveByCheckPermission(activity, null, null, null, null, null, true, bundle);
    }

    /**
     * Gates are checked in order, and the first failing one ends the call with a log (and a toast
     * for network or device support); the callback is not invoked for any gate. Only after all
     * gates pass is loading shown and the asynchronous work started.
     */
    public static void startLiveByCheckPermission(final Activity activity, final String cid, final ArrayList<String> sharedCids, final String uiTemplate, final String uri, final Callback<Boolean> callback, boolean isUnifyLive, final Bundle bundle) {
        if (!DisplayUtils.isActivityActive(activity)) {
            return;
        }
        if (!DisplayUtils.isNetworkConnected(activity)) {
            ActivityUtils.showToast(R.string.dt_lv_live_error_network);
            LiveLogger.log("StartLiveUtils-startLiveByCheckPermission: bad network");
        } else if (AsyncTaskRunner.isConflict("startLiveByCheckPermission")) {
            LiveLogger.log("StartLiveUtils-startLiveByCheckPermission: conflict");
        } else if (!FeatureSwitch.isStartLiveVisible(false)) {
            ActivityUtils.showToast(R.string.dt_live_device_not_support_mcs_live);
            LiveLogger.log("StartLiveUtils-startLiveByCheckPermission: not visible");
        } else {
            SpmTracker.getUserTrace().ctrlClicked("live_im_start_live_click");
            // Every later branch dismisses this loading before it shows a dialog or in the
            // callbacks of the permission check.
            DDUtils.showLoading(activity);
            // Any one of the three skips the conversation lookup. For example, startLiveWithBundle
            // passes a null cid, so TextUtils.isEmpty is true and the request goes straight out
            // with unifyLive true.
            if (FeatureSwitch.isUnifyLiveEnabled() || isUnifyLive || TextUtils.isEmpty(cid)) {
                checkLivePermission(activity, cid, sharedCids, uiTemplate, uri, callback, true, bundle);
                return;
            }
            // Look for a live still running in the conversation before starting a new one
            Callback conversationCallback = SpmTracker.getCallbackFactory().newCallback(new Callback<Conversation>() {
                @Override
                public void onSuccess(Conversation conversation) {
                    // A null session or a live anchored by another uid falls through to the plain
                    // permission check at the end of this method.
                    final LivePlayObject liveSessionObject = StartLiveUtils.getLiveSessionObject(conversation);
                    if (liveSessionObject != null && liveSessionObject.anchor == AccountManager.getInstance().getUid()) {
                        // Same device leads to the recover dialog; a different device id leads to
                        // the other-device dialog below.
                        if (TextUtils.equals(WKManager.getDeviceId(activity), liveSessionObject.did)) {
                            LiveLogger.log(StringUtils2.concat(new String[]{"still has live in conversation, type=", String.valueOf(liveSessionObject.type)}));
                            if (DisplayUtils.isActivityActive(activity)) {
                                // Loading is hidden while the user chooses; each button shows it
                                // again before its asynchronous step.
                                DDUtils.dismissLoading(activity);
                                if (AbTestConfig.useConfirmDialog()) {
                                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
                                    builder.canCancel = true;
                                    builder.setMessage(R.string.dt_live_recover_live_alert_title)
                                            .setNegativeButton(R.string.dt_live_create_live, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    DDUtils.showLoading(activity);
                                                    StartLiveUtils.stopLiveForStartNewLive(activity, cid, sharedCids, liveSessionObject, callback);
                                                }
                                            })
                                            .setPositiveButton(R.string.dt_live_continue_live, new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialogInterface, int i) {
                                                    DDUtils.showLoading(activity);
                                                    // Continuing keeps every original argument,
                                                    // including uiTemplate, uri and bundle, with
                                                    // unifyLive false.
                                                    StartLiveUtils.checkLivePermission(activity, cid, sharedCids, uiTemplate, uri, callback, false, bundle);
                                                }
                                            })
                                            .excute().show();
                                    // Stops the alert-dialog branch below from also showing a
                                    // dialog.
                                    return;
                                }
                                new DDAppCompatAlertDialog.Builder(activity).setMessage(R.string.dt_live_recover_live_alert_title)
                                        .setNegativeButton(R.string.dt_live_create_live, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                DDUtils.showLoading(activity);
                                                StartLiveUtils.stopLiveForStartNewLive(activity, cid, sharedCids, liveSessionObject, callback);
                                            }
                                        })
                                        .setPositiveButton(R.string.dt_live_continue_live, new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialogInterface, int i) {
                                                DDUtils.showLoading(activity);
                                                StartLiveUtils.checkLivePermission(activity, cid, sharedCids, uiTemplate, uri, callback, false, bundle);
                                            }
                                        }).show();
                            }
                            // Returning here keeps the permission check at the end of onSuccess
                            // from running as well.
                            return;
                        }
                        // The live belongs to this user but runs on another device: the status is
                        // set inactive and loading is hidden before the dialog offers to stop that
                        // live.
                        LiveStatusManager.Companion.getInstance().setActive(false);
                        DDUtils.dismissLoading(activity);
                        LiveLogger.log("StartLiveUtils-startLiveByCheckPermission showLiveFromOtherDeviceDialog");
                        StartLiveUtils.showLiveFromOtherDeviceDialog(activity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DDUtils.showLoading(activity);
                                LiveLogger.log("StartLiveUtils-startLiveByCheckPermission stopLive");
                                // stopLive reports the result and shows any error itself; this
                                // callback only hides loading and, on success, starts a fresh
                                // permission check.
                                StartLiveUtils.stopLive(activity, StartLiveUtils.buildStopLiveReqObject(cid, liveSessionObject), new LiveCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        DDUtils.dismissLoading(activity);
                                        LiveLogger.log("StartLiveUtils-startLiveByCheckPermission checkLivePermission");
                                        // The retry passes null uiTemplate, uri and bundle, so
                                        // those values from the first attempt are not carried into
                                        // the new live.
                                        StartLiveUtils.checkLivePermission(activity, cid, sharedCids, null, null, callback, false, null);
                                    }

                                    @Override
                                    public void onException(String code, String reason) {
                                        DDUtils.dismissLoading(activity);
                                    }
                                });
                            }
                        });
                        LiveLogger.log("anchor still has live in other devices");
                        return;
                    }
                    // No unfinished live of this user, so the normal permission check runs with
                    // the original arguments.
                    StartLiveUtils.checkLivePermission(activity, cid, sharedCids, uiTemplate, uri, callback, false, bundle);
                }

                @Override
                public void onException(String code, String reason) {
                    LiveLogger.log(StringUtils2.concat(new String[]{"getConversation failed, code=", code, ", reason=", reason}));
                    // A failed conversation lookup does not block starting; the flow continues as
                    // if no live were found.
                    StartLiveUtils.checkLivePermission(activity, cid, sharedCids, uiTemplate, uri, callback, false, bundle);
                }

                @Override
                public void onProgress(Conversation conversation, int i) {
                }
            }, Callback.class, activity);
            // The lookup is asynchronous; every decision above runs in its callback.
            IMEngine.getIMService(ConversationService.class).getConversation(conversationCallback, cid);
        }
    }

    /**
     * Scans the conversation's float windows and returns the first LIVING entry with a non-null
     * extension whose JSON parses into a LivePlayObject. A parse failure is logged and the scan
     * moves on to the next entry; null comes back when nothing qualifies.
     */
    static LivePlayObject getLiveSessionObject(Conversation conversation) {
        if (conversation == null) {
            return null;
        }
        List<FloatWindowObject> floatWindowObjects = IMInterface.a().l(conversation);
        if (floatWindowObjects == null || floatWindowObjects.isEmpty()) {
            return null;
        }
        for (FloatWindowObject floatWindowObject : floatWindowObjects) {
            if (floatWindowObject != null && floatWindowObject.extension != null && floatWindowObject.type == FloatWindowObject.FloatWindowType.LIVING.type) {
                try {
                    // The extension is turned into a string and parsed with the app's Gson
                    // instance.
                    return JsonUtils.fromJson(AppContextHolder.getInstance().jsonService.getGson(), floatWindowObject.extension.toString(), LivePlayObject.class);
                } catch (Exception e) {
                    LiveLogger.log(StringUtils2.concat(new String[]{"getLiveSessionObject fromJson failed, error=", e.getMessage()}));
                }
            }
        }
        return null;
    }

    @SneakyThrows
    static void checkLivePermission(final Activity activity, final String cid, final ArrayList<String> sharedCids, final String uiTemplate, final String uri, final Callback<Boolean> callback, boolean unifyLive, final Bundle bundle) {
        Callback<LivePermissionResult> spmCallback = new Callback<LivePermissionResult>() {
            @Override
            public void onSuccess(final LivePermissionResult livePermissionResult) {
                if (livePermissionResult != null) {
                    // Attaching the bundle here is how caller-supplied values reach the launched
                    // screen, because buildIntentRewriter copies result.extras into the intent.
                    livePermissionResult.extras = bundle;
                }
                // When enabled, navigation waits for the encode config fetch; either outcome of
                // that fetch still continues to onCheckLivePermissionSuccess.
                if (FeatureSwitch.isCloudEncodeConfigEnabled()) {
                    Callback<LiveCloudEncodeConfig> encodeConfigCallback = new Callback<LiveCloudEncodeConfig>() {
                        @Override
                        public void onSuccess(LiveCloudEncodeConfig liveCloudEncodeConfig) {
                            StartLiveUtils.onCheckLivePermissionSuccess(activity, livePermissionResult, cid, sharedCids, uiTemplate, uri, liveCloudEncodeConfig, callback);
                        }

                        // If the encode config fetch fails, the flow goes on without an encode
                        // config, as when the switch is off.
                        @Override
                        public void onException(String code, String reason) {
                            LiveLogger.log("StartLiveUtils-getCloudConfig onException: code = ", code, "; reason = ", reason);
                            StartLiveUtils.onCheckLivePermissionSuccess(activity, livePermissionResult, cid, sharedCids, uiTemplate, uri, null, callback);
                        }

                        @Override
                        public void onProgress(LiveCloudEncodeConfig liveCloudEncodeConfig, int i) {
                        }
                    };
                    // Requests a single key. The RPC result passes through CloudConfigRpcCallback
                    // and the wrapped CloudConfigCacheCallback, built with the key
                    // sp_key_live_cloud_config, before it reaches encodeConfigCallback.
                    GetCloudConfigReqModel model = new GetCloudConfigReqModel();
                    model.baseInfo = new CloudConfigBaseInfo();
                    model.baseInfo.mobileSystemInfo = AsyncTaskRunner.getMobileSystemInfo();
                    model.keyList = new ArrayList<>();
                    model.keyList.add("resolution_list_encode_config_android");
                    CloudConfigCacheCallback cacheCallback = new CloudConfigCacheCallback("sp_key_live_cloud_config", encodeConfigCallback);
                    CloudConfigRpcCallback rpcCallback = new CloudConfigRpcCallback(RpcCaller.wrapCallback(cacheCallback));
                    ServiceFactory.get(LiveStreamService.class).getCloudConfig(model, rpcCallback);
                    // Without this return, the navigation below would also run without an encode
                    // config, so onCheckLivePermissionSuccess would be entered twice.
                    return;
                }
                StartLiveUtils.onCheckLivePermissionSuccess(activity, livePermissionResult, cid, sharedCids, uiTemplate, uri, null, callback);
            }

            @Override
            public void onException(String code, String reason) {
                LiveLogger.log("StartLiveUtils-checkLivePermission onException: code = ", code, "; reason = ", reason);
                Activity currentActivity = activity;
                // Falls back to the top activity when the original is no longer active;
                // currentActivity is reassigned inside the condition. If the original is finished
                // but the top one is active, loading is hidden and dialogs are shown on the top
                // one. If neither is active, only a log entry is written.
                if (DisplayUtils.isActivityActive(currentActivity) || DisplayUtils.isActivityActive(currentActivity = DDUtils.getTopActivity())) {
                    DDUtils.dismissLoading(currentActivity);
                    LiveLogger.log(StringUtils2.concat(new String[]{"Failed checkLivePermission, code=", code, ", reason=", reason}));
                    // Code "1005" gets its own dialog with a details button. For other codes, an
                    // empty reason goes to DisplayUtils.showError, while a non-empty reason is
                    // shown in a dialog with a single acknowledge button.
                    if (TextUtils.equals("1005", code)) {
                        if (DisplayUtils.isActivityActive(currentActivity)) {
                            LiveLogger.log("GuideHelper.showNormalGroupDialog");
                            CustomDialogV3 customDialogV3 = new CustomDialogV3(currentActivity);
                            customDialogV3.a(R.layout.live_permission_normal_group);
                            customDialogV3.setTitle(R.string.dt_lv_group_not_inner_alertt_title);
                            customDialogV3.b(R.string.dt_lv_group_not_inner_alert_desc);
                            customDialogV3.a(R.string.dt_common_i_know, new NormalGroupNegativeClickListener(customDialogV3));
                            customDialogV3.b(R.string.dt_lv_view_details, new NormalGroupPositiveClickListener(customDialogV3, currentActivity));
                            customDialogV3.show();
                        }
                    } else if (DisplayUtils.isActivityActive(currentActivity)) {
                        if (TextUtils.isEmpty(reason)) {
                            DisplayUtils.showError(code, reason);
                        } else if (AbTestConfig.useConfirmDialog()) {
                            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(currentActivity);
                            builder.canCancel = true;
                            builder.message = reason;
                            builder.setPositiveButton(R.string.dt_common_i_know, null).excute().show();
                        } else {
                            new DDAppCompatAlertDialog.Builder(currentActivity).setMessage(reason).setPositiveButton(R.string.dt_common_i_know, null).show();
                        }
                    }
                } else {
                    LiveLogger.log("StartLiveUtils-checkLivePermissionException: activity inActive");
                }
                // The caller hears of the failure whether or not any dialog could be shown.
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onProgress(LivePermissionResult livePermissionResult, int i) {
                if (callback != null) {
                    // Progress is forwarded with a null value because the caller's callback is
                    // typed for Boolean, not for LivePermissionResult.
                    callback.onProgress(null, i);
                }
            }
        };
        CheckLivePermissionReq checkLivePermissionReq = new CheckLivePermissionReq();
        checkLivePermissionReq.cid = cid;
        checkLivePermissionReq.model = Build.getMODEL();
        // unifyLiveType is 2 when the switch is on or the caller asked for a unified live;
        // otherwise the request keeps its default value.
        if (FeatureSwitch.isUnifyLiveEnabled() || unifyLive) {
            checkLivePermissionReq.unifyLiveType = 2;
        }
        if (FeatureSwitch.isMobileSystemInfoEnabled()) {
            checkLivePermissionReq.mobileSystemInfo = AsyncTaskRunner.getMobileSystemInfo();
        }
        // ownerOrgId is sent only when the switch is on and the bundle carries a non-empty
        // ownerOrgId string; it is parsed with 0L passed as the fallback.
        if (FeatureSwitch.isOwnerOrgEnabled() && bundle != null) {
            String string = bundle.getString("ownerOrgId");
            if (!TextUtils.isEmpty(string)) {
                checkLivePermissionReq.ownerOrgId = NumberParser.parseLong(string, 0L);
            }
        }
        LiveLogger.log("StartLiveUtils-checkLivePermission: cid = ", cid, "; model = ", Build.getMODEL(), "; unifyLiveType = ", checkLivePermissionReq.unifyLiveType, "; ownerOrgId = ", checkLivePermissionReq.ownerOrgId, "; ", checkLivePermissionReq.mobileSystemInfo != null ? checkLivePermissionReq.mobileSystemInfo.toString() : null);
        RpcCaller.checkLivePermission(checkLivePermissionReq, spmCallback);
    }

    /**
     * True only when the result is non-null, degradeMcs is false, liveInfo is non-null,
     * enableLinkMic is true, linkMicType equals 1 and FeatureSwitch.isMcsEnabled() is true. For
     * example, linkMicType 2 returns false, and the caller then picks nav2AnchorActivity instead
     * of nav2AnchorActivity2.
     */
    private static boolean canUseMcs(LivePermissionResult livePermissionResult) {
        if (livePermissionResult == null) {
            return false;
        }
        if (livePermissionResult.degradeMcs) {
            LiveLogger.log("[mcs] canUseMcs degrade");
            return false;
        }
        LiveInfoObject liveInfoObject = livePermissionResult.liveInfo;
        if (liveInfoObject == null) {
            return false;
        }
        if (!liveInfoObject.enableLinkMic) {
            LiveLogger.log("[mcs] enableLinkMic = false");
            return false;
        } else if (liveInfoObject.linkMicType != 1) {
            return false;
        } else {
            return FeatureSwitch.isMcsEnabled();
        }
    }

    /**
     * Returns a rewriter that writes the permission result, live info, cid, sharing targets,
     * template, URI and encode config onto whatever intent it is given. The fields of result are
     * read when onIntentRewrite runs, not when the rewriter is built.
     */
    private static IntentRewriter buildIntentRewriter(final LivePermissionResult result, final int from, final LiveInfoObject liveInfoObject, final String cid, final ArrayList<String> sharedCids, final String uiTemplate, final LiveCloudEncodeConfig encodeConfig, final String uri) {
        return new IntentRewriter() {
            @Override
            public Intent onIntentRewrite(Intent intent) {
                intent.putExtra("intent_extra_from", from);
                intent.putExtra("cid", cid);
                intent.putExtra("intent_key_live_info_object", liveInfoObject);
                intent.putExtra("intent_extra_is_enable_hw_code", result.enableHwCode);
                intent.putExtra("intent_extra_is_enable_hd", result.enableHd);
                intent.putExtra("intent_extra_is_enable_hd_beauty", result.enableHdBeauty);
                intent.putExtra("intent_extra_is_enable_save_live", result.enableSaveLive);
                intent.putExtra("intent_extra_linkmic_on", result.linkMicOn);
                intent.putExtra("ui_template", uiTemplate);
                intent.putExtra("uri", uri);
                intent.putExtra("enable_hevc", result.enableHevc);
                intent.putExtra("intent_extra_commerce_ability", result.commerceAbility);
                intent.putExtra("intent_extra_start_live_setting", result.startLiveSetting);
                intent.putStringArrayListExtra("intent_extra_start_live_cids_shared_to", sharedCids);
                intent.putExtra("intent_extra_degrade_mcs", result.degradeMcs);
                // Bitrate extras are written only when liveBitrate is present, so the launched
                // screen finds neither key otherwise.
                if (result.liveBitrate != null) {
                    intent.putExtra("intent_extra_live_bitrate", result.liveBitrate.bitrate);
                    intent.putExtra("intent_extra_live_bitrate_hd", result.liveBitrate.bitrateHd);
                }
                intent.putExtra("intent_extra_live_h265_bitrate", result.liveH265Bitrate);
                // Bundle extras are added after the fixed keys, so a bundle entry with the same
                // name, such as cid, replaces the value written above.
                if (result.extras != null) {
                    intent.putExtras(result.extras);
                }
                // The encode config key is absent when the fetch was disabled or failed.
                if (encodeConfig != null) {
                    intent.putExtra("intent_extra_live_encode_config", encodeConfig);
                }
                // Owner org info is added when either the static forced flag or the switch is on.
                if (FeatureSwitch.ownerOrgInfoForced || FeatureSwitch.isOwnerOrgEnabled()) {
                    intent.putExtra("intent_extra_live_owner_org_info", result.ownerOrgInfo);
                }
                return intent;
            }
        };
    }

    /**
     * Returns with a log entry when the activity is inactive. Otherwise it hides loading and shows
     * the dialog; cancel has a null listener and only closes it, while the positive button runs
     * the given listener.
     */
    static void showLiveFromOtherDeviceDialog(Activity activity, DialogInterface.OnClickListener onClickListener) {
        if (!DisplayUtils.isActivityActive(activity)) {
            LiveLogger.log("StartLiveUtils-showLiveFromOtherDeviceDialog activity not active");
            return;
        }
        DDUtils.dismissLoading(activity);
        if (AbTestConfig.useConfirmDialog()) {
            ConfirmDialog.Builder builder = new ConfirmDialog.Builder(activity);
            builder.canCancel = true;
            builder.setMessage(R.string.dt_lv_started_on_other_device_v2).setNegativeButton(R.string.dt_common_cancel, null).setPositiveButton(R.string.dt_live_create_live_v2, onClickListener).excute().show();
            return;
        }
        new DDAppCompatAlertDialog.Builder(activity).setMessage(R.string.dt_lv_started_on_other_device_v2).setNegativeButton(R.string.dt_common_cancel, null).setPositiveButton(R.string.dt_live_create_live_v2, onClickListener).show();
    }

    /**
     * Callers pass 1 with empty error strings for success and 0 with the RPC code and reason for
     * failure; the values are sent as a string map under the live_flow/stop_live event.
     */
    public static void reportStopLiveResult(int result, String errorCode, String errorMsg, String feedId, String cid) {
        IHolmesWorker worker = IHolmesWorker.Holder.getInstance();
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("feed_id", feedId);
        hashMap.put("cid", cid);
        hashMap.put("result", String.valueOf(result));
        hashMap.put("error_code", errorCode);
        hashMap.put("error_msg", errorMsg);
        worker.onEvent("live_flow", "stop_live", hashMap);
    }

    /**
     * Looks up the user's group nick synchronously and falls back to the account nick when there
     * is no nick object or the nick is empty. livePlayObject is dereferenced, so it must be
     * non-null.
     */
    static StopLiveReqObject buildStopLiveReqObject(String cid, LivePlayObject livePlayObject) {
        GroupNickObject groupNickSync = IMEngine.getIMService(GroupNickService.class).getGroupNickSync(cid, AccountManager.getInstance().getUid(), true);
        String groupNick = null;
        if (groupNickSync != null) {
            groupNick = groupNickSync.getGroupNick();
        }
        StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
        stopLiveReqObject.cid = cid;
        stopLiveReqObject.liveUuid = livePlayObject.uuid;
        stopLiveReqObject.nickname = TextUtils.isEmpty(groupNick) ? AccountManager.getInstance().getNick() : groupNick;
        stopLiveReqObject.unifyLiveType = livePlayObject.unifyLiveType;
        stopLiveReqObject.liveFromType = livePlayObject.liveFromType;
        return stopLiveReqObject;
    }

    /**
     * A null request is logged and the method returns without invoking the callback.
     */
    public static void stopLive(Activity activity, StopLiveReqObject stopLiveReqObject, final Callback callback) {
        if (stopLiveReqObject == null) {
            LiveLogger.log("StartLiveUtils-stopLive stopLiveReqObject null");
            return;
        }
        // cid and uuid are captured before the RPC so both outcomes can report them.
        final String cid = stopLiveReqObject.cid;
        final String liveUuid = stopLiveReqObject.liveUuid;
        RpcCaller.stopLive(stopLiveReqObject, SafeCallbackFactory.create(new LiveCallback<Object>() {
            @Override
            public void onException(String code, String reason) {
                StartLiveUtils.reportStopLiveResult(0, code, reason, liveUuid, cid);
                LiveLogger.log("StartLiveUtils-stopLive failed, code=", code, ", reason=", reason);
                // The error is shown here, so callers' onException handlers only need to hide
                // loading.
                DisplayUtils.showError(code, reason);
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                // On success the order is: report, log, notify AnchorManager with the stopped
                // uuid, and only then the caller's callback with null.
                StartLiveUtils.reportStopLiveResult(1, "", "", liveUuid, cid);
                LiveLogger.log("StartLiveUtils-stopLive success");
                AnchorManager.onLiveStopped(liveUuid);
                if (callback != null) {
                    callback.onSuccess(null);
                }
            }
        }, Callback.class, activity));
    }

    /**
     * Chooses what follows a granted permission check. Non-empty guide items mean no permission,
     * and guides are shown. Otherwise the result is routed either to the non-unified path or to
     * the unified path, each of which opens an anchor, create or other screen. A live on another
     * device instead gets a stop-and-retry dialog.
     */
    static void onCheckLivePermissionSuccess(final Activity activity, LivePermissionResult livePermissionResult, final String cid, final ArrayList<String> sharedCids, String uiTemplate, String uri, LiveCloudEncodeConfig liveCloudEncodeConfig, Callback<Boolean> callback) {
        String liveCid = cid;
        boolean hasPermission = true;
        LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess");
        DDUtils.dismissLoading(activity);
        boolean activityActive;
        // activityActive is recorded because the unified path launches from Doraemon.getContext()
        // when the activity is no longer active; the non-unified path always passes the activity.
        if (!DisplayUtils.isActivityActive(activity)) {
            LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess: exception activity");
            activityActive = false;
        } else {
            activityActive = true;
        }
        // Live status is reset and the replay manager destroyed before any navigation or guide is
        // shown.
        LiveStatusManager.Companion.getInstance().setActive(false);
        ReplayManager.InstanceHolder.getInstance().destroy();
        if (livePermissionResult.guideItems == null || livePermissionResult.guideItems.isEmpty()) {
            // The non-unified path is taken when the switch is off and liveInfo is missing or has
            // unifyLiveType other than 2.
            if (!FeatureSwitch.isUnifyLiveEnabled() && (livePermissionResult.liveInfo == null || livePermissionResult.liveInfo.unifyLiveType != 2)) {
                // A server-supplied cid overrides the caller's cid for the intent. For example,
                // cid "A" with liveInfo.cid "B" puts "B" in the extras with from 0, while the nav
                // call still receives "A".
                if (livePermissionResult.liveInfo != null && !TextUtils.isEmpty(livePermissionResult.liveInfo.cid)) {
                    liveCid = livePermissionResult.liveInfo.cid;
                }
                // A non-empty inputStreamUrl opens an anchor screen, picked by canUseMcs; without
                // one, the rewriter built with liveCid goes to LiveInterface.F().a.
                if (livePermissionResult.liveInfo != null && !TextUtils.isEmpty(livePermissionResult.liveInfo.inputStreamUrl)) {
                    if (canUseMcs(livePermissionResult)) {
                        // from is 2 when liveCid is empty and 0 otherwise.
                        PermissionChecker.nav2AnchorActivity2(activity, cid, buildIntentRewriter(livePermissionResult, TextUtils.isEmpty(liveCid) ? 2 : 0, livePermissionResult.liveInfo, liveCid, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                    } else {
                        PermissionChecker.nav2AnchorActivity(activity, cid, buildIntentRewriter(livePermissionResult, TextUtils.isEmpty(liveCid) ? 2 : 0, livePermissionResult.liveInfo, liveCid, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                    }
                } else {
                    LiveInterface.F().a(activity, liveCid, buildIntentRewriter(livePermissionResult, TextUtils.isEmpty(liveCid) ? 2 : 0, livePermissionResult.liveInfo, liveCid, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                }
                if (callback != null) {
                    callback.onSuccess(null);
                }
            } else {
                // Unified path: the navigations here always pass from 2.
                final LiveInfoObject liveInfoObject = livePermissionResult.liveInfo;
                if (liveInfoObject != null && !TextUtils.isEmpty(liveInfoObject.inputStreamUrl)) {
                    // An empty deviceId counts as this device; only a non-empty id that differs
                    // from this device's id triggers the other-device dialog.
                    if (!TextUtils.isEmpty(liveInfoObject.deviceId) && !TextUtils.equals(WKManager.getDeviceId(activity), liveInfoObject.deviceId)) {
                        LiveLogger.log("StartLiveUtils - checkLivePermissionSuccess showLiveFromOtherDeviceDialog");
                        showLiveFromOtherDeviceDialog(activity, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DDUtils.showLoading(activity);
                                LiveLogger.log("StartLiveUtils - checkLivePermissionSuccess stopLive");
                                // The stop request is built inline from liveInfoObject; the
                                // nickname is the group nick or null, with no fallback to the
                                // account nick here.
                                GroupNickObject groupNickSync = IMEngine.getIMService(GroupNickService.class).getGroupNickSync(cid, AccountManager.getInstance().getUid(), true);
                                String groupNick = groupNickSync != null ? groupNickSync.getGroupNick() : null;
                                StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
                                stopLiveReqObject.cid = cid;
                                stopLiveReqObject.liveUuid = liveInfoObject.liveUuid;
                                stopLiveReqObject.nickname = groupNick;
                                stopLiveReqObject.unifyLiveType = liveInfoObject.unifyLiveType;
                                stopLiveReqObject.liveFromType = liveInfoObject.liveFromType;
                                StartLiveUtils.stopLive(activity, stopLiveReqObject, new LiveCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        DDUtils.dismissLoading(activity);
                                        LiveLogger.log("StartLiveUtils - checkLivePermissionSuccess checkLivePermission");
                                        // The retry passes a null callback, so the original caller
                                        // is not told about the outcome of the retried check.
                                        StartLiveUtils.checkLivePermission(activity, cid, sharedCids, null, null, null, false, null);
                                    }

                                    @Override
                                    public void onException(String code, String reason) {
                                        DDUtils.dismissLoading(activity);
                                    }
                                });
                            }
                        });
                        // The dialog replaces navigation, so the final report carries false.
                        hasPermission = false;
                    } else {
                        if (canUseMcs(livePermissionResult)) {
                            LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess: nav2AnchorActivity2");
                            // The unified anchor screen gets a null cid both as the argument and
                            // inside the intent.
                            PermissionChecker.nav2AnchorActivity2(!activityActive ? Doraemon.getContext() : activity, null, buildIntentRewriter(livePermissionResult, 2, liveInfoObject, null, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                        } else {
                            LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess: nav2AnchorActivity");
                            PermissionChecker.nav2AnchorActivity(!activityActive ? Doraemon.getContext() : activity, null, buildIntentRewriter(livePermissionResult, 2, liveInfoObject, null, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                        }
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                } else {
                    // With no stream URL, the create-live screen opens with the caller's cid.
                    LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess: url is empty, jumpUseActivity = ", activityActive);
                    PermissionChecker.nav2CreateLiveActivity(!activityActive ? Doraemon.getContext() : activity, cid, buildIntentRewriter(livePermissionResult, 2, liveInfoObject, cid, sharedCids, uiTemplate, liveCloudEncodeConfig, uri));
                    if (callback != null) {
                        callback.onSuccess(null);
                    }
                }
            }
        } else {
            // The callback gets onException with the localized no-permission message.
            showGuide(activity, livePermissionResult.guideItems);
            if (callback != null) {
                callback.onException("", AppContextHolder.getString(R.string.dt_common_error_no_permission));
            }
            LiveLogger.log("StartLiveUtils-checkLivePermissionSuccess: no permission");
            hasPermission = false;
        }
        // hasPermission is false after the other-device dialog or the guide path, and true on
        // every path that navigated.
        if (callback != null) {
            callback.onSuccess(hasPermission);
        }
    }

    /**
     * Builds the same request fields as buildStopLiveReqObject and stops the old live. On success
     * it reports, notifies AnchorManager and re-runs checkLivePermission with the original
     * callback and null uiTemplate, uri and bundle. On failure it reports, hides loading, shows
     * the error and forwards it.
     */
    static void stopLiveForStartNewLive(final Activity activity, final String cid, final ArrayList<String> sharedCids, final LivePlayObject livePlayObject, final Callback<Boolean> callback) {
        GroupNickObject groupNickSync = IMEngine.getIMService(GroupNickService.class).getGroupNickSync(cid, AccountManager.getInstance().getUid(), true);
        String groupNick = null;
        if (groupNickSync != null) {
            groupNick = groupNickSync.getGroupNick();
        }
        StopLiveReqObject stopLiveReqObject = new StopLiveReqObject();
        stopLiveReqObject.cid = cid;
        stopLiveReqObject.liveUuid = livePlayObject.uuid;
        stopLiveReqObject.nickname = TextUtils.isEmpty(groupNick) ? AccountManager.getInstance().getNick() : groupNick;
        stopLiveReqObject.unifyLiveType = livePlayObject.unifyLiveType;
        stopLiveReqObject.liveFromType = livePlayObject.liveFromType;
        Callback stopCallback = SafeCallbackFactory.create(new Callback<Object>() {
            @Override
            public void onException(String code, String reason) {
                StartLiveUtils.reportStopLiveResult(0, code, reason, livePlayObject.uuid, cid);
                DDUtils.dismissLoading(activity);
                LiveLogger.log(StringUtils2.concat(new String[]{"stopLiveForStartNewLive failed, code=", code, ", reason=", reason}));
                DisplayUtils.showError(code, reason);
                if (callback != null) {
                    callback.onException(code, reason);
                }
            }

            @Override
            public void onSuccess(Object obj) {
                StartLiveUtils.reportStopLiveResult(1, "", "", livePlayObject.uuid, cid);
                AnchorManager.onLiveStopped(livePlayObject.uuid);
                // Loading shown by the dialog button stays up until checkLivePermission's
                // callbacks hide it.
                StartLiveUtils.checkLivePermission(activity, cid, sharedCids, null, null, callback, false, null);
            }

            @Override
            public void onProgress(Object obj, int i) {
            }
        }, Callback.class, activity);
        // Non-unified lives stop through LiveServiceManager; a unified one, either because the
        // switch is on or because unifyLiveType is 2, stops through RpcCaller. For example, with
        // the switch off and type 2, RpcCaller is used.
        if (!FeatureSwitch.isUnifyLiveEnabled() && livePlayObject.unifyLiveType != 2) {
            LiveServiceManager.getInstance().stopLive(stopLiveReqObject, stopCallback);
            return;
        }
        RpcCaller.stopLive(stopLiveReqObject, stopCallback);
    }

    /**
     * Falls back to the top activity and returns if that one is also inactive. A null or empty
     * list shows nothing. More than one item opens a GuideDialog listing them all, and exactly one
     * item opens a single dialog for types 1, 2 or 3.
     */
    private static void showGuide(Activity activity, List<GuideItem> list) {
        if (!DisplayUtils.isActivityActive(activity)) {
            activity = DDUtils.getTopActivity();
            if (!DisplayUtils.isActivityActive(activity)) {
                LiveLogger.log("GuideHelper-showGuide: activity inActive");
                return;
            }
        }
        if (list != null && !list.isEmpty()) {
            if (list.size() > 1) {
                LiveLogger.log("GuideHelper.GuideDialog");
                GuideDialog guideDialog = new GuideDialog(activity);
                guideDialog.items = list;
                // The adapter is notified of the new items only when it already exists.
                if (guideDialog.adapter != null) {
                    guideDialog.adapter.notifyDataSetChanged();
                }
                guideDialog.show();
            } else if (list.size() == 1) {
                GuideItem guideItem = list.get(0);
                if (DisplayUtils.isActivityActive(activity) && guideItem != null) {
                    LiveLogger.log(StringUtils2.concat(new String[]{"GuideHelper.showSingleDialog, type=", String.valueOf(guideItem.type)}));
                    // The negative label defaults to the do-later text; only type 1 replaces it
                    // with the create-team text.
                    int i = R.string.dt_lv_do_later;
                    CustomDialogV3 customDialogV3 = new CustomDialogV3(activity);
                    if (guideItem.type == 1) {
                        i = R.string.dt_mail_create_team;
                        customDialogV3.a(R.layout.live_permission_create_team);
                        customDialogV3.setTitle(R.string.dt_lv_create_or_join_team);
                        customDialogV3.b(R.string.dt_lv_create_or_join_team_message);
                    } else if (guideItem.type == 2) {
                        customDialogV3.a(R.layout.live_permission_org_certification);
                        customDialogV3.setTitle(R.string.dt_lv_auth_org_to_start);
                        customDialogV3.b(R.string.dt_lv_org_manager_auth_alert_desc);
                    } else if (guideItem.type == 3) {
                        customDialogV3.a(R.layout.live_permission_personal_certification);
                        customDialogV3.setTitle(R.string.dt_lv_realname_alert_title);
                        customDialogV3.b(R.string.dt_lv_realname_alert_desc);
                    } else {
                        // Any type other than 1, 2 or 3 is logged and no dialog is shown.
                        LiveLogger.log(StringUtils2.concat(new String[]{"showGuide, receive wrong type=", String.valueOf(guideItem.type)}));
                        return;
                    }
                    // Both listeners receive the dialog, and the positive one also gets the
                    // activity and the guide item.
                    customDialogV3.a(i, new GuideNegativeClickListener(customDialogV3));
                    customDialogV3.b(R.string.dt_lv_org_manager_auth_alert_confirm, new GuidePositiveClickListener(customDialogV3, activity, guideItem));
                    customDialogV3.show();
                }
            }
        }
    }
}
