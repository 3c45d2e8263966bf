/*
 * Hosts a full-screen video pager that plays posts and responds to likes, comments, follows, mute
 * changes and guidance prompts. Its content comes from one of three places: a shared data bridge
 * named in the intent, a serialized content object or post id passed as extras, or the query of a
 * launch URI. When only post ids are known, it fetches the contents before inflating the layout.
 * The mutePlay flag is shared by the mute icon, the mute tips, the pager view and a volume
 * broadcast receiver, so each change goes through applyMuteState. Guidance counters are stored in
 * preferences so that limits hold across launches.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.animation.ArgbEvaluator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.circle.profession.BaseProfessionCircleActivity;
import com.alibaba.android.dingtalk.circle.profession.data.PostsPreviewDataBridgeManager;
import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.model.CCGetContentsRequest;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.MiniPost;
import com.alibaba.android.dingtalk.circle.profession.monitor.events.GroupSubscribeEvent;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPagerAnimateView;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.dingtalkbase.widgets.animator.ConsecutiveLikeAnimator;
import com.alibaba.dingtalk.launcherbase.MainModuleInterface;
import com.alibaba.dingtalk.runtimebase.web.WebViewInterface;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.CircleLogger;
import unnamed.R;
import unnamed.CircleUpdateMonitor;
import unnamed.CollectionUtils;
import unnamed.CommonEvent;
import unnamed.ContentRequestManager;
import unnamed.DisplayUtils;
import unnamed.FeatureConfig;
import unnamed.IntentArgs;
import unnamed.LikeGuidanceAnimator;
import unnamed.MainHandler;
import unnamed.PageNameUtils;
import unnamed.PageTrackerConfig;
import unnamed.PostCommentEvent;
import unnamed.PostPreviewConfig;
import unnamed.PrefUtils2;
import unnamed.UserFollowEvent;
import unnamed.UtTracker;

public class VideoRecommendActivity extends BaseProfessionCircleActivity
        implements View.OnClickListener, VideoRecommendView.IPagerEventListener, IPostPreviewAnimator {
    private View rootView;
    private VideoRecommendView recommendView;
    private Map<String, String> utParams;
    private VideoPagerAnimateView pagerAnimateView;
    private SwipeObject swipeObject;
    private List<ContentObject> contentObjects;
    private List<MiniPost> miniPosts;
    private IconFontTextView muteIcon;
    /**
     * Starts from the global mute setting; onCreate may replace it with an intent extra or a URI
     * query value.
     */
    private boolean mutePlay = VideoRecommendView.isMuteEnabled();
    private boolean enableZoomAnimation = true;
    private int orientation;
    /**
     * Set once the list has been sized to the root view; cleared on rotation so the next layout
     * pass sizes it again.
     */
    private boolean layoutApplied;
    private AudioManager audioManager;
    /**
     * Read from an extra in which values above 1000 are reduced by 1000 before use; -1 when the
     * extra is absent.
     */
    private int seekProgress;
    private View muteTipsView;
    /**
     * Identity hash of this activity, handed to the pager view as its key.
     */
    private int viewKey;
    private int zoomShowDuration;

    private PostsPreviewDataBridgeManager.IDataBridge dataBridge;
    private long functionId;

    private boolean disableRec;
    private String detailUrl;
    private String closeJumpUrl;
    private String detailQueryInfo;
    private boolean showSlideUpGuide = true;
    private boolean enableVideoSlipGuide;
    private int postIndex;
    private int fromPageKey;
    private long postId;
    String requestParam;
    /**
     * Lets onResume tell a return from the background, which re-reads the global mute setting,
     * apart from the first resume.
     */
    private boolean wasPaused;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Computed before any early return so the key exists whenever views are bound.
        viewKey = hashCode();
        Intent intent = getIntent();
        if (intent != null) {
            // Read before the content branches, so tracking params are available on every launch
            // path.
            utParams = parseUtPageArgs();

            detailUrl = intent.getStringExtra("detailUrl");
            fromPageKey = intent.getIntExtra("extra_from_page_key", 0);

            closeJumpUrl = intent.getStringExtra("closeJumpUrl");
            mutePlay = intent.getBooleanExtra("mutePlay", VideoRecommendView.isMuteEnabled());
            enableVideoSlipGuide = intent.getBooleanExtra("enableVideoSlipGuide", false);
            parseFunctionId(intent.getStringExtra("functionId"));

            String bridgeKey = intent.getStringExtra("extra_bridge_key");
            postId = intent.getLongExtra("extra_post_id", -1);

            // A bridge supplies posts directly, so all the extra and URI parsing below is skipped
            // when one is found.
            if (bridgeKey != null) {
                dataBridge = PostsPreviewDataBridgeManager.getInstance().getBridge(bridgeKey);
            }

            // Without a bridge, values come from extras first; the URI query is consulted only
            // when the extras name no content and no post.
            if (dataBridge == null) {
                enableZoomAnimation = intent.getBooleanExtra("extra_enable_zoom_animation", true);
                swipeObject = intent.getParcelableExtra("extra_swipe_object");

                ContentObject video = (ContentObject) intent.getSerializableExtra("extra_video_post");
                if (video != null) {
                    detailQueryInfo = video.detailQueryInfo;
                    contentObjects = new ArrayList<>();
                    contentObjects.add(video);
                }
                // This local shadows the postId field, which holds the bridge's starting post, not
                // this lookup id.
                long postId = intent.getLongExtra("postId", -1);
                String token = intent.getStringExtra("token");

                // Ids of zero or below, including the -1 default, mean no post was passed.
                if (postId > 0) {
                    miniPosts = new ArrayList<>();
                    miniPosts.add(new MiniPost(postId, token));
                }
                disableRec = intent.getBooleanExtra("disableRec", false);
                showSlideUpGuide = intent.getBooleanExtra("showSlideUpGuide", true);
                requestParam = intent.getStringExtra("req");
                seekProgress = intent.getIntExtra("extra_seek_progress", -1);
                zoomShowDuration = intent.getIntExtra("zoomShowDuration", -1);
                // Example: an extra of 1500 becomes 500, while 800 stays 800 and -1 stays -1.
                if (seekProgress > 1000) {
                    seekProgress = seekProgress - 1000;
                }

                // URI query values overwrite the extra-derived defaults only on this path; a
                // missing or empty query value keeps the existing default.
                if (CollectionUtils.isEmpty(contentObjects)
                        && CollectionUtils.isEmpty(miniPosts)) {
                    Uri uri = intent.getData();

                    if (uri != null) {
                        try {
                            String disableRec = uri.getQueryParameter("disableRec");
                            if (!TextUtils.isEmpty(disableRec)) {
                                this.disableRec = Boolean.parseBoolean(disableRec);
                            }
                            String showSlideUpGuide = uri.getQueryParameter("showSlideUpGuide");
                            if (!TextUtils.isEmpty(showSlideUpGuide)) {
                                this.showSlideUpGuide = Boolean.parseBoolean(showSlideUpGuide);
                            }
                            String ptr = uri.getQueryParameter("postId");
                            String postToken = uri.getQueryParameter("token");
                            String postIndex = uri.getQueryParameter("postIndex");
                            detailUrl = uri.getQueryParameter("detailUrl");
                            closeJumpUrl = uri.getQueryParameter("closeJumpUrl");

                            String detailInfo = uri.getQueryParameter("detailQueryInfo");
                            if (!TextUtils.isEmpty(detailInfo)) {
                                detailQueryInfo = Uri.decode(detailInfo);
                            }

                            String mutePlayStr = uri.getQueryParameter("mutePlay");
                            if (TextUtils.isEmpty(mutePlayStr)) {
                                mutePlay = VideoRecommendView.isMuteEnabled();
                            } else {
                                mutePlay = Boolean.parseBoolean(mutePlayStr);
                            }
                            // A missing parameter parses as false, so the slip guide is turned off
                            // unless the query explicitly says true.
                            enableVideoSlipGuide = Boolean.parseBoolean(uri.getQueryParameter("enableVideoSlipGuide"));
                            parseFunctionId(uri.getQueryParameter("functionId"));

                            // A single postId takes precedence; otherwise a JSON array of posts
                            // plus an optional start index is read.
                            if (!TextUtils.isEmpty(ptr)) {
                                miniPosts = new ArrayList<>();
                                MiniPost miniPost = new MiniPost();
                                miniPost.postId = Long.parseLong(ptr);
                                miniPost.token = postToken;
                                miniPosts.add(miniPost);
                            } else {
                                String postStr = uri.getQueryParameter("posts");
                                // The digits check stops a non-numeric index from throwing; an
                                // out-of-range number is not checked here.
                                if (!TextUtils.isEmpty(postIndex) && TextUtils.isDigitsOnly(postIndex)) {
                                    this.postIndex = Integer.parseInt(postIndex);
                                }
                                try {
                                    // A failure here is logged and leaves miniPosts null, which
                                    // later leads to the load-error path.
                                    miniPosts = JSON.parseObject(postStr, new TypeReference<List<MiniPost>>() {
                                    }.getType());
                                } catch (Throwable e) {
                                    CircleLogger.log("parse posts error: ", e.toString());
                                }

                            }
                        } catch (Throwable e) {
                            CircleLogger.log("parse post error: ", e.toString());

                        }

                    }
                }

                // Only reached when there is no bridge; the recorded orientation is what
                // onConfigurationChanged compares against.
                if (getResources() != null && getResources().getConfiguration() != null) {
                    orientation = getResources().getConfiguration().orientation;
                }
            }
        }

        // Nothing to show and no way to fetch it, so the activity closes; returning here also
        // skips registering the receiver and monitor below.
        if (CollectionUtils.isEmpty(contentObjects)
                && CollectionUtils.isEmpty(miniPosts) && dataBridge == null) {
            showLoadError();
            return;
        } else if (CollectionUtils.isEmpty(contentObjects) && dataBridge == null) {
            requestPosts();
        } else {
            showContentLayout();
        }

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);

        // Registered at the end of onCreate, so onDestroy may run without it registered; that is
        // why its unregister call is guarded.
        registerReceiver(volumeReceiver, new IntentFilter("android.media.VOLUME_CHANGED_ACTION"));
        CircleUpdateMonitor.getInstance().addListener(this);
    }

    /**
     * Both setContentView overloads reapply the navigation bar style, because inflating the
     * content can reset the window's system UI flags.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        applyNavigationBarStyle();
    }

    @Override
    public void setContentView(int layoutResID, boolean translucentStatusBar, boolean translucentNavigationBar) {
        super.setContentView(layoutResID, translucentStatusBar, translucentNavigationBar);
        applyNavigationBarStyle();
    }

    private void applyNavigationBarStyle() {
        // The light-navigation-bar flag and the navigation bar color setter used here are both
        // available only from API 26.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                getWindow() != null && getWindow().getDecorView() != null) {
            View view = getWindow().getDecorView();
            int flag = view.getSystemUiVisibility();
            // Clears only the light-icon bit and leaves the other visibility flags as they were,
            // so the navigation icons stay light on a black bar.
            flag &= (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            view.setSystemUiVisibility(flag);

            // set navigation bar color
            getWindow().setNavigationBarColor(getResources().getColor(android.R.color.black));
        }
    }

    @Override
    public final PageTrackerConfig getPageTracker() {
        PageTrackerConfig config = PageTrackerConfig.create();
        config.setPageName("detail");
        return config;
    }

    /**
     * The single place where the layout is inflated; it is called either from onCreate or from a
     * successful post request.
     */
    private void showContentLayout() {

        setContentView(R.layout.activity_video_post);

        bindControls();
    }

    /**
     * Type 0 replaces the pager's comments and type 1 appends one; any other type is ignored, and
     * nothing happens before the pager exists.
     */
    @Override
    public void onPostCommentEvent(PostCommentEvent event) {
        if (event == null) {
            return;
        }

        switch (event.type) {
            case 0:
                if (recommendView != null) {
                    recommendView.refreshComments(event.comment);
                }
                break;
            case 1:
                if (recommendView != null) {
                    recommendView.appendComment(event.comment);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onUserFollowStatusChanged(UserFollowEvent event) {
        if (event != null && recommendView != null) {
            recommendView.updatePostState(event.uid, event.followed);
        }
    }

    /**
     * request posts
     */
    private void requestPosts() {

        CCGetContentsRequest request = new CCGetContentsRequest();
        request.contentRequest = new ArrayList<>();
        // Null entries, for example from parsed JSON, are skipped, so the request can hold fewer
        // items than miniPosts.
        for (MiniPost post : miniPosts) {
            if (post != null) {
                CCGetContentRequest contentRequest = new CCGetContentRequest();
                contentRequest.postId = post.postId;
                contentRequest.token = post.token;
                request.contentRequest.add(contentRequest);
            }
        }

        ContentRequestManager.getInstance().requestPostsByScene(request, new ApiEventListener<List<ContentObject>>() {

            @Override
            public void onDataReceived(List<ContentObject> objects) {
                // Responses can arrive after the activity is finishing or destroyed, so the UI is
                // touched only while it is still valid.
                if (DisplayUtils.isActivityValid(VideoRecommendActivity.this)) {
                    contentObjects = objects;

                    // An empty or null response is treated the same as a failure.
                    if (!CollectionUtils.isEmpty(contentObjects)) {
                        showContentLayout();
                    } else {
                        showLoadError();
                    }
                }
            }

            @Override
            public void onException(String code, String message) {
                CircleLogger.log("request posts error:", code, message);
                if (!DisplayUtils.isActivityValid(VideoRecommendActivity.this)) {
                    return;
                }
                showLoadError();
            }

            @Override
            public void onProgress(List<ContentObject> data, int progress) {
            }
        });
    }

    /**
     * Every failure path shows a toast and then closes the page.
     */
    private void showLoadError() {
        DisplayUtils.showToast(R.string.dt_circle_load_error);
        finish();
    }

    @Override
    public final void initViews() {
        rootView = findViewById(R.id.video_post_list_root);
        pagerAnimateView = findViewById(R.id.video_post_animate_view);
        likeAnimateView = findViewById(R.id.video_post_like_animate_view);
        recommendView = findViewById(R.id.video_post_list_rv);
        // Key, mute state, tracking params and query info are set before the posts are bound, so
        // the first page is created with them.
        recommendView.setKey(viewKey);
        recommendView.setMuted(mutePlay, false);
        recommendView.setUtParams(utParams);
        recommendView.setDetailQueryInfo(detailQueryInfo);

        // The bridge path starts from the post given by the extra post id; the extras path starts
        // from postIndex in the given contents.
        if (dataBridge != null) {
            recommendView.bindPosts(dataBridge, postId, createPreviewBuilder());
        } else {
            PostPreviewConfig config = createPreviewBuilder().setContents(contentObjects)
                    .setSwipeObject(swipeObject).setPosition(postIndex).config;
            recommendView.setup(config);
        }
        // Routes every layout change to onLayoutChanged, which acts only until layoutApplied is
        // set.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            onLayoutChanged(v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
        });
        super.initViews();
    }

    /**
     * Empty or unparsable input gives 0, and 0 hides the more button and blocks its click action.
     */
    private void parseFunctionId(String functionStr) {
        if (TextUtils.isEmpty(functionStr)) {
            functionId = 0;
        } else {
            try {
                functionId = Long.parseLong(functionStr);
            } catch (Exception e) {
                functionId = 0;
                CircleLogger.log("push feed parse top model error:", e.toString());
            }
        }
    }

    /**
     * Returns the map passed in the intent with its req value also stored as preReq in that same
     * map, or null when the args are missing or not a map.
     */
    private synchronized Map<String, String> parseUtPageArgs() {

        Intent intent = getIntent();
        if (intent == null) {
            return null;
        }

        try {
            Serializable args = IntentArgs.getSerializable(intent, "ut_page_args");
            if (args instanceof Map) {
                Map<String, String> utParams = (Map<String, String>) args;
                String req = utParams.get("req");
                if (req != null) {
                    utParams.put("preReq", req);
                }
                return utParams;
            }
        } catch (Throwable e) {
            CircleLogger.log("parse ut page args error: ", e.toString());

        }

        return null;
    }

    private void bindControls() {
        IconFontTextView backIcon = findViewById(R.id.circle_item_back_icon);
        backIcon.setTextColor(Color.WHITE);
        findViewById(R.id.circle_item_back_action).setOnClickListener(this);
        findViewById(R.id.circle_item_mute_action).setOnClickListener(this);
        View moreView = findViewById(R.id.circle_item_more_action);
        moreView.setOnClickListener(this);
        // The more action is shown only when a nonzero function id was parsed.
        moreView.setVisibility(functionId == 0 ? View.GONE : View.VISIBLE);

        muteTipsView = findViewById(R.id.circle_item_mute_tips);
        // Tips appear only while muted and for fewer than 3 shows in total; each show raises the
        // stored count, and the tips hide after 4500 ms.
        if (mutePlay && shouldShowMuteTips()) {
            muteTipsView.setVisibility(View.VISIBLE);
            incrementMuteTipsCount();
            muteTipsView.postDelayed(hideTipsRunnable, 4500);
        } else {
            muteTipsView.setVisibility(View.GONE);
        }

        muteIcon = findViewById(R.id.circle_item_mute_icon);
        updateMuteIcon();
    }

    /**
     * The count key depends on the feature flag, so turning V2 on starts a new count from zero.
     */
    private static String getMuteTipsCountKey() {
        return FeatureConfig.isMutePlayTipsV2Enabled() ?
                "VIDEO_RECOMMEND_SHOW_MUTE_PLAY_TIPS_COUNT_V2" : "VIDEO_RECOMMEND_SHOW_MUTE_PLAY_TIPS_COUNT";
    }

    public static void incrementMuteTipsCount() {
        int showCount = PrefUtils2.getInt(getMuteTipsCountKey(), 0);
        PrefUtils2.putInt(getMuteTipsCountKey(), showCount + 1);
    }

    /**
     * Example: after 3 recorded shows the stored count is 3 and this returns false.
     */
    public static boolean shouldShowMuteTips() {
        return PrefUtils2.getInt(getMuteTipsCountKey(), 0) < 3;
    }

    /**
     * When pageSelected is false, both the icon and the tips are hidden and the mute state is not
     * shown.
     */
    private void updateMuteIcon() {
        if (!pageSelected) {
            muteTipsView.setVisibility(View.GONE);
            muteIcon.setVisibility(View.GONE);
            return;
        }

        muteIcon.setVisibility(View.VISIBLE);
        if (mutePlay) {
            muteIcon.setText(R.string.XDS_mute3);
        } else {
            muteIcon.setText(R.string.XDS_VolumeUp2);
        }
    }

    private final Runnable hideTipsRunnable = new Runnable() {
        @Override
        public void run() {
            muteTipsView.setVisibility(View.GONE);
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.circle_item_back_action) {
            onBackPressed();
        } else if (id == R.id.circle_item_mute_action) {
            // The toggle takes effect in the pager and in tracking through applyMuteState.
            mutePlay = !mutePlay;
            applyMuteState();
        } else if (id == R.id.circle_item_more_action) {
            // Checked again because the click handler is attached even when the button is hidden.
            if (functionId == 0) {
                return;
            }

            Map<String, String> params = new HashMap<>(4);
            if (!TextUtils.isEmpty(fromPage)) {
                params.put("from", fromPage);
            }
            params.put("FunctionID", String.valueOf(functionId));
            UtTracker.getInstance().track("pushset", getPageSpmCnt(), params);

            PageNameUtils.openFunction(this, functionId);
        }
    }

    /**
     * Shared by the mute button, onResume and the volume receiver, so each path sends both
     * tracking events and hides any tips still pending.
     */
    private void applyMuteState() {
        recommendView.setMuted(mutePlay, true);
        updateMuteIcon();
        // Removing the pending hide runnable keeps it from firing after the tips are already gone.
        if (muteTipsView.getVisibility() == View.VISIBLE) {
            muteTipsView.removeCallbacks(hideTipsRunnable);
            muteTipsView.setVisibility(View.GONE);
        }

        UtTracker.getInstance().track("playsound", getPageSpmCnt(), utParams);
        UtTracker.getInstance().track(mutePlay ? "mute_on" : "mute_off", getPageSpmCnt(), utParams);
    }

    /**
     * Sets the pager to the root's measured size once per orientation; abs keeps the size positive
     * whatever order the edges come in.
     */
    private void onLayoutChanged(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (layoutApplied) {
            return;
        }

        ViewGroup.LayoutParams params = recommendView.getLayoutParams();
        if (params == null) {
            return;
        }
        params.width = Math.abs(right - left);
        params.height = Math.abs(bottom - top);
        recommendView.setLayoutParams(params);
        layoutApplied = true;
    }

    /**
     * Shared by both binding paths in initViews, so the seek value, zoom and autoplay flag, guide
     * flags and listeners are set the same way on each.
     */
    private PostPreviewConfig.Builder createPreviewBuilder() {
        return new PostPreviewConfig.Builder().setPosition(seekProgress)
                .setPreviewAnimator(this).setFromPageKey(fromPageKey)
                .setAutoPlay(isZoomAnimationEnabled()).setPageCount(zoomShowDuration)
                .setLastPage(enableVideoSlipGuide).setPagerEventListener(this)
                .setMuted(disableRec);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Only a real orientation change resets layout sizing and the cached like anchor, because
        // both depend on screen geometry.
        if (newConfig != null && orientation != newConfig.orientation) {
            orientation = newConfig.orientation;
            // resize the list again on the next layout pass
            layoutApplied = false;
            likeAnchor = null;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public String getPageSpmCnt() {
        return "kankan.videoBrowserWithRecommend";
    }

    @Override
    public final View getPreviewView() {
        return rootView;
    }

    @Override
    public final Map<String, String> getUtParams() {
        return utParams;
    }

    /**
     * recommendView is null until the layout is bound, so pager calls are skipped while a post
     * request is still loading.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (recommendView != null) {
            if (wasPaused) {
                mutePlay = VideoRecommendView.isMuteEnabled();
                applyMuteState();
            }
            recommendView.endSwipe();
        }
        wasPaused = false;
        // detailUrl is cleared before it is opened, so it is acted on only at the first resume.
        if (!TextUtils.isEmpty(detailUrl)) {
            Uri uri = Uri.parse(detailUrl);
            detailUrl = null;
            String path = uri.getPath();
            // Only the app's own scheme and host are followed, and not the path of this same page,
            // so the page never reopens itself.
            if (isAppLink(uri) && !TextUtils.isEmpty(path) && !TextUtils.equals(path, "/page/circle_video_recommend")) {
                // Tries in-app routing first and falls back to a generic open when the URI is not
                // handled.
                if (!MainModuleInterface.getInstance().handleUri(this, uri, null)) {
                    MainModuleInterface.getInstance().openUri(this, uri, (Bundle) null);
                }
            }
        }
    }

    /**
     * Links passed in from outside are opened only when they are the app's own
     * dingtalk://dingtalkclient pages.
     */
    private static boolean isAppLink(Uri uri) {
        return TextUtils.equals(uri.getScheme(), "dingtalk") && TextUtils.equals(uri.getHost(), "dingtalkclient");
    }

    @Override
    public final void showCommentSuccess() {
        DisplayUtils.showToast(R.string.dt_circle_action_comment_succeed);
    }

    @Override
    public void onBackPressed() {
        // If the pager plays a zoom-out, back is consumed and the activity stays open.
        if (recommendView != null && recommendView.playZoomOut()) {
            return;
        }
        // closeJumpUrl is opened only when it is an app link, and super.onBackPressed runs after
        // it either way.
        if (!TextUtils.isEmpty(closeJumpUrl) && isAppLink(Uri.parse(closeJumpUrl))) {
            MainModuleInterface.getInstance().openUri(this, Uri.parse(closeJumpUrl), (Bundle) null);
        }
        super.onBackPressed();

    }

    @Override
    public void onPause() {
        wasPaused = true;
        // beginSwipe is skipped when videoKit is set; wasPaused is recorded in both cases.
        if (recommendView != null && !videoKit) {
            recommendView.beginSwipe();
        }
        super.onPause();
    }

    @Override
    public void finish() {
        super.finish();
        // When the zoom animation is enabled, the default window transition is turned off.
        if (isZoomAnimationEnabled()) {
            overridePendingTransition(0, 0);
        }
    }

    protected boolean isZoomAnimationEnabled() {
        return enableZoomAnimation;
    }

    @Override
    public void onDestroy() {
        // Releases the player first, before the activity's base teardown runs.
        if (recommendView != null) {
            recommendView.destroyPlayer();
        }

        // unregisterReceiver throws when the receiver was never registered, as happens after the
        // early return in onCreate.
        try {
            unregisterReceiver(volumeReceiver);
        } catch (Exception e) {
            CircleLogger.log("unregister receiver error");
        }
        CircleUpdateMonitor.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Cleared by the first shouldShowLikeBtnGuidance call, so like guidance is offered at most
     * once per activity instance.
     */
    private boolean likeGuidancePending = true;

    /**
     * Set from onPageSelected's fromScroll argument and read by updateMuteIcon to decide whether
     * the mute controls are visible.
     */
    private boolean pageSelected = true;

    @Override
    public void startLikeGuidanceAnimation() {
        if (pagerAnimateView != null) {
            // The animator is created on first use and kept on the view; its cancelled flag is
            // reset so a guidance cancelled earlier can play again.
            if (pagerAnimateView.likeGuidanceAnimator == null) {
                pagerAnimateView.likeGuidanceAnimator = new LikeGuidanceAnimator(pagerAnimateView);
            }
            LikeGuidanceAnimator animator = pagerAnimateView.likeGuidanceAnimator;
            animator.cancelled = false;
            animator.start(true);
        }
    }

    @Override
    public boolean shouldShowLikeBtnGuidance() {
        if (likeGuidancePending) {
            likeGuidancePending = false;
            return true;
        }
        return false;
    }

    @Override
    public boolean shouldShowSlideUpGuidance() {
        // The guide is disabled by disableRec or the showSlideUpGuide option, and otherwise
        // limited by the stored count and time.
        if (!disableRec && showSlideUpGuide) {
            return canShowSlideUpGuide();
        }
        return false;
    }

    /**
     * Only the count key changes with the V2 flag; the last-shown time key is the same for both.
     */
    private static String getSlideUpGuideKey() {
        return FeatureConfig.isSlideUpGuideV2Enabled() ? "circle_pref_key_show_slide_up_guidance_cnt_v2"
                : "circle_pref_key_show_slide_up_guidance_cnt";
    }

    /**
     * Allows fewer than 3 shows, each more than 24 hours after the last. Example: a count of 2
     * with the last show 25 hours ago returns true, while a count of 2 with the last show 10 hours
     * ago returns false.
     */
    public static boolean canShowSlideUpGuide() {
        int cnt = PrefUtils2.getInt(getSlideUpGuideKey(), 0);
        long lastShowTime = PrefUtils2.getLong("circle_pref_key_show_slide_up_guidance_time");
        return cnt < 3 && DisplayUtils.getCurrentTimeMillis() - lastShowTime > 24L * 3600 * 1000;
    }

    @Override
    public void startSlideGuidanceAnimation() {
        // The show is recorded before the animation plays, so it counts even when pagerAnimateView
        // is null.
        recordSlideUpGuideShown();

        if (pagerAnimateView != null) {
            pagerAnimateView.playSlideGuidance(recommendView);
        }
    }

    public static void recordSlideUpGuideShown() {
        int cnt = PrefUtils2.getInt(getSlideUpGuideKey(), 0);

        PrefUtils2.putInt(getSlideUpGuideKey(), cnt + 1);

        PrefUtils2.put("circle_pref_key_show_slide_up_guidance_time", DisplayUtils.getCurrentTimeMillis());
    }

    @Override
    public void cancelGuidanceAnimations() {
        if (pagerAnimateView != null) {
            pagerAnimateView.stopGuidance();
            pagerAnimateView.resetGuidance();
        }
    }

    /**
     * Returns true while the pager is scrolling or the touch has moved, and false before the pager
     * exists.
     */
    @Override
    public boolean onItemLongPress(MotionEvent e) {
        if (recommendView == null) {
            return false;
        }

        return !recommendView.scrollIdle || recommendView.touchMoved;
    }

    private ConsecutiveLikeAnimator likeAnimator;
    private View likeAnimateView;
    /**
     * Minus 100 dp in pixels, computed once when the class loads from the application context.
     */
    public static final int zoomOffset = -DisplayUtils.dipToPx(AppContextHolder.context, 100.0f);
    /**
     * Untranslated screen center of the like view, cached until the orientation changes.
     */
    private int[] likeAnchor;

    @Override
    public void startLikeAnimation(MotionEvent motionEvent) {
        cancelGuidanceAnimations();

        // The consecutive-like animator is used when enabled; when it is disabled or throws, the
        // pager's own like animation plays instead.
        if (FeatureConfig.isLikeAnimationEnabled()) {
            try {
                if (likeAnimator == null) {
                    likeAnimator = new ConsecutiveLikeAnimator(this, false);
                }

                // Subtracting the current translation gives the untranslated center even if the
                // view was moved by an earlier like. Example: a view at (100, 200) sized 60 by 60
                // with no translation gives an anchor of (130, 230).
                if (likeAnchor == null) {
                    likeAnchor = new int[2];
                    likeAnimateView.getLocationOnScreen(likeAnchor);
                    likeAnchor[0] += (likeAnimateView.getWidth() / 2) - (int) likeAnimateView.getTranslationX();
                    likeAnchor[1] += (likeAnimateView.getHeight() / 2) - (int) likeAnimateView.getTranslationY();
                }

                try {
                    // Moves the view so its center lands on the touch point. Example: a touch at
                    // (300, 500) with an anchor of (130, 230) gives a translation of (170, 270);
                    // with no event the view returns to its anchor.
                    if (motionEvent != null) {
                        likeAnimateView.setTranslationX(motionEvent.getRawX() - likeAnchor[0]);
                        likeAnimateView.setTranslationY(motionEvent.getRawY() - likeAnchor[1]);
                    } else {
                        likeAnimateView.setTranslationX(0);
                        likeAnimateView.setTranslationY(0);
                    }
                } catch (Throwable t) {
                    likeAnimateView.setTranslationX(0);
                    likeAnimateView.setTranslationY(0);
                }

                likeAnimator.bindAnchor(likeAnimateView, zoomOffset, true);
                likeAnimator.showLikes(1, true);
                // Fades the likes out over 300 ms, starting 600 ms after they are shown.
                MainHandler.getInstance().postDelayed(() -> finishLikeAnimation(), 600);
                return;
            } catch (Throwable e) {
                CircleLogger.log(e.toString());
            }
        }

        if (pagerAnimateView != null) {
            pagerAnimateView.playLikeAnimation();
        }
    }

    private void finishLikeAnimation() {
        likeAnimator.fadeOut(300L);
    }

    /**
     * Fades the window background from opaque black at percent 0 to fully transparent at 1; for
     * example 0.5 gives about half-transparent black.
     */
    @Override
    public void updateBackground(float percent) {
        ArgbEvaluator evaluator = new ArgbEvaluator();
        int color = (int) evaluator.evaluate(percent, 0xff000000, 0x0);
        if (getWindow() != null && getWindow().getDecorView() != null) {
            getWindow().getDecorView().setBackgroundColor(color);
        }
    }

    @Override
    public void onCommonEvent(CommonEvent event) {
        if (event == null) {
            return;
        }

        if (event instanceof GroupSubscribeEvent) {
            // Acts only when the bridge came from a group subscription and the event's uid and
            // conversation id both match it.
            if (dataBridge != null && dataBridge.isFromGroupSubscribe()) {
                GroupSubscribeEvent subEvent = (GroupSubscribeEvent) event;
                if (subEvent.uid == dataBridge.getGroupSubscribeUid()
                        && TextUtils.equals(subEvent.conversationId, dataBridge.getGroupSubscribeCid())) {
                    String conversationId = subEvent.conversationId;
                    long uid = subEvent.uid;
                    boolean isSubscribe = subEvent.isSubscribe;
                    // Updates the pager's state, its adapter and the current page holder, so the
                    // pages already shown get the new tracking params.
                    if (recommendView.fromGroupSubscribe && uid == recommendView.groupSubscribeUid) {
                        recommendView.groupSubscribeCid = conversationId;
                        recommendView.groupSubscribed = isSubscribe;
                        if (recommendView.adapter != null) {
                            recommendView.adapter.setTrackParams(
                                    recommendView.groupSubscribeCid, uid, isSubscribe);
                        }
                        try {
                            if (recommendView.currentHolder != null) {
                                recommendView.currentHolder.bindTrackParams(conversationId, uid, isSubscribe);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position, boolean fromScroll) {
        pageSelected = fromScroll;
        updateMuteIcon();
    }

    @Override
    public final String getPageName() {
        return "Page_kankan_video_browserWithRecommend";
    }

    /**
     * A music-stream volume of zero counts as muted, and any higher volume unmutes; other streams
     * are ignored.
     */
    private final BroadcastReceiver volumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.VOLUME_CHANGED_ACTION".equals(intent.getAction())
                    && intent.getIntExtra("android.media.EXTRA_VOLUME_STREAM_TYPE", -1) ==
                    AudioManager.STREAM_MUSIC) {
                if (recommendView != null && audioManager != null) {
                    mutePlay = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) <= 0;
                    applyMuteState();
                }
            }
        }
    };
}
