package unnamed;

import java.util.Map;

/**
 * The local member's status sent to the meeting server: the values of the listed fields, from status or, where it
 * has none, from extras (e.g. field 8, the camera: 2 open, 1 closed).
 */
public class StatusReport {
    public final Map<Integer, Integer> status;
    public final Integer[] fields;
    public Map<Integer, Integer> extras;

    public StatusReport(Map<Integer, Integer> status, Integer[] fields) {
        this.status = status;
        this.fields = fields;
    }
}
