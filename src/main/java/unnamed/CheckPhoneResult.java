package unnamed;

/** The phone number check: code -1 rejects the number with the message. */
public class CheckPhoneResult {
    public int code;
    public String message;
}
