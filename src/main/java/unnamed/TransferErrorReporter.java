/*
 * Logs a transfer error together with its stack trace, then records a failure rate in the
 * statistics service under IM and msg_transfer.
 */
package unnamed;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.doraemon.statistics.Statistics;

/**
 * Reports a message-transfer fault to the app's statistics under the transfer module.
 */
public final class TransferErrorReporter {

    private TransferErrorReporter() {
    }

    public static void report(String cid, int errorCode, String message, int scene, Throwable e) {
        TransferLogger.logError("[TransferService]", "error " + errorCode + " scene " + scene + " cid " + cid + ": " + message, e);
        Statistics statistics = (Statistics) Doraemon.getArtifact("STATISTICS");
        // The statistics artifact may be absent; the error is then only logged. Scene and error
        // code are sent as strings.
        if (statistics != null) {
            statistics.commitRateFail("IM", "msg_transfer", String.valueOf(scene), String.valueOf(errorCode), message);
        }
    }
}
