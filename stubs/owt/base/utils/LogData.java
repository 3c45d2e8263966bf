// Stand-in for the media SDK's log record: a level, the report and its category fields.
package owt.base.utils;

import org.json.JSONObject;

import java.util.Map;

public class LogData {
    private final int level;
    private final JSONObject report;
    private final Map<String, String> category;

    public LogData(int level, JSONObject report, Map<String, String> category) {
        this.level = level;
        this.report = report;
        this.category = category;
    }

    public int getLevel() {
        return level;
    }

    public JSONObject getReport() {
        return report;
    }

    public Map<String, String> getCategory() {
        return category;
    }

    @Override
    public String toString() {
        return "{level=" + level + ", category=" + new JSONObject(category) + ", report=" + report + "}";
    }
}
