/*
 * Persists CardDynamicData as fastjson strings in a private SharedPreferences file keyed by
 * uniqueKey, opening the preferences through the Doraemon context on each call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.doraemon.Doraemon;
import com.alibaba.fastjson.JSON;

/**
 * The stored copy of card dynamic data: one JSON entry per unique key in the app's
 * "card_dynamic_data" preferences.
 */
public final class DynamicDataStore {

    private SharedPreferences prefs() {
        return Doraemon.getContext().getSharedPreferences("card_dynamic_data", Context.MODE_PRIVATE);
    }

    public CardDynamicData query(String uniqueKey) {
        String json = prefs().getString(uniqueKey, null);
        return json == null ? null : JSON.parseObject(json, CardDynamicData.class);
    }

    public boolean contains(String uniqueKey) {
        return prefs().contains(uniqueKey);
    }

    public boolean save(CardDynamicData data) {
        // commit writes synchronously and reports success, which DynamicDataSourceImpl turns into
        // its 1 or 0 count.
        return prefs().edit().putString(data.uniqueKey, JSON.toJSONString(data)).commit();
    }

    public long deleteAll() {
        SharedPreferences prefs = prefs();
        // Counted before clearing, so the result is the number of entries removed, or 0 if the
        // commit fails.
        int count = prefs.getAll().size();
        return prefs.edit().clear().commit() ? count : 0;
    }
}
