package owt.base;

/**
 * An OWT failure: its code and message.
 */
public class OwtError {
    public final int errorCode;
    public final String errorMessage;

    public OwtError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
