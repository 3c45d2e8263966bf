/*
 * Keeps an in-memory record of the popup keys already shown, so a caller can check hasMatched
 * before showing a popup and call addPopup after it. Nothing in this class ever removes a key.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Remembers which calendar popups have been shown, so each shows only once. */
public final class CalendarFloatWindowCenter {
    private static final CalendarFloatWindowCenter INSTANCE = new CalendarFloatWindowCenter();
    /**
     * Each single call is synchronized. Matching a key depends on the equals and hashCode methods
     * of CalendarPopupKey.
     */
    private final Set<CalendarPopupKey> shown = Collections.synchronizedSet(new HashSet<CalendarPopupKey>());

    private CalendarFloatWindowCenter() {
    }

    public static CalendarFloatWindowCenter getInstance() {
        return INSTANCE;
    }

    public boolean hasMatched(CalendarPopupKey key) {
        return shown.contains(key);
    }

    public void addPopup(CalendarPopupKey key) {
        shown.add(key);
    }
}
