package unnamed;

/**
 * A member invited into the conference by a phone call.
 */
public final class PstnCallMember {
    public final UserProfile profile;

    public PstnCallMember(UserProfile profile) {
        this.profile = profile;
    }
}
