package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/**
 * A live's replay: the live it records, where it plays from, whether it is ready (1) and who may share it (0 none,
 * 1 anyone, 2 the group).
 */
public final class ReplayDetail {
    public LiveInfoObject liveInfo;
    public String playUrl;
    public int replayStatus;
    public int sharePermission;
}
