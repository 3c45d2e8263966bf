package unnamed;

import java.util.Map;

/**
 * An alarm sent to a webhook: its id and code, a title and its parameters.
 */
public class AlarmMessage {
    public final String alarmId;
    public final int alarmCode;
    public String title;
    public Map<String, String> params;

    public AlarmMessage(String alarmId, int alarmCode) {
        this.alarmId = alarmId;
        this.alarmCode = alarmCode;
    }
}
