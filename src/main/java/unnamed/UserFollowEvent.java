package unnamed;

/**
 * An author was followed or unfollowed.
 */
public class UserFollowEvent {
    public long uid;
    public boolean followed;

    public UserFollowEvent(long uid, boolean followed) {
        this.uid = uid;
        this.followed = followed;
    }
}
