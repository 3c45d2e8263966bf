/*
 * Collects a mini app id, page, query parts and an optional tracking event, then turns them into
 * one app link string and opens it. The query text given whole comes first, then the params in the
 * order they were first put, each encoded. The joined text becomes the link's single "query"
 * parameter, and page, query and fullScreen are left out when unset or empty.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Opens a page of a mini app through the app's link
 * "dingtalk://dingtalkclient/action/open_mini_app?miniAppId=…&amp;page=…&amp;query=…": the page, its query (the
 * params in order, or a query given whole) and, when tracked, a custom event on open.
 */
public final class AppLinkBuilder {
    private final String appId;
    public boolean fullScreen;
    private String page;
    private String query;
    /**
     * Insertion order is kept, so the query lists params as added. Putting a key again replaces
     * its value but keeps its first place, and params add up over calls rather than replace each
     * other.
     */
    private final Map<String, String> params = new LinkedHashMap<>();
    private String trackModule;
    private String trackPoint;
    private Map<String, String> trackProps;

    public AppLinkBuilder(String appId) {
        this.appId = appId;
    }

    public AppLinkBuilder miniApp() {
        return this;
    }

    public AppLinkBuilder withMiniApp() {
        return this;
    }

    public AppLinkBuilder withDefaults() {
        return this;
    }

    public AppLinkBuilder openInApp() {
        return this;
    }

    public AppLinkBuilder enableFallback() {
        return this;
    }

    public AppLinkBuilder request() {
        return this;
    }

    public AppLinkBuilder page(String page) {
        this.page = page;
        return this;
    }

    public AppLinkBuilder page(String page, Map<String, String> params) {
        // The params merge into those already set, while the page replaces any earlier one.
        return page(page).params(params);
    }

    public AppLinkBuilder setPage(String page, Map<String, String> params) {
        return page(page, params);
    }

    public AppLinkBuilder open(String page) {
        return page(page);
    }

    public AppLinkBuilder open(String page, Map<String, String> params) {
        return page(page, params);
    }

    public AppLinkBuilder withParams(String page, Map<String, String> params) {
        return page(page, params);
    }

    public AppLinkBuilder params(Map<String, String> params) {
        if (params != null) {
            this.params.putAll(params);
        }
        return this;
    }

    public AppLinkBuilder withParams(Map<String, String> params) {
        return params(params);
    }

    public AppLinkBuilder query(String query) {
        this.query = query;
        return this;
    }

    /** The uri's path is the page, its query the query. */
    public AppLinkBuilder setUri(Uri uri) {
        page = uri.getPath();
        // The query is kept in its encoded form, so build puts it at the front of the query text
        // as it stands.
        query = uri.getEncodedQuery();
        return this;
    }

    public AppLinkBuilder track(String module, String point, Map<String, String> props) {
        trackModule = module;
        trackPoint = point;
        trackProps = props;
        return this;
    }

    public String build() {
        // Example: query "a=1" and params {x: "y z"} give "a=1&x=y%20z"; a null value gives "x="
        // with nothing after the sign.
        StringBuilder q = new StringBuilder(query != null ? query : "");
        for (Map.Entry<String, String> e : params.entrySet()) {
            if (q.length() > 0) {
                q.append('&');
            }
            q.append(Uri.encode(e.getKey())).append('=').append(e.getValue() != null ? Uri.encode(e.getValue()) : "");
        }
        // The joined text is added through appendQueryParameter, which encodes it once more as a
        // single value of the link.
        Uri.Builder link = Uri.parse("dingtalk://dingtalkclient/action/open_mini_app").buildUpon()
                .appendQueryParameter("miniAppId", appId);
        if (page != null) {
            link.appendQueryParameter("page", page);
        }
        if (q.length() > 0) {
            link.appendQueryParameter("query", q.toString());
        }
        if (fullScreen) {
            link.appendQueryParameter("fullScreen", "true");
        }
        return link.build().toString();
    }

    public boolean open(Context context) {
        // The event goes out only when a point was set, and it goes out before the link is opened,
        // whatever the open returns.
        if (trackPoint != null) {
            SpmTracker.getTracker().customEvent(trackModule, trackPoint, trackProps);
        }
        return LinkOpener.open(context, build());
    }

    public boolean start(Context context) {
        return open(context);
    }

    public boolean launch(Context context) {
        return open(context);
    }
}
