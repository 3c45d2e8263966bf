/*
 * Keeps up to 50 spare instances per concrete Reusable subclass, keyed by runtime class: obtain
 * takes one from the front of that class's list or builds one with the no-argument constructor,
 * and release (usually through recycle) resets an instance and appends it. Both lock on the Class
 * object.
 */
package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;
import com.alibaba.android.dingtalk.anrcanary.base.utils.ANRCanaryException;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 可复用资源池，用于需要反复生成或销毁的资源的复用，减少GC
 */
public final class ReusablePool {
    private static final int LIMIT = 50;

    private static final ConcurrentHashMap<Class, List> pools = new ConcurrentHashMap<>();

    public static <T extends Reusable> T obtain(Class<T> clazz) {
        synchronized (clazz) {
            List pool = pools.get(clazz);

            // Null entries are removed and skipped.
            while (pool != null && !pool.isEmpty()) {
                T r = (T) pool.remove(0);
                if (r != null) {
                    return r;
                }
            }
        }

        // Outside debug mode a failed construction returns null and becomes
        // IllegalArgumentException here; in debug mode createInstance throws ANRCanaryException
        // instead.
        T t = createInstance(clazz);
        if (t == null) {
            throw new IllegalArgumentException("Reusable reuseType illegal, reuseType = " + clazz);
        }

        return t;
    }

    /**
     * @return null if instantiation failed outside debug mode, else a non null instance
     */
    private static <T> T createInstance(Class<T> clazz) {
        try {
            return clazz.newInstance();
        } catch (Throwable e) {
            if (CanaryUtils.isDebugMode()) {
                throw new ANRCanaryException(e);
            } else {
                ACLog.a(e.getLocalizedMessage(), e);
            }
            return null;
        }
    }

    public static <T extends Reusable> void release(T r) {
        Class clazz = r.getClass();

        synchronized (clazz) {
            List pool = pools.get(clazz);
            if (pool == null) {
                pool = Collections.synchronizedList(new LinkedList());
                pools.put(clazz, pool);
            }

            // Once the pool holds 50 entries, the object is dropped without being reset.
            if (pool.size() < LIMIT) {
                r.reset();
                pool.add(r);
            }
        }
    }

    public static abstract class Reusable {
        /**
         * The caller must stop using this object after recycle, since a later obtain may hand it
         * out again.
         */
        public void recycle() {
            ReusablePool.release(this);
        }

        public abstract void reset();
    }
}
