package unnamed;

/** Masks a phone number for analytics: all but the first three and last four digits become '*'. */
public final class DataMasker {
    private DataMasker() {
    }

    public static String mask(String phone) {
        if (phone == null || phone.length() <= 7) {
            return phone;
        }
        StringBuilder masked = new StringBuilder(phone.substring(0, 3));
        for (int i = 3; i < phone.length() - 4; i++) {
            masked.append('*');
        }
        return masked.append(phone.substring(phone.length() - 4)).toString();
    }
}
