package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.player.plugin.more.MoreMenuDialog;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.ui.IActivityOnResultListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConversationHelper;
import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.SpmTracker;

/**
 * The anchor's live screen: previews and pushes the live through the anchor strategy, shows the link-mic members'
 * render views, and offers the more menu (share, clarity, settings, question, feedback), stopping the live and
 * ending link-mic.
 */
public class AnchorActivity extends DingtalkBaseActivity implements IAnchorStrategy.IAnchorLinkMicCallback,
        IActivityOnResultListener {

    AnchorModel anchorModel;
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                liveSeconds++;
                durationView.setText(String.format("%02d:%02d", liveSeconds / 60, liveSeconds % 60));
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    View barrageView;
    RelativeLayout renderContainer;
    ConversationHelper conversationInfo;
    DDAppCompatAlertDialog.Builder alertDialogBuilder;
    ConfirmDialog confirmDialog;
    boolean orientationCheckEnabled;
    boolean orientationWarningSuppressed;
    boolean useConfirmDialog;
    boolean tangoGroup;
    private TextView durationView;
    private int liveSeconds;
    private MoreMenuDialog moreMenu;
    private AnchorActivity$9 orientationListener;
    /** The members on the mic, the anchor aside. */
    final List<LiveMember> linkMicMembers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_anchor);
        Intent intent = getIntent();
        LiveInfoObject liveInfo = (LiveInfoObject) intent.getSerializableExtra("intent_key_live_info_object");
        String cid = intent.getStringExtra("cid");
        anchorModel = new AnchorModel(this, liveInfo, cid,
                (CommerceAbilityObject) intent.getSerializableExtra("intent_extra_commerce_ability"),
                intent.getLongExtra("intent_extra_live_bitrate", 0), intent.getLongExtra("intent_extra_live_bitrate_hd", 0));
        if (liveInfo == null) {
            finish();
            return;
        }
        useConfirmDialog = liveInfo.isUniformLive();
        renderContainer = (RelativeLayout) findViewById(R.id.live_render_container);
        barrageView = findViewById(R.id.live_barrage);
        durationView = (TextView) findViewById(R.id.live_duration);
        findViewById(R.id.btn_live_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreMenu();
            }
        });
        findViewById(R.id.btn_live_stop).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmStopLive();
            }
        });
        findViewById(R.id.btn_live_link_mic).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLinkMicMenu();
            }
        });

        IAnchorStrategy strategy = anchorModel.strategy;
        strategy.registerListener(new AnchorActivity$8(this));
        strategy.setPreviewParent(renderContainer);
        strategy.previewSelf();
        strategy.startPush(0);
        anchorModel.updateVideoEncoderBitrate();
        refreshCodeLevel();
        handler.sendEmptyMessageDelayed(1, 1000);
        orientationCheckEnabled = true;
        orientationListener = new AnchorActivity$9(this, this);
        orientationListener.enable();
        if (cid != null) {
            IMEngine.getIMService(ConversationService.class).getConversation(new AnchorActivity$6(this), cid);
        }
    }

    @Override
    public void onBackPressed() {
        confirmStopLive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        if (orientationListener != null) {
            orientationListener.disable();
        }
        dismissAlertDialog();
        dismissConfirmDialog();
        hideMoreMenu();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == AnchorModel.REQ_SETTING && resultCode == RESULT_OK && data != null) {
            SettingObject setting = (SettingObject) data.getSerializableExtra("SettingObject");
            if (setting != null) {
                anchorModel.getLiveInfo().thumbupDisabled = setting.thumbupDisabled;
            }
        }
    }

    private void showMoreMenu() {
        hideMoreMenu();
        String[] tags = {"share", "clarity", "setting", "question", "feedback"};
        CharSequence[] labels = {getString(R.string.dt_live_more_share), getString(R.string.dt_live_more_clarity),
                getString(R.string.dt_live_setting), getString(R.string.dt_live_more_question),
                getString(R.string.dt_live_more_feedback)};
        moreMenu = new MoreMenuDialog(this, labels, tags, new AnchorActivity$5(this));
        moreMenu.show();
    }

    private void confirmStopLive() {
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.dt_live_stop_confirm)
                .setPositiveButton(R.string.dt_live_stop, new AnchorActivity$14(this))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    /** Item 0 names the members on the mic; 1 ends all, 2 ends with a confirmation, 3 closes the list. */
    private void showLinkMicMenu() {
        if (linkMicMembers.isEmpty()) {
            return;
        }
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        String[] items = {getString(R.string.dt_live_link_mic_count, linkMicMembers.size()),
                getString(R.string.dt_live_link_mic_end_all), getString(R.string.dt_live_link_mic_end),
                getString(R.string.dt_common_cancel)};
        alertDialogBuilder.setItems(items, new AnchorActivity$31(this)).show();
    }

    void hideMoreMenu() {
        if (moreMenu != null) {
            moreMenu.dismiss();
            moreMenu = null;
        }
    }

    void dismissAlertDialog() {
        if (alertDialogBuilder != null) {
            alertDialogBuilder.dismiss();
            alertDialogBuilder = null;
        }
    }

    void dismissConfirmDialog() {
        if (confirmDialog != null) {
            confirmDialog.dismiss();
            confirmDialog = null;
        }
    }

    void refreshCodeLevel() {
        TextView level = (TextView) findViewById(R.id.live_code_level);
        level.setText(anchorModel.getLiveInfo().codeLevel == 3 ? R.string.dt_lv_live_code_level_high
                : R.string.dt_lv_live_code_level_standard);
    }

    int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** One member on the mic is ended by uid; several all at once. */
    void confirmStopLinkMic(String spmCode) {
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.dt_live_link_mic_end_confirm)
                .setPositiveButton(R.string.dt_live_link_mic_end, linkMicMembers.size() == 1
                        ? new AnchorActivity$28(this, spmCode, linkMicMembers.get(0))
                        : new AnchorActivity$29(this, spmCode))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    void hideOverlays() {
        hideMoreMenu();
    }

    static void prepareStopLive(AnchorActivity activity) {
        activity.orientationCheckEnabled = false;
        activity.anchorModel.strategy.stopPreviewSelf();
    }

    static void stopAllLinkMic(AnchorActivity activity) {
        activity.dismissAlertDialog();
        activity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(activity);
        activity.alertDialogBuilder.setMessage(R.string.dt_live_link_mic_end_all_confirm)
                .setPositiveButton(R.string.dt_live_link_mic_end_all, new AnchorActivity$30(activity, "stopAllLinkMic"))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    static void applyTangoGroupState(AnchorActivity activity, boolean enable) {
        activity.tangoGroup = enable;
    }

    /** A warning is shown once; later orientation changes do not repeat it. */
    static void resetOrientationWarning(AnchorActivity activity) {
        activity.orientationWarningSuppressed = true;
    }

    @Override
    public void onJoinConf(LiveMember member) {
        if (!linkMicMembers.contains(member)) {
            linkMicMembers.add(member);
        }
    }

    @Override
    public void onJoinConf(LinkMicConfUserModel response) {
    }

    @Override
    public void onLeaveConfSuccess(String confId, boolean isClose) {
    }

    @Override
    public void onLeaveConfFailed(String msg) {
        DisplayUtils.showToast(msg);
    }

    @Override
    public void onReceiveApplyLinkMic(List<Long> applyMemberId) {
    }

    @Override
    public void onNetworkStateChanged(boolean connected) {
    }

    @Override
    public void onPoorNetwork() {
    }

    @Override
    public void onMemberInviting(LiveMember member) {
    }

    @Override
    public void onRejectJoinConf(String msg) {
        DisplayUtils.showToast(msg);
    }

    @Override
    public void onScreencastChanged(boolean sharing) {
    }

    @Override
    public Activity getCurrentActivity() {
        return this;
    }

    @Override
    public void updateLiveState(int liveState) {
        anchorModel.getLiveInfo().status = liveState;
    }
}
