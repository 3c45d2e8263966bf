package unnamed;

import java.util.Map;

/**
 * The conference module's reports; they go to the delegate the app sets.
 */
public final class ConfReporter {
    private static volatile ConfReportDelegate sDelegate;

    private ConfReporter() {
    }

    public static void setDelegate(ConfReportDelegate delegate) {
        sDelegate = delegate;
    }

    public static void report(String point, Map<String, String> args) {
        ConfReportDelegate delegate = sDelegate;
        if (delegate != null) {
            delegate.report(point, args);
        }
    }
}
