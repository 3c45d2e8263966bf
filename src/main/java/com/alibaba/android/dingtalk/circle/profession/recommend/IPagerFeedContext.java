package com.alibaba.android.dingtalk.circle.profession.recommend;

import com.alibaba.android.dingtalk.circle.profession.viewholder.IPostPreviewAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.animator.BasePopLottieAnimator;
import com.alibaba.android.dingtalk.circle.profession.widget.media.IVideoPlayerHolder;
import com.alibaba.android.dingtalk.circle.widget.PlusExpandableTextView;

import java.util.Map;

import unnamed.PostPreviewViewHolder;

/**
 * 分页浏览页面提供给每页内容使用的上下文
 */
public interface IPagerFeedContext {

    /**
     * 获取当前页面的唯一标识
     */
    int getKey();

    /**
     * 获取当前播放器的引用
     */
    IVideoPlayerHolder getVideoPlayerHolder();

    /**
     * 是否禁用悬浮播放
     */
    boolean isFloatPlayDisabled();

    /**
     * 是否使用沉浸式 ActionBar
     */
    boolean isImmersiveActionBar();

    /**
     * 获取文案域收起的状态
     */
    Map<Object, Boolean> getCollapsedStatus();

    /**
     * 获取文案域收起时的显示内容
     */
    Map<Object, PlusExpandableTextView.CollapsedState> getCollapsedParams();

    /**
     * 获取当前页的上报埋点的UT参数
     */
    Map<String, String> getUtParams();

    /**
     * 滑动到下一页
     */
    void slideToNextPage();

    /**
     * 请求删除当前播放视频对应的界面
     */
    void requestDeleteCurrentItem(PostPreviewViewHolder pagerVH);

    /**
     * 获取预览界面的动画
     */
    IPostPreviewAnimator getPostPreviewAnimator();

    /**
     * 获取覆盖在视频上的点赞动画
     */
    BasePopLottieAnimator getLikeAnimator();
}
