package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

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
}
