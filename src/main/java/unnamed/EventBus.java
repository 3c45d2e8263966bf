/*
 * Process-wide singleton holding subscribers in a CopyOnWriteArrayList, so register and unregister
 * can run while post iterates without a ConcurrentModificationException.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** In-process event bus: a posted event reaches every subscriber on the posting thread. */
public final class EventBus {
    public interface Subscriber {
        void onEvent(Object event);
    }

    private static final EventBus INSTANCE = new EventBus();
    private final List<Subscriber> subscribers = new CopyOnWriteArrayList<>();

    public static EventBus getInstance() {
        return INSTANCE;
    }

    public void register(Subscriber subscriber) {
        // Duplicates are not checked: a subscriber registered twice gets each event twice.
        subscribers.add(subscriber);
    }

    public void unregister(Subscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Subscriber subscriber : subscribers) {
            // A subscriber that throws stops delivery to the rest, and the exception reaches the
            // poster.
            subscriber.onEvent(event);
        }
    }
}
