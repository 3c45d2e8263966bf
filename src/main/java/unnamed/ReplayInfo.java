package unnamed;

import com.alibaba.android.dingtalk.livebase.model.LiveInfoObject;

/**
 * The replay being watched: its live, whether it decodes in hardware, whether anchor relations and room cards are
 * followed, and whether its interaction room is active.
 */
public final class ReplayInfo {
    public LiveInfoObject liveInfo;
    public boolean hardwareAvc;
    public boolean relationEnabled;
    public boolean active;
}
