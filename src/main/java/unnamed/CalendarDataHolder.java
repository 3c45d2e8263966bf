package unnamed;

import com.alibaba.wukong.Callback;

/**
 * Each holder creates its own ExecutorHelper along with itself.
 */
public final class CalendarDataHolder {
    public final ExecutorHelper helper = new ExecutorHelper();

    /** Asks the calendar server for the holiday arrangement; the callback gets the new one, else current. */
    public void getHolidayArrangementsFromServer(final Callback<HolidayArrangement> callback, final HolidayArrangement current) {
        helper.execute(new Runnable() {
            @Override
            public void run() {
                CalendarRpcService.getInstance().getHolidayArrangements(new CalendarDataHolder$1(CalendarDataHolder.this, callback, current));
            }
        });
    }
}
