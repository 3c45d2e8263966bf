package com.alibaba.android.dingtalk.circle.profession.widget.media;

import unnamed.PageTrackerConfig;

/**
 * The host of the feed's video player that pager pages share.
 */
public interface IVideoPlayerHolder {
    PageTrackerConfig getVideoPlayer();
}
