/*
 * Serves viewFreeBusy(folderId, startTime, endTime). Its ViewFreeBusyResult is handed on without
 * being read or filtered here. The stored callback goes to CallbackUtils even when it is null, and
 * the data center reference is kept but not used by any method of this class.
 */
package unnamed;

import com.alibaba.android.calendar.base.interfaces.data.idl.ViewFreeBusyResult;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

/**
 * Relays the free/busy view result, or the error, to the caller's callback through CallbackUtils.
 * Progress updates are dropped.
 */
public final class CalendarDataCenter$28 implements ApiEventListener<ViewFreeBusyResult> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$28(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }
    
    @Override
    public final void onDataReceived(final ViewFreeBusyResult ret) {
        CallbackUtils.onSuccess(callback, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }
    
    @Override
    public void onProgress(ViewFreeBusyResult object, int progress) {
    }
}
