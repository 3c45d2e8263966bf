package unnamed;

/**
 * A mini-app permission config as the permission tables store it.
 */
public class PermissionConfig {

    public int localId;

    public String configMD5;

    public long publishTs;

    public String permissionInfo;
}
