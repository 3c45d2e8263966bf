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
}
