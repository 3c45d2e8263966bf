package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * A string map to and from the JSON text kept in preferences.
 */
public final class MapSerializer {

    public static String encode(Map<String, String> map) {
        return JSON.toJSONString(map);
    }

    /** Never null: empty or unreadable text gives an empty map. */
    public static Map<String, String> decode(String text) {
        if (TextUtils.isEmpty(text)) {
            return new HashMap<>();
        }
        try {
            Map<String, String> map = JSON.parseObject(text, new TypeReference<HashMap<String, String>>() { });
            return map == null ? new HashMap<String, String>() : map;
        } catch (RuntimeException e) {
            LiveLogger.log("MapSerializer-decode failed: ", e.getMessage());
            return new HashMap<>();
        }
    }
}
