/*
 * Adapts the anchor strategy interface onto one LinkMicClientImpl that this object creates and
 * owns, and most calls forward to that client unchanged. The constructor subscribes this object to
 * the client's member events. Joins and leaves then create or drop a render view per uid in
 * renderViews, and every listener added through registerListener is told of the change. The
 * callback and uuid can be replaced at any time. destroy unhooks from the client, stops and
 * releases it, and clears all state, after which onMemberAdd returns at once because the callback
 * is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.RelativeLayout;

import com.alibaba.android.dingtalk.live.rpc.models.GetNewestConfInfoRspModel;
import com.alibaba.android.dingtalk.live.rpc.objects.StartLiveRspObject;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.android.mcslive.LiveMember;
import com.alibaba.android.mcslive.data.LiveInfo;
import com.alibaba.android.mcslive.render.LiveMemberRenderView;
import com.alibaba.android.mozisdk.utils.DDCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The anchor's link-mic strategy: drives the link-mic client of the live (push, preview, camera, link-mic peers,
 * screencast, audio share) and shows each joined member's render view through the registered listeners.
 */
public final class AnchorStrategyImpl implements IAnchorStrategy {

    private final LinkMicClientImpl client = new LinkMicClientImpl();
    private final List<OnLiveMemberRenderViewChangedListener> renderListeners = new ArrayList<>();
    /**
     * Keyed by member uid, so each uid has at most one view. This map is what makes repeated add
     * events for the same member do nothing.
     */
    private final Map<String, LiveMemberRenderView> renderViews = new HashMap<>();
    private final String conversationId;
    private IAnchorLinkMicCallback callback;
    /**
     * Replaced by setUuid and resumePushStream. It is compared in removeOldEngine and passed to
     * the client by refreshConfId, startLive and switchLayout.
     */
    private String uuid;
    /**
     * Only stored and returned here; it is never handed to the client.
     */
    private long videoEncoderBitrate;

    /**
     * The type argument is not kept.
     */
    public AnchorStrategyImpl(String uuid, String conversationId, IAnchorLinkMicCallback callback, int type) {
        this.uuid = uuid;
        this.conversationId = conversationId;
        this.callback = callback;
        // Events can arrive as soon as this runs. registerListener does not replay earlier adds,
        // so a listener registered later never hears of views that already exist.
        client.addMemberListener(this);
    }

    @Override
    public void setAnchorCallback(IAnchorLinkMicCallback anchorLinkMicCallback) {
        this.callback = anchorLinkMicCallback;
    }

    @Override
    public void setUuid(String uuId) {
        this.uuid = uuId;
    }

    public long getVideoEncoderBitrate() {
        return videoEncoderBitrate;
    }

    @Override
    public void onMemberAdd(LiveMember member) {
        // Skips our own stream and duplicate uids. It also skips when there is no callback or
        // activity, because the view needs the current activity as its context.
        if (member.isSelf() || callback == null || callback.getCurrentActivity() == null || renderViews.containsKey(member.getUid())) {
            return;
        }
        LiveMemberRenderView view = new LiveMemberRenderView(callback.getCurrentActivity(), member);
        // The view is stored and announced to the render listeners before callback.onJoinConf
        // reports the join.
        renderViews.put(member.getUid(), view);
        for (OnLiveMemberRenderViewChangedListener listener : renderListeners) {
            listener.onLiveMemberRenderAdd(view);
        }
        callback.onJoinConf(member);
    }

    @Override
    public void onMemberRemove(LiveMember member) {
        // remove returns null for an unknown uid, so a second removal of the same member notifies
        // no one.
        LiveMemberRenderView view = renderViews.remove(member.getUid());
        if (view == null) {
            return;
        }
        for (OnLiveMemberRenderViewChangedListener listener : renderListeners) {
            listener.onLiveMemberRenderViewRemoved(view);
        }
    }

    @Override
    public void onMemberStateChange(LiveMember.MemberStateEvent event) {
        // Only screen-share changes of other members reach the callback; our own screencast state
        // is not reported here.
        if (event.stateType == LiveMember.StateType.ScreenShare && callback != null && !event.member.isSelf()) {
            callback.onScreencastChanged(event.member.isScreenSharing());
        }
    }

    @Override
    public void startPush(int pkType) {
        // pkType is ignored; stopPush below likewise ignores its pause type and conference id.
        client.startPush();
    }

    @Override
    public void stopPush(int pauseType, String conferenceId) {
        client.stopPush();
    }

    @Override
    public void setCameraFront(boolean isFront) {
        // The camera switches only on a mismatch. Asking for front while it is already front does
        // nothing; asking for back then switches once.
        if (client.isCameraFront() != isFront) {
            client.switchCamera();
        }
    }

    @Override
    public void setBeautyEnable(boolean beautyEnable) {
        client.setBeautyEnable(beautyEnable);
    }

    @Override
    public void switchCamera() {
        client.switchCamera();
    }

    @Override
    public boolean isCameraFront() {
        return client.isCameraFront();
    }

    @Override
    public boolean isBeautyEnable() {
        return client.isBeautyEnable();
    }

    @Override
    public void setPreviewParent(RelativeLayout relativeLayout) {
        client.setPreviewParent(relativeLayout);
    }

    @Override
    public void previewSelf() {
        client.previewSelf();
    }

    @Override
    public void stopPreviewSelf() {
        client.stopPreviewSelf();
    }

    @Override
    public void endLinkLiveWithPeer(String psUid) {
        // The peer's render view is dropped right after the client is told to end the link. If the
        // client no longer knows the uid, a LiveMember built from the uid alone suffices, because
        // onMemberRemove looks views up only by uid.
        client.endLinkMicWithPeer(psUid, null);
        LiveMember member = client.getMemberByUid(psUid);
        onMemberRemove(member != null ? member : new LiveMember(psUid, false));
    }

    @Override
    public void cancelLinkLiveWitchPeer(String psUid) {
        client.removeApplyMember(psUid);
    }

    @Override
    public void startLinkLiveWithPeer(String psUid) {
        client.startLinkMicWithPeer(psUid);
    }

    @Override
    public void startScreencast(Activity activity, Intent data, DDCallback callback) {
        client.startScreencast(activity, data, callback);
    }

    @Override
    public void stopScreencast() {
        client.stopScreencast();
    }

    @Override
    public boolean isScreencasting() {
        return client.isScreencasting();
    }

    @Override
    public boolean isAnyoneElseScreencasting() {
        return client.isAnyoneElseScreencasting();
    }

    @Override
    public void startAudioShare(DDCallback<Object> callback) {
        client.startAudioShare(callback);
    }

    @Override
    public void stopAudioShare() {
        client.stopAudioShare();
    }

    @Override
    public boolean isAudioSharing() {
        return client.isAudioSharing();
    }

    @Override
    public void refreshConfId() {
        // Resends the current uuid and conference id with the flag false, whereas startLive passes
        // true.
        client.setLiveInfo(conversationId, uuid, client.getConfId(), false);
    }

    @Override
    public String getUnSupportNotice(String commandType) {
        return client.getUnSupportNotice(commandType);
    }

    @Override
    public void registerListener(OnLiveMemberRenderViewChangedListener listener) {
        // Null and already-registered listeners are ignored. Only destroy removes listeners, and
        // it clears all of them.
        if (listener != null && !renderListeners.contains(listener)) {
            renderListeners.add(listener);
        }
    }

    @Override
    public void setVideoEncoderBitrate(long videoEncoderBitrate) {
        this.videoEncoderBitrate = videoEncoderBitrate;
    }

    @Override
    public void removeOldEngine(String uuid) {
        // The client leaves only when the given uuid differs from the current one. For example,
        // with current "b", removeOldEngine("a") leaves and removeOldEngine("b") does not; two
        // nulls count as equal.
        if (!TextUtils.equals(uuid, this.uuid)) {
            client.leave();
        }
    }

    @Override
    public void resumePushStream(String pushUrl, String confId, String uuid, DDCallback<GetNewestConfInfoRspModel> callback) {
        // The uuid is stored before resuming, so later calls such as refreshConfId use the new
        // one.
        this.uuid = uuid;
        client.resumePushStream(confId, uuid, pushUrl, callback);
    }

    @Override
    public void destroySelf() {
        destroy();
    }

    /** Starts pushing the live that the caller created; the answer carries the live and its conference. */
    @Override
    public void startLive(LiveStartParams params, ApiEventListener<StartLiveRspObject> api) {
        // Live info is set before the push starts. The response reads the conference id from the
        // client afterwards and is delivered synchronously, with no failure path.
        client.setLiveInfo(conversationId, uuid, client.getConfId(), true);
        client.startPush();
        StartLiveRspObject rsp = new StartLiveRspObject();
        rsp.liveUuid = uuid;
        rsp.confId = client.getConfId();
        if (api != null) {
            api.onDataReceived(rsp);
        }
    }

    @Override
    public void onUniformLiveCreate(LiveInfoObject info, DDCallback callback) {
        client.onUniformLiveCreate(info, callback);
    }

    @Override
    public void switchLayout(String reason, String layoutValue) {
        // Any value other than "main_screen", null included, selects the grid layout; the reason
        // is not used.
        LiveInfo.LayoutType layout = "main_screen".equals(layoutValue) ? LiveInfo.LayoutType.LAYOUT_MAIN_SCREEN : LiveInfo.LayoutType.LAYOUT_GRID;
        client.changeLayoutType(layout, uuid);
    }

    @Override
    public void setSwitchToFans(boolean isSwitchToFans) {
    }

    @Override
    public void setCameraDefaultFacing(boolean mFrontDefault) {
        client.setCameraDefaultFacing(mFrontDefault);
    }

    @Override
    public void destroy() {
        // Unhooking first keeps any member events fired during stopPush or client.destroy from
        // reaching this object. Render views are then cleared without sending
        // onLiveMemberRenderViewRemoved to the listeners.
        client.removeMemberListener(this);
        client.stopPush();
        client.destroy();
        renderListeners.clear();
        renderViews.clear();
        callback = null;
    }
}
