/*
 * Base holder for the preview pager pages. It takes the shared preview animator, like animator and
 * tracking params from the pager feed context once, at construction, and supplies no-op or false
 * defaults for the playback, selection and binding hooks that subclasses override. Swipe setup,
 * zoom-in, immediate show and drag toggling all go through getPreviewLayout. That method returns
 * null here, so these calls do nothing until a subclass returns its layout. Only bindContentAt
 * must be implemented.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.IPagerFeedContext;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPlayableViewHolder;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.viewholder.ISwipeViewHolder;
import com.alibaba.android.dingtalk.circle.profession.widget.BasePostPreviewLayout;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.Map;

@SuppressWarnings("WeakerAccess")
public abstract class PostPreviewViewHolder extends RecyclerView.ViewHolder implements IPlayableViewHolder, ISwipeViewHolder {

    /**
     * Height in pixels, from 80 dp, taken off the screen height when the swipe area is set.
     */
    public static final int BOTTOM_OFFSET_PX = DisplayUtils.dp2px(AppContextHolder.get().getContext(), 80.0f);

    public final IPostPreviewAnimator previewAnimator;
    protected final BasePopLottieAnimator likeAnimator;
    protected final Map<String, String> utParams;

    /**
     * The context getters are called once here, so if the adapter later assigns a new utParams
     * map, existing holders keep the old one.
     */
    public PostPreviewViewHolder(View itemView, IPagerFeedContext pagerFeedContext) {
        this(itemView,
                pagerFeedContext.getPostPreviewAnimator(),
                pagerFeedContext.getLikeAnimator(),
                pagerFeedContext.getUtParams());
    }

    private PostPreviewViewHolder(View itemView,
                          IPostPreviewAnimator previewAnimator,
                          BasePopLottieAnimator likeAnimator,
                          Map<String, String> utParams) {
        super(itemView);
        this.previewAnimator = previewAnimator;
        this.likeAnimator = likeAnimator;
        this.utParams = utParams;
    }

    protected final void startSlideGuidance() {
        // Guidance and like animations are skipped when the context supplied no animator.
        if (previewAnimator != null) previewAnimator.startSlideGuidanceAnimation();
    }

    protected final void startLikeGuidance() {
        if (previewAnimator != null) previewAnimator.startLikeGuidanceAnimation();
    }

    public final void playLikeAnimation(MotionEvent ev) {
        if (previewAnimator != null) {
            previewAnimator.startLikeAnimation(ev);
        }
    }

    protected BasePostPreviewLayout getPreviewLayout() {
        return null;
    }

    @Override
    public void destroy() {
        // do nothing
    }

    public void onPreviewVisibility(boolean visible) {}

    public void onPreviewSelected(boolean neighbour) {}

    public ContentObject getContent() {
        return null;
    }

    public void onRecycle() {}

    @Override
    public View getPlayerView() {
        return null;
    }

    @Override
    public boolean isPlayable() {
        return false;
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void onSelected(boolean selected) {}

    @Override
    public void play() {}

    @Override
    public void setMute(boolean mute) {}

    @Override
    public void pause() {}

    @Override
    public void seekTo(int seconds) {}

    public void bindContent(ContentObject content) {}

    public abstract void bindContentAt(ContentObject content, int position);

    public void bindTrackParams(String tkId, long sourceId, boolean spmTrack) {}

    // For swipeable holder
    public boolean isSwipeable() {
        // True by default; holders that must not be swiped override it.
        return true;
    }

    @Override
    public void showMoreActions() {}

    @Override
    public void initSwipeParams(SwipeObject swipeObject, BasePostPreviewLayout.SwipeListener listener) {
        // Bounds are the full screen width and the screen height minus BOTTOM_OFFSET_PX; on a 1920
        // px screen at density 3 the offset is 240 px and the height passed is 1680.
        BasePostPreviewLayout previewLayout = getPreviewLayout();
        if (previewLayout != null) {
            previewLayout.setSwipeParams(swipeObject,
                    listener,
                    DisplayUtils.getScreenWidth(AppContextHolder.get().getContext()),
                    DisplayUtils.getScreenHeight(AppContextHolder.get().getContext()) - BOTTOM_OFFSET_PX);
        }
    }

    @Override
    public boolean playZoomAnimationThenExecute(Runnable endAction, boolean first, int duration) {
        BasePostPreviewLayout previewLayout = getPreviewLayout();
        if (previewLayout != null) {
            previewLayout.playZoomAnimation(endAction, first, duration);
            return true;
        }

        return false;
    }

    @Override
    public void showWithoutAnimation() {
        BasePostPreviewLayout previewLayout = getPreviewLayout();
        if (previewLayout != null) {
            // Shows the layout at once with no zoom; does nothing while there is no layout.
            previewLayout.showImmediately(true);
        }
    }

    @Override
    public void setSwipeEnabled(boolean enabled) {
        BasePostPreviewLayout previewLayout = getPreviewLayout();
        if (previewLayout != null) previewLayout.setEnableDrag(enabled);
    }
}
