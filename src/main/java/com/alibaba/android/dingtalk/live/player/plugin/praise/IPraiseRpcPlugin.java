package com.alibaba.android.dingtalk.live.player.plugin.praise;

import com.alibaba.wukong.Callback;

/**
 * 点赞请求
 */
public interface IPraiseRpcPlugin {

    /**
     * 点赞
     *
     * @param liveId 直播id
     * @param times  次数
     */
    void praise(String liveId, int times, Callback<String> callback);
}
