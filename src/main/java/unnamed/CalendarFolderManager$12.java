package unnamed;

import java.util.Collections;

/** After a folder's share changed: its people are forgotten and, when its events are pulled again, its cached instances. */
final class CalendarFolderManager$12 implements Runnable {
    final CalendarFolderManager manager;
    final String folderId;
    final boolean needPullEvents;

    CalendarFolderManager$12(CalendarFolderManager manager, String folderId, boolean needPullEvents) {
        this.manager = manager;
        this.folderId = folderId;
        this.needPullEvents = needPullEvents;
    }

    @Override
    public void run() {
        new CalendarFolderManager$5(manager, folderId).run();
        if (needPullEvents) {
            InstanceShowObjectDataCenter.getInstance().clearCacheByFolderIds(Collections.singletonList(folderId));
        }
    }
}
