package unnamed;

/**
 * The name an @ shows for a user; valid when there is one.
 */
public class ResolveResult {
    public final String nickname;

    public ResolveResult(String nickname) {
        this.nickname = nickname;
    }

    public boolean isValid() {
        return nickname != null && !nickname.isEmpty();
    }
}
