/*
 * Reports conference call traces through ConfReporter through a single shared instance that holds
 * no state. Each method builds a fresh string map per call and sends it under a fixed event name,
 * either "call_alert" or "call_accept".
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Traces the calls of a conference: the alert that reached the device, and whether the user accepted.
 */
public final class CallTraceReporter {
    private static final CallTraceReporter INSTANCE = new CallTraceReporter();

    public static CallTraceReporter getInstance() {
        return INSTANCE;
    }

    public void onLwpAlert(String bizType, String confId, String traceId) {
        // Null arguments are kept as null values, since HashMap allows them.
        Map<String, String> args = new HashMap<>();
        args.put("bizType", bizType);
        args.put("confId", confId);
        args.put("traceId", traceId);
        ConfReporter.report("call_alert", args);
    }

    public void onAccept(String bizType, String confId, boolean accepted, String callType) {
        Map<String, String> args = new HashMap<>();
        args.put("bizType", bizType);
        args.put("confId", confId);
        // The boolean is sent as the text "true" or "false".
        args.put("accepted", String.valueOf(accepted));
        args.put("callType", callType);
        ConfReporter.report("call_accept", args);
    }
}
