package unnamed;

/**
 * A viewer waiting for the anchor to take their link-mic request.
 */
public final class ApplyMember {
    public final String uid;

    public ApplyMember(String uid) {
        this.uid = uid;
    }
}
