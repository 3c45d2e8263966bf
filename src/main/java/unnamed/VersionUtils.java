/*
 * Compares dotted versions numerically, part by part. A null version counts as all zeros, and a
 * part that is not a number counts as 0.
 */
package unnamed;

import android.text.TextUtils;

/** Compares dotted version numbers part by part ("6.5.10" is higher than "6.5.9"); a missing part counts 0. */
public final class VersionUtils {

    private VersionUtils() {
    }

    public static boolean isHigherVersion(String version, String current) {
        return compare(version, current) > 0;
    }

    public static boolean isHigherProtocolVersion(String version, String supported) {
        // An empty or null version is never higher.
        return !TextUtils.isEmpty(version) && compare(version, supported) > 0;
    }

    private static int compare(String a, String b) {
        String[] left = a == null ? new String[0] : a.split("\\.");
        String[] right = b == null ? new String[0] : b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            long l = i < left.length ? number(left[i]) : 0;
            long r = i < right.length ? number(right[i]) : 0;
            if (l != r) {
                // For example, "1.2" against "1.2.0" gives 0, so neither is higher, while "1.10"
                // beats "1.9" because 10 > 9.
                return l > r ? 1 : -1;
            }
        }
        return 0;
    }

    private static long number(String part) {
        try {
            return Long.parseLong(part.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
