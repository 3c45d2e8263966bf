package unnamed;

/**
 * What the Gaea config service is started with: the logged-in user's id ("" before login).
 */
public final class GaeaConfig {
    public final String uid;

    public GaeaConfig(String uid) {
        this.uid = uid;
    }
}
