package unnamed;

/**
 * Why a conference is rejected, as the code the meeting server takes (3: busy).
 */
public final class RejectReason {
    private final int code;

    private RejectReason(int code) {
        this.code = code;
    }

    public static RejectReason fromCode(int code) {
        return new RejectReason(code);
    }

    public int getCode() {
        return code;
    }
}
