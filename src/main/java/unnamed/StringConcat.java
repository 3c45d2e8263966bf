package unnamed;

/**
 * Joins values into one string; null reads "null".
 */
public final class StringConcat {

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        for (Object part : parts) {
            sb.append(part);
        }
        return sb.toString();
    }

    public static String concatStrings(String[] parts) {
        return concat((Object[]) parts);
    }
}
