/*
 * Keeps listeners in a copy-on-write list and delivers each message on the main thread, reposting
 * calls that come from other threads.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.android.avbase.base.notify.IDataChangedListener;
import com.alibaba.android.avbase.powermsg.msg.PowerMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Hands each published power message to the listeners (the live pages), on the main thread.
 */
public final class DataChangeHub {
    public static final DataChangeHub INSTANCE = new DataChangeHub();

    /**
     * Copy-on-write lets a listener add or remove listeners during delivery without breaking the
     * loop; that delivery still goes to the list as it stood when the loop began.
     */
    private final List<IDataChangedListener<PowerMessage>> listeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void addListener(IDataChangedListener<PowerMessage> listener) {
        // Null and already registered listeners are ignored, so each listener gets a message once.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(IDataChangedListener<PowerMessage> listener) {
        listeners.remove(listener);
    }

    public void publish(final PowerMessage message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Off the main thread, the call reposts itself and returns; the message is delivered
            // later, in the order the posts were made.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    publish(message);
                }
            });
            return;
        }
        for (IDataChangedListener<PowerMessage> listener : listeners) {
            listener.onDataChanged(message);
        }
    }
}
