package unnamed;

/** The three layouts of a calendar alert float window: journal, remind and normal. */
public final class FloatWindowTypes {
    public static final int JOURNAL = 1;
    public static final int REMIND = 2;
    public static final int NORMAL = 3;

    private FloatWindowTypes() {
    }

    public static boolean isFirstType(CalendarFloatWindowInfo info) {
        return info != null && info.type == JOURNAL;
    }

    public static boolean isSecondType(CalendarFloatWindowInfo info) {
        return info != null && info.type == REMIND;
    }

    public static boolean isThirdType(CalendarFloatWindowInfo info) {
        return info != null && info.type == NORMAL;
    }
}
