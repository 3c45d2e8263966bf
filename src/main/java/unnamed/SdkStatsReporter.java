/*
 * Packs one statistics line (its event, content, conference id and link-mic flag) into a string
 * map and hands it to the given worker's onEvent, along with play_flow and the event name.
 */
package unnamed;

import com.alibaba.android.dingtalk.live.business.holmes.IHolmesWorker;
import com.alibaba.android.dingtalk.live.ui.mcs.linkmic.ILinkMicClientInterface;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands the link-mic engine's statistics lines to the play session's tracer, with the conference they came from.
 */
public final class SdkStatsReporter {
    private final ILinkMicClientInterface client;

    public SdkStatsReporter(ILinkMicClientInterface client) {
        this.client = client;
    }

    public void report(IHolmesWorker worker, String event, String content, boolean linkMic) {
        // With no worker nothing is sent, and the client is never asked for its conference id.
        if (worker == null) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("event", event);
        params.put("content", content);
        params.put("conf_id", client.getConfId());
        params.put("link_mic", String.valueOf(linkMic));
        worker.onEvent("play_flow", event, params);
    }
}
