package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;

import java.lang.reflect.Method;

/**
 * Calls one declared method by reflection. A method that can't be found or called returns null;
 * the failure is logged.
 */
public final class MethodInvoker {
    private final Method method;

    public MethodInvoker(Class<?> clazz, String name, Class<?>[] parameterTypes) {
        method = ReflectUtil.findMethod(clazz, name, parameterTypes);
    }

    public Object invoke(Object target, Object[] args) {
        if (method == null) {
            return null;
        }
        try {
            return method.invoke(target, args);
        } catch (Throwable t) {
            ACLog.a("[MethodInvoker] " + method.getName() + ": " + t, t);
            return null;
        }
    }
}
