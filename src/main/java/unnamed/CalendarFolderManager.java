package unnamed;

import com.alibaba.android.calendar.data.callback.SingleCallback;
import com.alibaba.wukong.Callback;
import com.alibaba.wukong.CallbackUtils;
import java.util.Collections;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The user's calendar folders and the people each shared folder is shared with. */
public final class CalendarFolderManager {
    private static final CalendarFolderManager INSTANCE = new CalendarFolderManager();
    /** The people (uids) of each shared folder, as last fetched. */
    final Map<String, List<Long>> sharePeople = new HashMap<>();

    public static CalendarFolderManager getInstance() {
        return INSTANCE;
    }

    public CalendarFolder getFolderById(String folderId) {
        return FolderDataSourceImpl.get(folderId);
    }

    /** Fetches the shared folders from the server and keeps them. */
    public void listShareFoldersFromRemote(final Callback callback) {
        CalendarIdlService.getInstance().markRequest("listShareFolders");
        List<CalendarFolder> folders = CalendarIdlService.getInstance().calendarService.listShareFolders();
        for (CalendarFolder folder : folders) {
            FolderDataSourceImpl.save(folder);
        }
        CallbackUtils.onSuccess(callback, folders);
    }

    /** The user's folders. */
    public void listFolders(SingleCallback callback) {
        callback.onResult(FolderDataSourceImpl.queryAll());
    }

    /** The user's folders by id. */
    public void getFolderMap(SingleCallback callback) {
        Map<String, CalendarFolder> folders = new java.util.LinkedHashMap<>();
        for (CalendarFolder folder : FolderDataSourceImpl.queryAll()) {
            folders.put(folder.folderId, folder);
        }
        callback.onResult(folders);
    }

    /** The folders that the user owns. */
    public void getFolderObjectListByOwnerId(long ownerId, SingleCallback callback) {
        List<CalendarFolder> folders = new java.util.ArrayList<>();
        for (CalendarFolder folder : FolderDataSourceImpl.queryAll()) {
            if (folder.ownerId == ownerId) {
                folders.add(folder);
            }
        }
        callback.onResult(folders);
    }

    /** Forgets a shared folder's people once its share list changed. */
    static final class ForgetSharePeopleTask implements Runnable {
        final CalendarFolderManager manager;
        final String folderId;

        ForgetSharePeopleTask(CalendarFolderManager manager, String folderId) {
            this.manager = manager;
            this.folderId = folderId;
        }

        @Override
        public void run() {
            synchronized (manager.sharePeople) {
                manager.sharePeople.remove(folderId);
            }
        }
    }

    /** After a folder's share changed: its people are forgotten and, when its events are pulled again, its cached instances. */
    static final class FolderShareChangedTask implements Runnable {
        final CalendarFolderManager manager;
        final String folderId;
        final boolean needPullEvents;

        FolderShareChangedTask(CalendarFolderManager manager, String folderId, boolean needPullEvents) {
            this.manager = manager;
            this.folderId = folderId;
            this.needPullEvents = needPullEvents;
        }

        @Override
        public void run() {
            new ForgetSharePeopleTask(manager, folderId).run();
            if (needPullEvents) {
                InstanceShowObjectDataCenter.getInstance().clearCacheByFolderIds(Collections.singletonList(folderId));
            }
        }
    }
}
