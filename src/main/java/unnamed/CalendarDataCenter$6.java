/*
 * Serves getFolderSetting, whose caller passes an ApiEventListener instead of a Callback. The
 * FolderSettingResult and any error therefore go through ApiListenerUtils.notifyData and
 * notifyException to that listener. Progress reports are dropped.
 */
package unnamed;

import com.alibaba.android.dingtalkbase.rpc.ApiEventListener;

public final class CalendarDataCenter$6 implements ApiEventListener<FolderSettingResult> {
    final CalendarDataCenter dataCenter;
    final ApiEventListener listener;

    public CalendarDataCenter$6(final CalendarDataCenter dataCenter, final ApiEventListener listener) {
        this.dataCenter = dataCenter;
        this.listener = listener;
    }
    
    @Override
    public final void onDataReceived(final FolderSettingResult ret) {
        ApiListenerUtils.notifyData(listener, ret);
    }
    
    @Override
    public final void onException(final String code, final String reason) {
        ApiListenerUtils.notifyException(listener, code, reason);
    }
    
    @Override
    public void onProgress(FolderSettingResult object, int progress) {
    }
}
