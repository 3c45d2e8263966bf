/*
 * Pager item holder that plays a live stream in a full-screen LivePostPreviewLayout, which
 * createContentView builds and each bind reuses. The constructor hides the like, comment, share
 * and follow controls of the inherited action bar. bindContentAt fills the layout with tracking
 * params and registers the holder as its live-event listener, or unbinds and hides the layout when
 * the post has no video column detail. Playback calls go to the layout's video view, and the mute
 * choice is kept in a field so play can apply it again. When the live ends, the holder asks the
 * pager context to delete its item.
 */
package unnamed;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.recommend.LivePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.recommend.PagerLiveVideoView;
import com.alibaba.android.dingtalk.circle.profession.recommend.PostActionView;
import com.alibaba.android.dingtalk.circle.profession.share.IProfessionShareHelperCreator;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.VideoPostPreviewLayout;

import java.util.HashMap;
import java.util.Map;

public final class LivePostViewHolder extends VideoPagerItemHolder implements PagerLiveVideoView.ILiveEventListener, IProfessionShareHelperCreator {

    /**
     * Size in pixels of the play icon drawn over the live video, converted once from 64 dp at
     * class load using the application context.
     */
    public static final int ACTION_ICON_SIZE = DisplayUtils.dp2px(AppContextHolder.context, 64.0f);
    private LivePostPreviewLayout livePreviewLayout;
    /**
     * Last value passed to setMute, false until then; play pushes it into the layout again before
     * starting a stream.
     */
    private boolean muted;

    public LivePostViewHolder(ViewGroup parent, IPagerFeedContext pagerFeedContext) {
        super(parent, pagerFeedContext);

        // Disable for live
        PostActionView postActionView = this.postActionView;
        // The live item offers none of these actions, so they are hidden once at construction, and
        // nothing in this class shows them again.
        postActionView.likeGroup.setVisibility(View.GONE);
        postActionView.commentGroup.setVisibility(View.GONE);
        postActionView.shareGroup.setVisibility(View.GONE);
        postActionView.setFollowVisible(false);
    }

    @Override
    public View createContentView(ViewGroup parent) {
        // Kept in a field because every other method here reaches the live layout through it; the
        // video is matched to the parent and keyed with the pager context's key.
        livePreviewLayout = new LivePostPreviewLayout(parent.getContext(), null);
        livePreviewLayout.setKey(pagerContext.getKey());
        livePreviewLayout.setMatchVideoToParent(true);
        livePreviewLayout.setLayoutParams(new FrameLayout.LayoutParams( ViewGroup.LayoutParams.MATCH_PARENT,  ViewGroup.LayoutParams.MATCH_PARENT));

        String utPageName = PageNameUtils.getPageName(livePreviewLayout.getContext());

        // Falls back to a fixed page name when none is found for the layout's context, so the
        // layout always gets a page name for tracking.
        if(TextUtils.isEmpty(utPageName)){
            utPageName = "Page_kankan_video_browserWithRecommend";
        }

        livePreviewLayout.setUTPageName(utPageName);

        livePreviewLayout.videoView.setPlayIcon(R.string.icon_dingplay_fill, ACTION_ICON_SIZE, AppContextHolder.getColor(R.color.text_color_white_alpha_60));

        // A double tap is consumed and does nothing. A confirmed single tap runs onReset, which
        // stops the stream and records a click. A long press goes to the shared preview animator,
        // whose result decides whether the event is consumed.
        livePreviewLayout.setGestureListener(new VideoPostPreviewLayout.IGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent ev) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent ev) {
                onReset();
                return true;
            }

            @Override
            public boolean onLongPress(MotionEvent ev) {
                return previewAnimator.onItemLongPress(ev);
            }
        });

        // The player holder comes from the pager context; the adapter returns null for it while no
        // config is set.
        livePreviewLayout.setVideoPlayerHolder(pagerContext.getVideoPlayerHolder());

        return livePreviewLayout;
    }

    @Override
    protected void onReset() {
        // Cancels guidance animations, stops the stream and sends a click event with the bound
        // content and tracking params; the layout is used without a null check, so
        // createContentView must have run.
        if (previewAnimator != null) previewAnimator.cancelGuidanceAnimations();
        pause();
        PageNameUtils.trackClick(DisplayUtils.getActivity(livePreviewLayout.getContext()), contentObject, null, utParams);
    }

    @Override
    public BasePostPreviewLayout getPreviewLayout() {
        return livePreviewLayout;
    }

    @Override
    protected boolean shouldShowLikeGuidance() {
        return false;
    }

    @Override
    public void onPreviewSelected(boolean neighbour) {
        super.onPreviewSelected(neighbour);
        if (livePreviewLayout != null) {
            // The neighbour flag goes straight to setClearScreen; the null check covers a call
            // made before the layout exists.
            livePreviewLayout.setClearScreen(neighbour);
        }
    }

    @Override
    public void bindContentAt(ContentObject content, int position) {
        super.bindContentAt(content, position);

        // Only posts with a video column detail are shown; any other content unbinds the layout,
        // stops its video and hides it, so a reused holder does not keep an earlier stream
        // running.
        if (content != null && content.contentDetail != null && content.contentDetail.videoColumnContent != null) {
            livePreviewLayout.setVisibility(View.VISIBLE);

            // A fresh map copies the shared tracking params, so the per-item keys stay out of the
            // shared map; for post 42 at position 3 it adds post_id=42, kwid=42 and indexid=3.
            Map<String, String> utParamsTemp = new HashMap<>(10);
            if (utParams != null) {
                utParamsTemp.putAll(utParams);
            }
            if (contentObject != null) {
                utParamsTemp.put("post_id", String.valueOf(contentObject.postId));
                utParamsTemp.put("kwid", String.valueOf(contentObject.postId));
            }
            utParamsTemp.put("indexid", String.valueOf(position));

            livePreviewLayout.setUtParams(utParamsTemp);
            livePreviewLayout.setClearScreen(isHidden());
            livePreviewLayout.bindContent(content, pagerContext.getKey());
            // Registered after binding, so onLiveEnd for this stream reaches this holder.
            livePreviewLayout.setLiveEventListener(this);
        } else {
            livePreviewLayout.bindContent(null, pagerContext.getKey());
            livePreviewLayout.stopVideo();
            livePreviewLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean isPlayable() {
        return true;
    }

    @Override
    public boolean isPlaying() {
        return livePreviewLayout.videoView.isPlaying();
    }

    @Override
    public View getPlayerView() {
        return livePreviewLayout;
    }

    @Override
    public void onLiveEnd() {
        // A finished live is removed by handing this holder to the pager context, which forwards
        // it to the pager view only if one is set.
        pagerContext.requestDeleteCurrentItem(this);
    }

    @Override
    public ContentObject getContent() {
        return contentObject;
    }

    @Override
    public void play() {
        livePreviewLayout.setMute(muted);
        PagerLiveVideoView videoView = livePreviewLayout.videoView;
        // Nothing starts unless the video view reports that a live can play. With autoPlay set, a
        // detail whose status is 3 prepares the player and starts at once; otherwise the live info
        // is fetched first.
        if (videoView.canPlayLive()) {
            videoView.autoPlay = true;
            if (videoView.liveDetail != null && videoView.liveDetail.status == 3) {
                videoView.preparePlayer();
                videoView.startLivePlay();
            } else {
                videoView.fetchLiveInfo();
            }
        }
    }

    @Override
    public void setMute(boolean mute) {
        muted = mute;
        livePreviewLayout.setMute(muted);
    }

    @Override
    public void seekTo(int seconds) {
        // Negative seconds are ignored, as is a call made before the layout exists.
        if (seconds >= 0 && livePreviewLayout != null)
            livePreviewLayout.videoView.seekTo(seconds);
    }

    @Override
    public void pause() {
        livePreviewLayout.stopVideo();
    }

    @Override
    public void destroy() {
        // The layout's video is torn down before the superclass destroy runs.
        livePreviewLayout.destroyVideo();
        super.destroy();
    }
}
