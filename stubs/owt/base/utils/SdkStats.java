// Stand-in for the media SDK's statistics batch: the category fields and the log records.
package owt.base.utils;

import java.util.List;
import java.util.Map;

public class SdkStats {
    private Map<String, String> bizCatgory;
    private List<LogData> logs;

    public Map<String, String> getBizCatgory() {
        return bizCatgory;
    }

    public void setBizCatgory(Map<String, String> bizCatgory) {
        this.bizCatgory = bizCatgory;
    }

    public List<LogData> getLogs() {
        return logs;
    }

    public void setLogs(List<LogData> logs) {
        this.logs = logs;
    }
}
