package unnamed;

/** A mail account the calendar syncs with. */
public final class MailAccountInfo {
    public final String accountName;

    public MailAccountInfo(String accountName) {
        this.accountName = accountName;
    }
}
