package unnamed;

/** Whether float windows may show over other apps. */
public final class FloatPermissionUtil {
    private FloatPermissionUtil() {
    }

    public static boolean isFloatEnable() {
        return FloatWindowGate.isEnabled();
    }
}
