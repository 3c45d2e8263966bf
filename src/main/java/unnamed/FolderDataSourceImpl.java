/*
 * Keeps calendar folders in one process-wide map keyed by folder id, and every access locks on the
 * map itself. Saving an id that is already kept replaces the folder but keeps its first position,
 * because LinkedHashMap keeps insertion order on re-insert.
 */
package unnamed;

import com.alibaba.android.calendar.db.DataSourceFolder;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The calendar's local folder store, one for the process. */
public class FolderDataSourceImpl implements DataSourceFolder {
    private static final Map<String, CalendarFolder> FOLDERS = new LinkedHashMap<>();

    public static void save(CalendarFolder folder) {
        synchronized (FOLDERS) {
            FOLDERS.put(folder.folderId, folder);
        }
    }

    public static CalendarFolder get(String folderId) {
        synchronized (FOLDERS) {
            return FOLDERS.get(folderId);
        }
    }

    /** All the folders, in the order they were first kept. */
    public static List<CalendarFolder> queryAll() {
        synchronized (FOLDERS) {
            // Copies under the lock, so callers iterate a snapshot that later saves cannot change.
            return new ArrayList<>(FOLDERS.values());
        }
    }

    @Override
    public List<CalendarFolder> queryFolderObjectOfLocalPush() {
        // An empty store, or one with no public-calendar folder, gives an empty list rather than
        // null.
        List<CalendarFolder> result = new ArrayList<>();
        synchronized (FOLDERS) {
            for (CalendarFolder folder : FOLDERS.values()) {
                if (folder.publicCalendar) {
                    result.add(folder);
                }
            }
        }
        return result;
    }
}
