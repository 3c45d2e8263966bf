package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/** JSON text to an object; null for text that is not a JSON object. */
public final class JsonUtils {

    private JsonUtils() {
    }

    public static <T> T fromJson(com.google.gson.Gson gson, String json, Class<T> type) {
        return gson.fromJson(json, type);
    }

    public static JSONObject parseObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
