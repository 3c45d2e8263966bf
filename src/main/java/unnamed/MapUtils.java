/*
 * Converts maps between Long and String keys while keeping the values as they are. It also finds
 * the first non-null key of a map. Both converters return an empty map for null input, and return
 * null after logging if conversion throws.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Map工具类
 */
public final class MapUtils {
    public static <T> Map<String , Object> convertLongKeysToString(Map<Long, T> data) {
        try {
            Map<String, Object> results = new HashMap<>();
            if (data != null) {
                for (Map.Entry<Long,T> entry : data.entrySet()) {
                    Long key = entry.getKey();
                    // Null keys are dropped rather than mapped to the string "null".
                    if (key != null) {
                        results.put(String.valueOf(key), entry.getValue());
                    }
                }
            }
            return results;
        } catch (Exception e) {
            ImLogger.log("MapUtils", StringUtils2.concat(new String[]{"convertKeyToString exp: ", e.getMessage()}));
            return null;
        }
    }

    @SuppressWarnings({"unchecked"})
    public static <T> Map<Long, T> convertStringKeysToLong(Map<String, Object> data) {
        try {
            Map<Long, T> results = new HashMap<>();
            if (data != null) {
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    String key = entry.getKey();
                    Object value = entry.getValue();
                    // Null or empty keys are skipped. Any other non-numeric key, such as "abc",
                    // makes Long.valueOf throw, so the whole call returns null.
                    if (!TextUtils.isEmpty(key)) {
                        // The cast is unchecked, so a value of the wrong type only fails later,
                        // where it is used as T.
                        results.put(Long.valueOf(key), (T) value);
                    }
                }
            }
            return results;
        } catch (Exception e) {
            ImLogger.log("MapUtils", StringUtils2.concat(new String[]{"convertKeyToLong exp: ", e.getMessage()}));
            return null;
        }
    }

    public static <T,K> T firstKey(Map<T, K> map) {
        if (map == null || map.isEmpty()) {
            return null;
        }
        // Returns the first non-null key in the map's iteration order, or null when there is none.
        for (Map.Entry<T,K> entry : map.entrySet()) {
            T result = entry.getKey();
            if (result != null) {
                return result;
            }
        }
        return null;
    }
}
