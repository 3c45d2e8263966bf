/*
 * Shows the author row over a playing video: avatar, nick text with an optional tag icon and a
 * subtitle, and a follow group. Inflation wires the child views and two follow button styles, and
 * routes every follow toggle through notifyFollowChanged to the action callback and click
 * tracking. updateFollowState uses canShowFollow to decide whether the follow group may appear;
 * within this class it is made visible only by a five second delayed task that fades it in.
 * refreshLayout then reserves room beside the nick and rebuilds it. setNickWithIcon first puts the
 * subtitle on its own line, and a one-shot pre-draw check moves it back onto the nick line when
 * the text would run past two lines.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.idl.object.UserObject;
import com.alibaba.android.dingtalk.circle.profession.viewholder.listener.IUserActionCallback;
import com.alibaba.android.dingtalkbase.widgets.AvatarImageView;

import java.util.HashMap;
import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.CircleLogger;
import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.FollowButtonHelper;
import unnamed.LayoutConstants;
import unnamed.NickIconSpan;
import unnamed.PageNameUtils;
import unnamed.StringUtils2;
import unnamed.SwipeHelper;
import unnamed.UtTracker;

/**
 * 封装视频浮层的作者布局
 * <li>目前包括四个部分：用户头像/用户昵称/关注状态/关注按钮</li>
 */
public class AuthorWidgetsLayout extends LinearLayout {

    /** 用户头像 */
    AvatarImageView avatarView;
    /** 用户昵称 */
    TextView nickView;
    /** 关注组（作为一个整体显示/隐藏） */
    ViewGroup followGroup;
    /** 作者 */
    UserObject user;
    /** 当前正在显示的视频的内容 */
    ContentObject content;
    /** 关注/取消关注按钮 */
    FollowButtonHelper followHelper;
    /** 关注组是否延时显示 */
    boolean followDelayed;
    /** 图标资源加载中的url */
    String loadingUrl;

    /** 关注组显示时，预留给关注按钮组的区域尺寸 */
    private static final int avatarMarginEnd = DisplayUtils.dp2px(AppContextHolder.context, 75);
    /** 关注按钮的阴影 */
    private View followShadowView;
    /** 跟当前篇内容有关联的关注动作的回调 */
    private IUserActionCallback actionCallback;
    /** 关注按钮常规样式 */
    private FollowButtonHelper.FollowStyle normalFollowStyle;
    /** 关注按钮比较醒目的样式 */
    private FollowButtonHelper.FollowStyle highlightFollowStyle;
    /** 当前显示的用户标签图标 */
    private Drawable nickIcon;
    /** 关注按钮的阴影是否需要显示 */
    private boolean followShadowVisible;
    /** 是否主动隐藏了关注按钮 */
    boolean followHidden;

    public AuthorWidgetsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Each id must exist in the inflated layout; a missing one leaves a null view and the
        // listener call on the next line throws.
        avatarView = (AvatarImageView) findViewById(R.id.avi_video_detail_avatar);
        avatarView.setOnClickListener(clickListener);
        nickView = (TextView) findViewById(R.id.tv_video_detail_user_nick);
        nickView.setOnClickListener(clickListener);
        followGroup = (ViewGroup) findViewById(R.id.ll_video_detail_follow_group);
        followShadowView = findViewById(R.id.v_video_detail_follow_shadow);

        // The helper owns the follow button inside this layout, and each toggle it reports is
        // forwarded to notifyFollowChanged, so the callback and tracking are handled in one place.
        ViewGroup iconLayout = (ViewGroup) findViewById(R.id.btn_video_detail_follow_layout);
        followHelper = new FollowButtonHelper(iconLayout);
        followHelper.followListener = (uid, tag, isFollow) -> {
            notifyFollowChanged(uid, tag, isFollow);
        };

        // This is the normal style; setFollowStyle swaps the helper between it and the highlight
        // style built below.
        normalFollowStyle = new FollowButtonHelper.FollowStyle();
        normalFollowStyle.background = AppContextHolder.getDrawable(R.drawable.bg_corner_4_white1);
        normalFollowStyle.textColor = AppContextHolder.getColor(R.color.ui_common_white1_color);
        normalFollowStyle.hintColor = AppContextHolder.getColor(R.color.ui_common_black1_color);
        normalFollowStyle.borderColor = AppContextHolder.getColor(R.color.ui_common_white1_color);
        normalFollowStyle.iconColor = AppContextHolder.getColor(R.color.ui_common_black1_color);

        highlightFollowStyle = new FollowButtonHelper.FollowStyle();
        highlightFollowStyle.background = AppContextHolder.getDrawable(R.drawable.btn_pager_follow_radius_4_bg);
        highlightFollowStyle.textColor = AppContextHolder.getColor(R.color.white_alpha_50);
        highlightFollowStyle.hintColor = AppContextHolder.getColor(R.color.ui_common_white1_color);
        highlightFollowStyle.borderColor = AppContextHolder.getColor(R.color.white_alpha_50);
        highlightFollowStyle.iconColor = AppContextHolder.getColor(R.color.ui_common_white1_color);
    }

    /** 给头像/昵称补充点击响应 */
    private final OnClickListener clickListener = (v) -> {
        // Taps are ignored until content with an author is bound and marked clickable.
        if (content == null || content.author == null || !content.avatarClickable) {
            return;
        }

        // Opening the profile is also blocked when the content's operation flags disable it or
        // SwipeHelper restricts the author uid; a null contentOperation allows it.
        boolean canOpenUser = content != null && content.avatarClickable
                && (content.contentOperation == null || !content.contentOperation.disableOpenUser);
        if (!canOpenUser || SwipeHelper.isRestrictedUser(content.author.uid)) {
            return;
        }

        // The profile page is opened from the host Activity resolved from this view's context.
        Activity activity = DisplayUtils.getActivity(getContext());
        PageNameUtils.openUserProfile(activity, content.author.profileUrl, content.author.uid);
    };

    /**
     * 根据关注组是否显示调整昵称的布局
     * @param needLayoutAuthorView 传 true 表示关注组正在显示，需要给关注组预留位置
     */
    private void refreshLayout(boolean needLayoutAuthorView) {
        // If this is called before inflation has found the views, nothing is adjusted.
        if (nickView == null || avatarView == null || followShadowView == null) {
            return;
        }

        ViewGroup.LayoutParams nickLayoutParams = nickView.getLayoutParams();
        if (needLayoutAuthorView) {
            if (nickLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) nickLayoutParams).setMarginEnd(avatarMarginEnd);
                nickView.setLayoutParams(nickLayoutParams);
            }
            // 空间不足时缩小昵称字号，并按需显示关注阴影
            int nickSpaceWidth = getWidth() - nickView.getWidth() - avatarView.getWidth();
            boolean nickEnough = nickSpaceWidth > avatarMarginEnd;
            if (nickEnough) {
                followShadowView.setVisibility(View.GONE);
                nickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            } else {
                // The shadow appears only when the caller has enabled it through
                // setFollowShadowVisible.
                if (followShadowVisible) {
                    followShadowView.setVisibility(View.VISIBLE);
                }
                nickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
            }
        } else {
            // Without the follow group, the end margin is cleared and the nick is restored to
            // 14dp, so it gets the full width.
            if (nickLayoutParams instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) nickLayoutParams).setMarginEnd(0);
                nickView.setLayoutParams(nickLayoutParams);
            }
            followShadowView.setVisibility(View.GONE);
            nickView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }

        // 重新设置昵称内容
        setNickWithIcon(nickIcon, true);
    }

    /**
     * 支持切换关注状态所需要一些更新组件状态外的额外必须操作
     * @param isFollow 返回 true 代表是关注的操作，false 表示取消关注的操作
     */
    private void notifyFollowChanged(long uid, String tag, boolean isFollow) {
        // The callback runs first. The tracking below is sent whether or not a callback is set.
        if (actionCallback != null) {
            actionCallback.onFollowAction(uid, tag, isFollow);
        }

        // Both events carry the target uid as followUid and differ only in the click name.
        Map<String, String> params = new HashMap<>();
        params.put("followUid", String.valueOf(uid));
        if (isFollow) {
            UtTracker.getInstance().trackClick("follow", "kankan.videoBrowserWithRecommend", params);
        } else {
            UtTracker.getInstance().trackClick("unfollow", "kankan.videoBrowserWithRecommend", params);
        }
    }

    /**
     * 设置关注操作的回调
     */
    public void setFollowActionCallback(IUserActionCallback callback) {
        this.actionCallback = callback;
    }

    /**
     * 更新用户标签信息
     * @param icon 用户标签图标，为 null 时不显示图标
     * @param requestRefresh 为 true 时副标题换行显示并观察昵称行数，否则副标题与昵称同一行显示
     */
    final void setNickWithIcon(Drawable icon, boolean requestRefresh) {
        // The icon is stored before the null checks, so later rebuilds from refreshLayout or the
        // pre-draw listener reuse it even when nothing can be drawn yet.
        nickIcon = icon;
        if (user == null || nickView == null) {
            return;
        }

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(user.nick);

        try {
            // append icon
            if (icon != null) {
                // The icon is drawn by a span over a single placeholder character after a space,
                // and its bounds are fixed to a square of LayoutConstants.iconSize before the span
                // is made.
                ssb.append(" ");
                int iconStart = ssb.length();
                ssb.append("#");
                icon.setBounds(0, 0, LayoutConstants.iconSize, LayoutConstants.iconSize);
                ssb.setSpan(new NickIconSpan(icon), iconStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            // append sub title
            String subTitle = buildRegionText();
            if (!TextUtils.isEmpty(subTitle)) {
                // The first pass puts the subtitle on a new line, allows 3 lines and schedules the
                // pre-draw check. The fallback pass from that check puts the subtitle after a
                // space and allows 2 lines.
                if (requestRefresh) {
                    nickView.setMaxLines(3);
                    ssb.append("\n");
                    observeNickPreDraw();
                } else {
                    nickView.setMaxLines(2);
                    ssb.append(" ");
                }

                // The span starts right after the separator, so UserTitleSpan styles only the
                // subtitle text.
                int titleStart = ssb.length();
                ssb.append(subTitle);
                ssb.setSpan(new UserTitleSpan(12, true), titleStart, ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } catch (Throwable e) {
            // Any failure while building the spans is logged, and whatever was appended so far is
            // still set as the text.
            CircleLogger.logError("AuthorWidgetsLayout, ", "parse user nick error: ", e.toString());
        }
        nickView.setText(ssb);
    }

    /**
     * 拼接用户的副标题信息
     * <p><li>格式: 地区，或者 组织 职位，已被关注时追加已关注提示</li>
     * @return返回实际能展示的用户标签
     */
    private String buildRegionText() {
        // A missing content or user yields null, which setNickWithIcon treats as no subtitle.
        if (content == null || user == null) {
            return null;
        }

        String regionText;
        // The content region wins. Otherwise the organization and the title are joined, with
        // missing parts passed as empty strings.
        if (TextUtils.isEmpty(content.region)) {
            String orgName = TextUtils.isEmpty(user.orgName) ? "" : user.orgName;
            String title = TextUtils.isEmpty(user.title) ? "" : user.title;
            regionText = StringUtils2.join(new String[]{orgName, title});
        } else {
            regionText = content.region;
        }

        // 关注组未显示且已被关注时，追加已关注提示
        boolean notInOtherGroup = followGroup.getVisibility() != View.VISIBLE;
        // The followed hint is added only while the follow group is hidden. When a region exists,
        // the region and the hint prefixed with a space are joined; otherwise the hint stands
        // alone.
        if (notInOtherGroup && user.beenFollowed) {
            String followedHint = AppContextHolder.getString(R.string.dt_circle_been_followed);
            if (TextUtils.isEmpty(regionText)) {
                regionText = followedHint;
            } else {
                regionText = StringUtils2.join(new String[]{regionText, String.format(" %s", followedHint)});
            }
        }

        return regionText;
    }

    /** 动态观察用户昵称的行数变化 */
    private void observeNickPreDraw() {
        // The listener is removed before it is added, so repeated rebuilds register it only once
        // on this observer.
        if (nickView != null && nickView.getViewTreeObserver() != null && nickView.getViewTreeObserver().isAlive()) {
            try {
                nickView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                nickView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
            } catch (Throwable e) {
                CircleLogger.logError("AuthorWidgetsLayout, ", "observe user nick pre draw error: ", e.toString());
            }
        }
    }

    /**
     * 昵称绘制前的预处理，当昵称超过两行时，副标题改为跟昵称同一行显示
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (nickView != null && nickView.getViewTreeObserver() != null && nickView.getViewTreeObserver().isAlive()) {
                // The check is one-shot: the listener unregisters itself on the first pre-draw it
                // sees.
                nickView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                int lineCount = nickView.getLineCount();
                // More than two lines triggers a rebuild with the subtitle inline. For example, a
                // nick wrapping to 2 lines plus a subtitle line gives 3. Returning false cancels
                // this draw so the old text is not shown.
                if (lineCount > 2) {
                    setNickWithIcon(nickIcon, false);
                    return false;
                }
            }
            return true;
        }
    };

    final boolean canShowFollow() {
        // Following is offered only when setFollowVisible has not hidden it, views and data are
        // bound, the author is not the current user, the content permits following the author, and
        // the author is not already followed.
        if (followHidden || followGroup == null || content == null || user == null) {
            return false;
        }

        // 不显示自己的关注按钮
        boolean flag = user.isMyself;
        if (flag) {
            return false;
        }

        // 内容不允许关注作者时不显示关注按钮
        flag = SwipeHelper.canFollowAuthor(content, true);
        if (!flag) {
            return false;
        }

        // 已被关注 不显示关注按钮
        flag = user.beenFollowed;
        if (flag) {
            return false;
        }

        return true;
    }

    public void setFollowStyle(boolean highlightStyle) {
        // The choice is stored on the content and then applied to the helper. Without bound
        // content or a helper, nothing changes.
        if (content != null && followHelper != null) {
            content.isHighlightFollow = highlightStyle;
            followHelper.style = highlightStyle ? highlightFollowStyle : normalFollowStyle;
            followHelper.refreshStyle();
        }
    }

    /**
     * 更新关注组的显示状态（可能会走五秒的延时显示的逻辑）
     * @param delayShow 是否延时显示关注组
     */
    public final void updateFollowState(boolean delayShow) {
        // The requested mode is recorded before any check, even when the method returns early.
        this.followDelayed = delayShow;

        if (followGroup == null) {
            return;
        }

        // 限制不符合条件的行为
        if (!canShowFollow()) {
            // When following is not allowed, the group is hidden and the nick gets the full width
            // back.
            followGroup.setVisibility(View.GONE);
            refreshLayout(false);
            return;
        }

        // A pending show from an earlier call is cancelled, so only the latest request can fade
        // in.
        removeCallbacks(showFollowRunnable);
        if (delayShow) {
            // 先设为透明，延时后渐显
            followGroup.setAlpha(0.0F);
            // After 5000 ms the runnable shows the group and fades it in from the alpha 0 set
            // above.
            this.postDelayed(showFollowRunnable, 5000);
        } else {
            // Without a delay, the group is hidden and the layout is reset.
            followGroup.setVisibility(View.GONE);
            refreshLayout(false);
        }
    }

    /** 显示关注的延时任务 */
    private final Runnable showFollowRunnable = new Runnable() {
        @Override
        public void run() {
            // The conditions are checked again because the user, the content or the hidden flag
            // may have changed during the delay.
            if (canShowFollow()) {
                followGroup.setVisibility(View.VISIBLE);
                refreshLayout(true);
                followGroup.animate().alpha(1).start();
            }
        }
    };

    @Override
    protected void onDetachedFromWindow() {
        // The pending show is removed so it never runs against a detached view.
        removeCallbacks(showFollowRunnable);
        super.onDetachedFromWindow();
    }

    public void setFollowShadowVisible(boolean visible) {
        // refreshLayout reads this on its next run; the shadow's current visibility is not changed
        // here.
        this.followShadowVisible = visible;
    }

    public void setFollowVisible(boolean visible) {
        // This takes effect through canShowFollow on the next updateFollowState or delayed show.
        this.followHidden = !visible;
    }
}
