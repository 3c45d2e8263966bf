package unnamed;

import com.alibaba.android.dingtalk.circle.profession.idl.object.ContentObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The circle's user tracking, sent through the base library's tracker.
 */
public final class UtTracker {

    private static final UtTracker INSTANCE = new UtTracker();

    public static UtTracker getInstance() {
        return INSTANCE;
    }

    public static UtTracker a() {
        return INSTANCE;
    }

    public static UtTracker init() {
        return INSTANCE;
    }

    /** An event (such as "slideup") of no page. */
    public static void track(String name, Map<String, String> params) {
        SpmTracker.getInstance().uploadClickPropsWithSpmD(name, params);
    }

    /** A category's feed is refreshed. */
    public void a(String categoryId) {
        Map<String, String> params = new HashMap<>(2);
        params.put("cid", categoryId == null ? "" : categoryId);
        SpmTracker.getInstance().ctrlClicked("category_refresh", params);
    }

    /** An ad is shown on page spmC. */
    public void b(String spmC, String name, Map<String, String> params) {
        SpmTracker.getInstance().customEvent(spmC, name + "_exposure", params);
    }

    /** An ad is clicked on page. */
    public void c(String name, String page, Map<String, String> params) {
        trackEvent(name, page, params);
    }

    public void trackEvent(String name, String page, Map<String, String> params) {
        SpmTracker.getInstance().customEvent(page, name + "_click", params);
    }

    /** A control (such as "like") is clicked on page. */
    public void trackClick(String name, String page, Map<String, String> params) {
        SpmTracker.getInstance().customEvent(page, name + "_click", params);
    }

    /** An event (such as "slideup") on page. */
    public void track(String name, String page, Map<String, String> params) {
        SpmTracker.getInstance().customEvent(page, name, params);
    }

    /** An item of page is shown. */
    public void trackPage(String page, String name, Map<String, String> params) {
        SpmTracker.getInstance().customEvent(page, name + "_show", params);
    }

    private final Map<String, Map<String, String>> pageProperties = new HashMap<>();

    /** A category page comes to the front: its properties are kept and its view is tracked. */
    public synchronized void updatePageProperties(String cid, String from, String page, String appId) {
        Map<String, String> props = new HashMap<>(4);
        props.put("cid", cid == null ? "" : cid);
        props.put("from", from == null ? "" : from);
        props.put("appid", appId == null ? "" : appId);
        pageProperties.put(props.get("cid"), props);
        SpmTracker.getInstance().customEvent(page, "page_view", props);
    }

    /** The pages' kept properties go when the pages close. */
    public synchronized void clearPages(java.util.List<String> cids) {
        for (String cid : cids) {
            pageProperties.remove(cid);
        }
    }

    /** A new id for one feed request, sent with the request and its tracking. */
    public String createRequestId() {
        return java.util.UUID.randomUUID().toString();
    }

    /** The tracking parameters of a post. */
    public static Map<String, String> buildParams(ContentObject content) {
        Map<String, String> params = new HashMap<>(4);
        params.put("post_id", String.valueOf(content.postId));
        params.put("content_type", String.valueOf(content.contentType));
        return params;
    }
}
