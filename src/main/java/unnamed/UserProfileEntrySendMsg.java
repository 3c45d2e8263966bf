package unnamed;

/**
 * Plugin "user_profile_entry_send_msg" of the registry; the part of the app that holds it is not in this commit.
 */
public class UserProfileEntrySendMsg {
}
