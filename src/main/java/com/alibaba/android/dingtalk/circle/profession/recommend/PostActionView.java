/*
 * Renders the action bar of a profession-circle post: an author row with avatar, nick and follow
 * button, plus like, comment and share actions. After inflation, onFinishInflate looks up the
 * child views and builds a LikeViewHelper; bindContent then fills every section from one
 * ContentObject and dims the actions the post disallows. Comment and share taps come in through
 * onClick and go to openComment or share, which read the content, commentToList, showSharePanel
 * and pageSpmCnt set beforehand. The follow callback and the like animator are kept in fields and
 * applied in onFinishInflate, so they may be set before inflation; setLikeActionCallback only
 * reaches a helper that already exists.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.BaseCircleActivity;
import com.alibaba.android.dingtalk.circle.profession.idl.object.CCRecommendUserObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.share.ProfessionShareHelper;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IPostActionCallback;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IUserActionCallback;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalk.feedscore.image.ImageDataInterface;
import com.alibaba.android.dingtalkbase.iconfont.IconFontTextView;
import com.selrovel.protocol.media.MediaIdManager;

import unnamed.AppContextHolder;
import unnamed.CircleImageHelper;
import unnamed.CircleImageRequest;
import unnamed.R;
import unnamed.CircleUserManager;
import unnamed.DisplayUtils;
import unnamed.FeatureConfig;
import unnamed.ImageLoaderManager;
import unnamed.LayoutConstants;
import unnamed.LikeViewHelper;
import unnamed.PageNameUtils;
import unnamed.SwipeHelper;
import unnamed.UtTracker;

public class PostActionView extends LinearLayout implements View.OnClickListener {
    private AuthorWidgetsLayout authorLayout;
    public ViewGroup likeGroup;
    public ViewGroup commentGroup;
    public ViewGroup shareGroup;

    private View shareView;
    private TextView shareTextView;

    private LikeViewHelper likeHelper;
    private Activity activity;
    private ContentObject content;
    private ProfessionShareHelper shareHelper;
    private IUserActionCallback followActionCallback;
    private BasePopLottieAnimator likeAnimator;
    private String pageSpmCnt;
    /**
     * When true a comment tap opens the comment list; when false it opens the post detail page.
     */
    private boolean commentToList = true;

    private IconFontTextView commentView;
    private View likeView;
    private TextView commentCountView;
    /**
     * Picks the share label in bindContent and is passed to the share helper along with the post.
     */
    private boolean showSharePanel = false;

    /**
     * 26dp in pixels, computed once from the application context when the class loads; used as the
     * like animation size.
     */
    private static final int iconSize = DisplayUtils.dp2px(AppContextHolder.context, 26.0f);
    public PostActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs once the children exist; the follow callback stored by an earlier
        // setFollowActionCallback is applied here and may still be null.
        authorLayout = findViewById(R.id.vg_profession_circle_author_group);
        authorLayout.setFollowActionCallback(followActionCallback);
        likeGroup = findViewById(R.id.vg_profession_circle_like_group);
        likeHelper = new LikeViewHelper(likeGroup);
        likeHelper.isTextPostInList = false;
        likeHelper.needTextHeightFix = true;
        // An animator set before inflation had no helper to go to, so it is attached now.
        if (likeAnimator != null) {
            likeHelper.animator = likeAnimator;
        }
        likeHelper.setTextColor(AppContextHolder.getColor(R.color.ui_common_white1_color));

        commentView = findViewById(R.id.itv_profession_comment);
        likeView = findViewById(R.id.itv_profession_like);
        shareView = findViewById(R.id.itv_profession_share);
        shareView = findViewById(R.id.itv_profession_share);
        shareTextView = findViewById(R.id.tv_profession_share_text);
        commentCountView = findViewById(R.id.itv_profession_comment_count);

        commentGroup = findViewById(R.id.vg_profession_circle_comment_group);
        commentGroup.setOnClickListener(this);
        shareGroup = findViewById(R.id.vg_profession_circle_share_group);
        shareGroup.setOnClickListener(this);
        // Resolved from the view's context; openComment uses it to start pages and to reach
        // BaseCircleActivity.
        activity = DisplayUtils.getActivity(getContext());
    }

    public void setFollowVisible(boolean visible) {
        if (authorLayout != null) {
            authorLayout.setFollowVisible(visible);
        }
    }

    /**
     * Unlike the follow callback this is not stored, so calling it before inflation has no effect.
     */
    public void setLikeActionCallback(IPostActionCallback likeActionCallback) {
        if (likeHelper != null) {
            likeHelper.actionCallback = likeActionCallback;
        }
    }

    public final void bindContent(ContentObject contentObject) {
        content = contentObject;
        // A null post hides the whole bar; the code below then uses content without further null
        // checks.
        if (content == null) {
            setVisibility(GONE);
            return;
        } else {
            setVisibility(VISIBLE);
        }
        if (authorLayout != null) {
            ContentObject authorContent = content;
            authorLayout.content = authorContent;
            if (authorLayout.content == null) {
                authorLayout.setVisibility(GONE);
            } else {
                authorLayout.setFollowStyle(true);
                authorLayout.setVisibility(VISIBLE);
                // The author row stays visible only when the post has an author and both the
                // avatar and follow views were found; otherwise it is hidden.
                if (authorContent != null && authorContent.author != null
                        && authorLayout.avatarView != null && authorLayout.followGroup != null) {
                    authorLayout.setVisibility(VISIBLE);
                    authorLayout.user = authorContent.author;
                    authorLayout.avatarView.setAvatar(authorLayout.user.nick, authorLayout.user.avatarMediaId);
                    if (authorLayout.user != null && !TextUtils.isEmpty(authorLayout.user.nick)) {
                        // No auth icon id: the nick is shown without an icon.
                        if (TextUtils.isEmpty(authorLayout.user.authIconMediaId)) {
                            authorLayout.setNickWithIcon(null, true);
                        } else {
                            String authIconUrl = authorLayout.user.authIconMediaId;
                            // Media ids have to be resolved into a loadable url first
                            if (MediaIdManager.isMediaIdUri(authIconUrl)) {
                                ImageDataInterface.ImageInfo imageInfo = CircleImageHelper.parseMediaId(authIconUrl);
                                if (imageInfo == null) {
                                    authIconUrl = null;
                                } else {
                                    authIconUrl = imageInfo.url;
                                }
                            }
                            // The resolved url is recorded on the layout and also given to the
                            // callback; a media id that cannot be parsed leaves it null, so no
                            // load starts.
                            authorLayout.loadingUrl = authIconUrl;
                            // A grey placeholder fills the icon slot until the image arrives.
                            authorLayout.setNickWithIcon(new ColorDrawable(0xFF888888), true);
                            String iconUrl = authorLayout.loadingUrl;
                            if (!TextUtils.isEmpty(iconUrl)) {
                                // The post id serves as the request's bizId, which also feeds the
                                // image options below.
                                CircleImageRequest request = new CircleImageRequest.Builder()
                                        .setUrl(iconUrl)
                                        .setBizId(authorLayout.content.postId)
                                        .setImageType(8)
                                        .setAnimated(false)
                                        .request;
                                ImageLoaderManager loaderManager = ImageLoaderManager.getInstance();
                                NickIconLoadCallback callback = new NickIconLoadCallback(authorLayout, iconUrl);
                                if (request != null) {
                                    // Options are built only when the request has none and the
                                    // feature flag allows it; otherwise the loader gets the
                                    // request's own options.
                                    if (request.options == null && FeatureConfig.isImageOptionsEnabled()) {
                                        request.options = CircleImageHelper.createOptions("Circle", request.bizId, null);
                                    }
                                    loaderManager.loader.loadImageDrawable(request.url, request.imageType,
                                            request.animated, request.options, null, callback);
                                }
                            }
                        }
                    } else {
                        // Empty nick: clear the nick text so no earlier text stays.
                        authorLayout.nickView.setText("");
                    }
                    authorLayout.followHelper.bindUser(CCRecommendUserObject.fromUserObject(authorLayout.user));
                    // The follow state is updated only when the layout allows follow, follow was
                    // not hidden, and the follow group is not already visible.
                    if (authorLayout.canShowFollow() && !authorLayout.followHidden
                            && authorLayout.followGroup.getVisibility() != VISIBLE) {
                        authorLayout.updateFollowState(true);
                    }
                } else {
                    authorLayout.setVisibility(GONE);
                }
            }
        }
        if (likeHelper != null) {
            likeHelper.bindContent(content);
        }

        if (commentCountView != null) {
            // Zero comments shows the plain comment label instead of a count.
            if (content.commentsCount == 0) {
                commentCountView.setText(R.string.dt_circle_action_comment);
            } else {
                commentCountView.setText(SwipeHelper.formatCount(content.commentsCount));
            }
        }

        if (shareTextView != null) {
            // The label depends on showSharePanel, so setShowSharePanel must be called before
            // bindContent to take effect here.
            if (ProfessionShareHelper.useShareText(showSharePanel)) {
                shareTextView.setText(R.string.dt_circle_topic_share);
            } else {
                shareTextView.setText(R.string.dt_profession_circle_action_forward);
            }
        }

        if (shareView != null) {
            // The share icon and its text are shown or hidden together.
            if (SwipeHelper.isShareHidden(contentObject)) {
                shareView.setVisibility(View.GONE);
                shareTextView.setVisibility(View.GONE);
            } else {
                shareView.setVisibility(View.VISIBLE);
                shareTextView.setVisibility(View.VISIBLE);
            }
        }

        // Dim the actions that are not allowed for this post
        setViewAlpha(shareView, SwipeHelper.isForwardDisabled(contentObject) ? 0.4f : 1f);
        setViewAlpha(shareTextView, SwipeHelper.isForwardDisabled(contentObject) ? 0.4f : 1f);

        // 0.4 alpha marks like and comment as disabled; taps still reach openComment, which checks
        // the same flag.
        setViewAlpha(likeGroup, SwipeHelper.isInteractionDisabled(contentObject) ? 0.4f : 1f);
        setViewAlpha(commentView, SwipeHelper.isInteractionDisabled(contentObject) ? 0.4f : 1f);
        setViewAlpha(commentCountView, SwipeHelper.isInteractionDisabled(contentObject) ? 0.4f : 1f);
        // Share ends up dimmed when either forwarding or interaction is disabled; this is the
        // value the share views keep.
        setViewAlpha(shareView, SwipeHelper.isForwardDisabled(contentObject) || SwipeHelper.isInteractionDisabled(contentObject) ? 0.4f : 1f);
        setViewAlpha(shareTextView, SwipeHelper.isForwardDisabled(contentObject) || SwipeHelper.isInteractionDisabled(contentObject) ? 0.4f : 1f);
    }

    private static void setViewAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    public final void onLikeTouch(MotionEvent motionEvent) {
        // Needs bindContent to have given the helper its content. An already liked post is not
        // liked again; the tap is only reported to the callback with true.
        if (likeHelper.content.hasLiked) {
            if (likeHelper.actionCallback != null) {
                likeHelper.actionCallback.onLikeAction(true, motionEvent);
            }
            return;
        }
        // Otherwise the helper performs the like as the current circle user.
        likeHelper.like(motionEvent, CircleUserManager.getInstance().currentUser, null);
    }

    public void setCommentToList(boolean commentToList) {
        this.commentToList = commentToList;
    }

    public void setProfessionShareHelper(ProfessionShareHelper shareHelper) {
        this.shareHelper = shareHelper;
    }

    public void setShowSharePanel(boolean showSharePanel) {
        this.showSharePanel = showSharePanel;
    }

    /**
     * Returns true only when interaction is allowed and the comment group is visible, after
     * opening a page and, if a page spm is set, tracking the click.
     */
    public final boolean openComment() {
        if (SwipeHelper.isInteractionDisabled(content)) {
            return false;
        }
        if (commentGroup != null && commentGroup.getVisibility() == VISIBLE) {
            if (commentToList) {
                // The host activity is flagged before the comment list is opened.
                if (activity instanceof BaseCircleActivity) {
                    ((BaseCircleActivity) activity).hideShareGuide = true;
                }
                PageNameUtils.openCommentList(activity, content.bizType, content.postId, content.token);
            } else {
                PageNameUtils.openPostDetail(activity, content, null, null);
            }

            if (!TextUtils.isEmpty(pageSpmCnt)) {
                UtTracker.getInstance().trackClick("comment", pageSpmCnt, null);
            }
            return true;
        }
        return false;
    }

    /**
     * Does nothing when interaction is disabled or no share helper was set.
     */
    public final void share() {
        if (SwipeHelper.isInteractionDisabled(content)) {
            return;
        }

        if (shareHelper != null) {
            shareHelper.share(content, showSharePanel);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.vg_profession_circle_comment_group) {
            openComment();
        } else if (id == R.id.vg_profession_circle_share_group) {
            // The share click is tracked even when share() returned early.
            share();
            if (!TextUtils.isEmpty(pageSpmCnt)) {
                UtTracker.getInstance().trackClick("share", pageSpmCnt, null);
            }
        }
    }

    public void setPageSpmCnt(String pageSpmCnt) {
        this.pageSpmCnt = pageSpmCnt;
    }

    public void setLikeAnimator(BasePopLottieAnimator likeAnimator) {
        this.likeAnimator = likeAnimator;
        if (likeHelper != null) {
            likeHelper.animator = likeAnimator;
        }
        // Lottie动画尺寸
        if (likeAnimator != null) {
            likeAnimator.setAnimationSize(iconSize);
        }
    }

    /**
     * Stored so onFinishInflate can apply it when the layout is not inflated yet.
     */
    public void setFollowActionCallback(IUserActionCallback followActionCallback) {
        this.followActionCallback = followActionCallback;
        if (authorLayout != null) {
            authorLayout.setFollowActionCallback(this.followActionCallback);
        }
    }

    /**
     * Passes the loading flag straight to the author layout's follow state.
     */
    public final void setFollowLoading(boolean loading) {
        if (authorLayout != null) {
            authorLayout.updateFollowState(loading);
        }
    }

    public void setImmersiveActionBar(boolean immersive) {
        // Immersive mode uses a translucent black background with equal top and bottom padding;
        // otherwise no background and separate top and bottom padding. Either way the follow
        // shadow is hidden.
        if (immersive) {
            setBackgroundColor(AppContextHolder.getColor(R.color.black_bg_alpha_30));
            setPadding(LayoutConstants.paddingHorizontal, LayoutConstants.paddingVertical,
                    LayoutConstants.paddingHorizontal, LayoutConstants.paddingVertical);
        } else {
            setBackground(null);
            setPadding(LayoutConstants.paddingHorizontal, LayoutConstants.paddingTop,
                    LayoutConstants.paddingHorizontal, LayoutConstants.paddingBottom);
        }
        if (authorLayout != null) {
            authorLayout.setFollowShadowVisible(false);
        }
    }
}
