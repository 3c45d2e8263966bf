package unnamed;

import android.text.TextUtils;

/**
 * String joining: the parts one after another as they print (null as "null"); a part that is itself an array
 * (as Kotlin hands over arrayOf(...)) gives its elements.
 */
public final class StringUtils2 {
    private StringUtils2() {
    }

    public static String concat(Object... parts) {
        StringBuilder sb = new StringBuilder();
        append(sb, parts);
        return sb.toString();
    }

    private static void append(StringBuilder sb, Object[] parts) {
        if (parts == null) {
            return;
        }
        for (Object part : parts) {
            if (part instanceof Object[]) {
                append(sb, (Object[]) part);
            } else {
                sb.append(part);
            }
        }
    }

    public static String join(Object... parts) {
        return concat(parts);
    }

    public static String concatStrings(String... parts) {
        return concat((Object[]) parts);
    }

    public static String a(Object... parts) {
        return concat(parts);
    }

    public static boolean isEmpty(String s) {
        return TextUtils.isEmpty(s);
    }

    /** The text cut to at most maxLength characters, with "…" in place of what was cut. */
    public static String limitLength(String text, int maxLength) {
        if (text == null || text.length() <= maxLength) {
            return text;
        }
        return text.substring(0, maxLength) + "\u2026";
    }

    public static String truncate(String text, int maxLength) {
        return limitLength(text, maxLength);
    }
}
