/*
 * Serves checkCalendar. A successful answer changes nothing. On failure, the verification records
 * of the checked ids are deleted from verificationSource before the error is logged. Since
 * filterUnverified returns ids that have no record, those ids come back from it again.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

import java.util.List;

public final class CalendarDataCenter$7 implements ApiEventListener<Boolean> {
    final CalendarDataCenter dataCenter;
    final List calendarIds;

    public CalendarDataCenter$7(final CalendarDataCenter dataCenter, final List calendarIds) {
        this.dataCenter = dataCenter;
        this.calendarIds = calendarIds;
    }

    @Override
    public final void onDataReceived(final Boolean ret) {
    }

    @Override
    public final void onException(final String code, final String reason) {
        dataCenter.verificationSource.delete(calendarIds);
        CalendarLog.log(true, new String[] { "[CalendarDataCenter]checkCalendar failed, code:", code, ", reason:", reason });
    }

    @Override
    public void onProgress(Boolean object, int progress) {
    }
}
