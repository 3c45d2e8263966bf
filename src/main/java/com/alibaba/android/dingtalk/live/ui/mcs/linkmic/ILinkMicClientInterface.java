package com.alibaba.android.dingtalk.live.ui.mcs.linkmic;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.alibaba.android.dingtalk.live.rpc.models.LinkMicKickMembersRspModel;
import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.utils.IActionListener;
import com.alibaba.android.mcslive.ILiveSession;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.commands.CommandTypeV2;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.error.ErrorListener;
import com.alibaba.android.mcslive.services.ScreencastService;
import com.alibaba.android.mozisdk.utils.DDCallback;
import com.alibaba.android.mozisdk.utils.Filter;
import com.alibaba.wukong.Callback;

import java.util.List;

import unnamed.ApplyMember;
import unnamed.LinkMicInitParams;

/**
 * 连麦客户端接口
 */
public interface ILinkMicClientInterface {

    /**
     * 初始化各参数
     * @param params 初始化参数集合
     */
    void init(LinkMicInitParams params, IActionListener listener);

    /**
     * 销毁MCS引擎
     */
    void destroy();

    /**
     * 加入连麦
     * @param confId 连麦会话Id
     * @param uuId 互动组件服务端id
     * @param token 连麦Token
     * @param callback 回调
     */
    void join(String confId, String uuId, String token, DDCallback<Object> callback);

    /**
     * 退出连麦
     */
    void leave();

    /**
     * 设置連麦相關的信息
     * @param confId 連麥會話對應的Id
     * @param uuId MCS服务侧对应的Id
     * @param token 對應的唯一性token
     * @param isCreateRoom  連麥前是否創建MCS房間
     */
    void setLiveInfo(String confId, String uuId, String token, boolean isCreateRoom);

    /**
     * 开始视频推流
     */
    void startPush();

    /**
     * 停止视频推流
     */
    void stopPush();

    /**
     * 设置视频连麦的预览父View
     */
    void setPreviewParent(ViewGroup viewGroup);

    /**
     * 显示本地预览视频
     */
    void previewSelf();

    /**
     * 根据标识设置是否显示本地预览视频
     * @param isPreview 是否显示本地视频
     */
    void previewSelf(boolean isPreview);

    /**
     * 停止本地视频预览
     */
    void stopPreviewSelf();

    /**
     * 静音/取消静音
     * @param type 静音的媒体类型
     * @param mute 静音/取消静音
     */
    void muteSelf(ILiveSession.MuteType type, boolean mute);

    /**
     * 静音/取消静音 粉丝团端
     *
     * @param commandType 静音类型（视频/音频）
     * @param muteUserIds 静音用户id集合
     */
    void muteFans(CommandTypeV2 commandType, List<Long> muteUserIds);

    /**
     * 删除申请连麦成员
     * @param voteId 申请成员对应的投票id
     */
    void removeApplyMember(String voteId);

    /**
     * 删除成员
     * @param userId 成员对应的用户名
     */
    void removeMember(String userId);

    /**
     * 获取所有的LiveMember
     * @return List<LiveMember>
     */
    List<LiveMember> getMembers();

    /**
     * 根据指定条件筛选LiveMember列表
     * @param filter 过滤回调
     * @return List<LiveMember>
     */
    List<LiveMember> getMembers(Filter<LiveMember> filter);

    /**
     * 获取当前连麦的用户idList（排除自己）
     * @return 当前连麦的userId集合
     */
    List<Long> getLinkMicUserIdsExcludeSelf();

    /**
     * 添加成员监听器
     * @param listener {@link ILiveSession.MemberListener}
     */
    void addMemberListener(ILiveSession.MemberListener listener);

    /**
     * 移除成员监听器
     * @param listener {@link ILiveSession.MemberListener}
     */
    void removeMemberListener(ILiveSession.MemberListener listener);

    /**
     * 添加申请成员监听器
     * @param listener {@link LiveInfo.ApplyListChangeListener}
     */
    void addApplyMemberListener(LiveInfo.ApplyListChangeListener listener);

    /**
     * 移除申请成员监听器
     * @param listener {@link LiveInfo.ApplyListChangeListener}
     */
    void removeApplyMemberListener(LiveInfo.ApplyListChangeListener listener);

    /**
     * 获取组件UUID
     */
    String getUuid();

    /**
     * 添加警告监听器
     * @param listener {@link ErrorListener}
     */
    void addErrorListener(ErrorListener listener);

    /**
     * 移除警告监听器
     * @param listener {@link ErrorListener}
     */
    void removeErrorListener(ErrorListener listener);

    /**
     * 切换摄像头
     *
     */
    void switchCamera();

    /**
     * 获取摄像头是否为前置
     */
    boolean isCameraFront();

    /**
     * 设置摄像头采集数据前后置
     */
    void setCameraDefaultFacing(boolean isFront);

    /**
     * 禁用/开启摄像头
     */
    void toggleCamera(boolean isOpen);

    /**
     * 是否开启摄像头
     */
    boolean isCameraOpen();

    /**
     * 设置美颜是否开启
     */
    void setBeautyEnable(boolean enable);

    /**
     * 获取是否开启美颜
     */
    boolean isBeautyEnable();

    /**
     * 改变当前布局
     */
    void changeLayoutType(LiveInfo.LayoutType type, String uuid);

    /**
     * 获取当前布局
     */
    LiveInfo.LayoutType getLayoutType();

    /**
     * 获取连麦时大窗口的主播
     */
    LiveMember getBigWindowMember();

    /**
     * 获取连麦时小窗口的主播
     */
    LiveMember getSmallWindowMember();

    /**
     * 获取直播时主屏幕主播
     */
    LiveMember getMainScreenMember();

    /**
     * 交换大小窗口
     */
    void swapBigSmallWindow();

    /**
     * 主播发起与一个粉丝端连麦
     */
    void startLinkMicWithPeer(String psUid);

    /**
     * 主播结束与一个粉丝端连麦
     */
    void endLinkMicWithPeer(String psUid,Callback<LinkMicKickMembersRspModel> callback);

    /**
     * 主播开始分享
     */
    void startScreencast(Activity activity, Intent intent, final DDCallback<Object> callback);

    /**
     * 主播结束分享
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
     * 主播开始声音分享
     */
    void startAudioShare(final DDCallback<Object> callback);

    /**
     * 主播结束声音分享
     */
    void stopAudioShare();

    /**
     * 是否声音分享中
     */
    boolean isAudioSharing();

    /**
     * 获取连麦人数上限
     */
    int getLinkMicLimitSize();

    /**
     * 获取指定用户的连麦状态
     */
    LiveMember.AttendState getLinkMicStatus(String selfUid);

    /**
     * 判断是否有人在连麦或正在被邀请
     */
    boolean hasUserInLinkOrInviting();

    /**
     * 判断是否有人在连麦
     */
    boolean hasLinkMicUser();

    /**
     * 获取第一个被加入连麦的联系人
     */
    LiveMember getFirstInLinkMicUser();

    /**
     * 获取第一个被邀请的联系人
     */
    LiveMember getFirstInvitingUser();

    /**
     * 粉丝端获取申请连麦列表
     */
    List<ApplyMember> getApplyMembers();

    /**
     * 粉丝端主动拒绝连麦
     */
    void refuseLinkMic(int type, boolean needNotify);

    /**
     * 获取成员
     */
    LiveMember getMemberByUid(String uid);

    /**
     * The returned session is the one the grid adapter assigns to every member item view it
     * creates, so each item renders through this client's session.
     */
    ILiveSession getSession();

    /**
     * 统一直播创建时调用
     */
    void onUniformLiveCreate(LiveInfoObject mLiveInfo, DDCallback<Object> callback);

    /**
     * 获取自己
     */
    LiveMember getSelf();

    /**
     * 获取转换后的confId
     */
    String getConfId();

    /**
     * 恢复推流
     */
    void resumePushStream(String confId, String uuid, String token, DDCallback<GetNewestConfInfoRspModel> callback);

    /**
     * 添加分享观察者
     *
     * @param observer 分享观察者
     */
    void addScreencastObserver(ScreencastService.ScreencastObserver observer);

    /**
     * 移除分享观察者
     *
     * @param observer {@link #addScreencastObserver(ScreencastService.ScreencastObserver)}
     */
    void removeScreencastObserver(ScreencastService.ScreencastObserver observer);

    /**
     * 添加音频分享观察者
     * @param observer {@link ScreencastService.AudioShareObserver}
     */
    void addAudioShareObserver(ScreencastService.AudioShareObserver observer);

    /**
     * 移除音频分享观察者
     *
     * @param observer {@link #addAudioShareObserver(ScreencastService.AudioShareObserver)}
     */
    void removeAudioShareObserver(ScreencastService.AudioShareObserver observer);

    /**
     * 添加布局改变观察者
     *
     * @param layoutChangeListener 布局改变回调
     */
    void addLayoutChangeListener(LiveInfo.LayoutChangeListener layoutChangeListener);

    /**
     * 移除布局改变观察者
     *
     * @param layoutChangeListener 布局改变回调
     */
    void removeLayoutChangeListener(LiveInfo.LayoutChangeListener layoutChangeListener);

    /**
     * 根据CommandType获取不支持的通知语notice
     *
     * @param commandType 服务端约定的CommandType
     */
    String getUnSupportNotice(String commandType);

    /**
     * 获取MCS服务侧配置信息
     *
     * @return 服务侧配置信息
     */
    String getMcsConfig();

    /**
     * 添加成员排序观察器
     *
     * @param listener 排序回调
     */
    void addMemberSortListener(ILiveSession.MemberSortListener listener);

    /**
     * 移除成员排序观察器
     *
     * @param listener 排序回调
     */
    void removeMemberSortListener(ILiveSession.MemberSortListener listener);

    /**
     * 当前活跃用户数量
     *
     * @return 当前活跃用户数量
     */
    int getActiveMemberCount();

    /**
     * 添加LiveSdk状态变更观察器
     *
     * @param listener 状态变更回调
     */
    void addLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener);

    /**
     * 移除LiveSdk状态变更观察器
     *
     * @param listener 状态变更回调
     */
    void removeLiveSdkStatsListener(ILiveSession.LiveSdkStatsListener listener);

    /**
     * 添加成员command观察器
     *
     * @param listener 命令回调
     */
    void addMemberCommandListener(ILiveSession.MemberCommandListener listener);

    /**
     * 移除成员command观察器
     *
     * @param listener 成员回调
     */
    void removeMemberCommandListener(ILiveSession.MemberCommandListener listener);

    /**
     * 移除预览视图
     */
    void removePreviewView();

    /**
     * 是否预览自己的
     */
    void previewMemberItemView(boolean isSelfPreview);

    /**
     * 停止预览大窗口的信息
     */
    void stopPreviewMemberItemView();
}
