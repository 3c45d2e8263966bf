/*
 * Reacts to a loaded conversation by offering to recover a live stream that the current user left
 * running on this device. The live is taken from the conversation by
 * StartLiveUtils.getLiveSessionObject. A non-cancelable dialog offers two actions: stopping the
 * live through StartLiveUtils.stopLive, or continuing it through
 * StartLiveUtils.checkLivePermission. AbTestConfig.useConfirmDialog() picks between two dialog
 * widgets, and both are wired with the same actions. A failed lookup is only logged.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.WKManager;
import com.alibaba.wukong.im.Conversation;

public final class LiveUnfinishedCallback implements Callback<Conversation> {
    /**
     * Used for the device id lookup, the dialogs and the loading indicator, so it must be the
     * activity the dialog should appear over.
     */
    final Activity activity;
    /**
     * Conversation id, forwarded both to buildStopLiveReqObject and to checkLivePermission.
     */
    final String cid;

    public LiveUnfinishedCallback(Activity activity, String cid) {
        this.activity = activity;
        this.cid = cid;
    }

    @Override
    public void onSuccess(Conversation conversation) {
        // Null when the conversation is null or none of its float windows holds a parsable LIVING
        // entry; in that case the callback does nothing.
        final LivePlayObject liveSessionObject = StartLiveUtils.getLiveSessionObject(conversation);
        // All three must hold: a live exists, its anchor is the signed-in uid, and its did equals
        // this device's id. If anchor matches but did differs, no dialog is shown here.
        if (liveSessionObject != null && liveSessionObject.anchor == AccountManager.getInstance().getUid() && TextUtils.equals(WKManager.getDeviceId(this.activity), liveSessionObject.did)) {
            LiveLogger.log("StartLiveUtils-showLiveUnfinishedDialog: did = ", liveSessionObject.did);
            if (DisplayUtils.isActivityActive(this.activity) && liveSessionObject != null) {
                // Both branches show the same message and buttons; this branch returns after
                // showing, so only one dialog appears.
                if (AbTestConfig.useConfirmDialog()) {
                    ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.activity);
                    builder.canCancel = true;
                    ConfirmDialog.Builder builder1 = builder.setMessage(R.string.dt_live_recover_live_alert_title)
                            .setNegativeButton(R.string.dt_lv_stop_live, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // The loading shown on click is dismissed in both outcomes of
                                    // the stop request; any error message comes from stopLive
                                    // itself.
                                    DDUtils.showLoading(LiveUnfinishedCallback.this.activity);
                                    LiveLogger.log("StartLiveUtils-stopLive: negativeButton click");
                                    // The request is built at click time, so the synchronous
                                    // group-nick lookup inside buildStopLiveReqObject runs on the
                                    // click, not when the dialog opens.
                                    StartLiveUtils.stopLive(LiveUnfinishedCallback.this.activity, StartLiveUtils.buildStopLiveReqObject(LiveUnfinishedCallback.this.cid, liveSessionObject), new LiveCallback<Object>() {
                                        @Override
                                        public void onSuccess(Object obj) {
                                            DDUtils.dismissLoading(LiveUnfinishedCallback.this.activity);
                                        }

                                        @Override
                                        public void onException(String code, String reason) {
                                            DDUtils.dismissLoading(LiveUnfinishedCallback.this.activity);
                                        }
                                    });
                                }
                            })
                            .setPositiveButton(R.string.dt_live_continue_live, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    // This loading is dismissed later inside checkLivePermission,
                                    // either by onCheckLivePermissionSuccess or by its failure
                                    // path when an activity is active.
                                    DDUtils.showLoading(LiveUnfinishedCallback.this.activity);
                                    // Continuing passes only cid: sharedCids, uiTemplate, uri, the
                                    // result callback and the bundle are null, and unifyLive is
                                    // false.
                                    StartLiveUtils.checkLivePermission(LiveUnfinishedCallback.this.activity, LiveUnfinishedCallback.this.cid, null, null, null, null, false, null);
                                }
                            });
                    // Both flags are set false, matching setCancelable(false) and
                    // setCanceledOnTouchOutside(false) in the other branch.
                    builder1.cancelable = false;
                    builder1.canceledOnTouchOutside = false;
                    builder1.excute().show();
                    return;
                }
                AlertDialog create = new DDAppCompatAlertDialog.Builder(this.activity).setCancelable(false)
                        .setMessage(R.string.dt_live_recover_live_alert_title)
                        .setNegativeButton(R.string.dt_lv_stop_live, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DDUtils.showLoading(LiveUnfinishedCallback.this.activity);
                                LiveLogger.log("StartLiveUtils-stopLive: negativeButton click");
                                StartLiveUtils.stopLive(LiveUnfinishedCallback.this.activity, StartLiveUtils.buildStopLiveReqObject(LiveUnfinishedCallback.this.cid, liveSessionObject), new LiveCallback<Object>() {
                                    @Override
                                    public void onSuccess(Object obj) {
                                        DDUtils.dismissLoading(LiveUnfinishedCallback.this.activity);
                                    }

                                    @Override
                                    public void onException(String code, String reason) {
                                        DDUtils.dismissLoading(LiveUnfinishedCallback.this.activity);
                                    }
                                });
                            }
                        })
                        .setPositiveButton(R.string.dt_live_continue_live, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                DDUtils.showLoading(LiveUnfinishedCallback.this.activity);
                                StartLiveUtils.checkLivePermission(LiveUnfinishedCallback.this.activity, LiveUnfinishedCallback.this.cid, null, null, null, null, false, null);
                            }
                        }).create();
                // Together with setCancelable(false) above, the dialog can be closed only through
                // its two buttons.
                create.setCanceledOnTouchOutside(false);
                create.show();
            }
        }
    }

    @Override
    public void onException(String code, String reason) {
        // Failure only writes a log entry; no dialog is shown and no loading state is touched.
        LiveLogger.log(StringUtils2.concat(new String[]{"getConversation failed, code=", code, ", reason=", reason}));
    }

    @Override
    public void onProgress(Conversation conversation, int i) {
    }
}
