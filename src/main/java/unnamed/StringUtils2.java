package unnamed;

import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String joining: the parts one after another as they print (null as "null"); a part that is itself an array
 * (as Kotlin hands over arrayOf(...)) gives its elements.
 */
public final class StringUtils2 {
    private static final Pattern AT_ID = Pattern.compile("@(\\w+)");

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

    /** Equal text, two nulls included. */
    public static boolean equals(String a, String b) {
        return TextUtils.equals(a, b);
    }

    public static boolean isEqual(String a, String b) {
        return equals(a, b);
    }

    /** The text, or "" for null. */
    public static String safeString(String s) {
        return s == null ? "" : s;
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

    /**
     * Each "@id" in the text whose id is a key of the map (uid -> name) becomes "@name"; other text, and
     * ids the map lacks, stay as they are.
     */
    public static String fillAtNames(String text, Map<?, ?> atNames) {
        if (text == null || atNames == null || atNames.isEmpty()) {
            return text;
        }
        Matcher m = AT_ID.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            Object name = null;
            for (Map.Entry<?, ?> e : atNames.entrySet()) {
                if (e.getKey() != null && e.getValue() != null && m.group(1).equals(String.valueOf(e.getKey()))) {
                    name = e.getValue();
                    break;
                }
            }
            m.appendReplacement(sb, Matcher.quoteReplacement(name == null ? m.group() : "@" + name));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    /** A message's text with the "@openId" of each mentioned open id given as "@name" (see fillAtNames). */
    public static String resolveAtOpenIds(String text, Map<Long, String> atOpenIds) {
        return fillAtNames(text, atOpenIds);
    }
}
