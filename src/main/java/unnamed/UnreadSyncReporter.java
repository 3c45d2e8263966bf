package unnamed;

import com.alibaba.wukong.idl.im.models.MessageChangeModel;

import java.util.List;

/** Counts the unread-status changes sync brings, by type and by source (0 from this batch, 1 from kept ones). */
public final class UnreadSyncReporter {

    public static final class InstanceHolder {
        private static final UnreadSyncReporter INSTANCE = new UnreadSyncReporter();

        public static UnreadSyncReporter getInstance() {
            return INSTANCE;
        }
    }

    public static void recordChanges(int type, int source, List<MessageChangeModel> changes) {
        if (changes != null && !changes.isEmpty()) {
            ImStatistics.commitCounter("unread_sync_" + type, String.valueOf(source), changes.size());
        }
    }
}
