package unnamed;

/**
 * The last answers of the meeting server's APIs, by API name, kept in the app's preferences.
 */
public final class ConfApiCache {
    private static final ConfApiCache INSTANCE = new ConfApiCache();
    private static final String PREFIX = "conf_api_cache_";

    public static ConfApiCache getInstance() {
        return INSTANCE;
    }

    public Entry get(String api) {
        String value = LocalStorage.getString(PREFIX + api, null);
        return value == null ? null : new Entry(value);
    }

    public static final class Entry {
        public final String value;

        Entry(String value) {
            this.value = value;
        }
    }
}
