/*
 * Keeps verification entries in a static map keyed by each entry's mId. Every instance shares that
 * map, and all reads and writes synchronize on it.
 */
package unnamed;

import com.alibaba.android.calendar.db.DataSourceVerification;
import com.alibaba.android.calendar.db.entry.EntryVerification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The calendar's local store of verification results, one for the process. */
public class VerificationDataSourceImpl implements DataSourceVerification {
    private static final Map<Long, EntryVerification> ENTRIES = new HashMap<>();

    @Override
    public List<EntryVerification> query(List<Long> calendarIds) {
        List<EntryVerification> result = new ArrayList<>();
        synchronized (ENTRIES) {
            // Ids with no entry are skipped, so the result follows the request's order and may be
            // shorter than it; a repeated id adds its entry twice.
            for (Long id : calendarIds) {
                EntryVerification entry = ENTRIES.get(id);
                if (entry != null) {
                    result.add(entry);
                }
            }
        }
        return result;
    }

    @Override
    public void save(List<EntryVerification> entries) {
        synchronized (ENTRIES) {
            for (EntryVerification entry : entries) {
                // A stored id is replaced, so within one list the last entry for an id wins.
                ENTRIES.put(entry.mId, entry);
            }
        }
    }

    @Override
    public void delete(List<Long> calendarIds) {
        synchronized (ENTRIES) {
            ENTRIES.keySet().removeAll(calendarIds);
        }
    }
}
