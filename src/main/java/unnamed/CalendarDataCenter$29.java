/*
 * Turns the user's list of calendar settings into one CalendarSharePrivilege for
 * getFreeBusyPrivilege. onDataReceived scans for the first model whose configKey equals
 * "allow_view_free_busy", parses its value as an int and maps it with CalendarSharePrivilege.from.
 * With no such model, or with a null or empty list, the caller gets UNKNOWN. Errors pass through
 * CallbackUtils.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.calendar.base.model.enumeration.CalendarSharePrivilege;
import com.alibaba.android.calendar.data.idl.model.CalendarSettingModel;
import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;

import java.util.Collection;
import java.util.List;

public final class CalendarDataCenter$29 implements ApiEventListener<List<CalendarSettingModel>> {
    final CalendarDataCenter dataCenter;
    final Callback callback;

    public CalendarDataCenter$29(final CalendarDataCenter dataCenter, final Callback callback) {
        this.dataCenter = dataCenter;
        this.callback = callback;
    }

    @Override
    public final void onDataReceived(final List<CalendarSettingModel> ret) {
        CalendarSharePrivilege privilege = CalendarSharePrivilege.UNKNOWN;
        if (!CollectionUtils.isEmpty((Collection<?>)ret)) {
            for (final CalendarSettingModel model : ret) {
                // Null models are skipped, and TextUtils.equals also accepts a null configKey, so
                // neither stops the scan.
                if (model != null && TextUtils.equals("allow_view_free_busy", model.configKey)) {
                    // Only the first matching model counts, because of the break. 0 is the
                    // fallback argument passed to NumberParser along with the stored string.
                    privilege = CalendarSharePrivilege.from(NumberParser.parseInt(model.configValue, 0));
                    break;
                }
            }
        }
        CallbackUtils.onSuccess(callback, privilege);
    }

    @Override
    public final void onException(final String code, final String reason) {
        CallbackUtils.onException(callback, code, reason);
    }

    @Override
    public void onProgress(List<CalendarSettingModel> object, int progress) {
    }
}
