/*
 * Null-tolerant collection helpers. A null collection counts as empty, and copyList returns null
 * for null input; otherwise it returns a new ArrayList with the same elements in the same order.
 */
package com.alipay.android.phone.businesscommon.ucdp.util;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CollectionUtil {

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNotEmpty(Collection collection) {
        return !isEmpty(collection);
    }

    public static <T> List<T> copyList(List<T> source) {
        if (source == null) {
            return null;
        }
        return new ArrayList<T>(source);
    }

}
