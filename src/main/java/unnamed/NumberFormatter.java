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

    /** The phone number of a member who joined by phone, grouped 3-4-4 when it has 11 digits; null for others. */
    public static String formatMember(com.alibaba.android.mozisdk.conf.IConfSession session,
                                      com.alibaba.android.mozisdk.conf.ConfMember member) {
        if (member == null || !"pstn".equals(member.getAgent().deviceType)) {
            return null;
        }
        String number = member.getUid();
        return number != null && number.length() == 11
                ? number.substring(0, 3) + " " + number.substring(3, 7) + " " + number.substring(7) : number;
    }
}
