package unnamed;

import com.alibaba.android.calendar.data.idl.model.CalendarEventBaseListModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Forwards the event list model unchanged, or the error code and reason, to the caller's callback
 * through CallbackUtils. Progress is not relayed.
 */
public final class CalendarDataCenter$31 implements ApiEventListener<CalendarEventBaseListModel> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$31(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }
    
    @Override
    public final void onDataReceived(final CalendarEventBaseListModel ret) {
        CallbackUtils.onSuccess(callback, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public void onProgress(CalendarEventBaseListModel object, int progress) {
    }
}
