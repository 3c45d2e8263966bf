/*
 * Holds one anchor live's info, conversation id, commerce abilities and two encoder bitrates, and
 * runs the anchor screen's actions through the strategy obtained for that live. stopLive,
 * endLinkMic, nav2SettingActivity and updateVideoEncoderBitrate dereference strategy or liveInfo,
 * and strategy is null when liveInfo is null, so these need a live given at construction.
 * endLinkMic keeps the activity's shared linkMicMembers list in step with the links the strategy
 * ends.
 */
package com.alibaba.android.dingtalk.live.ui.anchor2;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.StopLiveReqObject;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.anchor.IAnchorStrategy;
import com.alibaba.android.dingtalk.live.ui.setting.LiveSettingFragment;
import com.alibaba.android.dingtalk.live.ui.setting.LiveShareSettingDialog;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;
import com.alibaba.android.mcslive.LiveMember;

import java.util.ArrayList;

import unnamed.LiveLogger;
import unnamed.StartLiveUtils;

/**
 * The anchor screen's live: its info, the anchor strategy that pushes it, and the actions of the screen's menus.
 */
final class AnchorModel {

    /**
     * Request code handed to LiveSettingFragment.newSettingInstance by nav2SettingActivity.
     */
    static final int REQ_SETTING = 1001;

    private final AnchorActivity activity;
    private final LiveInfoObject liveInfo;
    private final String cid;
    private final CommerceAbilityObject commerceAbility;
    private final long bitrate;
    private final long bitrateHd;
    final IAnchorStrategy strategy;

    AnchorModel(AnchorActivity activity, LiveInfoObject liveInfo, String cid, CommerceAbilityObject commerceAbility,
                long bitrate, long bitrateHd) {
        this.activity = activity;
        this.liveInfo = liveInfo;
        this.cid = cid;
        // A null ability becomes a default object, so share and nav2SettingActivity can read it
        // without a null check.
        this.commerceAbility = commerceAbility != null ? commerceAbility : new CommerceAbilityObject();
        this.bitrate = bitrate;
        this.bitrateHd = bitrateHd;
        // One strategy per model, obtained from the live's uuid, the conversation id and the
        // activity.
        this.strategy = liveInfo == null ? null
                : IAnchorStrategy.AnchorStrategyFactory.obtainStrategy(liveInfo.liveUuid, cid, activity);
    }

    LiveInfoObject getLiveInfo() {
        return liveInfo;
    }

    /** Stops pushing and the live (StartLiveUtils.stopLive); the live is over (status 3) and the screen closes. */
    void stopLive(String nick) {
        LiveLogger.log("[anchor] stopLive by ", nick);
        // Marks the shared info ended at once, so every holder of this LiveInfoObject sees status
        // 3 while the stop request runs.
        liveInfo.status = 3;
        StopLiveReqObject req = new StopLiveReqObject();
        req.cid = cid;
        req.liveUuid = liveInfo.liveUuid;
        req.nickname = nick;
        req.unifyLiveType = liveInfo.unifyLiveType;
        req.liveFromType = liveInfo.liveFromType;
        // Local pushing stops before the server is asked to stop the live.
        strategy.stopPush(0, null);
        StartLiveUtils.stopLive(activity, req, null);
        // The stop request has no callback, so the screen closes without waiting for its result.
        activity.finish();
    }

    /**
     * Ends the link in the strategy first, then drops every member with this uid from the list,
     * duplicates included; uid must be non-null because it is the receiver of equals.
     */
    void endLinkMic(String uid) {
        strategy.endLinkLiveWithPeer(uid);
        // Iterating a copy lets remove change the real list without a
        // ConcurrentModificationException.
        for (LiveMember member : new ArrayList<>(activity.linkMicMembers)) {
            if (uid.equals(member.getUid())) {
                activity.linkMicMembers.remove(member);
            }
        }
    }

    /** Ends the link-mic of every member but the anchor. */
    void endLinkMic() {
        // Each call removes from the live list, which is why a copy is iterated.
        for (LiveMember member : new ArrayList<>(activity.linkMicMembers)) {
            endLinkMic(member.getUid());
        }
    }

    void share() {
        new LiveShareSettingDialog(activity, cid, commerceAbility.publicShareAllowed, null, null).show();
    }

    void nav2SettingActivity() {
        SettingObject setting = new SettingObject();
        // Only the thumb-up flag is carried over; the other settings keep the SettingObject
        // defaults.
        setting.thumbupDisabled = liveInfo.thumbupDisabled;
        LiveSettingFragment.newSettingInstance(setting, cid, REQ_SETTING, "anchor", liveInfo, commerceAbility)
                .show(activity.getSupportFragmentManager(), "live_setting");
    }

    /** The encoder follows the clarity: HD (codeLevel 3) takes the HD bitrate, SD the standard one. */
    void updateVideoEncoderBitrate() {
        // Any codeLevel other than 3, not just SD, gets the standard bitrate: codeLevel 3 gives
        // bitrateHd, 1 or 2 give bitrate.
        strategy.setVideoEncoderBitrate(liveInfo.codeLevel == 3 ? bitrateHd : bitrate);
    }
}
