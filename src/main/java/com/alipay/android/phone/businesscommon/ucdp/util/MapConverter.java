/*
 * Converts between the RPC model MapStringString, a list of key/value entries, and a Map<String,
 * String>. Both directions turn null or empty input into null rather than an empty result.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import com.alipay.ucdp.common.service.facade.model.request.EntryStringString;
import com.alipay.ucdp.common.service.facade.model.request.MapStringString;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class MapConverter {

    public static boolean isEmpty(Map map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map map) {
        return !isEmpty(map);
    }

    public static Map<String, String> toMap(MapStringString mapStringString) {
        // Also null when the entry list is null or empty, as checked by CollectionUtil.isEmpty.
        if (mapStringString == null || CollectionUtil.isEmpty(mapStringString.entries)) {
            return null;
        }
        Map<String, String> result = new HashMap();
        // Entries are copied in list order, so when two entries share a key the later value wins.
        for (EntryStringString stringString : mapStringString.entries) {
            result.put(stringString.key, stringString.value);
        }
        return result;
    }

    public static MapStringString toMapStringString(Map<String, String> map) {
        if (isEmpty(map)) {
            return null;
        }
        MapStringString result = new MapStringString();
        result.entries = new ArrayList<EntryStringString>();
        // Entry order follows the source map's own iteration order.
        for (Map.Entry<String, String> stringString : map.entrySet()) {
            EntryStringString entry = new EntryStringString();
            entry.key = stringString.getKey();
            entry.value = stringString.getValue();
            result.entries.add(entry);
        }
        return result;
    }

}
