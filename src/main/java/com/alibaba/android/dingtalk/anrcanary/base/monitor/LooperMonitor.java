/*
 * A single shared instance hooks the main looper once start() is called. It installs a Printer as
 * the message logging and, through reflection, replaces the main queue's idle-handler list with
 * one that wraps each handler. Both paths feed dispatchStart and dispatchEnd, which fan out to the
 * listeners, so each message or idle run gets a matching start and end. c() reinstalls both hooks,
 * and the a() methods are aliases of getInstance and addListener.
 */
package com.alibaba.android.dingtalk.anrcanary.base.monitor;

import android.os.Looper;
import android.os.MessageQueue;
import android.util.Printer;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ListenerMgr;

import java.util.ArrayList;
import java.util.Collection;

import unnamed.CanaryUtils;
import unnamed.FieldAccessor;

/**
 * Tells listeners when the main looper starts and ends each message, through the looper's message
 * logging (">>>>> Dispatching to ..." / "<<<<< Finished to ..."), and each run of an idle handler,
 * reported as the message "IdleHandler:" + the handler's class.
 */
public final class LooperMonitor {
    private static final String START = ">>>>> Dispatching to ";
    private static final String END = "<<<<< Finished to ";
    private static final LooperMonitor INSTANCE = new LooperMonitor();

    private final ListenerMgr<LooperDispatchListener> listeners = new ListenerMgr<>();
    /**
     * Stops start() from running twice and keeps c() from hooking before start(); it is volatile
     * because c() reads it without the lock.
     */
    private volatile boolean started = false;

    private final Printer printer = new Printer() {
        @Override
        public void println(String x) {
            // Lines without either prefix are ignored; for the others, listeners get the text that
            // follows the prefix.
            if (x == null) {
                return;
            }
            if (x.startsWith(START)) {
                dispatchStart(x.substring(START.length()));
            } else if (x.startsWith(END)) {
                dispatchEnd(x.substring(END.length()));
            }
        }
    };

    public static LooperMonitor getInstance() {
        return INSTANCE;
    }

    public static LooperMonitor a() {
        return INSTANCE;
    }

    /**
     * Being synchronized together with the started check means concurrent calls install the hooks
     * only once.
     */
    public synchronized void start() {
        if (started) {
            return;
        }
        started = true;
        Looper.getMainLooper().setMessageLogging(printer);
        hookIdleHandlers();
    }

    /**
     * The sampler saw the main thread busy with no message being dispatched: another part may have
     * replaced the looper's logging or idle-handler list, so ours are put back.
     */
    public void c() {
        // Setting the same printer again is harmless, and hookIdleHandlers returns early while our
        // list is still in place.
        if (started) {
            Looper.getMainLooper().setMessageLogging(printer);
            hookIdleHandlers();
        }
    }

    public void addListener(LooperDispatchListener listener) {
        listeners.addListener(listener);
    }

    public void a(LooperDispatchListener listener) {
        addListener(listener);
    }

    void dispatchStart(final String message) {
        listeners.dispatch(new ListenerMgr.INotifyCallback<LooperDispatchListener>() {
            @Override
            public void onNotify(LooperDispatchListener l) {
                l.dispatchStart(message);
            }
        });
    }

    void dispatchEnd(final String message) {
        listeners.dispatch(new ListenerMgr.INotifyCallback<LooperDispatchListener>() {
            @Override
            public void onNotify(LooperDispatchListener l) {
                l.dispatchEnd(message);
            }
        });
    }

    /**
     * Swaps the main queue's idle-handler list for one that wraps each handler added to it.
     */
    private void hookIdleHandlers() {
        MessageQueue queue = CanaryUtils.getMessageQueue(Looper.getMainLooper());
        if (queue == null) {
            return;
        }
        FieldAccessor<ArrayList<MessageQueue.IdleHandler>> field =
                new FieldAccessor<>(MessageQueue.class, "mIdleHandlers");
        // MessageQueue guards mIdleHandlers with its own lock, so holding it stops handlers from
        // being added or removed between the read and the swap.
        synchronized (queue) {
            ArrayList<MessageQueue.IdleHandler> old = field.get(queue);
            // An IdleHandlerList here means the hook is already in place; null, such as when the
            // field cannot be read, leaves the queue untouched.
            if (old == null || old instanceof IdleHandlerList) {
                return;
            }
            IdleHandlerList list = new IdleHandlerList();
            // Existing handlers go through add, so they are wrapped as well.
            list.addAll(old);
            // If the write fails, the original list stays in place and idle runs are not reported;
            // the failure is only logged.
            if (!field.set(queue, list)) {
                ACLog.d("LooperMonitor: idle handlers not hooked");
            }
        }
    }

    private final class IdleHandlerList extends ArrayList<MessageQueue.IdleHandler> {
        @Override
        public boolean add(MessageQueue.IdleHandler handler) {
            // A handler that is already wrapped is kept as it is, so no handler is wrapped twice.
            return super.add(handler instanceof IdleHandlerWrapper ? handler : new IdleHandlerWrapper(handler));
        }

        @Override
        public boolean addAll(Collection<? extends MessageQueue.IdleHandler> handlers) {
            for (MessageQueue.IdleHandler handler : handlers) {
                add(handler);
            }
            // Returns true for any non-empty input, because every add succeeds.
            return !handlers.isEmpty();
        }

        @Override
        public boolean remove(Object handler) {
            // Only the first match is removed; the cast below holds because add wraps every
            // element.
            for (int i = 0; i < size(); i++) {
                // the queue removes a finished wrapper itself; the app removes its own handler
                if (get(i) == handler || ((IdleHandlerWrapper) get(i)).handler == handler) {
                    super.remove(i);
                    return true;
                }
            }
            return false;
        }
    }

    private final class IdleHandlerWrapper implements MessageQueue.IdleHandler {
        final MessageQueue.IdleHandler handler;

        IdleHandlerWrapper(MessageQueue.IdleHandler handler) {
            this.handler = handler;
        }

        @Override
        public boolean queueIdle() {
            // Built once so both events carry the same text, the "IdleHandler:" prefix followed by
            // the class name.
            String message = "IdleHandler:" + handler.getClass().getName();
            dispatchStart(message);
            // finally sends dispatchEnd even if the handler throws, which keeps start and end
            // paired.
            try {
                return handler.queueIdle();
            } finally {
                dispatchEnd(message);
            }
        }
    }

    public interface LooperDispatchListener {
        void dispatchStart(String message);

        void dispatchEnd(String message);
    }
}
