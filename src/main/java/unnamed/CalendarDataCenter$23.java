/*
 * Receives the events that queryEventsByRange found in the time range of a busy calendar about to
 * remind. It hands them, together with that calendar, to
 * CalendarWindowUtil.showCalendarNotification. The result is cast unchecked to a list, so a null
 * result is passed on as null.
 */
package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.android.calendar.data.object.InstanceShowObject;

import java.util.List;

public final class CalendarDataCenter$23 implements SingleCallback {
    final CalendarDataCenter dataCenter;
    final CalendarObject request;

    public CalendarDataCenter$23(final CalendarDataCenter dataCenter, final CalendarObject request) {
        this.dataCenter = dataCenter;
        this.request = request;
    }
    
    @Override
    public final void onResult(final Object ret) {
        final List<InstanceShowObject> instanceShowObjects = (List<InstanceShowObject>)ret;
        CalendarWindowUtil.getInstance().showCalendarNotification(request, instanceShowObjects);
    }
}
