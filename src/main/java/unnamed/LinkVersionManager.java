/*
 * Tracks the stored total link version for the current user and sends per-business version updates
 * to registered callbacks. A config change passes the configured target through
 * updateTargetVersion. If the target is higher than the stored total, the data provider is
 * queried. Its completion callback then stores the new total and calls the callback registered for
 * each business whose version rose. The total is kept in memory and in preferences under one key.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.android.dingtalk.circle.linkversion.LinkVersionDataProvider;
import com.alibaba.android.dingtalk.circlebase.linkversion.itf.LinkVersionCallback;
import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkAllVersionsObject;
import com.alibaba.android.dingtalk.circlebase.linkversion.model.LinkVersionObject;
import com.alibaba.android.dingtalk.config.base.GaeaConfigInterface;

import java.util.HashMap;
import java.util.Map;

public final class LinkVersionManager {
    private static LinkVersionManager instance;
    public long totalVersion;
    public long userId;
    /**
     * One callback per business key. The first registration for a key wins.
     */
    Map<String, LinkVersionCallback> callbacks = new HashMap(8);
    private LinkVersionDataProvider.IDataCallback dataCallback = new LinkVersionDataProvider.IDataCallback() {
        @Override
        public final void onQueryUserLinkVersionCompleted(long uid, LinkAllVersionsObject newVersion, LinkAllVersionsObject oldVersion) {
            // Goes on only for a complete new result with uid > 0 whose total is strictly higher
            // than the old total, or when the old total is missing. Example: old 5, new 7 goes on;
            // old 7, new 7 stops.
            if (newVersion != null && newVersion.totalVersion != null && newVersion.bizVersions != null && uid > 0L && (oldVersion == null || oldVersion.totalVersion == null || !(oldVersion.totalVersion.version >= newVersion.totalVersion.version))) {
                long newTotalVersion = newVersion.totalVersion.version;
                // The stored total moves only forward, and only for the current user. Business
                // callbacks below still run for other users' results.
                if (uid == LinkVersionManager.this.userId && newTotalVersion > LinkVersionManager.this.totalVersion) {
                    LinkVersionManager.this.totalVersion = newVersion.totalVersion.version;
                    PrefUtils2.put("pre_key_link_version_total_version", LinkVersionManager.this.totalVersion);
                }

                // Each business entry starts eligible unless it is null. It is dropped when the
                // old list holds a matching entry with a version that is not lower.
                for(int i = 0; i < newVersion.bizVersions.size(); ++i) {
                    LinkVersionObject bizVersion = newVersion.bizVersions.get(i);
                    boolean shouldUpdate = false;
                    if (bizVersion != null) {
                        shouldUpdate = true;
                        if (oldVersion != null && oldVersion.bizVersions != null) {
                            // indexOf matches by equals, so which old entry counts as the same
                            // business depends on LinkVersionObject's equals.
                            int indexOf = oldVersion.bizVersions.indexOf(bizVersion);
                            LinkVersionObject oldBizVersion = null;
                            if (indexOf >= 0 && indexOf < oldVersion.bizVersions.size()) {
                                oldBizVersion = (LinkVersionObject)oldVersion.bizVersions.get(indexOf);
                            }

                            // Example: old 3, new 3 gives no callback; old 3, new 4 calls the
                            // business callback.
                            if (oldBizVersion != null && bizVersion.version <= oldBizVersion.version) {
                                shouldUpdate = false;
                            }
                        }
                    }

                    // A null entry keeps shouldUpdate false, so short-circuiting means versionBiz
                    // is never read on null.
                    if (shouldUpdate && !TextUtils.isEmpty(bizVersion.versionBiz)) {
                        LinkVersionCallback callback = LinkVersionManager.this.callbacks.get(bizVersion.versionBiz);
                        if (callback != null) {
                            callback.onVersionUpdate(bizVersion);
                        }
                    }
                }

            }
        }
    };
    public LinkVersionDataProvider dataProvider;

    private LinkVersionManager() {
        this.dataProvider = new LinkVersionDataProvider(this.dataCallback);
        // userId is read once here. totalVersion is loaded from preferences only for a positive id
        // and stays 0 otherwise.
        this.userId = AccountManager.getInstance().getUserId();
        // The listener is registered for the circle namespace and the link_version_common key.
        GaeaConfigInterface.getInstance().registerListener("circle", "link_version_common", new LinkVersionConfigListener(this));
        if (this.userId > 0L) {
            this.loadTotalVersion();
        }

    }

    public final void loadTotalVersion() {
        this.totalVersion = PrefUtils2.getLong("pre_key_link_version_total_version");
    }

    public static synchronized LinkVersionManager getInstance() {
        if (instance == null) {
            instance = new LinkVersionManager();
        }

        return instance;
    }

    /**
     * Example: a stored total of 10 and version "12" queries the provider for target 12. "10" or
     * "9" does nothing. A non-numeric string is caught and printed without a query, and an empty
     * string is skipped.
     */
    public final void updateTargetVersion(String version) {
        if (!TextUtils.isEmpty(version)) {
            try {
                long targetVersion = Long.parseLong(version);
                CircleLogger.log("parseSettingInfo currentVersion: ", Long.toString(this.totalVersion), ", targetVersion: ", version);
                if (this.totalVersion < targetVersion) {
                    this.dataProvider.queryUserLinkVersion(this.userId, targetVersion);
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Synchronized with getInstance's lock. A second registration for an existing key, an empty
     * key or a null callback is ignored.
     */
    public final synchronized void registerCallback(String biz, LinkVersionCallback callback) {
        if (!TextUtils.isEmpty(biz) && callback != null) {
            if (!this.callbacks.containsKey(biz)) {
                this.callbacks.put(biz, callback);
            }

        }
    }

    /**
     * An empty string is the default when the config is not set, and updateTargetVersion skips it.
     */
    public static String getCommonConfig() {
        return GaeaConfigInterface.getString(GaeaConfigInterface.getInstance(), "circle", "link_version_common", "");
    }

    public static boolean isV2Enabled() {
        return GaeaConfigInterface.getBoolean(GaeaConfigInterface.getInstance(), "circle", "enable_link_version_v2_android", false);
    }
}
