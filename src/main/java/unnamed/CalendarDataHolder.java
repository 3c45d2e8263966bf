/*
 * Fetches the holiday arrangement from the calendar RPC service on a background executor and hands
 * the result to the caller's callback. getHolidayArrangementsFromServer queues a task that sends
 * the request with a HolidayArrangementListener, which carries the holder, the callback and the
 * caller's current arrangement. The listener saves a valid server answer to preferences and
 * returns it. On an empty answer or an error it returns the current arrangement, so the callback
 * always completes through onSuccess.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

public final class CalendarDataHolder {
    public final ExecutorHelper helper = new ExecutorHelper();

    /** Asks the calendar server for the holiday arrangement; the callback gets the new one, else current. */
    public void getHolidayArrangementsFromServer(final Callback<HolidayArrangement> callback, final HolidayArrangement current) {
        helper.execute(new Runnable() {
            @Override
            public void run() {
                CalendarRpcService.getInstance().getHolidayArrangements(new HolidayArrangementListener(CalendarDataHolder.this, callback, current));
            }
        });
    }

    public static final class HolidayArrangementListener implements ApiEventListener<Object> {
        final /* synthetic */CalendarDataHolder dataHolder;
        final /* synthetic */ Callback callback;
        final /* synthetic */ HolidayArrangement arrangement;

        public HolidayArrangementListener(CalendarDataHolder dataHolder, Callback callback, HolidayArrangement arrangement) {
            this.dataHolder = dataHolder;
            this.callback = callback;
            this.arrangement = arrangement;
        }

        @Override
        public final void onDataReceived(Object object) {
            // The cast assumes the RPC payload is a HolidayArrangement or null.
            HolidayArrangement holiday = (HolidayArrangement) object;
            // A null answer or a serverId of 0 counts as no arrangement, so nothing is stored and
            // the caller's current one is returned.
            if (holiday != null && holiday.serverId != 0L) {
                // The fetch time is stamped before encoding, so the string saved to preferences
                // carries it.
                holiday.updateTime = DisplayUtils.currentTimeMillis();
                String holidayStr = HolidayArrangementCodec.encode(holiday);
                CalendarLog.log(false, "HolidayArrangement:", holidayStr);
                PrefUtils2.putString("pref_tag_holiday_arrangement", "pref_key_holiday_arrangement", holidayStr);
                CallbackUtils.onSuccess(this.callback, holiday);
            } else {
                CallbackUtils.onSuccess(this.callback, this.arrangement);
            }
        }

        @Override
        public final void onException(String code, String reason) {
            CalendarLog.log(true, "getHolidayArrangementsFromServer failed, code:", code, ", reason:", reason);
            // The error is logged and then reported as success with the unchanged current
            // arrangement, so the callback gets no failure signal from this listener.
            CallbackUtils.onSuccess(this.callback, this.arrangement);
        }

        @Override
        public final void onProgress(Object object, int i) {
        }
    }
}
