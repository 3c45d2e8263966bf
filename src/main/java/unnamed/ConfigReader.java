package unnamed;

import org.json.JSONObject;

import java.util.Map;

/**
 * JSON text of report values.
 */
public final class ConfigReader {

    public static String toJson(Map<String, String> values) {
        return new JSONObject(values).toString();
    }

    /** The string values of a JSON object's text; empty when the text is empty or no JSON object. */
    public static Map<String, String> parseMap(String json) {
        return MapSerializer.decode(json);
    }
}
