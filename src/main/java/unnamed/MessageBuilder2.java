package unnamed;

/**
 * Joins log message parts.
 */
public final class MessageBuilder2 {

    public static String concat(String... parts) {
        return StringConcat.concat((Object[]) parts);
    }
}
