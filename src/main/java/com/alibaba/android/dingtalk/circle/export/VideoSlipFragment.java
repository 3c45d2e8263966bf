/*
 * Runs a full-screen vertical video feed with pull-to-refresh, plus a slide-up layer that holds a
 * horizontal circle list. Loading is a chain: refreshCategory asks the presenter for the category,
 * then feedsView.onCategoryFetched calls requestFeeds, then the presenter fetches feeds, and
 * feedsView.showFeeds fills contentObjects, sets up the layer and binds videoRecommendView the
 * first time. The public appId and presenter fields are never assigned in this class. If either is
 * missing, refreshCategory does nothing and the chain never starts. Lifecycle and hide callbacks
 * keep the hidden and paused flags, the shared feed player, page tracking and the mute state in
 * step.
 */
package com.alibaba.android.dingtalk.circle.export;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.idl.model.category.ContentCategoryObject;
import com.alibaba.android.dingtalk.circle.profession.BaseCircleFragment;
import com.alibaba.android.dingtalk.circle.profession.data.CircleThdPostsDataProvider;
import com.alibaba.android.dingtalk.circle.profession.data.PostsPreviewDataBridgeManager;
import com.alibaba.android.dingtalk.circle.profession.idl.model.FetchContentSpecialTopModel;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.FetchPostContentResponseObject;
import com.alibaba.android.dingtalk.circle.profession.monitor.ICircleUpdateMonitorCallback;
import com.alibaba.android.dingtalk.circle.profession.recommend.VideoRecommendActivity;
import com.alibaba.android.dingtalk.circle.profession.recommend.VideoRecommendView;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleImageView;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionUserFollowRecommendDialog;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPagerAnimateView;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalk.circle.widget.DisablePtrWhenMoveHorizontalView;
import com.alibaba.android.dingtalk.circle.widget.PCPullToRefreshHeaderView;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.widgets.animator.ConsecutiveLikeAnimator;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;
import com.alibaba.wukong.im.IMEngine;
import com.alibaba.wukong.settings.CloudSetting;
import com.alibaba.wukong.settings.CloudSettingListener;
import com.alibaba.wukong.settings.CloudSettingService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.CircleLogger;
import unnamed.CircleListAdapter;
import unnamed.CircleMonitorRegistry;
import unnamed.CircleUpdateListener;
import unnamed.CircleUpdateMonitor;
import unnamed.CollectionUtils;
import unnamed.DisplayUtils;
import unnamed.FeatureConfig;
import unnamed.PageTrackerConfig;
import unnamed.FeedVideoPlayerManager;
import unnamed.FeedbackHelper;
import unnamed.MainHandler;
import unnamed.PostCommentEvent;
import unnamed.PostPreviewConfig;
import unnamed.PrefUtils2;
import unnamed.R;
import unnamed.SpacingItemDecoration;
import unnamed.StringUtils2;
import unnamed.UserFollowEvent;
import unnamed.UtTracker;

/**
 * 视频精选页 Fragment
 */
public class VideoSlipFragment extends BaseCircleFragment implements View.OnClickListener, PostsPreviewDataBridgeManager.IDataBridge, VideoRecommendView.IPagerEventListener, IPostPreviewAnimator, IVideoPlayerHolder {

    /**
     * Prefix passed as the first argument of CircleLogger.log calls in this class.
     */
    private static final String TAG = "VSFT, ";

    /**
     * These pixel sizes are computed once when the class loads, from dp values and the app-wide
     * context, and all instances share them.
     */
    private final static int headerTopMarginPx;
    private final static float layerContentHeightPx;
    private final static int itemSpacingPx;
    // 底层圆角
    private final static int roundedCornerRadiusPx;

    static {
        headerTopMarginPx = DisplayUtils.dp2px(AppContextHolder.context, 50f);
        layerContentHeightPx = DisplayUtils.dp2px(AppContextHolder.context, 160f);
        itemSpacingPx = DisplayUtils.dp2px(AppContextHolder.context, 8f);
        roundedCornerRadiusPx = DisplayUtils.dp2px(AppContextHolder.context, 12f);
    }

    /**
     * Read from the arguments. It is cleared when requestFeeds uses navModel.
     */
    private String redDotUrl;
    public String appId;
    // 是否隐藏, 是否暂停
    private boolean hidden = false;
    private boolean paused = false;
    private final String sourceFrom = "dingsuit";
    private String source;
    private boolean pendingRefresh;

    private final String pageName = "Page_kankan_dingsuitVideoFullscreen";
    /**
     * navModel comes from the red-dot URL query and postModel from the kk_post_id argument.
     * requestFeeds uses postModel first and nulls whichever model it consumes, so each one drives
     * a single fetch.
     */
    private FetchContentSpecialTopModel navModel;
    private FetchContentSpecialTopModel postModel;
    // 控制推荐人面板入口按钮的展示。
    private ProfessionCircleImageView recommendIcon;
    private ContentCategoryObject category;

    // 监听推荐人
    private int followRecommendCount = 0;
    private long lastRecommendTime = 0;
    private boolean followDialogShown = false;
    /**
     * Set when the privacy recommendation cloud setting changes. onResumeTracking reads and clears
     * it, and then refetches the category.
     */
    private boolean privacyRecommendEnabled = false;
    /**
     * Set when a landing is still pending. The next first-page network result is then discarded
     * and the feed is requested again.
     */
    private boolean pendingCategoryRefresh = false;

    // 暂停应用,回应用的时间
    private long lastPauseTime = -1L;

    // 存放 Content 的列表
    private final List<ContentObject> contentObjects = new ArrayList<>();

    private AudioManager audioManager;
    /**
     * Starts muted. updateMuteUi pushes this value to the video view and the icon.
     */
    private boolean muted = true;
    // 区分Fragment实例
    private int instanceKey;

    private VideoPagerAnimateView animateView;
    private IconFontTextView liveIcon;
    private IconFontTextView muteIcon;

    // 静音提示
    private View muteTipsView;
    /**
     * When true, the slide-up guidance is never shown.
     */
    private boolean showConfigTips;

    private View likeAnimateView;
    private ConsecutiveLikeAnimator likeAnimator;
    /**
     * Screen coordinates of the centre of likeAnimateView, measured on the first like and reused
     * afterwards.
     */
    private int[] likeAnchorLocation;

    /**
     * Set when tracking resumes and read when it pauses, to report how long the page was viewed.
     */
    private long startTime;

    /**
     * hasCircleList gates openLayer. circleListHidden decides whether the layer opens or collapses
     * when the fragment is hidden.
     */
    private boolean hasCircleList = true;
    private boolean circleListHidden = false;

    public KKExportFeedsPresenter presenter;

    VideoSlipLayerLayout layoutRoot;
    DisablePtrWhenMoveHorizontalView pullToRefreshFrame;
    VideoRecommendView videoRecommendView;
    private View pagerWidgetsContainer;

    private PCPullToRefreshHeaderView headerView;
    private RecyclerView recyclerView;
    private CircleListAdapter listAdapter;
    /**
     * True until the mute tip has been displayed once in this instance.
     */
    private boolean muteTipShown = true;

    private final CloudSettingListener cloudSettingListener = list -> onCloudSettingsChanged(list);

    /**
     * Scans the changed settings for the one privacy recommendation key under the dt_user module
     * and re-reads the flag on the first match. A null or empty list, and null entries, are
     * ignored.
     */
    private void onCloudSettingsChanged(List<CloudSetting> cloudSettings) {
        if (CollectionUtils.isEmpty(cloudSettings)) {
            return;
        }

        for (CloudSetting cloudSetting : cloudSettings) {
            if (cloudSetting == null) {
                continue;
            }
            if (TextUtils.equals("dt_user", cloudSetting.getModuleName())
                    && TextUtils.equals("privacy_content_recommendation", cloudSetting.getKey())) {
                // 隐私设置更新
                privacyRecommendEnabled = FeatureConfig.isPrivacyRecommendationEnabled();
                break;
            }
        }
    }

    // 收到刷新广播时，对应 appId 的页面触发下拉刷新
    private final BroadcastReceiver refreshReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                final String action = intent.getAction();
                if ("action_circle_trade_refresh_feeds".equals(action)) {
                    final String appId = intent.getStringExtra("key_circle_trade_reddot_appid");
                    if (TextUtils.equals(VideoSlipFragment.this.appId, appId)) {
                        if (VideoSlipFragment.this.isFragmentActive()
                                && !VideoSlipFragment.this.isHidden()
                                && VideoSlipFragment.this.isVisible()
                                && pullToRefreshFrame != null) {
                            pullToRefreshFrame.startAutoRefresh();
                        }
                    }
                }
            }
        }
    };

    // 音量变化时同步静音状态
    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only changes to the music stream count. A volume of 0 mutes the video, and any
            // positive volume such as 3 unmutes it.
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())) {
                if (intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) ==
                        AudioManager.STREAM_MUSIC) {
                    if (videoRecommendView != null && audioManager != null) {
                        setMuted(audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0);
                    }
                }
            }
        }
    };

    @Override
    public final int getLayoutId() {
        return R.layout.fg_video_slip_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The identity hash is stored once, so the same key is used from creation to release.
        instanceKey = hashCode();
        if (getActivity() != null) {
            audioManager = (AudioManager) getActivity().getSystemService(Context.AUDIO_SERVICE);
        }

        // The four registrations below happen only when an activity is attached. onDestroy undoes
        // them.
        if (getActivity() != null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("action_circle_trade_refresh_feeds");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, intentFilter);

            // 监听关注和评论事件
            CircleUpdateMonitor.getInstance().addListener(circleUpdateCallback);

            // 监听隐私设置
            IMEngine.getIMService(CloudSettingService.class).addCloudSettingListener(cloudSettingListener);

            // 静音注册
            getActivity().registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, final Bundle savedInstanceState) {
        // The base class supplies the inflated root. Every view below is looked up and configured
        // only when that root exists.
        final View parent = super.onCreateView(inflater, container, savedInstanceState);
        if (parent != null) {
            layoutRoot = (VideoSlipLayerLayout) parent.findViewById(R.id.video_post_list_root);
            pagerWidgetsContainer = parent.findViewById(R.id.ll_pager_widgets_container);
            recommendIcon = (ProfessionCircleImageView) parent.findViewById(R.id.piv_recommend_icon);

            animateView = (VideoPagerAnimateView) parent.findViewById(R.id.video_post_animate_view);
            likeAnimateView = parent.findViewById(R.id.video_post_like_animate_view);

            muteTipsView = parent.findViewById(R.id.v_mute_tips);
            muteIcon = (IconFontTextView) parent.findViewById(R.id.iftv_mute);
            liveIcon = (IconFontTextView) parent.findViewById(R.id.iftv_live);
            // Both icons go through onClick: the live icon opens the layer and the mute icon
            // toggles sound.
            liveIcon.setOnClickListener(this);
            muteIcon.setOnClickListener(this);

            // 初始化下拉刷新
            pullToRefreshFrame = (DisablePtrWhenMoveHorizontalView) parent.findViewById(R.id.profession_circle_export_ptr_frame_layout);
            // The frame starts with rounded corners. setLayerOpened keeps them while the layer is
            // open and removes them while it is closed.
            pullToRefreshFrame.setRoundedCornerRadiusPx(roundedCornerRadiusPx);

            // 暗黑模式
            headerView = new PCPullToRefreshHeaderView(getActivity());
            headerView.setDarkMode(true);
            pullToRefreshFrame.setHeaderView(headerView);
            // The header may have no layout params yet, or ones that do not support margins.
            // Replacing them with MarginLayoutParams lets the top margin push the header below the
            // top edge.
            ViewGroup.LayoutParams layoutParams = headerView.getLayoutParams();
            if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
                layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                        .LayoutParams.WRAP_CONTENT);
            }
            ((ViewGroup.MarginLayoutParams) layoutParams).topMargin = headerTopMarginPx;
            headerView.setLayoutParams(layoutParams);

            pullToRefreshFrame.addHeaderHandler(headerView);
            // A ratio of 1.0 means the user must pull the full header height before releasing
            // starts a refresh.
            pullToRefreshFrame.setResistance(1.7f);
            // 头部下滑多少，开始刷新
            pullToRefreshFrame.setRatioOfHeaderHeightToRefresh(1.0f);
            pullToRefreshFrame.setLoadingMinTime(500);
            pullToRefreshFrame.setDurationToClose(500);
            pullToRefreshFrame.setDurationToCloseHeader(500);
            pullToRefreshFrame.setKeepHeaderWhenRefresh(true);
            // The handler keeps a reference to this fragment: it calls requestFeeds and reads the
            // fragment's views to decide whether a pull may start.
            pullToRefreshFrame.setPtrHandler(new VideoSlipRefreshHandler(this));

            recyclerView = (RecyclerView) parent.findViewById(R.id.rv_circle_my_circle_recycler);
            // Horizontal list that shows the circles taken out of the feed in showFeeds.
            LinearLayoutManager layoutManager = new LinearLayoutManager(parent.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);


            recyclerView.addItemDecoration(new SpacingItemDecoration(itemSpacingPx));

            listAdapter = new CircleListAdapter();
            listAdapter.darkMode = true;
            recyclerView.setAdapter(listAdapter);

            // The layer layout gets both child views so it can coordinate their touches. Its open
            // or closed changes come back through setLayerOpened.
            layoutRoot.ptrView = pullToRefreshFrame;
            layoutRoot.recyclerView = recyclerView;
            layoutRoot.setLayerContentHeight(layerContentHeightPx);
            layoutRoot.setLayerStatusChangeListener(opened -> setLayerOpened(opened));
        }

        // Starts the category, then feeds, loading chain. It runs even when no root view was
        // inflated.
        refreshCategory();

        if (!FeatureConfig.isVideoPlayerDisabled()) {
            // Called only for its side effect of creating the shared player manager early.
            FeedVideoPlayerManager.getInstance();
        }

        return parent;
    }

    /**
     * An open layer blocks touches on the video pager, clears its overlay, hides the pager widgets
     * and the recommend icon, and keeps rounded corners. A closed layer reverses all of that and
     * may show the one-time mute tip. Each change is tracked with its open value.
     */
    private void setLayerOpened(boolean open) {
        if (videoRecommendView != null) {
            videoRecommendView.setTouchEventEnabled(!open);
            videoRecommendView.setClearScreen(open);
        }

        refreshRecommendIcon(!open);

        if (pagerWidgetsContainer != null) {
            pagerWidgetsContainer.setVisibility(open ? View.GONE : View.VISIBLE);
        }

        if (muteTipsView != null) {
            // The tip shows at most once per instance: only while the layer is closed and only
            // while the activity's counter still allows it.
            if (!open && muteTipShown && VideoRecommendActivity.shouldShowMuteTips()) {
                muteTipsView.setVisibility(View.VISIBLE);
                muteTipShown = false;
                VideoRecommendActivity.incrementMuteTipsCount();
                // Hides the tip after 4500 ms unless a mute change in updateMuteUi removes it
                // first.
                muteTipsView.postDelayed(hideMuteTipRunnable, 4500);
            } else {
                muteTipsView.setVisibility(View.GONE);
            }
        }
        if (pullToRefreshFrame != null) {
            if (open) {
                pullToRefreshFrame.setRoundedCornerRadiusPx(roundedCornerRadiusPx);
            } else {
                pullToRefreshFrame.setRoundedCornerRadius(0);
            }
        }

        Map<String, String> argsMap = new HashMap<>();
        argsMap.put("open", String.valueOf(open));
        UtTracker.getInstance().trackClick("live_unfoldlive", pageName, argsMap);
    }

    private void refreshRecommendIcon(boolean layerClosed) {
        if (recommendIcon == null) {
            return;
        }

        // Only the first item decides the icon, so an empty list hides it.
        if (CollectionUtils.isEmpty(contentObjects)) {
            recommendIcon.setVisibility(View.GONE);
            return;
        }

        ContentObject object = contentObjects.get(0);

        // The icon is shown only when the argument is true and the first item has a rightTopPic.
        // Callers pass the negation of the layer's open state, so the icon appears while the layer
        // is closed.
        if (layerClosed && object != null && object.contentTemplate != null
                && object.contentTemplate.videoSlip != null
                && !TextUtils.isEmpty(object.contentTemplate.videoSlip.rightTopPic)) {
            recommendIcon.setVisibility(View.VISIBLE);
            recommendIcon.loadImage(object.contentTemplate.videoSlip.rightTopPic);
        } else {
            recommendIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // 取消消息监听
        {
            // Undoes the registrations made in onCreate before the base class tears down.
            CircleUpdateMonitor.getInstance().removeListener(circleUpdateCallback);
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);

            // 取消监听隐私设置
            IMEngine.getIMService(CloudSettingService.class).removeCloudSettingListener(cloudSettingListener);

            // 取消静音注册
            getActivity().unregisterReceiver(volumeReceiver);
        }

        super.onDestroy();
        // Page tracking is cleared only when a category id is known.
        if (presenter != null && !TextUtils.isEmpty(presenter.getCategoryId())) {
            List<String> spmCntList = new ArrayList<>();
            spmCntList.add(presenter.getCategoryId());
            UtTracker.getInstance().clearPages(spmCntList);
        }
        // Per-instance resources are released by the same instanceKey that was used to register
        // them.
        CircleMonitorRegistry.release(instanceKey);
        CircleThdPostsDataProvider.getInstance().release(instanceKey);

        // 销毁播放器
        if (videoRecommendView != null) {
            // The video player is destroyed only if the first feed result ever created the view.
            videoRecommendView.destroyPlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
        // While hidden, tracking was already paused in onHiddenChanged. It is not paused twice
        // here, and lastPauseTime is recorded only for a visible pause.
        if (!hidden) {
            onPauseTracking();
            lastPauseTime = DisplayUtils.now();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Starts a red-dot refresh here, as well as in onResumeTracking, if navModel is still
        // pending.
        triggerPullRefreshIfNeeded();

        if (!hidden) {
            // This pauses the shared feed player while this page is visible. onStop resumes it.
            FeedVideoPlayerManager.getInstance().pausePlayer();
            if (videoRecommendView != null) {
                videoRecommendView.endSwipe();
            }
        }
    }

    private void triggerPullRefreshIfNeeded() {
        // Fires only while a red-dot navModel is pending. requestFeeds clears navModel once it is
        // used.
        if (navModel != null && pullToRefreshFrame != null) {
            pendingRefresh = true;
            pullToRefreshFrame.startAutoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Keeps whether a pause happened before clearing the flag, so sound is restored only when
        // coming back from onPause.
        boolean paused = this.paused;
        this.paused = false;
        if (!hidden) {
            onResumeTracking();

            if (videoRecommendView != null) {
                videoRecommendView.endSwipe();
            }

            // 3 * 60 * 1000 is 180000 ms. Returning to the trade_kankan page after more than three
            // minutes away sends the feedback code as given.
            if (lastPauseTime > 0 && "trade_kankan".equals(appId)
                    && DisplayUtils.now() - lastPauseTime > 3 * 60 * 1000) {
                FeedbackHelper.sendFeedback("226");
            }

            // 根据静音设置显示情况
            if (paused) {
                // Re-applies the stored mute preference after a pause, since the volume receiver
                // may have changed muted meanwhile.
                setMuted(VideoRecommendView.isMuteEnabled());
            }
        }
    }

    @Override
    public void onStop() {
        // Mirrors onStart: while visible, it hands playback back to the shared feed player and
        // lets the pager begin swiping.
        if (!hidden) {
            if (videoRecommendView != null) {
                videoRecommendView.beginSwipe();
            }

            FeedVideoPlayerManager.getInstance().resumePlayer();
        }
        super.onStop();
    }

    // 结束下拉刷新
    final Runnable scrollCheckRunnable = new Runnable() {
        @Override
        public void run() {
            if (DisplayUtils.isActivityAlive(getActivity()) && pullToRefreshFrame != null) {
                pullToRefreshFrame.completeRefresh();
            }
        }
    };

    private final ICircleUpdateMonitorCallback circleUpdateCallback = new CircleUpdateListener() {
        @Override
        public void onUserFollowStatusChanged(UserFollowEvent event) {
            // A change in follow status is forwarded to the pager by user id.
            if (event != null && videoRecommendView != null) {
                videoRecommendView.updatePostState(event.uid, event.followed);
            }
        }

        @Override
        public void onPostCommentEvent(PostCommentEvent event) {
            if (event == null) {
                return;
            }

            // Event type 0 refreshes the comments and type 1 appends a single comment. Any other
            // type is ignored.
            switch (event.type) {
                case 0: {
                    if (videoRecommendView != null) {
                        videoRecommendView.refreshComments(event.comment);
                    }
                    break;
                }
                case 1: {
                    if (videoRecommendView != null) {
                        videoRecommendView.appendComment(event.comment);
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public Map<String, String> getPageArgs() {
        // The cid, appid and source entries are added only when non-empty. The from entry is
        // always present.
        Map<String, String> args = new HashMap<String, String>(16);
        if (presenter != null && !TextUtils.isEmpty(presenter.getCategoryId())) {
            args.put("cid", presenter.getCategoryId());
        }

        if (!TextUtils.isEmpty(appId)) {
            args.put("appid", appId);
        }

        args.put("from", sourceFrom);
        if (!TextUtils.isEmpty(source)) {
            args.put("source", source);
        }
        return args;
    }

    /**
     * Called with false, it records the start time. Called with true, it reports the elapsed
     * seconds: 12500 ms becomes "12.5". Nothing is reported when the interval is not positive or
     * no category id is known.
     */
    private void trackPageDuration(boolean pvEnd) {
        if (pvEnd) {
            long pv_interval = System.currentTimeMillis() - startTime;
            if (pv_interval > 0) {
                String cid = presenter != null ? presenter.getCategoryId() : "";
                if(!TextUtils.isEmpty(cid)){
                    String spmCntFrags = StringUtils2.join(
                            "kankan.category",
                            cid);
                    Map<String, String> args = new HashMap<String, String>(8);
                    args.put("cid", cid);
                    args.put("interval",String.valueOf(pv_interval / 1000.0f));
                    args.put("spm-cnt", spmCntFrags);

                    if(!TextUtils.isEmpty(sourceFrom)){
                        args.put("from", sourceFrom);
                    }

                    UtTracker.getInstance().track("countPVInterval", pageName, args);
                }
            }
        } else {
            startTime = System.currentTimeMillis();
        }
    }

    @Override
    public void setArguments(Bundle args) {
        try {
            // Fragment.setArguments throws once the fragment is added and its state is saved.
            // Catching the exception lets the fields below still be parsed from new arguments.
            super.setArguments(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (args == null) {
            return;
        }
        final String post_id = args.getString("kk_post_id");

        // A missing value, or anything other than "true" ignoring case, gives false.
        showConfigTips = Boolean.parseBoolean(args.getString("kk_show_config_tips"));

        // A landing post id is fetched on the next main-loop turn, after setArguments returns.
        // That fetch does nothing unless the presenter and the category are already set. An
        // unparsable id leaves postModel null and is only logged.
        if (!TextUtils.isEmpty(post_id)) {
            try {
                postModel = new FetchContentSpecialTopModel();
                postModel.postId = Long.parseLong(post_id);
                pendingRefresh = true;

                // 异步
                final VideoSlipFragment _this = this;
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        _this.requestFeeds();
                    }
                });
            } catch (NumberFormatException e) {
                postModel = null;
                CircleLogger.log(TAG, "parse args post id error: ", e.toString());
            }
        }

        redDotUrl = args.getString("redDotUrl");
        if (!TextUtils.isEmpty(redDotUrl)) {
            CircleLogger.log(TAG, "trade has reddot ", redDotUrl);
        }

        // Each query id is parsed on its own. An unparsable one keeps the model's default value
        // while the others are still applied.
        if (!TextUtils.isEmpty(redDotUrl)) {
            Uri uri = Uri.parse(redDotUrl);
            if (uri != null) {
                navModel = new FetchContentSpecialTopModel();
                try {
                    String circleIdStr = uri.getQueryParameter("circleId");
                    if (!TextUtils.isEmpty(circleIdStr)) {
                        try {
                            navModel.circleId = Long.parseLong(circleIdStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            CircleLogger.log(TAG, "Parse nav params, CIRCLE_ID NumberFormatException ", circleIdStr);
                        }
                    }

                    String topicIdStr = uri.getQueryParameter("topicId");
                    if (!TextUtils.isEmpty(topicIdStr)) {
                        try {
                            navModel.topicId = Long.parseLong(topicIdStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            CircleLogger.log(TAG, "Parse nav params, TOPIC_ID NumberFormatException ", topicIdStr);
                        }
                    }

                    String postIdStr = uri.getQueryParameter("postId");
                    if (!TextUtils.isEmpty(postIdStr)) {
                        try {
                            navModel.postId = Long.parseLong(postIdStr);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            CircleLogger.log(TAG, "Parse nav params, POST_ID NumberFormatException ", postIdStr);
                        }
                    }

                    navModel.json = uri.getQueryParameter("json");
                    // The json parameter also becomes the page source. onPauseTracking clears it,
                    // so it is reported only until the first pause.
                    source = navModel.json;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // If the page is already on screen, the user is told about new posts at once and the red
        // dot is cleared at once.
        if (!isHidden() && isFragmentActive() && isResumed()) {
            DisplayUtils.showToast(R.string.dt_circle_trade_has_new_post);
            sendClearRedDot();
        }
    }

    /**
     * 拉取 feed，优先使用着陆帖
     */
    final void requestFeeds() {
        if (presenter != null && category != null) {
            if (postModel != null) {
                presenter.fetchFeeds(false, postModel, null);
                postModel = null;
            } else {
                presenter.fetchFeeds(false, navModel, null);
                navModel = null;
                redDotUrl = null;

                sendClearRedDot();
            }
        }
    }

    /**
     * The broadcast is sent only when an appId is set and the activity is alive.
     */
    private void sendClearRedDot() {
        // 发送去红点广播
        if (!TextUtils.isEmpty(appId) && DisplayUtils.isActivityAlive(getActivity())) {
            Intent intent = new Intent();
            intent.setAction("action_circle_trade_feed_clear_reddot");
            intent.putExtra("key_circle_trade_reddot_appid", appId);
            LocalBroadcastManager.getInstance(getActivity()).sendBroadcast(intent);
        }
    }

    /**
     * 尝试弹出关注推荐弹窗
     */
    private void maybeShowFollowDialog() {
        if (!FeatureConfig.isFollowRecommendEnabled()) {
            return;
        }

        if (followDialogShown) {
            return;
        }

        long now = DisplayUtils.now();
        long timeDiff = now - lastRecommendTime;
        if (timeDiff < 1000) {
            return;
        }

        followRecommendCount += 1;
        lastRecommendTime = now;
        if (followRecommendCount >= 2) {
            followDialogShown = true;

            HashMap<String, String> extras = new HashMap<>();
            extras.put("cid", category == null ? "" : category.categoryId);

            ProfessionUserFollowRecommendDialog.show(getActivity(), "distribution.recommend",
                    false, instanceKey, extras);
        }
    }

    /**
     * Dismisses the dialog under this instance's key, and only when the feature is enabled.
     */
    private void dismissFollowRecommend() {
        if (!FeatureConfig.isFollowRecommendEnabled()) {
            return;
        }

        ProfessionUserFollowRecommendDialog.dismiss(instanceKey);
    }

    private void onResumeTracking() {
        // Both callers reach this only when hidden is false, so audio on the shared player is
        // always disabled here.
        FeedVideoPlayerManager.getInstance().setAudioEnabled(hidden);
        if (presenter != null) {
            String cid = presenter.getCategoryId();
            UtTracker.getInstance().updatePageProperties(cid, sourceFrom, pageName, appId);
        }
        // Starts the duration window that onPauseTracking closes.
        trackPageDuration(false);

        // 隐私推荐设置变化时，需要刷新分类
        if (privacyRecommendEnabled) {
            privacyRecommendEnabled = false;
            refreshCategory();
        } else {
            triggerPullRefreshIfNeeded();
        }

        // 尝试弹个推荐好友提示框
        maybeShowFollowDialog();
    }

    private void onPauseTracking() {
        // Closes the duration window and drops the source, so the json from the red-dot URL is no
        // longer sent with later page args.
        trackPageDuration(true);
        source = null;

        dismissFollowRecommend();
        // Passes the current hidden flag: true when called from onHiddenChanged and false when
        // called from onPause.
        FeedVideoPlayerManager.getInstance().setAudioEnabled(hidden);
    }

    @Override
    public boolean shouldShowSlideUpGuidance() {
        return false;
    }

    @Override
    public void startSlideGuidanceAnimation() {
        // Records that the guide was shown in both the activity's counter and the preference, so
        // showSlideUpGuideIfNeeded will not repeat it.
        VideoRecommendActivity.recordSlideUpGuideShown();
        PrefUtils2.putBoolean("circle_pref_key_video_slip_show_slide_up_guide", false);

        if (animateView != null) {
            animateView.playSlideGuidance(videoRecommendView);
        }
    }

    @Override
    public boolean shouldShowLikeBtnGuidance() {
        return false;
    }

    @Override
    public void startLikeGuidanceAnimation() {

    }

    @Override
    public void startLikeAnimation(MotionEvent event) {
        cancelGuidanceAnimations();
        if (FeatureConfig.isConsecutiveLikeEnabled()) {
            try {
                if (!DisplayUtils.isActivityAlive(getActivity())) {
                    return;
                }

                if (likeAnimator == null) {
                    likeAnimator = new ConsecutiveLikeAnimator(getActivity(), false);
                }

                if (likeAnchorLocation == null) {
                    likeAnchorLocation = new int[2];
                    // The anchor is the centre of likeAnimateView. For example, a view at (490,
                    // 910) of size 100x100 gives (540, 960).
                    likeAnimateView.getLocationOnScreen(likeAnchorLocation);
                    likeAnchorLocation[0] += likeAnimateView.getWidth() / 2;
                    likeAnchorLocation[1] += likeAnimateView.getHeight() / 2;
                }

                try {
                    // translationX => targetX - initialX
                    if (event != null) {
                        // Moves the view from its anchor to the touch point. A tap at (300, 700)
                        // with anchor (540, 960) gives a translation of (-240, -260).
                        likeAnimateView.setTranslationX(event.getRawX() - likeAnchorLocation[0]);
                        likeAnimateView.setTranslationY(event.getRawY() - likeAnchorLocation[1]);
                    } else {
                        likeAnimateView.setTranslationX(0);
                        likeAnimateView.setTranslationY(0);
                    }
                } catch (Throwable th) {
                    // If the offset cannot be computed, the view goes back to its anchor.
                    likeAnimateView.setTranslationX(0);
                    likeAnimateView.setTranslationY(0);
                }

                likeAnimator.bindAnchor(likeAnimateView, VideoRecommendActivity.zoomOffset, true);
                likeAnimator.showLikes(1, true);

                final VideoSlipFragment _this = this;
                // Each like schedules a 300 ms fade that starts 600 ms later. likeAnimator is
                // non-null by then because it was created above.
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        _this.fadeLikeAnimation();
                    }
                }, 600);
                // Returning skips the fallback animation below.
                return;
            } catch (Throwable th) {
                CircleLogger.log(th.toString());
            }
        }
        if (animateView != null) {
            animateView.playLikeAnimation();
        }
    }

    private void fadeLikeAnimation() {
        likeAnimator.fadeOut(300L);
    }

    @Override
    public void cancelGuidanceAnimations() {
        if (animateView != null) {
            animateView.stopGuidance();
            animateView.resetGuidance();
        }
    }

    @Override
    public void onPageSelected(int position, boolean preProgressing) {

    }

    @Override
    public void updateBackground(float fraction) {
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.iftv_live) {
            // The click is passed as the trigger flag for the layer open.
            openLayer(true);
        } else if (v.getId() == R.id.iftv_mute) {
            setMuted(!muted);
            // The tracked event follows the new state, after it has been toggled.
            UtTracker.getInstance().trackClick(muted ? "mute_on" : "mute_off", pageName, null);
        }
    }

    private void openLayer(boolean isClickTrigger) {
        // Does nothing when the feed had no circle list. Opening the layer always mutes the video.
        if (layoutRoot != null && hasCircleList) {
            layoutRoot.openLayer(isClickTrigger);
            setMuted(true);
        }
    }

    private void collapseLayer() {
        if (layoutRoot == null) {
            return;
        }
        layoutRoot.closeLayer(false);
    }

    private final Runnable hideMuteTipRunnable = new Runnable() {
        @Override
        public void run() {
            if (muteTipsView != null) {
                muteTipsView.setVisibility(View.GONE);
            }
        }
    };

    /**
     * muted changes even when the views are not bound yet. The first bind in showFeeds then
     * applies it through updateMuteUi.
     */
    private void setMuted(boolean isMuted) {
        this.muted = isMuted;
        updateMuteUi(true);
    }

    private void updateMuteUi(boolean isFromUser) {
        // Nothing visible changes until both the pager and the icon exist.
        if (videoRecommendView != null && muteIcon != null) {
            videoRecommendView.setMuted(muted, true);
            muteIcon.setText(muted ? R.string.XDS_mute3_fill : R.string.XDS_VolumeUp_fill);
            // A mute change from the user hides the tip early and cancels its pending hide.
            if (isFromUser && muteTipsView.getVisibility() == View.VISIBLE) {
                // 消失
                muteTipsView.removeCallbacks(hideMuteTipRunnable);
                muteTipsView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public List<ContentObject> getContentObjects() {
        // Returns the live list, not a copy, so the caller sees later clears and additions.
        return contentObjects;
    }

    @Override
    public void loadMoreContentObjects(PostsPreviewDataBridgeManager.ILoadMoreListener listener) {
        // Loads the next page. showFeeds appends it to contentObjects rather than replacing the
        // list.
        if (presenter != null) {
            presenter.fetchFeeds(true, null, listener);
        }
    }

    @Override
    public PageTrackerConfig getVideoPlayer() {
        // Returns null when video playback is turned off. Otherwise it returns the shared player
        // for this page's spm-cnt.
        if (FeatureConfig.isVideoPlayerDisabled()) {
            return null;
        }
        return FeedVideoPlayerManager.getInstance().getPlayer(getPageSpmCnt());
    }

    @Override
    public String getPageName() {
        return "Page_kankan_dingsuitVideoFullscreen";
    }

    @Override
    public String getPageSpmCnt() {
        return "kankan.dingsuit";
    }

    @Override
    public SwipeObject getSwipeObject(ContentObject contentObject, int pagePos) {
        return null;
    }

    @Override
    public boolean onItemLongPress(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        this.hidden = hidden;
        if (this.hidden) {
            if (videoRecommendView != null) {
                videoRecommendView.beginSwipe();
            }

            onPauseTracking();

            FeedVideoPlayerManager.getInstance().resumePlayer();

            // 根据 circleListHidden 决定展开或折叠
            if (!circleListHidden) {
                openLayer(false);
            } else {
                collapseLayer();
                setMuted(true);
            }

        } else {
            FeedVideoPlayerManager.getInstance().pausePlayer();
            onResumeTracking();
            setMuted(true);
            if (videoRecommendView != null) {
                videoRecommendView.endSwipe();
            }
        }
    }

    /**
     * Active means the activity is alive and the base class does not report this fragment as
     * destroyed.
     */
    private boolean isFragmentActive() {
        return DisplayUtils.isActivityAlive(getActivity()) && !isFragmentDestroyed();
    }

    // feed 数据回调
    public final KKExportFeedsPresenter.IView feedsView = new KKExportFeedsPresenter.IView() {
        @Override
        public void onCategoryFetched(ContentCategoryObject categoryObject) {
            if (!isFragmentActive()) {
                return;
            }

            category = categoryObject;
            if (category == null) {
                // 容错
                return;
            }
            if (headerView != null && categoryObject.displayStyle != null) {
                // The header takes its loading, pull and release tips from the category's display
                // style when it has one.
                headerView.setTips(categoryObject.displayStyle.loadingTip, categoryObject.displayStyle.scrollDownTip, categoryObject.displayStyle.loosenTip);
            }

            pendingRefresh = true;

            if (presenter != null
                    && presenter.pendingLanding.get() && "trade_kankan".equals(appId)) {
                FeatureConfig.isTradeWaitEnabled();

                pendingCategoryRefresh = true;
            } else {
                requestFeeds();
            }
        }

        @Override
        public void showFeeds(List<ContentObject> models, boolean isLoadMore, boolean fromCache) {
            if (!isFragmentActive() || presenter == null) {
                return;
            }

            // The deferred case: the first network first-page result is dropped, and a fresh
            // request runs on the next main-loop turn. Cached and load-more results are not
            // dropped.
            if (!fromCache && !isLoadMore && pendingCategoryRefresh) {
                pendingCategoryRefresh = false;
                MainHandler.getHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        reloadFeeds();
                    }
                });
                return;
            }

            // A first page replaces the list and a load-more page is appended. An empty result on
            // a first page leaves the list empty.
            if (!isLoadMore) {
                contentObjects.clear();
            }

            // 保存或者覆盖
            if (!CollectionUtils.isEmpty(models)) {
                contentObjects.addAll(models);
                ContentObject toRemove = null;
                // On a first page, the first item with the content type checked here and a
                // non-empty circle list is removed from the video pages. Removing inside the loop
                // is fine because the loop breaks right away.
                if (!isLoadMore) {
                    if (!CollectionUtils.isEmpty(contentObjects)) {
                        for (int i = 0, size = contentObjects.size(); i < size; ++i) {
                            ContentObject contentObject = contentObjects.get(i);
                            if (contentObject != null && contentObject.contentDetail != null
                                    && contentObject.contentDetail.contentType == 10006
                                    && contentObject.contentDetail.circleListContent != null
                                    && !CollectionUtils.isEmpty(contentObject.contentDetail.circleListContent.circles)) {
                                // 移除圈子列表项
                                toRemove = contentObjects.remove(i);
                                break;
                            }
                        }
                    }

                    if (toRemove != null && toRemove.contentDetail != null
                            && toRemove.contentDetail.circleListContent != null
                            && !CollectionUtils.isEmpty(toRemove.contentDetail.circleListContent.circles)) {
                        hasCircleList = true;

                        liveIcon.setVisibility(View.VISIBLE);
                        listAdapter.setCircles(toRemove.contentDetail.circleListContent.circles, category == null ? "" : category.categoryId, 0);

                        // 更新容器层的样式
                        circleListHidden = toRemove.contentTemplate == null || toRemove.contentTemplate.circleList == null
                                || !toRemove.contentTemplate.circleList.hide ? false : true;
                        if (!fromCache) {
                            updateLayerState(circleListHidden);
                        }
                    } else {
                        // Without a circle list, the live icon is hidden and the layer is
                        // collapsed.
                        hasCircleList = false;

                        liveIcon.setVisibility(View.GONE);
                        updateLayerState(true);
                    }
                }
            }

            // 结束下拉刷新
            if (pullToRefreshFrame != null) {
                // completeRefresh runs on a later frame through post, after the new data has been
                // set.
                pullToRefreshFrame.removeCallbacks(scrollCheckRunnable);
                pullToRefreshFrame.post(scrollCheckRunnable);
            }

            final VideoSlipFragment _this = VideoSlipFragment.this;
            View parent = _this.getView();
            if (parent != null) {
                if (_this.videoRecommendView != null) {
                    // On later first pages, the pager is rebound to the whole list and returns to
                    // item 0. Load-more results are not pushed to it here.
                    if (!isLoadMore) {
                        final FetchPostContentResponseObject responseObject = new FetchPostContentResponseObject();
                        responseObject.contents = contentObjects;
                        _this.videoRecommendView.showPostContent(responseObject, false, false, false);
                        _this.videoRecommendView.setCurrentItem(0);
                    }
                } else {
                    // The first result binds the pager lazily. updateMuteUi(false) applies the
                    // mute state without hiding the tip. This fragment serves as data bridge,
                    // animator, pager listener and player holder, and bindPosts starts at the
                    // first post's id.
                    _this.videoRecommendView = (VideoRecommendView) parent.findViewById(R.id.rv_video_slip);
                    _this.videoRecommendView.setKey(instanceKey);
                    _this.updateMuteUi(false);
                    _this.videoRecommendView.setUtParams(getPageArgs());

                    PostPreviewConfig.Builder builder = new PostPreviewConfig.Builder()
                            .setPreviewAnimator(_this)
                            .setShowFooter(false).setShowHeader(false)
                            .setPagerEventListener(_this);
                    builder.config.videoPlayerHolder = _this;
                    builder.config.fullScreen = true;
                    builder.config.slipMode = true;
                    _this.videoRecommendView.bindPosts(_this, getCurrentPostId(), builder);

                    if (layoutRoot != null) {
                        // While the layer is open, touches stay with the layer instead of the
                        // pager.
                        _this.videoRecommendView.setTouchEventEnabled(
                                !layoutRoot.isLayerOpened());
                    }

                    // 延迟一会调用
                    _this.videoRecommendView.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            _this.showSlideUpGuideIfNeeded();
                        }
                    }, 1000);
                }

                // The pager overlay is cleared whenever the layer is open, for both new and
                // existing views.
                _this.videoRecommendView.setClearScreen(layoutRoot != null && layoutRoot.isLayerOpened());
            }

            refreshRecommendIcon(!layoutRoot.isLayerOpened());

            if (!fromCache) {
                // Only network results clear pendingRefresh, so a cached result leaves it set.
                pendingRefresh = false;
            }
        }

        private void reloadFeeds() {
            VideoSlipFragment.this.requestFeeds();
        }
    };

    private void showSlideUpGuideIfNeeded() {
        if (hidden || paused) {
            return;
        }
        final VideoSlipFragment _this = this;
        // All three checks must pass: no config tips, the preference still at its default of true,
        // and the activity allowing the guide.
        boolean canShow = !showConfigTips && PrefUtils2.getBoolean("circle_pref_key_video_slip_show_slide_up_guide", true) && VideoRecommendActivity.canShowSlideUpGuide();
        if (canShow) {
            _this.startSlideGuidanceAnimation();
            // Jumps back to the first page so the guide animates from the top.
            videoRecommendView.setCurrentItem(0);
        }
    }

    /**
     * Returns the first item's postId. An empty list or a null first item gives -1, which the
     * refresh handler also reports.
     */
    final long getCurrentPostId() {
        if (!CollectionUtils.isEmpty(contentObjects)) {
            ContentObject contentObject = contentObjects.get(0);
            if (contentObject != null) {
                return contentObject.postId;
            }
        }

        return -1;
    }

    /**
     * 拉取分类配置
     */
    private void refreshCategory() {
        // Without an appId nothing is fetched, so no feed is loaded until the category arrives
        // through another call.
        if (TextUtils.isEmpty(appId)) {
            CircleLogger.log(TAG, "refresh category without appID");
            return;
        }
        if (presenter != null) {
            presenter.fetchCategory();
        }
    }

    /**
     * true collapses the layer. false opens it, which still does nothing without a circle list and
     * otherwise mutes the video.
     */
    private void updateLayerState(boolean justClose) {
        if (justClose) {
            collapseLayer();
        } else {
            openLayer(false);
        }
    }
}
