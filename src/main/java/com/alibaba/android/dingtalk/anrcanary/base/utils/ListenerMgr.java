/*
 * Keeps a set of listeners of type T without duplicates and invokes a caller-supplied callback on
 * each one. addListener ignores null, adds an object only if that same reference is not already
 * queued, and purges null entries while it scans. dispatch copies the queue under the lock and
 * then notifies from the copy outside it, so listeners added mid-dispatch wait for the next round.
 */
package com.alibaba.android.dingtalk.anrcanary.base.utils;

import android.util.Log;

import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Listener Manager
 */
public final class ListenerMgr<T> {
    /**
     * One static switch shared by every ListenerMgr instance; when true, the first callback error
     * is rethrown and the remaining listeners in that round are not notified.
     */
    private static boolean rethrowOnError = false;
    public final ConcurrentLinkedQueue<T> listeners = new ConcurrentLinkedQueue<T>();

    public static void setRethrowOnError(boolean rethrowOnError) {
        ListenerMgr.rethrowOnError = rethrowOnError;
    }

    public final void addListener(T obj) {
        if (obj == null) {
            return;
        }
        synchronized (listeners) {
            boolean exist = false;
            Iterator<T> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                T item = iterator.next();
                if (item == null) { // clear dirty data.
                    iterator.remove();
                    continue;
                }
                // Duplicates are decided by reference identity, not equals, so two equal but
                // distinct objects are both kept.
                if (item == obj) {
                    exist = true;
                }
            }
            if (!exist) {
                listeners.add(obj);
            }
        }
    }

    public final void dispatch(INotifyCallback<T> callback) {
        ConcurrentLinkedQueue<T> dispatchQueue = null;

        synchronized (listeners) {
            if (listeners.size() > 0) {
                dispatchQueue = new ConcurrentLinkedQueue<T>(listeners);
            }
        }

        if (dispatchQueue != null) {
            for (T l : dispatchQueue) {
                if (l == null) {
                    continue;
                }
                try {
                    callback.onNotify(l);
                } catch (Throwable t) {
                    Log.e("ListenerMgr", t.toString(), t);
                    if (rethrowOnError) {
                        throw new RuntimeException(t);
                    }
                }
            }
        }
    }

    public final boolean isEmpty() {
        return size() <= 0;
    }

    public final int size() {
        synchronized (listeners) {
            return listeners.size();
        }
    }

    public interface INotifyCallback<T> {
        void onNotify(T l);
    }
}
