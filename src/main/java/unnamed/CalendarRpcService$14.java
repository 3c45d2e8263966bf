package unnamed;

import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseRequestModel;
import com.alibaba.wukong.Callback;

/** Runs listEventBase on the RPC service's thread. */
public final class CalendarRpcService$14 implements Runnable {
    final CalendarRpcService service;
    final CalendarEventBaseRequestModel requestModel;
    final Callback callback;

    public CalendarRpcService$14(CalendarRpcService service, CalendarEventBaseRequestModel requestModel, Callback callback) {
        this.service = service;
        this.requestModel = requestModel;
        this.callback = callback;
    }

    @Override
    public void run() {
        service.listEventBase(requestModel, callback);
    }
}
