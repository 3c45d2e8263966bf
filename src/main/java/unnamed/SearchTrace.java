package unnamed;

/** The search module's trace log: formatted lines to the app log's module. */
public final class SearchTrace {

    private SearchTrace() {
    }

    public static void a(String module, String format, Object[] args) {
        AvLog.log(module, "SearchTrace", String.format(format, args));
    }
}
