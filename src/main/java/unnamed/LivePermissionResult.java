package unnamed;

import android.os.Bundle;

import com.alibaba.android.dingtalk.live.rpc.model.CommerceAbilityObject;
import com.alibaba.android.dingtalk.live.rpc.model.OwnerOrgInfoObject;
import com.alibaba.android.dingtalk.live.ui.setting.SettingObject;
import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

import java.util.List;

/**
 * The live server's answer to a start-live permission check: guide items when the user may not start a live,
 * else the live to resume or create and the anchor screen's options.
 */
public class LivePermissionResult {

    public static class LiveBitrate {
        public long bitrate;
        public long bitrateHd;
    }

    /** The caller's extras, added to the screen's intent. */
    public Bundle extras;
    public List<GuideItem> guideItems;
    public LiveInfoObject liveInfo;
    public boolean degradeMcs;
    public boolean enableHwCode;
    public boolean enableHd;
    public boolean enableHdBeauty;
    public boolean enableSaveLive;
    public boolean linkMicOn;
    public boolean enableHevc;
    public CommerceAbilityObject commerceAbility;
    public SettingObject startLiveSetting;
    public LiveBitrate liveBitrate;
    public long liveH265Bitrate;
    public OwnerOrgInfoObject ownerOrgInfo;
}
