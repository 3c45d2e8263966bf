/*
 * A prefix test that treats null as no match and can ignore case.
 */
package unnamed;

/**
 * String checks of the conference module.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean startsWith(String text, String prefix, boolean caseSensitive) {
        if (text == null || prefix == null) {
            return false;
        }
        // regionMatches returns false when the prefix is longer than the text.
        return text.regionMatches(!caseSensitive, 0, prefix, 0, prefix.length());
    }
}
