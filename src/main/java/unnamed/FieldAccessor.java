package unnamed;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;

import java.lang.reflect.Field;

/**
 * Reads and writes one declared field by reflection. A field that can't be found or accessed reads
 * as null and refuses writes; the failure is logged.
 */
public final class FieldAccessor<T> {
    private Field field;

    public FieldAccessor(Class<?> clazz, String name) {
        try {
            field = clazz.getDeclaredField(name);
            field.setAccessible(true);
        } catch (Throwable t) {
            ACLog.a("[FieldAccessor] " + clazz + "." + name + ": " + t, t);
        }
    }

    @SuppressWarnings("unchecked")
    public T get(Object target) {
        if (field == null) {
            return null;
        }
        try {
            return (T) field.get(target);
        } catch (Throwable t) {
            ACLog.a("[FieldAccessor] get " + field.getName() + ": " + t, t);
            return null;
        }
    }

    public boolean set(Object target, Object value) {
        if (field == null) {
            return false;
        }
        try {
            field.set(target, value);
            return true;
        } catch (Throwable t) {
            ACLog.a("[FieldAccessor] set " + field.getName() + ": " + t, t);
            return false;
        }
    }
}
