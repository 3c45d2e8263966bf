package unnamed;

/**
 * Shows a failed request's reason to the user.
 */
public final class UITools {

    public static void handleException(String code, String reason) {
        LiveLogger.log("handleException code=", code, "; reason=", reason);
        DisplayUtils.showToast(code, reason);
    }
}
