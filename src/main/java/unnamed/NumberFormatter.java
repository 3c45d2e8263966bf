package unnamed;

/** Counts as the conference pages show them: up to 9999 as they are, above that in thousands ("12.3k"). */
public final class NumberFormatter {
    private NumberFormatter() {
    }

    public static String format(int count) {
        if (count < 10000) {
            return String.valueOf(count);
        }
        return String.format(java.util.Locale.US, "%.1fk", count / 1000f);
    }
}
