/*
 * Tests getHolidayArrangementsFromServer. A fetched arrangement replaces the current one, gets an
 * updateTime and is saved as JSON in shared preferences. When the request fails or returns an
 * empty arrangement, the current one is handed back instead. ask() starts a request, waits for the
 * holder's helper executor and drains the main looper, so each result is in the list before the
 * test asserts.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.wukong.Callback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CalendarDataHolderTest {

    @Test
    public void newArrangementIsStampedAndStoredElseTheCurrentOneStays() throws Exception {
        final List<HolidayArrangement> results = new ArrayList<>();
        Callback<HolidayArrangement> callback = new Callback<HolidayArrangement>() {
            public void onSuccess(HolidayArrangement result) {
                results.add(result);
            }

            public void onException(String code, String reason) {
            }
        };
        // The arrangement already held by the caller, with serverId 1.
        HolidayArrangement current = new HolidayArrangement();
        current.serverId = 1;
        CalendarDataHolder holder = new CalendarDataHolder();
        // The calendar server holds no arrangement yet: the request fails and the current one stays.
        ask(holder, callback, current);
        assertSame(current, results.get(0));

        HolidayArrangement fresh = new HolidayArrangement();
        fresh.serverId = 7;
        // The server now holds an arrangement with serverId 7, so the next request succeeds.
        CalendarIdlService.getInstance().calendarService.setHolidayArrangement(fresh);
        ask(holder, callback, current);
        assertSame(fresh, results.get(1));
        // A positive updateTime shows the fetched arrangement was stamped before it was handed
        // back.
        assertTrue(fresh.updateTime > 0);
        // The saved copy is read from the "pref_tag_holiday_arrangement" preferences under
        // "pref_key_holiday_arrangement". An empty string is the default when nothing was saved.
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("pref_tag_holiday_arrangement", Context.MODE_PRIVATE)
                .getString("pref_key_holiday_arrangement", "");
        // The stored string is the failure message, so a mismatch shows the JSON that was actually
        // written.
        assertTrue(stored, stored.contains("\"serverId\":7"));

        HolidayArrangement empty = new HolidayArrangement();
        // The listener is driven directly with an arrangement that has no fields set. After the
        // looper drains, the third result is the current arrangement, not the empty one.
        new CalendarDataHolder.HolidayArrangementListener(holder, callback, current).onDataReceived(empty);
        ShadowLooper.idleMainLooper();
        assertEquals(3, results.size());
        assertSame(current, results.get(2));
    }

    private static void ask(CalendarDataHolder holder, Callback<HolidayArrangement> callback, HolidayArrangement current) throws Exception {
        // The request runs on the helper executor, and the empty task submitted after it is
        // awaited for up to five seconds.
        holder.getHolidayArrangementsFromServer(callback, current);
        holder.helper.executor.submit(new Runnable() {
            public void run() {
            }
        }).get(5, TimeUnit.SECONDS);
        ShadowLooper.idleMainLooper();
    }
}
