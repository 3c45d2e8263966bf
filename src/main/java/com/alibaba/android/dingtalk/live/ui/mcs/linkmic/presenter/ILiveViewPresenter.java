package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.presenter;

import android.app.Activity;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;

/**
 * 连麦直播视图的Presenter接口
 */
public interface ILiveViewPresenter {

    /**
     * 显示
     */
    void start();

    /**
     * 隐藏
     */
    void stop();

    /**
     * 获取连麦客户端接口
     */
    ILinkMicClientInterface getClient();

    /**
     * 获取网格布局中的连麦人员列表
     */
    List<LiveMember> getGridMemberList();

    /**
     * 设置连麦时候的监听
     */
    void setLinkMicListener(LinkMicDialogListener listener);

    /**
     * 获取连麦中的主播列表
     *
     * @return 在连麦中的主播
     */
    List<LiveMember> getLiveMembers();

    /**
     * 获取主屏幕的连麦信息
     *
     * @return 主屏幕连麦信息
     */
    LiveMember getMainScreenMember();

    /**
     * 获取连麦的小窗口
     *
     * @return 小窗口的信息
     */
    LiveMember getSmallWindowMember();

    /**
     * 获取布局的类型
     *
     * @return 布局类型
     */
    LiveInfo.LayoutType getLayoutType();

    /**
     * 主播底部按钮开启屏幕分享时调用
     */
    void onStartScreencast();

    /**
     * 是否正在屏幕分享
     */
    boolean isScreencasting();

    /**
     * 是否正在声音分享
     */
    boolean isAudioSharing();

    /**
     * 声音分享
     */
    void startAudioShare(DDCallback<Object> callback);

    /**
     * 停止声音分享
     */
    void stopAudioShare();

    /**
     * 停止屏幕分享
     */
    void stopScreencast(Activity mActivity);

    /**
     * 结束连麦，带有确认跳框
     *
     * @param liveMemberUid 需要结束的连麦用户id
     */
    void endLinkMicWithConfirm(String liveMemberUid);
}
