package unnamed;

import java.util.HashMap;
import java.util.Map;

/** From which time on each folder's non-recurring events are held locally (0: all of them). */
public final class NonRepeatAnchorManager {
    private static final NonRepeatAnchorManager INSTANCE = new NonRepeatAnchorManager();
    private final Map<String, Long> anchors = new HashMap<>();

    public static NonRepeatAnchorManager getInstance() {
        return INSTANCE;
    }

    public synchronized long getNonRepeatStartAnchor(String folderId) {
        Long anchor = anchors.get(folderId);
        return anchor == null ? 0 : anchor;
    }

    public synchronized void setNonRepeatStartAnchor(String folderId, long anchor) {
        anchors.put(folderId, anchor);
    }
}
