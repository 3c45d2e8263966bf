/*
 * Keeps an in-memory view of file entries in two parts: an ordered DentryItem list inside a
 * DentryListHolder, and a concurrent map from string key to CsDentry. Items carry only a key, so
 * their data is resolved through the map. buildResult turns DentryModels into keyed items and
 * CsDentry objects. updateDentries writes those into the map before touching the list, so every
 * item it prepends already resolves through getCsDentry. removeDentries drops keys from both
 * parts. refreshTimeLabels walks the list and, through the map, gives each type-2 item a group
 * label and its index within that group.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.alimei.cspace.model.DentryModel;
import com.alibaba.dingtalk.cspace.functions.dentrylist.view.CsDentryListView;
import com.alibaba.dingtalk.cspace.model.CsDentry;
import com.alibaba.dingtalk.cspace.utils.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class DentryCache {

    /**
     * Output of buildResult. items holds every accepted entry in input order, and dentryMap maps
     * each key to its CsDentry. dirtyItems and dirtyModels hold the dirty subset and share the
     * same DentryItem objects as items.
     */
    public static final class BuildResult {
        List<DentryItem> items;
        Map<String, CsDentry> dentryMap;
        List<DentryItem> dirtyItems;
        List<DentryModel> dirtyModels;

        /**
         * dirtyItems and dirtyModels are not checked, because buildResult fills them with non-null
         * lists whenever it returns a result.
         */
        public static boolean isValid(BuildResult result) {
            return result != null && result.items != null && result.dentryMap != null;
        }

        BuildResult(List<DentryItem> items, Map<String, CsDentry> dentryMap, List<DentryItem> dirtyItems, List<DentryModel> dirtyModels) {
            this.items = items;
            this.dentryMap = dentryMap;
            this.dirtyItems = dirtyItems;
            this.dirtyModels = dirtyModels;
        }
    }

    /**
     * Pairs a DentryItem with its CsDentry while buildResult decides whether to accept the entry.
     */
    public static final class DentryPair {
        DentryItem item;
        CsDentry dentry;

        DentryPair(DentryItem dentryItem, CsDentry csDentry) {
            this.item = dentryItem;
            this.dentry = csDentry;
        }
    }

    /**
     * Ordered list backing the view. List edits here go through runOnCache actions, and
     * refreshTimeLabels writes labels and positions onto its items.
     */
    final DentryListHolder cache = new DentryListHolder();
    /**
     * ConcurrentHashMap rejects null keys, so getCsDentry guards against an empty key before
     * reading.
     */
    final Map<String, CsDentry> dentryMap = new ConcurrentHashMap();

    /**
     * A null model gives null, and a dirty model is keyed by its local id alone. Any other model
     * needs both spaceId and serverId; missing either gives an empty string, which buildResult
     * treats as unusable.
     */
    public static String cacheKey(DentryModel dentryModel) {
        if (dentryModel == null) {
            return null;
        }
        if (dentryModel.isDirty()) {
            return dirtyKey(dentryModel.getId());
        }
        String str = "";
        if (dentryModel == null) {
            return str;
        }
        String spaceId = dentryModel.getSpaceId();
        String serverId = dentryModel.getServerId();
        // With spaceId "s1" and serverId "42", StringUtils2.join receives {"s1", "_", "42"}.
        if (!TextUtils.isEmpty(spaceId) && !TextUtils.isEmpty(serverId)) {
            str = StringUtils2.join(new String[]{spaceId, "_", serverId});
        }
        return str;
    }

    /**
     * For id 7, StringUtils2.concat receives "DIRTY_" and "7".
     */
    public static String dirtyKey(long id) {
        return StringUtils2.concat("DIRTY_", String.valueOf(id));
    }

    /**
     * Runs the action synchronously on the calling thread against the shared holder. No lock is
     * taken around the call, so concurrent list edits are not serialized here.
     */
    final void runOnCache(Action<DentryListHolder> action) {
        action.onCall(this.cache);
    }

    /**
     * Returns null for null or empty input. Each model with a non-empty cacheKey becomes a type-2
     * DentryItem plus a CsDentry that wraps the model, with space and ext model set to null. When
     * keys repeat, both items stay in the list but the map keeps only the last CsDentry.
     */
    static BuildResult buildResult(List<DentryModel> newDentries) {
        if (newDentries == null || newDentries.isEmpty()) {
            return null;
        }
        List<DentryItem> result = new ArrayList(newDentries.size());
        List<DentryItem> dirtyItems = new ArrayList(newDentries.size());
        Map<String, CsDentry> dentryList = new HashMap(newDentries.size());
        List<DentryModel> dirtyDentries = new ArrayList();
        for (DentryModel dentryModel : newDentries) {
            if (dentryModel != null) {
                DentryPair dentryPair = null;
                if (dentryModel != null) {
                    String cacheKey = cacheKey(dentryModel);
                    // An empty key, such as from a clean model without a serverId, leaves
                    // dentryPair null, so the model is skipped.
                    if (!TextUtils.isEmpty(cacheKey)) {
                        CsDentry csDentry = CsDentry.create();
                        csDentry.setSpace(null);
                        csDentry.setDentryModel(dentryModel);
                        csDentry.setDentryExtModel(null);
                        DentryItem item = new DentryItem();
                        item.key = cacheKey;
                        // Type 2 is the value FileTransferListViewImpl.isDirtyType matches, so
                        // refreshTimeLabels will label these items.
                        item.type = 2;
                        dentryPair = new DentryPair(item, csDentry);
                    }
                }
                if (dentryPair != null && dentryPair.item != null && !TextUtils.isEmpty(dentryPair.item.key) && dentryPair.dentry != null) {
                    result.add(dentryPair.item);
                    dentryList.put(dentryPair.item.key, dentryPair.dentry);
                    // Dirty entries also stay in items, so dirtyItems is a subset of items rather
                    // than a separate group.
                    if (dentryModel.isDirty()) {
                        dirtyItems.add(dentryPair.item);
                        dirtyDentries.add(dentryModel);
                    }
                }
            }
        }
        return new BuildResult(result, dentryList, dirtyItems, dirtyDentries);
    }

    /**
     * A null or empty key returns null without touching the map, which avoids the null-key
     * exception from ConcurrentHashMap.get.
     */
    public final CsDentry getCsDentry(String key) {
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        return this.dentryMap.get(key);
    }

    public final DentryModel getDentryModel(String key) {
        CsDentry cDentry = getCsDentry(key);
        if (cDentry == null) {
            return null;
        }
        return cDentry.getDentryModel();
    }

    /**
     * The map is written for every key, including keys already listed. An existing item therefore
     * picks up the new CsDentry through its key, while its list entry stays where it is.
     */
    public final void updateDentries(List<DentryModel> list) {
        final BuildResult result = buildResult(list);
        if (BuildResult.isValid(result)) {
            this.dentryMap.putAll(result.dentryMap);
            runOnCache(new Action<DentryListHolder>() {
                public final void onCall(DentryListHolder cache) {
                    if (cache != null && result.items != null && !result.items.isEmpty()) {
                        // set collects the keys of existing items whose type
                        // CsDentryListView.isDentryType accepts. Items of other types do not block
                        // a new item with the same key.
                        Set<String> set = new HashSet(cache.items.size());
                        List<DentryItem> toRemove = new ArrayList();
                        for (DentryItem dentryItem : cache.items) {
                            if (dentryItem != null && !TextUtils.isEmpty(dentryItem.key) && CsDentryListView.isDentryType(dentryItem.type)) {
                                set.add(dentryItem.key);
                            }
                        }
                        if (!toRemove.isEmpty()) {
                            cache.items.removeAll(toRemove);
                        }
                        List<DentryItem> added = new ArrayList(result.items.size());
                        for (DentryItem newItem : result.items) {
                            // Adding each accepted key to set also drops later duplicates within
                            // the same batch, so the first occurrence wins. The list receives
                            // newItem.copy(), not the BuildResult's own object.
                            if (newItem != null && !TextUtils.isEmpty(newItem.key) && !set.contains(newItem.key)) {
                                DentryItem copy = newItem.copy();
                                set.add(copy.key);
                                added.add(copy);
                            }
                        }
                        // New items go to the head of the list in batch order. With existing [a,
                        // b] and new [c, d], the list becomes [c, d, a, b].
                        cache.items.addAll(0, added);
                        added.size();
                    }
                }
            });
        }
    }

    /**
     * Null models are skipped. Each other model is rekeyed with cacheKey, so a dirty model targets
     * its "DIRTY_" key and a clean one its spaceId_serverId key. That key is passed to removeItem
     * and removed from the map.
     */
    public final void removeDentries(final List<DentryModel> dentries) {
        if (dentries != null && !dentries.isEmpty()) {
            runOnCache(new Action<DentryListHolder>() {

                public final void onCall(DentryListHolder cache) {
                    if (cache != null) {
                        for (DentryModel dentryModel : dentries) {
                            if (dentryModel != null) {
                                String cacheKey = DentryCache.cacheKey(dentryModel);
                                cache.removeItem(cacheKey);
                                DentryCache.this.dentryMap.remove(cacheKey);
                            }
                        }
                    }
                }
            });
        }
    }

    public final void refreshTimeLabels() {
        if (!this.cache.items.isEmpty()) {
            // The clock is read once, so every item is judged against the same instant.
            long currentTimeMillis = System.currentTimeMillis();
            String label = null;
            String lastLabel = null;
            boolean first = true;
            int i = 0;
            for (DentryItem dentryItem : this.cache.items) {
                // Only items that have a key and type 2 are touched. Their label and position are
                // reset first, and they stay null and 0 when no CsDentry or model is found.
                if (!(dentryItem == null || TextUtils.isEmpty(dentryItem.key) || !FileTransferListViewImpl.isDirtyType(dentryItem.type))) {
                    dentryItem.label = null;
                    dentryItem.position = 0;
                    CsDentry cDentry = getCsDentry(dentryItem.key);
                    if (!(cDentry == null || cDentry.getDentryModel() == null)) {
                        DentryModel dentryModel = cDentry.getDentryModel();
                        // Dirty models get a null label. lastLabel starts null, so leading dirty
                        // items form one null group numbered 0, 1, 2 and so on.
                        if (dentryModel.isDirty()) {
                            label = null;
                        } else if (DentryModelUtils.isFolder(dentryModel)) {
                            label = AppContextHolder.getString(R.string.dt_cspace_folder);
                        } else {
                            Context context = AppContextHolder.getInstance().getContext();
                            long modifiedTime = dentryModel.getModifiedTime();
                            long elapsed = currentTimeMillis - modifiedTime;
                            Date date = new Date(modifiedTime);
                            Date date2 = new Date(currentTimeMillis);
                            // Within one day (86,400,000 ms), or for a modified time in the
                            // future, the label is the cspace_time_week string.
                            if (elapsed <= 86400000L) {
                                label = context.getString(R.string.cspace_time_week);
                            } else if (elapsed <= 604800000L) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date2);
                                int nowDay = calendar.get(7);
                                calendar.setTime(date);
                                if (nowDay <= calendar.get(7)) {
                                    label = context.getString(R.string.cspace_time_month);
                                } else {
                                    label = context.getString(R.string.cspace_time_week);
                                }
                            } else {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(date);
                                // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR. They are
                                // read from the modified time before the calendar is reset to now.
                                int month = calendar.get(2);
                                int year = calendar.get(1);
                                calendar.setTime(date2);
                                if (month == calendar.get(2) && year == calendar.get(1)) {
                                    label = context.getString(R.string.cspace_time_month);
                                } else {
                                    // MONTH is zero-based, so month + 1 turns index 0 into 1 in
                                    // the formatted span. Older entries from the current month and
                                    // year get cspace_time_month instead.
                                    label = context.getString(R.string.cspace_time_span, new Object[]{Integer.valueOf(year), Integer.valueOf(month + 1)});
                                }
                            }
                        }
                        // items sharing a label are numbered within their group
                        if (TextUtils.equals(label, lastLabel)) {
                            // first keeps the very first labelled item from counting as a repeat
                            // when its null label matches the initial lastLabel. Labels A, A, B, B
                            // get positions 0, 1, 0, 1.
                            if (!first) {
                                i++;
                            }
                        } else {
                            lastLabel = label;
                            i = 0;
                        }
                        dentryItem.label = label;
                        dentryItem.position = i;
                        label = null;
                        first = false;
                        continue;
                    }
                }
                // Skipped items leave lastLabel and i unchanged, so labelled items on either side
                // of them still count as one group.
                label = null;
            }
        }
    }
}
