// Stand-in for the Doraemon event butler artifact ("EVENTBUTLER"): callbacks tied to an activity reach it on the
// main thread only while it is alive, and local receivers tied to an activity go away with it.
package com.alibaba.doraemon.eventbus;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.alibaba.doraemon.lifecycle.ActivityLifecycleCallbacksCompatAdapter;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class EventButler {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * The callback behind its interface: each call goes to it on the main thread, and is dropped when the activity
     * is finishing or gone by then. Without an activity every call goes through.
     */
    @SuppressWarnings("unchecked")
    public <T> T newCallback(final T callback, Class<T> type, Activity activity) {
        if (callback == null || type == null || !type.isInterface()) {
            return callback;
        }
        final WeakReference<Activity> owner = activity == null ? null : new WeakReference<>(activity);
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(callback, args);
                }
                Runnable call = new Runnable() {
                    @Override
                    public void run() {
                        if (owner != null && !isAlive(owner.get())) {
                            return;
                        }
                        try {
                            method.invoke(callback, args);
                        } catch (InvocationTargetException e) {
                            if (e.getCause() instanceof RuntimeException) {
                                throw (RuntimeException) e.getCause();
                            }
                            if (e.getCause() instanceof Error) {
                                throw (Error) e.getCause();
                            }
                            throw new RuntimeException(e.getCause());
                        } catch (IllegalAccessException e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mainHandler.post(call);
                }
                return defaultValue(method.getReturnType());
            }
        };
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, handler);
    }

    /** A callback's answer is not waited for: null, or the zero of a primitive type. */
    static Object defaultValue(Class<?> type) {
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return '\0';
        }
        if (type.isPrimitive() && type != void.class) {
            return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
        }
        return null;
    }

    static boolean isAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    /** Registers the receiver for local broadcasts; when the owner is an activity, it is unregistered as it ends. */
    public void registerLocalReceiver(final BroadcastReceiver receiver, final Context owner, IntentFilter filter) {
        final LocalBroadcastManager manager = LocalBroadcastManager.getInstance(owner.getApplicationContext());
        manager.registerReceiver(receiver, filter);
        if (owner instanceof Activity) {
            final Application application = ((Activity) owner).getApplication();
            application.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksCompatAdapter() {
                @Override
                public void onActivityDestroyed(Activity activity) {
                    if (activity == owner) {
                        manager.unregisterReceiver(receiver);
                        application.unregisterActivityLifecycleCallbacks(this);
                    }
                }
            });
        }
    }
}
