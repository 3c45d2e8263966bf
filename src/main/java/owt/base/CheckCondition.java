package owt.base;

/**
 * Debug assertions of the OWT layer: a failed check throws in a debug build (OWT.setDebug) and is logged otherwise.
 */
public final class CheckCondition {
    private CheckCondition() {
    }

    public static void DCHECK(boolean condition) {
        if (condition) {
            return;
        }
        IllegalStateException failure = new IllegalStateException("DCHECK failed");
        if (OWT.getInstance().isDebug()) {
            throw failure;
        }
        owt.base.log.OwtLog.e("CheckCondition", failure.getMessage());
    }
}
