/*
 * Builds cloud-record report args and forwards every report to the delegate held in sDelegate,
 * which setDelegate() can replace at any time. Each cloud-record method maps to a fixed point name
 * and passes on its code and reason. Reports made while no delegate is set are dropped.
 */
package unnamed;

import com.alibaba.android.mozisdk.conf.IConfSession;

import java.util.HashMap;
import java.util.Map;

/**
 * The conference module's reports; they go to the delegate the app sets.
 */
public final class ConfReporter {
    private static volatile ConfReportDelegate sDelegate;
    private static final ConfReporter INSTANCE = new ConfReporter();

    private ConfReporter() {
    }

    public static ConfReporter getInstance() {
        return INSTANCE;
    }

    public void reportStartCloudRecord(IConfSession session) {
        reportRecord("cloud_record_start", session, null, null);
    }

    public void reportStartCloudRecordResult(IConfSession session, String code, String reason) {
        reportRecord("cloud_record_start_result", session, code, reason);
    }

    public void reportStopCloudRecord(IConfSession session) {
        reportRecord("cloud_record_stop", session, null, null);
    }

    public void reportStopCloudRecordResult(IConfSession session, String code, String reason) {
        reportRecord("cloud_record_stop_result", session, code, reason);
    }

    public void reportCloudRecordAbort(IConfSession session, String reason) {
        reportRecord("cloud_record_abort", session, null, reason);
    }

    /**
     * Only non-null code and reason are added beside the conference id. For example,
     * reportCloudRecordAbort(session, "timeout") gives point "cloud_record_abort" with
     * conferenceId and reason. The session must be non-null, since its id is read first.
     */
    private static void reportRecord(String point, IConfSession session, String code, String reason) {
        Map<String, String> args = new HashMap<>();
        args.put("conferenceId", session.getConfId());
        if (code != null) {
            args.put("code", code);
        }
        if (reason != null) {
            args.put("reason", reason);
        }
        report(point, args);
    }

    public static void setDelegate(ConfReportDelegate delegate) {
        sDelegate = delegate;
    }

    public static void report(String point, Map<String, String> args) {
        // The delegate is read into a local once, so a setDelegate(null) between the check and the
        // call cannot lead to a null dereference.
        ConfReportDelegate delegate = sDelegate;
        if (delegate != null) {
            delegate.report(point, args);
        }
    }
}
