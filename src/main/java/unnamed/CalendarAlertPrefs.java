package unnamed;

/** What the calendar remembers of its alerts. */
public final class CalendarAlertPrefs {
    static final String KEY_JOURNAL_ALERT_FLOAT = "pref_key_journal_alert_float";

    private CalendarAlertPrefs() {
    }

    /** Whether the last journal alert showed as a float window (else as a popup). */
    public static void setJournalAlertFloat(boolean isFloat) {
        LocalStorage.putBoolean(KEY_JOURNAL_ALERT_FLOAT, isFloat);
    }
}
