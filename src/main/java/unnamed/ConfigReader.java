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
        Map<String, String> values = new java.util.HashMap<>();
        try {
            JSONObject object = new JSONObject(json);
            for (java.util.Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, object.optString(key));
            }
        } catch (org.json.JSONException e) {
            values.clear();
        }
        return values;
    }
}
