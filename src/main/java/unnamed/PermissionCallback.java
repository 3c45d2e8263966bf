package unnamed;

/** The answer to a permission request: granted, denied, or denied for good ("never ask again"). */
public interface PermissionCallback {
    void grant();

    default void onDenied() {
    }

    default void onNeverAsk() {
    }
}
