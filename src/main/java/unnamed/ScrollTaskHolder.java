package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The listeners that wait for a chat's jump to a message (registered by the screens that start one, each
 * removed once it is told of the message).
 */
public final class ScrollTaskHolder {

    private static final ScrollTaskHolder INSTANCE = new ScrollTaskHolder();
    private final List<Object> listeners = new ArrayList<>();

    public static ScrollTaskHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(Object listener) {
        listeners.add(listener);
    }

    public synchronized void removeListener(Object listener) {
        listeners.remove(listener);
    }

    /** The listeners of the type, in the order they came. */
    public synchronized List<Object> getListeners(Class<?> type) {
        List<Object> found = new ArrayList<>();
        for (Object listener : listeners) {
            if (type.isInstance(listener)) {
                found.add(listener);
            }
        }
        return found;
    }
}
