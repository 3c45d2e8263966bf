/*
 * Options for opening the post preview pager, held in public fields that are filled either through
 * the nested Builder's chainable setters or by assigning them directly. Each setter writes one
 * field of the config the Builder created in its constructor and returns the Builder. There is no
 * build step: the caller reads Builder.config. Fields left unset keep Java defaults of false, 0
 * and null.
 */
package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.recommend.VideoRecommendView;
import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.laiwang.photokit.swipe.SwipeObject;

import java.util.List;

public final class PostPreviewConfig {

    public static final class Builder {

        /**
         * The one instance every setter writes to; a setter called after the config has been read
         * still changes that same object.
         */
        public PostPreviewConfig config;

        /**
         * Each Builder creates its own config, so setters on two Builders never touch the same
         * object.
         */
        public Builder() {
            config = new PostPreviewConfig();
        }

        public final Builder setContents(List<ContentObject> contents) {
            config.contents = contents;
            return this;
        }

        public final Builder setSwipeObject(SwipeObject swipeObject) {
            config.swipeObject = swipeObject;
            return this;
        }

        public final Builder setPosition(int position) {
            config.position = position;
            return this;
        }

        public final Builder setPreviewAnimator(IPostPreviewAnimator previewAnimator) {
            config.previewAnimator = previewAnimator;
            return this;
        }

        public final Builder setAutoPlay(boolean autoPlay) {
            config.autoPlay = autoPlay;
            return this;
        }

        public final Builder setFirstIndex(int firstIndex) {
            config.firstIndex = firstIndex;
            return this;
        }

        public final Builder setPageCount(int pageCount) {
            config.pageCount = pageCount;
            return this;
        }

        public final Builder setLastIndex(int lastIndex) {
            config.lastIndex = lastIndex;
            return this;
        }

        public final Builder setMuted(boolean muted) {
            config.muted = muted;
            return this;
        }

        public final Builder setLastPage(boolean lastPage) {
            config.lastPage = lastPage;
            return this;
        }

        public final Builder setFromPageKey(int fromPageKey) {
            config.fromPageKey = fromPageKey;
            return this;
        }

        public final Builder setPagerEventListener(VideoRecommendView.IPagerEventListener pagerEventListener) {
            config.pagerEventListener = pagerEventListener;
            return this;
        }

        public final Builder setShowHeader(boolean showHeader) {
            config.showHeader = showHeader;
            return this;
        }

        public final Builder setShowFooter(boolean showFooter) {
            config.showFooter = showFooter;
            return this;
        }

    }

    public List<ContentObject> contents;
    public SwipeObject swipeObject;
    public IPostPreviewAnimator previewAnimator;
    public int position;
    public boolean autoPlay;
    public boolean muted;
    public int pageCount;
    public int firstIndex;
    public int lastIndex;
    public boolean lastPage;
    public VideoRecommendView.IPagerEventListener pagerEventListener;
    /** The key of the page that opened the pager, sent back with the pager's broadcasts. */
    public int fromPageKey;
    /**
     * These fields have no builder setter and are only set by assigning them on the config
     * directly.
     */
    public boolean floatPlayDisabled;
    /**
     * Read through the adapter's isImmersiveActionBar, which also returns false while the adapter
     * has no config.
     */
    public boolean immersiveActionBar;
    /**
     * Returned by the adapter's getVideoPlayerHolder; when null, the holders are given no shared
     * player holder.
     */
    public IVideoPlayerHolder videoPlayerHolder;
    /** The pager shows the posts' header and footer bars. */
    public boolean showHeader;
    public boolean showFooter;
    /** The pager fills the screen as a feed page of its own (the home's video feed). */
    public boolean fullScreen;
    public boolean slipMode;

}
