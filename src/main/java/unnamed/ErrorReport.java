package unnamed;

/** An error to report: the module it happened in, its code and message. */
public class ErrorReport {
    public String module;
    public int code;
    public String message;
}
