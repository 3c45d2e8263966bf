package unnamed;

import com.alibaba.android.avbase.event.Event;
import com.alibaba.android.avbase.event.IEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands a live page's events to every listener bound or added, in order; a listener added twice hears once.
 */
public final class EventDispatcher {
    private final List<IEventListener> listeners = new CopyOnWriteArrayList<>();

    public void bind(IEventListener listener) {
        addListener(listener);
    }

    public void addListener(IEventListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IEventListener listener) {
        listeners.remove(listener);
    }

    public void dispatch(Event event, Object data) {
        for (IEventListener listener : listeners) {
            listener.onEvent(event, data);
        }
    }
}
