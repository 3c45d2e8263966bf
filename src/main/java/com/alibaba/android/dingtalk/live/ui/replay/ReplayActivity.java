/*
 * onCreate binds the views and listeners, shows the loading and fetches the replay detail by live
 * uuid; on success, and only while the page is alive, startReplay loads the process-wide
 * ReplayManager singleton with the intent, URL and a fresh ReplayInfo, puts its video kit's view
 * into the page and starts playing. The playing state, play rate, background play and small window
 * live in that singleton, so play checks, pausing and destruction go through it, while the
 * activity keeps only view flags such as lock, clear screen and barrage. All delayed work runs on
 * one main-looper handler whose queue onDestroy empties. Static helpers take the activity as an
 * argument and change its fields directly.
 */
package com.alibaba.android.dingtalk.live.ui.replay;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.android.avbase.plugin.title.TitleWidget;
import com.alibaba.android.avbase.widget.menu.FunctionMenuDialog;
import com.alibaba.android.dingtalk.live.ui.gesture.MediaPlayGestureController;
import com.alibaba.android.dingtalk.live.ui.projection.controller.ProjectionViewController;
import com.alibaba.android.dingtalk.live.widget.RecordRateFrame;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.videokit.base.IVideoKit;
import com.alibaba.android.dingtalk.videokit.base.VideoSnapshotter;
import com.alibaba.android.dingtalkbase.DingtalkBaseActivity;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.dingtalk.flashminutes.idl.model.MinutesLiveDetailModel;

import unnamed.ActivityUtils;
import unnamed.DDUtils;
import unnamed.DisplayUtils;
import unnamed.ErrorInfo;
import unnamed.FlashMinutesRpcImpl;
import unnamed.GestureTipModel;
import unnamed.GestureTipView;
import unnamed.InteractionPlugin;
import unnamed.R;
import unnamed.ReplayDetail;
import unnamed.ReplayInfo;
import unnamed.RpcCaller;
import unnamed.ShareTracker;

/**
 * The replay player screen: loads an ended live's replay and plays it through ReplayManager, with the seek bar,
 * gestures (zoom, brightness, volume, seek, long-press 2x, double-tap play/pause), screen lock, the "More" menu
 * (barrage, small window, share, screenshot, cast, background play, video-to-text, speed, clear screen, zoom reset)
 * and DLNA projection. Handler messages: 1991 hides the loading after buffering, 1992 retries the play, 1994 saves
 * the watch progress while playing.
 */
public class ReplayActivity extends DingtalkBaseActivity implements Handler.Callback {

    /** How the page plays: the progress save interval and whether a TV shows the replay. */
    static final class PlayState {
        /**
         * handleMessage multiplies this by 1000 for the next 1994 delay, so 5 means a save every
         * 5000 ms while playing.
         */
        int refreshIntervalSeconds = 5;
        /**
         * Read through isInProjection: while true, resumePlay does nothing and onDestroy stops the
         * projection.
         */
        boolean isProjecting;
    }

    /** While locked, the controls and gestures other than the lock button are ignored. */
    final class ScreenLocker {
        boolean isLocked;

        /**
         * Flips the lock and hides the control bar while locked; onBackPressed also reads isLocked
         * and ignores back then.
         */
        void toggle() {
            isLocked = !isLocked;
            controlBar.setVisibility(isLocked ? View.GONE : View.VISIBLE);
        }
    }

    IVideoKit videoKit;
    int currentPosition;
    boolean isSeeking;
    /**
     * toggleClearScreen shows the zoom reset only while this is true; otherwise the reset stays
     * gone.
     */
    boolean isTransformed;
    boolean isClearScreen;
    boolean hideLoadingOnStart;
    /** 1 once the replay is ready to play; only then is a -404 retried. */
    int replayStatus;
    /** 0 refuses sharing, 1 allows public sharing, any other value the group only. */
    int sharePermission;
    String liveUuid;
    String liveTitle;
    String liveDescription;
    String coverUrl;
    String conversationId;
    long anchorUid;
    TextView currentTimeView;
    TextView totalTimeView;
    SeekBar seekBar;
    View loadingView;
    ImageView coverView;
    ImageView playButton;
    View resetView;
    View projectionView;
    View controlBar;
    View barrageView;
    RelativeLayout rootLayout;
    final GestureTipModel gestureTipModel = new GestureTipModel();
    GestureTipView gestureTipView;
    /**
     * Hides the tip through its model rather than the view.
     */
    final Runnable hideTipRunnable = () -> gestureTipModel.setVisible(false);
    /**
     * Bound to the main looper with this activity as callback, so messages 1991, 1992 and 1994
     * reach handleMessage on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper(), this);
    final PlayState playState = new PlayState();
    VideoSnapshotter snapshotter;
    ScreenLocker screenLocker;
    MediaPlayGestureController gestureController;
    ProjectionViewController projectionController;
    FunctionMenuDialog menuDialog;
    /**
     * The barrage shows only while this is on and the room is not degraded; see setBarrageDegrade.
     */
    boolean barrageOn = true;
    boolean barrageDegrade;
    /**
     * Posted with a 5000 ms delay by startReplay and resumePlay, and removed by
     * stopProgressAndShowControls and onDestroy.
     */
    private final Runnable hideControlRunnable = new ReplayActivity$27(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_replay);
        liveUuid = getIntent().getStringExtra("intent_key_live_uuid");
        // May be absent; startReplay then takes the conversation id from the replay detail.
        conversationId = getIntent().getStringExtra("cid");
        rootLayout = (RelativeLayout) findViewById(R.id.replay_root);
        currentTimeView = (TextView) findViewById(R.id.replay_current_time);
        totalTimeView = (TextView) findViewById(R.id.replay_total_time);
        seekBar = (SeekBar) findViewById(R.id.replay_seek_bar);
        loadingView = findViewById(R.id.replay_loading);
        coverView = (ImageView) findViewById(R.id.replay_cover);
        playButton = (ImageView) findViewById(R.id.video_controller_play_btn);
        resetView = findViewById(R.id.replay_reset_zoom);
        projectionView = findViewById(R.id.replay_projection);
        controlBar = findViewById(R.id.replay_control_bar);
        barrageView = findViewById(R.id.replay_barrage);
        screenLocker = new ScreenLocker();
        new TitleWidget((ViewGroup) findViewById(R.id.replay_title_bar), new ReplayActivity$26(this));
        // The seek range is fixed at 0 to 1000, whatever the replay's length.
        seekBar.setMax(1000);
        seekBar.setOnSeekBarChangeListener(new ReplayActivity$3(this));
        playButton.setOnClickListener(v -> {
            // Asks the singleton rather than videoKit, so a player shared with the small window
            // counts as playing; pausing halts it and then saves the progress, while resuming goes
            // through resumePlay, which refuses during projection.
            if (isReplayPlaying()) {
                pauseAllPlayers();
                pausePlay();
            } else {
                resumePlay();
            }
        });
        resetView.setOnClickListener(v -> resetZoom(this));
        findViewById(R.id.replay_lock).setOnClickListener(new ReplayActivity$25(this));
        findViewById(R.id.replay_more).setOnClickListener(v -> showMoreMenu());
        // Shown before the request; hidden by stopLoading when the request fails, or by message
        // 1991.
        loadingView.setVisibility(View.VISIBLE);
        requestReplayDetail(new DDCallback<ReplayDetail>() {
            @Override
            public void onSuccess(ReplayDetail detail) {
                // The answer can arrive after the page has closed; startReplay touches views and
                // the singleton, so it runs only while the activity is alive. A failure is not
                // retried.
                if (DisplayUtils.isAlive(ReplayActivity.this)) {
                    startReplay(detail);
                }
            }

            @Override
            public void onFail(ErrorInfo error) {
                stopLoading();
                ActivityUtils.showToast(R.string.dt_lv_replay_failed);
            }
        });
    }

    void requestReplayDetail(DDCallback<ReplayDetail> callback) {
        RpcCaller.getReplayDetail(liveUuid, new ReplayActivity$24(this, callback));
    }

    /** Hands the replay to ReplayManager's player, shown in the page, and starts it. */
    void startReplay(ReplayDetail detail) {
        replayStatus = detail.replayStatus;
        sharePermission = detail.sharePermission;
        anchorUid = detail.liveInfo.anchorUid;
        liveTitle = getString(R.string.dt_live_replay_title, detail.liveInfo.nick);
        liveDescription = detail.liveInfo.nick;
        // A conversation id from the intent wins; the detail's id only fills a gap.
        if (conversationId == null) {
            conversationId = detail.liveInfo.cid;
        }
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        // putExtra writes the resolved cid back into this activity's intent before the manager
        // keeps that intent.
        manager.intent = getIntent().putExtra("cid", conversationId);
        manager.liveUuid = liveUuid;
        // A fresh ReplayInfo replaces the previous replay's info held by the singleton.
        manager.replayInfo = new ReplayInfo();
        manager.replayInfo.liveInfo = detail.liveInfo;
        manager.playUrl = detail.playUrl;
        manager.setDomainAndPathKey(detail.playUrl, liveUuid);
        // The kit comes from the manager, and its lifecycle listener and path are set before its
        // view joins the page.
        videoKit = manager.getVideoKit();
        videoKit.setMediaPlayLifecycleListener(new ReplayActivity$13(this));
        videoKit.setVideoPath(detail.playUrl);
        ((ViewGroup) findViewById(R.id.replay_video_container)).addView(videoKit.getView());
        // The gesture controller wraps the kit's view, and its three listeners are attached right
        // after.
        gestureController = new MediaPlayGestureController(videoKit.getView(), videoKit);
        gestureController.transformListener = new ReplayActivity$2(this);
        gestureController.adjustListener = new ReplayActivity$4(this);
        gestureController.doubleTapListener = new ReplayActivity$28(this);
        manager.interactionRoomManager = new InteractionPlugin(liveUuid, new ReplayActivity$5(this));
        manager.interactionRoomManager.enter(liveUuid, conversationId, false);
        manager.traceLaunchPlayer(detail.playUrl);
        // Playback starts through the manager, and the 5000 ms control timer starts with it.
        manager.startPlay();
        handler.postDelayed(hideControlRunnable, 5000L);
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1991:
                // stopLoading also removes any pending 1991, so both paths end in the same hidden
                // state.
                loadingView.setVisibility(View.GONE);
                return true;
            case 1992:
                // Sets up and starts the kit again; ignored before startReplay has assigned a kit.
                if (videoKit != null) {
                    videoKit.setup();
                    videoKit.start();
                }
                return true;
            case 1994:
                // Saves only while playing and re-posts itself every refreshIntervalSeconds, so
                // the chain ends by itself once playback stops; the hasMessages check keeps a
                // second chain from starting. With 5 seconds, saves happen at t, t+5 s, t+10 s and
                // so on.
                if (videoKit != null && videoKit.isPlaying()) {
                    ReplayManager.saveHistoryProgress(liveUuid, videoKit.getCurrentPosition());
                    if (!handler.hasMessages(1994)) {
                        handler.sendEmptyMessageDelayed(1994, playState.refreshIntervalSeconds * 1000L);
                    }
                }
                return true;
            default:
                // Returning false lets the Handler treat unknown codes itself.
                return false;
        }
    }

    private void showMoreMenu() {
        // Ids 1 to 10 pair by index with the ten labels below, from barrage first to zoom reset
        // last.
        int[] ids = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        CharSequence[] labels = {getString(R.string.dt_live_more_barrage), getString(R.string.dt_live_more_small_window),
                getString(R.string.dt_live_more_share), getString(R.string.dt_live_more_screenshot),
                getString(R.string.dt_live_more_cast), getString(R.string.dt_live_more_background_play),
                getString(R.string.dt_common_video_to_text), getString(R.string.dt_live_more_speed),
                getString(R.string.dt_live_more_clear_screen), getString(R.string.dt_live_more_reset_zoom)};
        // A new dialog is built on each opening; the field lets dismissMenuDialog reach it, and
        // clearMenuDialog nulls it.
        menuDialog = new FunctionMenuDialog(this, ids, labels, new ReplayActivity$15(this));
        menuDialog.setOnDismissListener(new ReplayActivity$16(this));
        menuDialog.show();
    }

    /** The loading ends once the player is prepared, failed or done. */
    public void stopLoading() {
        // Dropping the pending 1991 means no queued hide outlives this direct hide.
        handler.removeMessages(1991);
        loadingView.setVisibility(View.GONE);
    }

    /** Plays on unless a TV shows the replay; the controls hide 5 s later. */
    public void resumePlay() {
        if (videoKit != null && !isInProjection()) {
            videoKit.start();
            // Removing before posting leaves a single pending timer and restarts its 5000 ms count
            // on each resume.
            handler.removeCallbacks(hideControlRunnable);
            handler.postDelayed(hideControlRunnable, 5000L);
        }
    }

    /** The user paused: the progress is saved now. */
    public void pausePlay() {
        if (videoKit != null) {
            ReplayManager.saveHistoryProgress(liveUuid, videoKit.getCurrentPosition());
        }
    }

    /** Halts the process's replay player, in this page or the small window. */
    public static void pauseAllPlayers() {
        ReplayManager.InstanceHolder.getInstance().pauseVideo();
    }

    /** A muted user's barrage is shown greyed. */
    public void updateMuteState() {
        // The barrage entry is enabled only while the manager's state is 0; any other value
        // disables it.
        barrageView.setEnabled(ReplayManager.InstanceHolder.getInstance().state == 0);
    }

    /** Leaves the page for the small window, the player playing on. */
    public void enterSmallWindow() {
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        // When the manager refuses the small window, nothing happens and the page stays.
        if (manager.needShowSmallView()) {
            manager.showSmallView();
            // After finishing, onDestroy skips destroying the manager while isInSmall reports
            // true.
            finish();
        }
    }

    public boolean isInProjection() {
        return playState.isProjecting;
    }

    public void dismissLoadingDialog() {
        DDUtils.dismissLoading(this);
    }

    public void hideControlBar() {
        controlBar.setVisibility(View.GONE);
    }

    /** Tips show just below the title bar. */
    public int getTipTopMargin() {
        // Read at call time, so it follows the title bar's current layout plus a 40 dp gap.
        return findViewById(R.id.replay_title_bar).getBottom() + DisplayUtils.dp2px(this, 40);
    }

    @Override
    public void onBackPressed() {
        if (screenLocker.isLocked) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops every pending message and runnable, including 1994 and the control timer, so none
        // runs against a destroyed page.
        handler.removeCallbacksAndMessages(null);
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        if (projectionController != null && isInProjection()) {
            projectionController.stopProjection();
        }
        // The player survives the page only in the small window or with background play on; for
        // example, with background play on, closing the page keeps the replay playing.
        if (!manager.isInSmall() && !manager.backgroundPlayAllowed) {
            manager.destroy();
        }
    }

    /** Shows the loading until the first frame renders. */
    static void showLoadingView(ReplayActivity activity) {
        activity.loadingView.setVisibility(View.VISIBLE);
    }

    static void applyPlayRate(ReplayActivity activity, RecordRateFrame.Rate rate) {
        if (activity.videoKit != null) {
            // Does nothing before startReplay has assigned a kit.
            activity.videoKit.setPlayRate(rate.value);
        }
    }

    /** Turns the barrage on or off; a degraded room shows none either way. */
    static void toggleBarrage(ReplayActivity activity, String spmD) {
        // Tracks the state being switched to: with the barrage on, "off" is sent.
        ShareTracker.track(spmD, "options", activity.barrageOn ? "off" : "on");
        activity.barrageOn = !activity.barrageOn;
        // Visibility is recomputed with the unchanged degrade flag.
        setBarrageDegrade(activity, activity.barrageDegrade);
    }

    static void clearMenuDialog(ReplayActivity activity) {
        activity.menuDialog = null;
    }

    static void showAnchorProfile(ReplayActivity activity) {
        ContactInterface.getInstance().showUserProfile(activity, activity.anchorUid, null);
    }

    static boolean isReplayPlaying() {
        return ReplayManager.InstanceHolder.getInstance().isPlaying();
    }

    static void setBarrageDegrade(ReplayActivity activity, boolean degrade) {
        activity.barrageDegrade = degrade;
        // On and degraded gives gone; only on and not degraded gives visible.
        activity.barrageView.setVisibility(activity.barrageOn && !degrade ? View.VISIBLE : View.GONE);
    }

    /** Paused or done: the progress is saved no more, and the controls stay. */
    static void stopProgressAndShowControls(ReplayActivity activity) {
        // Removing 1994 breaks the progress-save chain, and removing the timer keeps the controls
        // shown.
        activity.handler.removeMessages(1994);
        activity.handler.removeCallbacks(activity.hideControlRunnable);
        activity.controlBar.setVisibility(View.VISIBLE);
    }

    static void resetZoom(ReplayActivity activity) {
        if (activity.gestureController != null) {
            activity.gestureController.reset();
        }
    }

    static void ensureProjectionController(ReplayActivity activity) {
        if (activity.projectionController == null) {
            // Built once, lazily; toggleProjection dereferences it, so this must run before it.
            activity.projectionController = new ProjectionViewController(new ReplayActivity$20(activity));
        }
    }

    /** Casts the replay to a TV, or ends the cast. */
    static void toggleProjection(ReplayActivity activity) {
        // The choice follows the isProjecting flag, not the controller's own state.
        if (activity.isInProjection()) {
            activity.projectionController.stopProjection();
        } else {
            activity.projectionController.startProjection();
        }
    }

    /** Background play on or off: while on, the player outlives the page. */
    static void toggleBackgroundPlay() {
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        manager.backgroundPlayAllowed = !manager.backgroundPlayAllowed;
        // The background player points at the manager's kit only while allowed, and is null
        // otherwise.
        manager.backgroundPlayer = manager.backgroundPlayAllowed ? manager.videoKit : null;
    }

    /** Asks the minutes server to turn the replay into minutes. */
    static void createMinutesFromReplay(ReplayActivity activity) {
        // The loading stays until dismissLoadingDialog hides it.
        DDUtils.showLoading(activity);
        MinutesLiveDetailModel request = new MinutesLiveDetailModel();
        request.liveUuid = activity.liveUuid;
        request.cid = activity.conversationId;
        request.title = activity.liveTitle;
        new FlashMinutesRpcImpl().createMinutesByLiveReplay(request, new ReplayActivity$21(activity));
    }

    /** Switches between normal and double speed. */
    static void toggleDoubleSpeed(ReplayActivity activity) {
        ReplayManager manager = ReplayManager.InstanceHolder.getInstance();
        // rate_1_0 becomes rate_2_0, and any other rate goes back to rate_1_0.
        manager.playRate = manager.playRate == RecordRateFrame.Rate.rate_1_0 ? RecordRateFrame.Rate.rate_2_0
                : RecordRateFrame.Rate.rate_1_0;
        // The rate is stored on the manager first, then applied to the current kit.
        applyPlayRate(activity, manager.playRate);
    }

    /** Clear screen hides the controls, the title and the zoom reset. */
    static void toggleClearScreen(ReplayActivity activity) {
        activity.isClearScreen = !activity.isClearScreen;
        int visibility = activity.isClearScreen ? View.GONE : View.VISIBLE;
        activity.controlBar.setVisibility(visibility);
        activity.findViewById(R.id.replay_title_bar).setVisibility(visibility);
        // The zoom reset shows only when zoomed and not in clear screen; otherwise it stays gone.
        activity.resetView.setVisibility(activity.isTransformed ? visibility : View.GONE);
    }

    static void dismissMenuDialog(ReplayActivity activity) {
        // Does nothing before the first menu or after clearMenuDialog has nulled the field.
        if (activity.menuDialog != null) {
            activity.menuDialog.dismiss();
        }
    }
}
