package unnamed;

import com.alibaba.android.avbase.data.LiveDetailObject;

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

    public String getUuid() {
        return uuid;
    }

    public boolean isBarrageVisible() {
        return barrageVisible;
    }
}
