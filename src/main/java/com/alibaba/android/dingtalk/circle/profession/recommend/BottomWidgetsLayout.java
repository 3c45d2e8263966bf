/*
 * Bottom overlay of a video page, holding a recommend icon, the reason tag, the related users and
 * an expandable summary. onFinishInflate finds the children, restyles them for the full screen
 * feed and creates the summary handler. bindContent then feeds one content to the handler, the
 * reason view and the users view, and shows the corner icon only when the content template carries
 * a picture url. Collapse state maps and the collapse flag pass straight to the summary handler. A
 * summary listener set before inflation is kept in a field and applied once the view exists.
 */
package com.alibaba.android.dingtalk.circle.profession.recommend;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleImageView;
import com.alibaba.android.dingtalk.circle.profession.widget.ProfessionCircleSummaryHandler;
import com.alibaba.android.dingtalk.circle.profession.widget.RecommendReasonView;
import com.alibaba.android.dingtalk.circle.profession.widget.RecommendUserView;
import com.alibaba.android.dingtalk.circle.widget.PlusExpandableTextView;
import com.alibaba.android.dingtalkbase.widgets.ExpandableTextView;

import java.util.Map;

import unnamed.AppContextHolder;
import unnamed.R;
import unnamed.DisplayUtils;
import unnamed.PageNameUtils;

/**
 * 视频播放浮层底部组件
 */
public class BottomWidgetsLayout extends LinearLayout {

    /** 推荐图标 */
    private ProfessionCircleImageView iconView;
    /** 推荐原因标签 */
    private RecommendReasonView reasonView;
    /** 关联用户信息 */
    private RecommendUserView userView;
    /** 文案域 */
    private PlusExpandableTextView summaryView;
    /** 文案数据处理类 */
    private ProfessionCircleSummaryHandler summaryHandler;

    /** 当前正在显示的视频内容 */
    private ContentObject content;
    /** 文案域单独点击的有效区域 */
    private OnClickListener summaryClickListener;

    /** 关联用户头像的尺寸大小 */
    private static final int userIconSize = DisplayUtils.dp2px(AppContextHolder.context, 28);
    /** 关联用户字体大小 */
    private static final int summaryTextSize = DisplayUtils.dp2px(AppContextHolder.context, 16);
    /** 关联用户字体颜色 */
    private static final int summaryTextColor = AppContextHolder.getColor(R.color.white_alpha_80);

    public BottomWidgetsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        iconView = (ProfessionCircleImageView) findViewById(R.id.piv_recommend_icon);

        reasonView = (RecommendReasonView) findViewById(R.id.rrv_profession_circle_recommend_reason);
        // The reason tag has a transparent background, no padding and white text so it sits
        // directly over the video.
        reasonView.setFixedBackground(new ColorDrawable(0));
        reasonView.setFixedTextColor(Color.WHITE);
        reasonView.setPadding(0, 0, 0, 0);
        reasonView.setIsFullScreenFeed(true);

        userView = (RecommendUserView) findViewById(R.id.rrv_profession_circle_recommend_user);
        // All three avatars get the same 28dp size. Names use the 16dp value already converted to
        // pixels, so setTextSize takes pixel units to avoid scaling it twice.
        RecommendUserView.setViewSize(userView.avatarView1, userIconSize);
        RecommendUserView.setViewSize(userView.avatarView2, userIconSize);
        RecommendUserView.setViewSize(userView.avatarView3, userIconSize);
        userView.nameView1.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);
        userView.nameView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);
        userView.nameView3.setTextSize(TypedValue.COMPLEX_UNIT_PX, summaryTextSize);
        userView.setTextColor(summaryTextColor);

        summaryView = (PlusExpandableTextView) findViewById(R.id.tv_profession_circle_summary);
        // The handler is tied to the host Activity resolved from this view's context and drives
        // the summary view.
        summaryHandler = new ProfessionCircleSummaryHandler(DisplayUtils.getActivity(this.getContext()), summaryView, null);
        summaryHandler.setTextStyle(R.color.white_alpha_80, 14, R.color.white_alpha_80, 14);
        // A listener stored before inflation is applied here, because the summary view did not
        // exist when it was set.
        if (summaryClickListener != null) {
            summaryView.setClickListener(summaryClickListener);
        }
    }

    /**
     * 设置文案组件的收起状态
     * @param collapsedStatus 是否收起
     * @param collapsedParams 收起态需要特殊处理的文案信息
     */
    public final void updateCollapsedState(Map<Object, Boolean> collapsedStatus, Map<Object, PlusExpandableTextView.CollapsedState> collapsedParams) {
        // Before inflation there is no handler, and the states are dropped.
        if (summaryHandler != null) {
            summaryHandler.setCollapsedStates(collapsedStatus, collapsedParams);
        }
    }

    public void setOnExpandStateChangeListener(ExpandableTextView.OnExpandStateChangeListener listener) {
        if (summaryView != null) {
            summaryView.setOnExpandStateChangeListener(listener);
        }
    }

    private Map<String, String> utParams;

    public void setUtParams(Map<String, String> utParams) {
        this.utParams = utParams;
    }

    /**
     * 将播放的内容与页面关联起来
     */
    public final void bindContent(ContentObject content) {
        // The content is stored even when the bar ends up hidden.
        this.content = content;
        // A missing content or missing child views hide the whole bar.
        if (this.content == null || summaryHandler == null || reasonView == null || userView == null) {
            this.setVisibility(GONE);
            return;
        }

        this.setVisibility(VISIBLE);

        summaryHandler.bindContent(this.content, true);

        // The reason and user views fall back to a fixed page name when the context provides none.
        String pageName = PageNameUtils.getPageName(this.getContext());
        if (TextUtils.isEmpty(pageName)) {
            pageName = "Page_kankan_video_browserWithRecommend";
        }
        reasonView.bindReason(content, content.recommendReason, pageName);
        userView.bindContent(content, pageName);

        // The icon shows only when contentTemplate and videoSlip are both present and rightTopPic
        // is non-empty; otherwise it is hidden.
        if (this.content == null || this.content.contentTemplate == null || this.content.contentTemplate.videoSlip == null || TextUtils.isEmpty(this.content.contentTemplate.videoSlip.rightTopPic)) {
            iconView.setVisibility(GONE);
        } else {
            iconView.setVisibility(VISIBLE);
            iconView.setImageUrl(this.content.contentTemplate.videoSlip.rightTopPic);
        }
    }

    /**
     * 设置关联内容的关注状态
     * @param isFollow 是否已经关注
     */
    public final void setUserFollowState(boolean isFollow) {
        if (userView != null) {
            userView.setFollowState(isFollow);
        }
    }

    /**
     * 给文案内容设置点击监听器
     * @param listener 点击回调
     */
    public void setSummaryClickListener(OnClickListener listener) {
        // The listener is stored so onFinishInflate can apply it if inflation has not happened
        // yet.
        summaryClickListener = listener;
        if (summaryView != null) {
            summaryView.setOnClickListener(summaryClickListener);
        }
    }

    /**
     * 设置是否需要收起界面内容
     * @param shouldShort true 表示需要，false 表示使用完整文本
     */
    public void setNeedCollapse(boolean shouldShort) {
        // This is ignored before inflation, since the handler does not exist yet.
        if (summaryHandler != null) {
            summaryHandler.needCollapse = shouldShort;
        }
    }
}
