/*
 * Connects the pull-to-refresh frame to a VideoSlipFragment. A finished pull makes the fragment
 * request feeds and logs a slidedown event with the appId and the current post id. A pull is
 * allowed while the layer is open, and otherwise only when the pager and the content are at the
 * top and no horizontal drag is in progress.
 */
package com.alibaba.android.dingtalk.circle.export;

import android.view.View;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.HashMap;
import java.util.Map;

import unnamed.PullRefreshHandler;
import unnamed.UtTracker;

final class VideoSlipRefreshHandler extends PullRefreshHandler {
    /**
     * Reads the fragment's package-private views and fields directly, so it must live in the same
     * package.
     */
    final VideoSlipFragment fragment;

    VideoSlipRefreshHandler(VideoSlipFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefreshBegin(PtrFrameLayout frame) {
        fragment.requestFeeds();

        Map<String, String> argsMap = new HashMap<>();
        argsMap.put("appId", fragment.appId);
        // The post id is -1 when the feed is empty.
        argsMap.put("post_id", String.valueOf(fragment.getCurrentPostId()));
        UtTracker.getInstance().trackClick("slidedown", fragment.getPageName(), argsMap);
    }

    @Override
    public final boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        // 层展开时总是允许下拉刷新
        if (fragment.layoutRoot != null && fragment.layoutRoot.isLayerOpened()) {
            return true;
        }
        // With the layer closed, a pull may start only when the pager cannot scroll further up, no
        // horizontal move is in progress, and the content reports it is at the top.
        if (fragment.videoRecommendView != null && !fragment.videoRecommendView.canScrollVertically(-1)
                && fragment.pullToRefreshFrame != null && !fragment.pullToRefreshFrame.horizontalMoving) {
            return PullRefreshHandler.isContentAtTop(content);
        }

        return false;
    }
}
