package unnamed;

/**
 * A URL from the config as it is used: trimmed, "" for none.
 */
public final class UrlResolver {

    public static String resolve(String url) {
        return url == null ? "" : url.trim();
    }
}
