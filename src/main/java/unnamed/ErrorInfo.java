/*
 * Plain holder of an error code and reason; the create, of and fromReason factories all end in the
 * same constructor, with code left null when only a reason is given.
 */
package unnamed;

/** A failure handed to a callback: its code (may be null) and reason. */
public class ErrorInfo {
    public String code;
    public String reason;

    public ErrorInfo(String code, String reason) {
        this.code = code;
        this.reason = reason;
    }

    public static ErrorInfo create(String reason) {
        return new ErrorInfo(null, reason);
    }

    public static ErrorInfo create(String code, String reason) {
        return new ErrorInfo(code, reason);
    }

    public static ErrorInfo of(String reason) {
        return create(reason);
    }

    public static ErrorInfo of(String code, String reason) {
        return create(code, reason);
    }

    public static ErrorInfo fromReason(String reason) {
        return create(reason);
    }

    public static String describe(ErrorInfo error) {
        // A null error is described as the text "null" instead of throwing.
        return error == null ? "null" : error.toString();
    }

    @Override
    public String toString() {
        // A null code prints as-is, e.g. create("timeout") gives "code=null, reason=timeout".
        return "code=" + code + ", reason=" + reason;
    }
}
