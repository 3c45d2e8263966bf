package unnamed;

import java.util.Map;

/** An error to report: the module it happened in, its code, message and parameters. */
public class ErrorReport {
    public String module;
    public int code;
    public String message;
    public Map<String, String> params;
}
