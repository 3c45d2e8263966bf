package unnamed;

/**
 * Who a phone invitation calls: the member's uid, phone number (empty: the server finds it by uid) and nick.
 */
public final class UserProfile {
    public final String uid;
    public final String phoneNumber;
    public final String nick;

    public UserProfile(String uid, String phoneNumber, String nick) {
        this.uid = uid;
        this.phoneNumber = phoneNumber;
        this.nick = nick;
    }
}
