package unnamed;

/** The photo picker's log: the parts of a message joined, under the caller's tag. */
public final class PhotoKitLogger {
    private PhotoKitLogger() {
    }

    public static void log(String tag, String... parts) {
        AvLog.log("photokit", tag, StringUtils2.concat((Object[]) parts));
    }
}
