/*
 * Relays the showCalendarEntry answer to the callback of the enclosing request object, read
 * through owner on every call. Unlike the Void listeners, it passes the Boolean on, so the caller
 * sees true or false. Errors keep their code and reason.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.CallbackUtils;

final class CalendarDataCenter$8$1 implements ApiEventListener<Boolean> {
    final CalendarDataCenter$8 owner;
    
    CalendarDataCenter$8$1(final CalendarDataCenter$8 originalClass) {
        super();
        owner = originalClass;
    }
    
    @Override
    public void onDataReceived(final Boolean ret) {
        CallbackUtils.onSuccess(owner.callback, ret);
    }
    
    @Override
    public void onException(final String code, final String reason) {
        CallbackUtils.onException(owner.callback, code, reason);
    }
    
    @Override
    public void onProgress(final Boolean object, final int progress) {
    }
}
