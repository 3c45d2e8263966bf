package com.alibaba.android.dingtalk.circle.profession.recommend;

import unnamed.PostPreviewViewHolder;

/**
 * 封装视频播放容器对外提供的数据
 */
public interface IPagerView {

    /**
     * 获取缩放显示动画的时长
     */
    int getZoomShowDuration();

    /**
     * 滑动到下一页
     */
    void slideToNextPage();

    /** 删除当前正在播放的视频 */
    void requestDeleteCurrentItem(PostPreviewViewHolder pagerVH);
}
