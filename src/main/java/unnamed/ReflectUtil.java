/*
 * Reflection helpers. Field reads and writes each build a fresh FieldAccessor, and method lookup
 * returns an accessible declared Method or null.
 */
package unnamed;

import android.os.Build;
import android.util.Log;

import com.alibaba.android.dingtalk.anrcanary.base.log.ACLog;

import java.lang.reflect.Method;

public final class ReflectUtil {

	public static <T> T getFieldValue(Class<?> clazz, String key, Object value) {
		return new FieldAccessor<T>(clazz, key).get(value);
	}

	public static boolean setFieldValue(Class<?> clazz, String key, Object value, Object data){
		return new FieldAccessor<>(clazz, key).set(value, data);
	}

	/**
	 * 反射获取一个方法
	 */
	private static Method findMethod(Class<?> clazz, boolean isHard, String name, Class<?>... parameterTypes) {
		// On API 28 and above, Class.getDeclaredMethod is itself invoked through reflection rather
		// than called directly. Both branches make the method accessible, and any exception is
		// logged at debug level and ends in a null return.
		if(isHard) {
			try {
				Method method = (Method) Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class)
						.invoke(clazz, name, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (Exception e) {
				// 记录后忽略这个错误
				ACLog.d(e.toString() + ", isHard=true\n" + Log.getStackTraceString(e));
			}
		} else{
			try {
				Method method = clazz.getDeclaredMethod(name, parameterTypes);
				method.setAccessible(true);
				return method;
			} catch (Exception e) {
				// 记录后忽略这个错误
				ACLog.d(e.toString() + ", isHard=false\n" + Log.getStackTraceString(e));
			}
		}
		return null;
	}

	public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
		return findMethod(clazz, Build.VERSION.SDK_INT >= Build.VERSION_CODES.P, name, parameterTypes);
	}

}
