package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * One client monitor event of a conference: its name and parameters.
 */
public class MonitorEvent {
    public final String confId;
    public final String name;
    public Map<String, String> params = new HashMap<>();

    public MonitorEvent(String confId, String name) {
        this.confId = confId;
        this.name = name;
    }
}
