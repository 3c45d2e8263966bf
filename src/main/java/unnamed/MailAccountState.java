package unnamed;

/**
 * The login state of a mail account: unknown until it is logged in on this device.
 */
public final class MailAccountState {

    public static boolean isUnknownAccount(String accountName) {
        return !AccountChecks.hasLocalAccount(accountName);
    }
}
