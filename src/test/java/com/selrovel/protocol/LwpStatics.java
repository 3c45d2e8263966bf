/*
 * reset first points Doraemon at the test Application and clears the two shared-preference files
 * "multi_lwp" and "lwp_config". It then walks the static fields of six long link classes by
 * reflection. Collections and maps are emptied in place, non-final booleans are set to false, and
 * non-final object fields other than String are set to null. Other primitives and Strings keep
 * their values. Finally it clears IPCCallbackManager's process callback and unregisters its
 * callbacks until none remain. LWPSwitchTest calls it before every test.
 */
package com.selrovel.protocol;

import android.content.Context;

import com.alibaba.doraemon.Doraemon;
import com.selrovel.protocol.android.LWP;
import com.selrovel.protocol.ipc.IPCCallbackManager;
import com.selrovel.protocol.ipc.IPCShareProxy;
import com.selrovel.protocol.ipc.MessageConvert;
import com.selrovel.protocol.multiprocess.MultiProcessUtils;
import com.selrovel.protocol.multiprocess.service.PushServiceManager;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Map;

/**
 * The long link keeps its state in statics, which outlive a Robolectric test: this puts them back to a
 * fresh install's values, with Doraemon's context the test's Application.
 */
public final class LwpStatics {

    private LwpStatics() {
    }

    public static void reset() throws Exception {
        Doraemon.sContext = RuntimeEnvironment.getApplication();
        // the app's start (AuthInitTask) has already chosen a mode
        for (String name : new String[] {"multi_lwp", "lwp_config"}) {
            // commit writes synchronously, so both files are empty before the next step reads
            // anything.
            RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().commit();
        }
        Class<?>[] classes = {LWPSwitch.class, MultiProcessUtils.class, PushServiceManager.class, IPCShareProxy.class,
                LWP.class, MessageConvert.class};
        for (Class<?> type : classes) {
            for (Field field : type.getDeclaredFields()) {
                // Instance fields and synthetic fields are skipped; only declared statics are
                // reset.
                if (!Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                Object value = field.get(null);
                // Collections and maps are cleared in place even when the field is final, since
                // the field cannot be reassigned but its contents can be emptied.
                if (value instanceof Collection) {
                    ((Collection<?>) value).clear();
                } else if (value instanceof Map) {
                    ((Map<?, ?>) value).clear();
                } else if (!Modifier.isFinal(field.getModifiers())) {
                    Class<?> t = field.getType();
                    if (t == boolean.class) {
                        field.setBoolean(null, false);
                    } else if (!t.isPrimitive() && t != String.class) {
                        field.set(null, null);
                    }
                }
            }
        }
        IPCCallbackManager manager = IPCCallbackManager.getInstance();
        manager.setProcessCallback(null);
        // Unregisters whichever callback getCallback returns, until it returns null.
        while (manager.getCallback() != null) {
            manager.unregisterCallback(manager.getCallback());
        }
    }
}
