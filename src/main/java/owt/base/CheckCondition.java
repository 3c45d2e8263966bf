package owt.base;

/**
 * Debug assertions of the OWT layer: a failed check throws in a debug build (OWT.setDebug) and is logged otherwise.
 */
public final class CheckCondition {
    private CheckCondition() {
    }

    /** A value that must not be null. */
    public static void DCHECK(Object value) {
        DCHECK(value != null);
    }

    /** An exception that should not have happened. */
    public static void DCHECK(Throwable unexpected) {
        fail(new IllegalStateException("DCHECK failed", unexpected));
    }

    public static void DCHECK(boolean condition) {
        if (!condition) {
            fail(new IllegalStateException("DCHECK failed"));
        }
    }

    private static void fail(IllegalStateException failure) {
        if (OWT.getInstance().isDebug()) {
            throw failure;
        }
        owt.base.log.OwtLog.e("CheckCondition", failure.getMessage());
    }
}
