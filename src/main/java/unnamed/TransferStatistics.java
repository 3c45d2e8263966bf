package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/**
 * Statistics points of the message transfer: its state at a reset, and single events.
 */
public final class TransferStatistics {

    private TransferStatistics() {
    }

    /** The transfer's state for a user: where it starts from, whether it was a new install, whether it is done. */
    public static void recordRuntime(TransferContext context, int stage, int newInstall) {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics != null && context != null) {
            statistics.commitRateSuccess("IM", "msg_transfer_runtime", "stage=" + stage + ",newInstall=" + newInstall
                    + ",finish=" + context.isTransferFinish() + ",enable=" + context.config.isEnable());
        }
    }

    public static void recordEvent(int state, String cid, long cost, long count, String event, int code, boolean success) {
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        if (statistics == null) {
            return;
        }
        String arg = event + ",state=" + state + ",cid=" + cid + ",cost=" + cost + ",count=" + count;
        if (success) {
            statistics.commitRateSuccess("IM", "msg_transfer_event", arg);
        } else {
            statistics.commitRateFail("IM", "msg_transfer_event", arg, String.valueOf(code), event);
        }
    }
}
