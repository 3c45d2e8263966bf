/*
 * Value key that pairs a popup kind with a calendar's unique key, used to find popups already
 * shown in a set. Two keys are equal when both strings match, with null matching null, and
 * hashCode is consistent with that rule.
 */
package unnamed;

/** Names one calendar popup: the kind of popup and the calendar's unique key. */
public final class CalendarPopupKey {
    private final String type;
    private final String uniqueKey;

    public CalendarPopupKey(String type, String uniqueKey) {
        this.type = type;
        this.uniqueKey = uniqueKey;
    }

    public String getUniqueKey() {
        return uniqueKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarPopupKey)) {
            return false;
        }
        CalendarPopupKey other = (CalendarPopupKey) o;
        return android.text.TextUtils.equals(type, other.type) && android.text.TextUtils.equals(uniqueKey, other.uniqueKey);
    }

    @Override
    public int hashCode() {
        return (type == null ? 0 : type.hashCode()) * 31 + (uniqueKey == null ? 0 : uniqueKey.hashCode());
    }
}
