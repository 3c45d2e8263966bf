package unnamed;

/**
 * Whether the screenshot of a chat may be edited before it is sent: as its view allows.
 */
public final class ScreenshotEditPolicy {

    public static boolean isEditEnabled(boolean allowEdit) {
        return allowEdit;
    }
}
