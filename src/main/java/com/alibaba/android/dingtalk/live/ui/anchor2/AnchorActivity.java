/*
 * Runs the anchor's side of a live. onCreate reads the live info and conversation id from the
 * intent and builds an AnchorModel, whose strategy previews and pushes the stream, and starts a
 * one-second handler tick for the duration label. Button clicks and dialog listeners are static
 * nested classes that hold the activity and call back into the model (share, clarity, stop live,
 * end link-mic) or the activity's dialog helpers. All alerts share one alertDialogBuilder field,
 * so each helper dismisses the old one before showing a new one. Members reported by the strategy
 * are kept in linkMicMembers, and an orientation listener warns at most once when the device is
 * held against the live's orientation.
 */
package com.alibaba.android.dingtalk.live.ui.anchor2;

import android.app.Activity;
import android.content.Intent;
import android.content.DialogInterface;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.OrientationEventListener;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.FrameLayout;

import com.alibaba.android.avbase.widget.ConfirmDialog;
import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.player.plugin.more.MoreMenuDialog;
import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.ui.IActivityOnResultListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view.ILiveView;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.live.barrage.live.IBarrageDegradeListener;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.dingtalkbase.widgets.appcompatdialog.DDAppCompatAlertDialog;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.wukong.im.ConversationService;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.im.Conversation;
import com.alibaba.wukong.Callback;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import unnamed.ConversationHelper;
import unnamed.DisplayUtils;
import unnamed.R;
import unnamed.SpmTracker;
import unnamed.NumberParser;
import unnamed.LiveLogger;
import unnamed.AppContextHolder;
import unnamed.AsyncTaskRunner;
import unnamed.DDUtils;
import unnamed.FeatureSwitch;
import unnamed.ShareTracker;
import unnamed.ActivityUtils;
import unnamed.WebPageLauncher;
import unnamed.LayoutConstants;

/**
 * The anchor's live screen: previews and pushes the live through the anchor strategy, shows the link-mic members'
 * render views, and offers the more menu (share, clarity, settings, question, feedback), stopping the live and
 * ending link-mic.
 */
public class AnchorActivity extends DingtalkBaseActivity implements IAnchorStrategy.IAnchorLinkMicCallback,
        IActivityOnResultListener {

    /**
     * Built in onCreate from the intent's live info, conversation id, commerce ability and two
     * bitrate extras (each 0 when absent); every listener reaches the strategy, live info and
     * actions through it.
     */
    AnchorModel anchorModel;
    /**
     * Drives the duration label. Message 1 adds one second, redraws the label and posts itself
     * again a second later, so the count goes on until the message is removed, by StopLiveClick or
     * by onDestroy.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                liveSeconds++;
                // Formatted as minutes:seconds with at least two digits each; for example 125
                // seconds gives "02:05", and 6000 seconds gives "100:00" because the width is only
                // a minimum.
                durationView.setText(String.format("%02d:%02d", liveSeconds / 60, liveSeconds % 60));
                sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    View barrageView;
    RelativeLayout renderContainer;
    ConversationHelper conversationInfo;
    /**
     * The one alert shared by the stop confirm, the link-mic list, the clarity list and the
     * orientation warning; whoever shows an alert first clears this through dismissAlertDialog, so
     * at most one of them is tracked.
     */
    DDAppCompatAlertDialog.Builder alertDialogBuilder;
    ConfirmDialog confirmDialog;
    /**
     * Cleared by prepareStopLive, so no orientation warning pops up once stopping has begun.
     */
    boolean orientationCheckEnabled;
    /**
     * Set when the first warning is shown; from then on OrientationWarningListener shows nothing
     * more.
     */
    boolean orientationWarningSuppressed;
    /**
     * Chooses ConfirmDialog over the shared alert for the orientation warning; it is taken from
     * isUniformLive in onCreate.
     */
    boolean useConfirmDialog;
    /**
     * Written only by applyTangoGroupState, with the result that TangoGroupCallback receives.
     */
    boolean tangoGroup;
    private TextView durationView;
    /**
     * Seconds shown in the duration label; it starts at 0 when the activity is created.
     */
    private int liveSeconds;
    private MoreMenuDialog moreMenu;
    private OrientationWarningListener orientationListener;
    /** The members on the mic, the anchor aside. */
    final List<LiveMember> linkMicMembers = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_anchor);
        Intent intent = getIntent();
        LiveInfoObject liveInfo = (LiveInfoObject) intent.getSerializableExtra("intent_key_live_info_object");
        String cid = intent.getStringExtra("cid");
        // The model is built before the null check, so a missing live info still reaches the
        // AnchorModel constructor before the activity finishes.
        anchorModel = new AnchorModel(this, liveInfo, cid,
                (CommerceAbilityObject) intent.getSerializableExtra("intent_extra_commerce_ability"),
                intent.getLongExtra("intent_extra_live_bitrate", 0), intent.getLongExtra("intent_extra_live_bitrate_hd", 0));
        // Without live info the activity finishes and returns, so no views, listeners, timer or
        // push are set up.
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

        // The render listener is registered and the preview parent set before the self preview and
        // push start, so member views the strategy reports are placed in renderContainer from the
        // start.
        IAnchorStrategy strategy = anchorModel.strategy;
        strategy.registerListener(new RenderViewListener(this));
        strategy.setPreviewParent(renderContainer);
        strategy.previewSelf();
        strategy.startPush(0);
        // The encoder bitrate and the clarity label both follow the live info's codeLevel, so they
        // are set once here and again whenever ClarityChoiceClick changes the level.
        anchorModel.updateVideoEncoderBitrate();
        refreshCodeLevel();
        // The first tick is posted a second after creation, so the label shows 00:01 after one
        // second.
        handler.sendEmptyMessageDelayed(1, 1000);
        orientationCheckEnabled = true;
        orientationListener = new OrientationWarningListener(this, this);
        orientationListener.enable();
        // The conversation is fetched only when the intent carries a cid; ConversationCallback
        // fills conversationInfo when it arrives.
        if (cid != null) {
            IMEngine.getIMService(ConversationService.class).getConversation(new ConversationCallback(this), cid);
        }
    }

    /**
     * Back never closes the screen directly; it opens the same stop confirmation as the stop
     * button.
     */
    @Override
    public void onBackPressed() {
        confirmStopLive();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing every message with a null token stops the timer from posting itself again after
        // the views are gone.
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
        // Only a successful result of the setting screen with data is read, and of the
        // SettingObject only thumbupDisabled is copied into the live info.
        if (requestCode == AnchorModel.REQ_SETTING && resultCode == RESULT_OK && data != null) {
            SettingObject setting = (SettingObject) data.getSerializableExtra("SettingObject");
            if (setting != null) {
                anchorModel.getLiveInfo().thumbupDisabled = setting.thumbupDisabled;
            }
        }
    }

    /**
     * Any open menu is dismissed first so only one is shown at a time.
     */
    private void showMoreMenu() {
        hideMoreMenu();
        // Tags match the labels by index, and MoreMenuItemListener switches on these strings, so a
        // tag renamed here must be renamed there too, or its item does nothing.
        String[] tags = {"share", "clarity", "setting", "question", "feedback"};
        CharSequence[] labels = {getString(R.string.dt_live_more_share), getString(R.string.dt_live_more_clarity),
                getString(R.string.dt_live_setting), getString(R.string.dt_live_more_question),
                getString(R.string.dt_live_more_feedback)};
        moreMenu = new MoreMenuDialog(this, labels, tags, new MoreMenuItemListener(this));
        moreMenu.show();
    }

    /**
     * The positive button runs StopLiveClick; cancel has no listener of its own.
     */
    private void confirmStopLive() {
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        alertDialogBuilder.setMessage(R.string.dt_live_stop_confirm)
                .setPositiveButton(R.string.dt_live_stop, new StopLiveClick(this))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    /** Item 0 names the members on the mic; 1 ends all, 2 ends with a confirmation, 3 closes the list. */
    private void showLinkMicMenu() {
        // With nobody on the mic the link-mic button does nothing.
        if (linkMicMembers.isEmpty()) {
            return;
        }
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        // Item 0 shows the number of members on the mic; LinkMicMenuClick has no case for index 0.
        String[] items = {getString(R.string.dt_live_link_mic_count, linkMicMembers.size()),
                getString(R.string.dt_live_link_mic_end_all), getString(R.string.dt_live_link_mic_end),
                getString(R.string.dt_common_cancel)};
        alertDialogBuilder.setItems(items, new LinkMicMenuClick(this)).show();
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

    /**
     * Only codeLevel 3 shows the high label; any other value, including the 1 set for standard,
     * shows the standard label.
     */
    void refreshCodeLevel() {
        TextView level = (TextView) findViewById(R.id.live_code_level);
        level.setText(anchorModel.getLiveInfo().codeLevel == 3 ? R.string.dt_lv_live_code_level_high
                : R.string.dt_lv_live_code_level_standard);
    }

    /**
     * Reads the platform's status bar dimension by name and gives its size in pixels, or 0 when
     * the resource id is not found.
     */
    int getStatusBarHeight() {
        int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? getResources().getDimensionPixelSize(id) : 0;
    }

    /** One member on the mic is ended by uid; several all at once. */
    void confirmStopLinkMic(String spmCode) {
        dismissAlertDialog();
        alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this);
        // The single-member listener captures the member at index 0 when the dialog is built, not
        // when the button is pressed.
        alertDialogBuilder.setMessage(R.string.dt_live_link_mic_end_confirm)
                .setPositiveButton(R.string.dt_live_link_mic_end, linkMicMembers.size() == 1
                        ? new EndMemberLinkMicClick(this, spmCode, linkMicMembers.get(0))
                        : new EndLinkMicClick(this, spmCode))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    /**
     * Called before the orientation warning, so the more menu does not stay over it.
     */
    void hideOverlays() {
        hideMoreMenu();
    }

    /**
     * Turns off the orientation check before the preview stops, so no warning can appear during
     * the stop.
     */
    static void prepareStopLive(AnchorActivity activity) {
        activity.orientationCheckEnabled = false;
        activity.anchorModel.strategy.stopPreviewSelf();
    }

    /**
     * The confirmed end-all is tracked with the spm code "stopAllLinkMic".
     */
    static void stopAllLinkMic(AnchorActivity activity) {
        activity.dismissAlertDialog();
        activity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(activity);
        activity.alertDialogBuilder.setMessage(R.string.dt_live_link_mic_end_all_confirm)
                .setPositiveButton(R.string.dt_live_link_mic_end_all, new EndAllLinkMicClick(activity, "stopAllLinkMic"))
                .setNegativeButton(R.string.dt_common_cancel, null).show();
    }

    static void applyTangoGroupState(AnchorActivity activity, boolean enable) {
        activity.tangoGroup = enable;
    }

    /** A warning is shown once; later orientation changes do not repeat it. */
    static void suppressOrientationWarning(AnchorActivity activity) {
        activity.orientationWarningSuppressed = true;
    }

    @Override
    public void onJoinConf(LiveMember member) {
        // Duplicates are skipped by the list's equals check, so a member reported twice is counted
        // once in the link-mic menu.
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

    /**
     * Failure and rejection messages are shown to the anchor as a toast as they are.
     */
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

    /**
     * The strategy's reported state is stored in the live info; StopLiveClick reads this status to
     * decide whether to stop.
     */
    @Override
    public void updateLiveState(int liveState) {
        anchorModel.getLiveInfo().status = liveState;
    }

    static final class TangoGroupCallback implements Callback {
        final /* synthetic */ AnchorActivity activity;

        TangoGroupCallback(AnchorActivity param) {
            this.activity = param;
        }


        @Override
        public final void onSuccess(Object data) {
            // The result is cast to Boolean and handed to NumberParser with false as the default
            // value, then stored as the tango group flag.
            boolean enable = NumberParser.toBoolean((Boolean)data, false);
            AnchorActivity.applyTangoGroupState(this.activity, enable);
        }

        @Override
        public final void onException(String code, String reason) {
            // On failure the flag keeps its previous value; only the code and reason are logged.
            LiveLogger.log("[tango-group] error = ", code, ", reason = ", reason);
        }

        @Override
        public final void onProgress(Object data, int progress) {}
    }

    static final class MoreMenuItemListener implements MoreMenuDialog.IMoreMenuItemListener {
        final /* synthetic */ AnchorActivity anchorActivity;

        MoreMenuItemListener(AnchorActivity param) {
            this.anchorActivity = param;
        }

        @Override
        public final void onMenuItemClick(View view, String tag) {
            // The menu is hidden before any action, so each action opens its own screen or dialog
            // over a clean view.
            this.anchorActivity.hideMoreMenu();
            // A tag not in the switch leaves id at -1, which matches no case below, so the click
            // does nothing more.
            int id = -1;
            switch (tag) {
                case "question":
                    id = 3;
                    break;

                case "feedback":
                    id = 4;
                    break;

                case "share":
                    id = 0;
                    break;

                case "clarity": // clarity switch
                    id = 1;
                    break;

                case "setting":
                    id = 2;
                    break;
            }

            switch (id) {
                case 0://分享
                    this.anchorActivity.anchorModel.share();
                    ShareTracker.track("Share");
                    return;

                case 1://画质切换
                    // Standard-Definition,Standard 标清
                    // High-Definition,High 高清
                    final String[] levels = new String[] {
                        this.anchorActivity.getString(R.string.dt_lv_live_code_level_standard),
                        this.anchorActivity.getString(R.string.dt_lv_live_code_level_high),
                    };

                    this.anchorActivity.dismissAlertDialog();
                    this.anchorActivity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this.anchorActivity);
                    this.anchorActivity.alertDialogBuilder.setItems(levels, new ClarityChoiceClick(this, levels)).show();
                    return;

                case 2://设置
                    anchorActivity.anchorModel.nav2SettingActivity();
                    SpmTracker.getInstance().uploadClickPropsWithSpmD("more_setting");
                    return;

                case 3://提问
                    Bundle bundle = new Bundle();
                    // The question page url comes from a string resource and is opened in the web
                    // page launcher with a one-entry tracking map marking the page as live.
                    bundle.putString("url", AppContextHolder.getString(R.string.dt_live_top_question_anchor));
                    WebPageLauncher.open(this.anchorActivity, bundle);

                    Map<String, String> props = new HashMap<String, String>(1);
                    props.put("is_live", "1");
                    SpmTracker.getInstance().uploadClickPropsWithSpmD("Live_Question", props);
                    return;

                case 4: // feedback
                    // Feedback is allowed only in portrait; in landscape a tip toast is shown and
                    // nothing opens.
                    if (DDUtils.isLandscape(this.anchorActivity)) {
                        ActivityUtils.showToast(R.string.dt_live_feedback_portrait_tips);
                        return;
                    }

                    LiveInfoObject info = anchorActivity.anchorModel.getLiveInfo();
                    // With no live info nothing opens; otherwise the feature switch chooses
                    // between the two feedback ids, both passed with the live's uuid and the same
                    // source name.
                    if (info != null) {
                        if (FeatureSwitch.isAnchorFeedbackEnabled()) {
                            AsyncTaskRunner.openFeedback("254", info.liveUuid, "anchor2-AnchorActivity");
                            return;
                        }

                        AsyncTaskRunner.openFeedback("98", info.liveUuid, "anchor2-AnchorActivity");
                    }
            }
        }
    }

    static final class ClarityChoiceClick implements DialogInterface.OnClickListener {
        final /* synthetic */ MoreMenuItemListener outer;
        final /* synthetic */ String[] levels;

        ClarityChoiceClick(MoreMenuItemListener param, String[] value) {
            this.outer = param;
            this.levels = value;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // A null live info makes the choice do nothing: no level change, toast or bitrate
            // update.
            LiveInfoObject info = this.outer.anchorActivity.anchorModel.getLiveInfo();
            if (info == null) {
                return;
            }

            // Index 0 sets codeLevel 1, and any other index sets 3. This matches the two-entry levels
            // array built in MoreMenuItemListener.
            if (which == 0) { // Sd
                info.codeLevel = 1;

                ActivityUtils.showToast(this.levels[0]);
            } else { // Hd
                info.codeLevel = 3;
                ActivityUtils.showToast(this.levels[1]);
            }

            // After the level changes, the label is redrawn and the encoder bitrate recomputed;
            // for example, picking index 1 sets codeLevel 3, the label reads high and the model
            // pushes with the new bitrate.
            this.outer.anchorActivity.refreshCodeLevel();
            this.outer.anchorActivity.anchorModel.updateVideoEncoderBitrate();
            this.outer.anchorActivity.hideMoreMenu();
        }
    }

    static final class ConversationCallback implements Callback {
        final /* synthetic */ AnchorActivity activity;
        ConversationCallback(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onSuccess(Object data) {
            Conversation c = (Conversation)data;
            // The conversation helper is kept on the activity; onException does nothing, so after
            // a failure conversationInfo stays null.
            this.activity.conversationInfo = ConversationHelper.create((Context) this.activity, c);
        }
        @Override
        public final void onException(String code, String reason) {}
        @Override
        public final void onProgress(Object data, int progress) {}
    }

    static final class SmallPreviewLayoutParams implements ILiveView.SmallViewLayoutParamsProvider {
        final /* synthetic */ AnchorActivity activity;

        SmallPreviewLayoutParams(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final FrameLayout.LayoutParams getLayoutParams() {
            // Width and height dimens swap with the live's orientation: in landscape the height
            // comes from the width dimen and the width from the height dimen, so the small view
            // turns with the stream.
            LiveInfoObject liveInfo = this.activity.anchorModel.getLiveInfo();
            boolean isLandscape = liveInfo.isLandscape();

            int heightId = isLandscape ? R.dimen.live_small_preview_width_new : R.dimen.live_small_preview_height_new;
            int height = this.activity.getResources().getDimensionPixelSize(heightId);

            int widthId = isLandscape ? R.dimen.live_small_preview_height_new : R.dimen.live_small_preview_width_new;
            int width = this.activity.getResources().getDimensionPixelSize(widthId);

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width,height);
            // The small preview is anchored top right, with the shared right margin from
            // LayoutConstants.
            params.gravity = Gravity.RIGHT | Gravity.TOP;
            int topMargin;
            // The top margin is 59 dp converted to pixels in landscape, and in portrait 77 dp
            // converted plus the status bar height, which getStatusBarHeight already gives in
            // pixels.
            if (isLandscape) {
                topMargin = DisplayUtils.dp2px(this.activity, 59.0F);
            } else {
                topMargin = DisplayUtils.dp2px(this.activity, 77.0F) + this.activity.getStatusBarHeight();
            }

            params.topMargin = topMargin;
            params.rightMargin = LayoutConstants.SMALL_VIEW_MARGIN_RIGHT;
            return params;
        }
    }

    static final class RenderViewListener implements IAnchorStrategy.OnLiveMemberRenderViewChangedListener {
        final /* synthetic */ AnchorActivity activity;

        RenderViewListener(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onLiveMemberRenderAdd(LiveMemberRenderView view) {//add-view
            // Each member's render view is added at wrap size with rule 13 on its layout params;
            // with no container the view is neither added nor logged.
            if (this.activity.renderContainer != null) {
                android.widget.RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(13);
                this.activity.renderContainer.addView(view,lp);
                LiveLogger.log("[mcs] addRemoteRenderView");
            }
        }

        @Override
        public final void onLiveMemberRenderViewRemoved(LiveMemberRenderView view) {
            // The same container removes the view, so add and remove events must arrive for views
            // that this listener placed.
            if (this.activity.renderContainer != null) {
                this.activity.renderContainer.removeView(view);
                LiveLogger.log("[mcs] removeRenderView");
            }
        }
    }

    static final class OrientationWarningListener extends OrientationEventListener {
        final /* synthetic */ AnchorActivity activity;

        OrientationWarningListener(AnchorActivity param, Context ctx) {
            super(ctx);
            this.activity = param;
        }

        @Override
        public final void onOrientationChanged(int orientation) {
            // A warning needs the check enabled, live info present and no earlier warning;
            // orientation is in degrees from OrientationEventListener.
            if ((this.activity.orientationCheckEnabled) && (this.activity.anchorModel.getLiveInfo() != null) && (!this.activity.orientationWarningSuppressed)) {
                int id = 0;
                LiveInfoObject liveInfo = this.activity.anchorModel.getLiveInfo();
                if (liveInfo.isLandscape()) { // landscape
                    // For a landscape live, warning when the device is within 15 degrees of 0 or
                    // 180 (held upright); for example 10 or 190 warns, while 90 does not and an
                    // unknown orientation is excluded.
                    if (orientation != ORIENTATION_UNKNOWN && (orientation < 15 || orientation > 345 || ((orientation > 165) && (orientation < 195)))) {
                        id = R.string.dt_lv_live_landscape_warning_tips;
                    }
                } else {
                    // For a portrait live, warning when the device is within 15 degrees of 90 or
                    // 270 (held sideways); for example 100 warns, 60 does not, and an unknown
                    // orientation (-1) falls outside both ranges.
                    if (((orientation > 75) && (orientation < 105)) || ((orientation > 255) && (orientation < 285))) {//portrait
                        id = R.string.dt_lv_live_portrait_warning_tips;
                    }
                }

                if (id > 0) {
                    // Suppression is set before the dialog is built, so later orientation
                    // callbacks return early even while this dialog is showing.
                    AnchorActivity.suppressOrientationWarning(this.activity);
                    this.activity.hideOverlays();

                    ConfirmDialog confirmDialog;
                    if (this.activity.useConfirmDialog) {
                        this.activity.dismissConfirmDialog();
                        ConfirmDialog.Builder builder = new ConfirmDialog.Builder(this.activity);
                        // The confirm dialog can be cancelled, and its one button only
                        // acknowledges the warning.
                        builder.canCancel = true;
                        confirmDialog = builder
                            .setMessage(id)
                            .setPositiveButton(R.string.dt_common_i_know, null).excute();
                        this.activity.confirmDialog = confirmDialog;
                        confirmDialog.show();
                    } else {
                        this.activity.dismissAlertDialog();
                        this.activity.alertDialogBuilder = new DDAppCompatAlertDialog.Builder(this.activity);
                        this.activity.alertDialogBuilder.setMessage(id)
                            .setPositiveButton(R.string.dt_common_i_know, null).show();
                    }
                }
            }
        }
    }

    static final class StopLiveClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;

        StopLiveClick(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            LiveInfoObject info = this.activity.anchorModel.getLiveInfo();
            // Stopping runs only with live info and a status other than 3; the click is tracked
            // either way.
            if ((info != null) && (info.status != 3)) {
                AnchorActivity.prepareStopLive(this.activity);
                // Removing message 1 freezes the duration label at the last shown time, before the
                // model stops the live.
                this.activity.handler.removeMessages(1);

                // The live is stopped with the anchor's nick, then AnchorManager is told which
                // live uuid ended.
                this.activity.anchorModel.stopLive(info.nick);

                AnchorManager.getInstance();
                AnchorManager.onLiveStopped(info.liveUuid);
            }

            SpmTracker.getInstance().uploadClickPropsWithSpmD("StopConfirm");
        }
    }

    static final class UnusedStopLiveClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;

        UnusedStopLiveClick(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            LiveInfoObject info = this.activity.anchorModel.getLiveInfo();
            if ((info != null) && (info.status != 3)) {
                AnchorActivity.prepareStopLive(this.activity);
                this.activity.handler.removeMessages(1);

                this.activity.anchorModel.stopLive(info.nick);

                AnchorManager.getInstance();
                AnchorManager.onLiveStopped(info.liveUuid);
            }
            SpmTracker.getInstance().uploadClickPropsWithSpmD("StopConfirm");
        }
    }

    static final class EndMemberLinkMicClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;
        final /* synthetic */ String spmCode;
        final /* synthetic */ LiveMember liveMember;

        EndMemberLinkMicClick(AnchorActivity param, String lastSpmCode, LiveMember liveMember) {
            this.activity = param;
            this.spmCode = lastSpmCode;
            this.liveMember = liveMember;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);

            // Ends link-mic for this one member by uid, after tracking the spm code it was given.
            this.activity.anchorModel.endLinkMic(this.liveMember.getUid());
        }
    }

    static final class EndLinkMicClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;
        final /* synthetic */ String spmCode;

        EndLinkMicClick(AnchorActivity param, String lastSpmCode) {
            this.activity = param;
            this.spmCode = lastSpmCode;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);
            // With several members, the no-argument endLinkMic is used, after tracking the spm
            // code it was given.
            this.activity.anchorModel.endLinkMic();
        }
    }

    static final class EndAllLinkMicClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;
        final /* synthetic */ String spmCode;

        EndAllLinkMicClick(AnchorActivity param, String lastSpmCode) {
            this.activity = param;
            this.spmCode = lastSpmCode;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            SpmTracker.getInstance().uploadClickPropsWithSpmD(this.spmCode);

            // Same no-argument endLinkMic as EndLinkMicClick, after tracking the stored spm code.
            this.activity.anchorModel.endLinkMic();
        }
    }

    static final class LinkMicMenuClick implements DialogInterface.OnClickListener {
        final /* synthetic */ AnchorActivity activity;

        LinkMicMenuClick(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // Index 1 asks to end all members, 2 goes through confirmStopLinkMic (one member by
            // uid, several at once), and 3 dismisses the list; index 0, the member count, falls
            // through.
            switch (which) {
                case 1: {
                    AnchorActivity.stopAllLinkMic(this.activity);
                    break;
                }
                case 2: {
                    this.activity.confirmStopLinkMic("stopLinkMicInAlert");
                    break;
                }
                case 3: {
                    dialog.dismiss();
                    break;
                }
            }

        }
    }

    static final class BarrageDegradeListener implements IBarrageDegradeListener {
        final /* synthetic */ AnchorActivity activity;

        BarrageDegradeListener(AnchorActivity param) {
            this.activity = param;
        }

        @Override
        public final void onBarrageDegrade(boolean degrade) {
            if (this.activity.barrageView != null) {
                // Barrage is hidden while degraded and shown again when not.
                int vis = View.VISIBLE;
                if (degrade) {
                    vis = View.GONE;
                }
                this.activity.barrageView.setVisibility(vis);
            }

            // The degrade state is passed to AnchorManager even when there is no barrage view.
            AnchorManager anchorManager = AnchorManager.getInstance();
            anchorManager.setBarrageDegraded(degrade);
        }
    }
}
