package owt.base.statistics;

import java.util.Map;

/**
 * One event that MCS hands to the statistic handlers: its name and properties.
 */
public class StatisticEvent {
    public final String name;
    public final Map<String, String> properties;

    public StatisticEvent(String name, Map<String, String> properties) {
        this.name = name;
        this.properties = properties;
    }
}
