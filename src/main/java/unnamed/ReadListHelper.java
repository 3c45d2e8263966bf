package unnamed;

import com.alibaba.wukong.idl.im.models.MessageChangeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The read-list side of sync: which status changes of a batch were applied and go to the read lists. */
public final class ReadListHelper {

    public static final class InstanceHolder {
        private static final ReadListHelper INSTANCE = new ReadListHelper();

        public static ReadListHelper getInstance() {
            return INSTANCE;
        }
    }

    /** The changes, of those by message id, whose messages were updated; null when there are none. */
    public static List<MessageChangeModel> collectUpdatedModels(Map<Long, MessageChangeModel> changes, List<Long> updatedMids) {
        if (changes == null || updatedMids == null || updatedMids.isEmpty()) {
            return null;
        }
        List<MessageChangeModel> updated = new ArrayList<>();
        for (Long mid : updatedMids) {
            MessageChangeModel change = changes.get(mid);
            if (change != null) {
                updated.add(change);
            }
        }
        return updated;
    }
}
