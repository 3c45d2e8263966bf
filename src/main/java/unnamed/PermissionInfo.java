package unnamed;

/**
 * One permission of a conference member (e.g. "speaker_permission") and whether it is granted.
 */
public class PermissionInfo {
    private final String key;
    private final boolean granted;

    public PermissionInfo(String key, boolean granted) {
        this.key = key;
        this.granted = granted;
    }

    public String getKey() {
        return key;
    }

    public boolean isGranted() {
        return granted;
    }

    /** The permission's name and the id of the member's request for it, as the server's answers name them. */
    public String permissionName;
    public String requestId;

    public PermissionInfo(String key, boolean granted, String requestId) {
        this(key, granted);
        this.permissionName = key;
        this.requestId = requestId;
    }
}
