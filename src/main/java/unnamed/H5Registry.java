/*
 * Keeps process-wide lookup tables in static ConcurrentHashMaps: appId to a weakly held Activity
 * or AppNode, and an int id to a referrer string that is handed out once. Entries never keep their
 * objects alive. Once an object is collected, lookups return null, and the stale entry stays until
 * the same appId is registered again.
 */
package unnamed;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.ariver.app.AppNode;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

public final class H5Registry {
    
    private static Map<Integer, String> referrerInfos = new ConcurrentHashMap<Integer, String>();
    private static Map<String, WeakReference<Activity>> activityRefs = new ConcurrentHashMap<String, WeakReference<Activity>>();
    private static Map<String, WeakReference<AppNode>> nodeRefs = new ConcurrentHashMap<String, WeakReference<AppNode>>();
    
    /**
     * Builds an id from the host of the given url, falling back to the current time.
     */
    public static String buildH5Id(String url) {
        try {
            Uri uri = Uri.parse(url);
            // A url with no host makes getHost return null, which concatenates to the id
            // "H5_null".
            return "H5_" + uri.getHost();
        } catch (Exception e) {}
        return "H5_" + System.currentTimeMillis();
    }
    
    public static void registerActivity(String appId, Activity activity) {
        // A later call with the same appId replaces the earlier entry. Empty ids and null or
        // finishing activities are skipped, so no null key or value ever reaches the
        // ConcurrentHashMap.
        if (!TextUtils.isEmpty(appId) && activity != null && !activity.isFinishing()) {
            activityRefs.put(appId, new WeakReference<Activity>(activity));
        }
    }
    
    public static void registerNode(String appId, AppNode node) {
        if (!TextUtils.isEmpty(appId) && node != null) {
            nodeRefs.put(appId, new WeakReference<AppNode>(node));
        }
    }
    
    public static AppNode getNode(String appId) {
        AppNode node = null;
        // Returns null for an empty or unregistered appId, and also once the node has been garbage
        // collected.
        if (!TextUtils.isEmpty(appId)) {
            WeakReference<AppNode> ref = nodeRefs.get(appId);
            if (ref != null) {
                node = ref.get();
            }
        }
        return node;
    }
    
    public static Activity getActivity(String appId) {
        Activity activity = null;
        if (!TextUtils.isEmpty(appId)) {
            WeakReference<Activity> ref = activityRefs.get(appId);
            if (ref != null) {
                activity = ref.get();
            }
        }
        return activity;
    }
    
    public static void putReferrerInfo(int id, String referrerInfo) {
        // Id 0 and empty strings are not stored, so takeReferrerInfo returns null for them.
        if (id != 0 && !TextUtils.isEmpty(referrerInfo)) {
            referrerInfos.put(id, referrerInfo);
        }
    }
    
    public static JSONObject takeReferrerInfo(int id) {
        JSONObject data = null;
        try {
            // remove makes the value one-shot: after putReferrerInfo(5, "abc"), the first
            // takeReferrerInfo(5) returns {"referrerInfo":"abc"} and the next returns null.
            String info = referrerInfos.remove(id);
            if (!TextUtils.isEmpty(info)) {
                data = new JSONObject();
                try {
                    data.put("referrerInfo", info);
                } catch (Exception e) {}
            }
        } catch (Exception ex) {}
        return data;
    }
}
