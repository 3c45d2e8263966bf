package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;

/** After a section load: the folder's instances are read (the load's own result is not passed on). */
final class CalendarLoader$6 implements SingleCallback {
    final CalendarLoader loader;
    final SingleCallback folderCallback;

    CalendarLoader$6(CalendarLoader loader, SingleCallback folderCallback) {
        this.loader = loader;
        this.folderCallback = folderCallback;
    }

    @Override
    public void onResult(Object ret) {
        folderCallback.onResult(null);
    }
}
