/*
 * Declares the anchor-side link-mic strategy and the calls a host makes through it: pushing video,
 * camera and preview control, linking or unlinking a fan by psUid, screen or audio sharing,
 * reconnecting to MCS, and teardown. The strategy reports back through IAnchorLinkMicCallback and
 * OnLiveMemberRenderViewChangedListener. It also receives member changes as an
 * IMemberChangeListener. AnchorStrategyFactory keeps one shared instance in AnchorManager's
 * pathKey, so every obtainStrategy caller gets that same object along with its own callback. To
 * reconnect, call removeOldEngine for the old uuid before resumePushStream.
 */
package com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor;

import android.app.Activity;
import android.content.Intent;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.anchor.AnchorManager;
import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.LinkMicConfUserModel;
import com.alibaba.android.dingtalk.live.rpc.objects.StartLiveRspObject;
import com.alibaba.android.dingtalk.live.ui.create.CreateLiveInfo;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.IMemberChangeListener;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.List;

import unnamed.AnchorStrategyImpl;

/**
 * 主播端连麦策略接口，包括业务逻辑的处理和对外暴露的API等
 */
public interface IAnchorStrategy extends IMemberChangeListener {

    /**
     * 直播布局改变回调
     */
    interface OnLiveMemberRenderViewChangedListener {

        /**
         * 直播布局改变，新增画面
         *
         * @param view 新加的画面
         */
        void onLiveMemberRenderAdd(LiveMemberRenderView view);

        /**
         * 直播布局改变，移除画面
         *
         * @param view 移除的画面
         */
        void onLiveMemberRenderViewRemoved(LiveMemberRenderView view);
    }

    /**
     * Events the strategy reports to the anchor screen. The two onJoinConf overloads differ by
     * source: one passes the MCS LiveMember that joined, the other the model returned by the join
     * RPC, so an implementer has to handle both.
     */
    interface IAnchorLinkMicCallback {

        /**
         * 加入会话
         *
         * @param member 连麦成员模型
         */
        void onJoinConf(LiveMember member);

        /**
         * 被申请连麦
         *
         * @param applyMemberId 申请连麦用户Id
         */
        void onReceiveApplyLinkMic(List<Long> applyMemberId);

        /**
         * 网络状态变化
         *
         * @param connected true:变为连接上，false：断开
         */
        void onNetworkStateChanged(boolean connected);

        /**
         * 网络状况差
         */
        void onPoorNetwork();

        /**
         * 离开会话成功
         *
         * @param confId  会话Id
         * @param isClose 是否关闭推流
         */
        void onLeaveConfSuccess(String confId, boolean isClose);

        /**
         * 离开会话失败
         *
         * @param msg 错误原因的描述
         */
        void onLeaveConfFailed(String msg);

        /**
         * 主播邀请粉丝加入连麦，
         *
         * @param member 粉丝对象
         */
        void onMemberInviting(LiveMember member);

        /**
         * 主播端拒绝了粉丝端的连麦请求
         *
         * @param msg 错误信息
         */
        void onRejectJoinConf(String msg);

        /**
         * 屏幕分享状态变化
         *
         * @param sharing true:开始分享，false：停止分享
         */
        void onScreencastChanged(boolean sharing);

        /**
         * 获取当前所在的Activity
         *
         * @return 当前Activity
         */
        Activity getCurrentActivity();

        /**
         * 加入连麦回调 由RPC回调
         *
         * @param response 连麦加入接口RPC返回数据
         */
        void onJoinConf(LinkMicConfUserModel response);

        /**
         * 直播开始的时候，LiveState变化及回调
         *
         * @param liveState 直播状态
         */
        void updateLiveState(int liveState);
    }

    /**
     * 主播端业务层连麦策略工厂类
     */
    final class AnchorStrategyFactory {

        /**
         * 返回主播端业务处理的实例对象，已存在时复用并更新回调
         */
        public static IAnchorStrategy obtainStrategy(String uuid, String conversationId, IAnchorLinkMicCallback anchorLinkMicCallback) {
            // Reads the shared instance held by the AnchorManager singleton; null means none is
            // stored yet.
            IAnchorStrategy anchorStrategy = AnchorManager.getInstance().pathKey;
            if (anchorStrategy != null) {
                // On reuse, only the callback is swapped in; the uuid and conversationId from this
                // call are not applied, and setUuid is the separate way to change the uuid.
                anchorStrategy.setAnchorCallback(anchorLinkMicCallback);
                return anchorStrategy;
            } else {
                // Built only when no instance is stored; the last constructor argument is passed
                // through as given.
                anchorStrategy = new AnchorStrategyImpl(uuid, conversationId, anchorLinkMicCallback, 2);
                // Stored before returning, so the next obtainStrategy call takes the reuse branch
                // instead of building a second instance.
                AnchorManager.getInstance().pathKey = anchorStrategy;
                return anchorStrategy;
            }
        }
    }
    /**
     * 更改连麦日常回调
     */
    void setAnchorCallback(IAnchorLinkMicCallback anchorLinkMicCallback);

    /**
     * 设置组件侧Uuid
     *
     * @param uuId uuid
     */
    void setUuid(String uuId);

    /**
     * 开始直播的启动参数，包括直播的基本信息和本地的直播信息
     */
    final class LiveStartParams {

        /**
         * Server-side details of the broadcast being started.
         */
        public final LiveInfoObject liveInfo;
        /**
         * Locally entered creation info; both fields are final, set once in the constructor, and
         * nothing here checks them for null.
         */
        public final CreateLiveInfo createInfo;

        /**
         * Stores both references as given, without copying or validating them.
         */
        public LiveStartParams(LiveInfoObject liveInfo, CreateLiveInfo info) {
            this.liveInfo = liveInfo;
            this.createInfo = info;
        }
    }

    /**
     * 开始推流
     */
    void startPush(final int pkType);

    /**
     * 暂停推流
     *
     * @param conferenceId 会议Id
     */
    void stopPush(final int pauseType, String conferenceId);

    /**
     * 设置摄像头是否为前置
     */
    void setCameraFront(boolean isFront);

    /**
     * 开关美颜滤镜
     */
    void setBeautyEnable(boolean beautyEnable);

    /**
     * 切换摄像头
     */
    void switchCamera();

    /**
     * 获取摄像头是否为前置
     */
    boolean isCameraFront();

    /**
     * 获取是否开启了美颜滤镜
     */
    boolean isBeautyEnable();

    /**
     * 设置预览父View
     *
     * @param relativeLayout 预览视图
     */
    void setPreviewParent(RelativeLayout relativeLayout);

    void previewSelf();

    void stopPreviewSelf();

    /**
     * 结束某一个连麦粉丝会话
     *
     * @param psUid 需要结束的用户id
     */
    void endLinkLiveWithPeer(String psUid);

    /**
     * 取消连麦
     */
    void cancelLinkLiveWitchPeer(String psUid);

    /**
     * 发起连麦当前粉丝
     */
    void startLinkLiveWithPeer(String psUid);

    /**
     * 开始分享
     */
    void startScreencast(Activity activity, Intent data, final DDCallback callback);

    /**
     * 结束分享
     */
    void stopScreencast();

    /**
     * 是否屏幕分享中
     */
    boolean isScreencasting();

    /**
     * 是否有人在分享
     */
    boolean isAnyoneElseScreencasting();

    /**
     * 开始声音分享
     */
    void startAudioShare(final DDCallback<Object> callback);

    /**
     * 结束声音分享
     */
    void stopAudioShare();

    /**
     * 是否声音分享中
     */
    boolean isAudioSharing();

    /**
     * 刷新转换后的confId
     */
    void refreshConfId();

    /**
     * 能力约束提示
     */
    String getUnSupportNotice(String commandType);

    /**
     * 注册 {@link OnLiveMemberRenderViewChangedListener }
     */
    void registerListener(OnLiveMemberRenderViewChangedListener listener);

    /**
     * 设置可以支持的最大视频编码码率
     */
    void setVideoEncoderBitrate(long videoEncoderBitrate);

    /**
     * 停止视频推流，销毁旧的mcs引擎
     *
     * @param uuid 需要销毁的mcs引擎uuid
     */
    void removeOldEngine(String uuid);

    /**
     * 连接或重连MCS，重连前请检查是否已经释放掉旧的mcs引擎实例
     *
     * @param pushUrl  推流地址
     * @param confId   mcs会议ID
     * @param uuid     mcs引擎ID
     * @param callback 结果回调
     */
    void resumePushStream(String pushUrl, String confId, String uuid, DDCallback<GetNewestConfInfoRspModel> callback);

    void destroySelf();

    /**
     * Starts the broadcast from the bundled params; the outcome arrives through the
     * ApiEventListener typed with StartLiveRspObject, not as a return value.
     */
    void startLive(LiveStartParams params, ApiEventListener<StartLiveRspObject> api);

    /**
     * Entry point for the uniform-live creation flow; unlike startLive, it takes only the
     * LiveInfoObject and reports through a raw DDCallback.
     */
    void onUniformLiveCreate(LiveInfoObject info, DDCallback callback);

    /**
     * 切换布局
     */
    void switchLayout(String reason, String layoutValue);

    /**
     * 设置主播切换为粉丝
     */
    void setSwitchToFans(boolean isSwitchToFans);

    /**
     * 设置默认摄像头的朝向
     */
    void setCameraDefaultFacing(boolean mFrontDefault);

    /**
     * 退出连麦，销毁资源
     */
    void destroy();
}
