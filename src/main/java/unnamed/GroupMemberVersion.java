package unnamed;

/**
 * A group's member version as the server numbers it: a newer one replaces the kept one. The last logged change
 * is kept so that the same change is logged once.
 */
public final class GroupMemberVersion {

    static String lastLoggedCid;
    static long lastLoggedOldVersion;
    static long lastLoggedNewVersion;

    private GroupMemberVersion() {
    }

    public static boolean shouldUpdate(long keptVersion, long newVersion) {
        return newVersion > keptVersion;
    }
}
