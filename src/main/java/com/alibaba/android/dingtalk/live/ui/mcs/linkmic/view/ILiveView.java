package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.alibaba.android.dingtalk.live.ui.linkmic.LinkMicDialogListener;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;
import com.alibaba.android.mcslive.LiveMember;

import java.util.List;

/**
 * 视频连麦窗口视图接口
 */
public interface ILiveView {

    /**
     * 小窗口布局参数提供者
     */
    interface SmallViewLayoutParamsProvider {

        /**
         * 获取小窗口的布局参数
         */
        FrameLayout.LayoutParams getLayoutParams();
    }

    /**
     * 界面内，连麦成员布局点击回调
     */
    interface MemberItemViewClickListener {

        /**
         * 连麦中点击了某一个成员
         *
         * @param member mcs里的连麦成员信息
         */
        void onMemberItemViewClick(LiveMember member);
    }

    /**
     * 界面内，连麦成员布局长按回调
     */
    interface MemberItemViewLongClickListener {

        /**
         * 连麦中长按了某一个成员
         *
         * @param member mcs里的连麦成员信息
         *
         * @return 是否需要拦截本次操作
         */
        boolean onMemberItemViewLongClick(LiveMember member);
    }

    /**
     * 设置小窗口布局参数提供者
     *
     * @param provider 小窗口布局参数提供者
     */
    void setSmallLayoutParamsProvider(SmallViewLayoutParamsProvider provider);

    /**
     * 显示
     */
    void start();

    /**
     * 隐藏
     */
    void stop();

    /**
     * 初始化客户端接口
     *
     * @param client 连麦客户端接口
     */
    void initClient(ILinkMicClientInterface client);

    /**
     * 设置连麦窗口的监听
     *
     * @param listener 监听连麦窗口
     */
    void setLinkMicListener(LinkMicDialogListener listener);

    /**
     * 添加网格布局
     */
    void addGridLayout();

    /**
     * 添加屏幕分享页
     */
    void addScreencastView();

    /**
     * 直播连麦中，连麦人员发生改变的时候刷新
     *
     * @param members 连麦人员最新的集合
     */
    void onMemberListChange(List<LiveMember> members);

    /**
     * 获取context
     */
    Context getViewContext();

    /**
     * 声音分享状态改变
     *
     * @param isSharing true由不分享->分享，false由分享->不分享
     */
    void onAudioShareChange(boolean isSharing);

    /**
     * 隐藏小窗口，但保证连麦的状态
     */
    void hideSmallWindow();

    /**
     * 设置横竖屏
     *
     * @param isLandscape 是横屏就是true,否则就是false
     */
    void setIsLandscape(boolean isLandscape);

    /**
     * 设置MemberItemView的单击回调
     *
     * @param listener 回调
     */
    void setMemberItemViewClickListener(MemberItemViewClickListener listener);

    /**
     * 设置MemberItemView的长按回调
     *
     * @param listener 回调
     */
    void setMemberItemViewLongClickListener(MemberItemViewLongClickListener listener);
}
