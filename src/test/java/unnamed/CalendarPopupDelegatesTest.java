/*
 * Tests how FloatWindowManager.show consults the calendar delegates of FloatWindowShowObject. One
 * key is shown only once. Alerts for the event or calendar currently held as open are refused
 * while it is open. Windows held back for a key show again only after the main looper runs. Each
 * window is built by the window helper with a bare View and the given delegate, and
 * CurrentEventHolder and CurrentCalendarHolder are set around each check and cleared afterward.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.alibaba.android.calendar.data.object.CalendarAlertObject;
import com.alibaba.android.calendar.system.event.SystemCalendarInstance;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowManager;
import com.alibaba.android.dingtalkbase.floatwindow.FloatWindowShowObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CalendarPopupDelegatesTest {

    /**
     * Builds a show object whose content is an empty View, so only type, key and delegate matter
     * to the manager.
     */
    private static FloatWindowShowObject window(int type, String key, FloatWindowShowObject.ShowDelegate delegate) {
        FloatWindowShowObject.Builder builder = new FloatWindowShowObject.Builder(type, key, new View(RuntimeEnvironment.getApplication()));
        builder.delegate = delegate;
        return builder.build();
    }

    @Test
    public void eachPopupKeyShowsOnce() {
        FloatWindowManager manager = FloatWindowManager.getInstance();
        CalendarPopupKey key = new CalendarPopupKey("remind", "u1");
        // A second remind delegate with the same CalendarPopupKey is refused even though its
        // window type differs (5 instead of 2).
        assertTrue(manager.show(window(2, "u1", new RemindPopupDelegate(key))));
        assertFalse(manager.show(window(5, "u1", new RemindPopupDelegate(key))));
        // A "cancel" key for the same unique id "u1" counts as a different popup and is shown.
        assertTrue(manager.show(window(4, "u1", new CalendarCancelPopupDelegate(new CalendarPopupKey("cancel", "u1")))));
    }

    @Test
    public void alertOfTheOpenEventOrCalendarStaysHidden() {
        FloatWindowManager manager = FloatWindowManager.getInstance();
        // Marks event "7" as the open one; the system event and the alert delegate with first
        // argument 0 for event id 7 are then refused.
        CurrentEventHolder.setEventId("7");
        assertFalse(manager.show(window(9, "7", new SystemEventDelegate(new SystemCalendarInstance(7, 0, "t", false)))));
        CalendarAlert alert = new CalendarAlert();
        alert.eventId = 7;
        assertFalse(manager.show(window(9, "a7", new CalendarAlertDelegate(0, alert))));
        // The same alert wrapped with first argument 1 is shown although its event id is still 7.
        assertTrue(manager.show(window(9, "b7", new CalendarAlertDelegate(1, alert))));
        CurrentEventHolder.setEventId(null);
        assertTrue(manager.show(window(9, "7", new SystemEventDelegate(new SystemCalendarInstance(7, 0, "t", false)))));

        CalendarAlertObject calendar = new CalendarAlertObject();
        calendar.id = 3;
        // The calendar alert float is refused while calendar "3" is marked open and shown once the
        // mark is cleared.
        CurrentCalendarHolder.setCalendarId("3");
        CalendarFloatWindowInfo info = new CalendarFloatWindowInfo(FloatWindowTypes.REMIND, "3");
        assertFalse(manager.show(window(9, "3", new CalendarAlertFloatDelegate(calendar, info))));
        CurrentCalendarHolder.setCalendarId(null);
        assertTrue(manager.show(window(9, "3", new CalendarAlertFloatDelegate(calendar, info))));
    }

    @Test
    public void heldBackWindowsOfAKeyShowLaterOnTheMainThread() {
        FloatWindowManager manager = FloatWindowManager.getInstance();
        CurrentEventHolder.setEventId("9");
        // The window is refused while event 9 is open, then the open mark is cleared before the
        // held-back windows for "k9" are asked to show.
        assertFalse(manager.show(window(2, "k9", new SystemEventDelegate(new SystemCalendarInstance(9, 0, "t", false)))));
        CurrentEventHolder.setEventId(null);
        CalendarFloatWindowHelper.showCalendarFloatWindows("k9");
        // The show is posted rather than run at once, so nothing is showing until the main looper
        // is idled.
        assertFalse(manager.isShowing(2, "k9"));
        ShadowLooper.idleMainLooper();
        assertTrue(manager.isShowing(2, "k9"));
    }
}
