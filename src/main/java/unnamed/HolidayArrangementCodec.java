package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * JSON text of the app's models.
 */
public final class HolidayArrangementCodec {

    public static String encode(Object model) {
        return JSON.toJSONString(model);
    }

    public static String toJson(Object model) {
        return encode(model);
    }

    /** The JSON object of a text; null for empty text. */
    public static JSONObject parseJson(String text) {
        return JSON.parseObject(text);
    }

    public static <T> List<T> decodeList(String text, Class<T> type) {
        return JSON.parseArray(text, type);
    }

    /** The JSON object of the text; null when it is not one. */
    public static JSONObject decodeJsonObject(String text) {
        try {
            return JSON.parseObject(text);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static <T> T fromJson(String text, Class<T> type) {
        return JSON.parseObject(text, type);
    }
}
