package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;
import com.alibaba.android.dingtalk.livebase.model.LivePlayObject;

/**
 * What a live page knows of the live it plays: its group and uuid, how it was opened, its detail, and the page's
 * projection and barrage state.
 */
public final class LivePlayerData {
    public String cid;
    public String uuid;
    public String bizType;
    /** Set when the live is watched through a link rather than in its group. */
    public String linkInfo;
    public LiveDetailObject detail;
    public boolean projecting;
    public boolean barrageVisible;
    /** The live as it was created, when the page was opened on it. */
    public LivePlayObject liveCreateData;
    /** 1 while the user is muted in the live's room. */
    public int muteStatus;
    /** The room shows no barrage. */
    public boolean barrageDowngrade;

    public String getUuid() {
        return uuid;
    }

    public boolean isBarrageVisible() {
        return barrageVisible;
    }
}
