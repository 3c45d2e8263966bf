package unnamed;

import com.alibaba.wukong.idl.im.models.MessageChangeModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The message status changes kept by type (1007 receiver read, 1008 sender unread, 1015 viewed) for the read
 * lists, and for changes whose message has not arrived yet, until it does.
 */
public final class MessageChangeFilter {

    private static final Map<Integer, List<MessageChangeModel>> STORED = new ConcurrentHashMap<>();

    private MessageChangeFilter() {
    }

    /** Keeps the changes; false when there was nothing to keep. */
    public static boolean storeChanges(Map<Integer, List<MessageChangeModel>> changes) {
        boolean stored = false;
        for (Map.Entry<Integer, List<MessageChangeModel>> entry : changes.entrySet()) {
            if (entry.getValue() != null && !entry.getValue().isEmpty()) {
                listOf(entry.getKey()).addAll(entry.getValue());
                stored = true;
            }
        }
        return stored;
    }

    /** The kept changes of the type for these message ids. */
    public static List<MessageChangeModel> queryStoredChanges(List<Long> mids, int type) {
        List<MessageChangeModel> found = new ArrayList<>();
        for (MessageChangeModel change : listOf(type)) {
            if (change.messageId != null && mids.contains(change.messageId)) {
                found.add(change);
            }
        }
        return found;
    }

    public static void deleteStoredChanges(int type, List<MessageChangeModel> changes) {
        listOf(type).removeAll(changes);
    }

    private static synchronized List<MessageChangeModel> listOf(int type) {
        List<MessageChangeModel> list = STORED.get(type);
        if (list == null) {
            list = new java.util.concurrent.CopyOnWriteArrayList<>();
            STORED.put(type, list);
        }
        return list;
    }
}
